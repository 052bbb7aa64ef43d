/*
 * Maps a tenant domain: a label plus an owning operator and group. The other entities in these
 * files reference it through a DOMAIN_ID many-to-one column that is fetched eagerly. Loading any
 * of them therefore loads the domain, and through it the domain's owner and group.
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
public class GarsatorTenantDomain {

	/**
	 * No unique constraint is declared here, so two domains may carry the same label, and lookups
	 * by label can return more than one row.
	 */
	@Column(name = "DOMAIN_LABEL")
	private String domainLabel;
	
	@Id
	@GeneratedValue
	private long id;
	
	/**
	 * Both owner references are fetched eagerly, so every entity that eagerly loads a domain also
	 * pulls in this operator and group.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;

	public String getDomainLabel() {
		return domainLabel;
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

	public void setDomainLabel(String domainLabel) {
		this.domainLabel = domainLabel;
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

	/**
	 * The output is headed "GarsatorDomain", not the class name. With no owner group it ends in a
	 * bare separator: label "a", id 5 and no owners give "GarsatorDomain [domainLabel=a, id=5,
	 * ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorDomain [");
		if (domainLabel != null) {
			builder.append("domainLabel=");
			builder.append(domainLabel);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		if (owner != null) {
			builder.append("owner=");
			builder.append(owner);
			builder.append(", ");
		}
		// ownerGroup is the last field, so it gets no trailing separator; when it is null, the ",
		// " left after id or owner stays in the output.
		if (ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(ownerGroup);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
