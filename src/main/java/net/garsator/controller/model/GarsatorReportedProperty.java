/*
 * Maps a reported property definition: a label scoped to a tenant domain and owned by an operator
 * and a group. It also stores three numeric settings in the VALUE_SIZE, MAX_HISTORICAL_MESSAGES
 * and TIMEOUT_MESSAGES_MS columns. Agents are tied to it through GarsatorLinkAgentReportedProperty
 * rows that reference it by REPORTED_PROPERTY_ID. The class only holds state; toString renders it,
 * nesting the domain's own output.
 */
package net.garsator.controller.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorReportedProperty {

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	
	@Id
	@GeneratedValue
	private long id;
	
	@Column(name = "LABEL")
	private String label;
	
	/**
	 * The field name and the column name differ, so JPQL queries must say limitValueSize while
	 * native SQL must say VALUE_SIZE.
	 */
	@Column(name = "VALUE_SIZE")
	private int limitValueSize;

	/**
	 * The numeric settings are primitives, so a fresh instance reads 0 for each until set, and
	 * toString prints that 0 rather than skipping the field.
	 */
	@Column(name = "MAX_HISTORICAL_MESSAGES")
	private int maxHistoricalMessages;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;
	
	/**
	 * This is stored as a long, unlike the two int settings above, so values past the int range
	 * fit here.
	 */
	@Column(name = "TIMEOUT_MESSAGES_MS")
	private long timeoutMessagesMs;
	

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	public long getId() {
		return id;
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getLimitValueSize() {
		return limitValueSize;
	}

	public int getMaxHistoricalMessages() {
		return maxHistoricalMessages;
	}

	public GarsatorOperator getOwner() {
		return owner;
	}

	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}

	public long getTimeoutMessagesMs() {
		return timeoutMessagesMs;
	}

	public void setDomain(GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public void setLimitValueSize(int limitValueSize) {
		this.limitValueSize = limitValueSize;
	}

	public void setMaxHistoricalMessages(int maxHistoricalMessages) {
		this.maxHistoricalMessages = maxHistoricalMessages;
	}

	public void setOwner(GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public void setTimeoutMessagesMs(long timeoutMessagesMs) {
		this.timeoutMessagesMs = timeoutMessagesMs;
	}

	/**
	 * A null label or reference is left out, while id, limitValueSize, maxHistoricalMessages and
	 * timeoutMessagesMs always appear. The domain, owner and group print through their own
	 * toString, so the output nests. With every reference null, id 3, history 10 and timeout 5000
	 * give "GarsatorReportedProperty [id=3, limitValueSize=0, maxHistoricalMessages=10,
	 * timeoutMessagesMs=5000]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorReportedProperty [");
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		if (label != null) {
			builder.append("label=");
			builder.append(label);
			builder.append(", ");
		}
		builder.append("limitValueSize=");
		builder.append(limitValueSize);
		// The separator before maxHistoricalMessages sits in this same literal, which is why
		// limitValueSize is appended with no trailing ", ".
		builder.append(", maxHistoricalMessages=");
		builder.append(maxHistoricalMessages);
		builder.append(", ");
		if (owner != null) {
			builder.append("owner=");
			builder.append(owner);
			builder.append(", ");
		}
		if (ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(ownerGroup);
			builder.append(", ");
		}
		// timeoutMessagesMs is always printed last with no separator after it, so this output
		// never ends in a dangling ", ", unlike the domain's.
		builder.append("timeoutMessagesMs=");
		builder.append(timeoutMessagesMs);
		builder.append("]");
		return builder.toString();
	}
}
