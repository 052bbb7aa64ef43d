/*
 * Maps a link row that ties one GarsatorAgent to one GarsatorReportedProperty. The link has an
 * active flag and its own domain, owner and group. Each reference is a many-to-one, so one agent
 * or one property can appear in many link rows. Nothing in the class checks that a pair is unique.
 * Nothing checks that the link's domain matches the agent's domain or the property's domain.
 */
package net.garsator.controller.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.agent.GarsatorAgent;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorLinkAgentReportedProperty {

	/**
	 * A primitive boolean starts as false, so a new link stays inactive until setActive(true) is
	 * called.
	 */
	@Column(name = "ACTIVE")
	private boolean active;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENT_ID")
	private GarsatorAgent agent;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	
	/**
	 * The value is zero on a new instance until the provider assigns one on persist, so code
	 * should not key maps on it before then.
	 */
	@Id
	@GeneratedValue
	private long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;
	
	/**
	 * Fetching eagerly loads the property, and through it that property's own eager domain, owner
	 * and group, every time a link is read.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "REPORTED_PROPERTY_ID")
	private GarsatorReportedProperty reportedProperty;
	
	public GarsatorAgent getAgent() {
		return agent;
	}

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	public long getId() {
		return id;
	}

	public GarsatorOperator getOwner() {
		return owner;
	}

	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}

	public GarsatorReportedProperty getReportedProperty() {
		return reportedProperty;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAgent(GarsatorAgent agent) {
		this.agent = agent;
	}

	public void setDomain(GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOwner(GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public void setReportedProperty(GarsatorReportedProperty reportedProperty) {
		this.reportedProperty = reportedProperty;
	}

	
}
