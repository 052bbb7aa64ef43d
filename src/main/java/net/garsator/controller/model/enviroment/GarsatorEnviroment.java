/*
 * Stores one named variable and its string value as a JPA entity, with an active flag and eagerly
 * loaded links to a tenant domain, an owning operator and an owning group. The link entities in
 * this package refer to these rows to tie a variable to a command. Every accessor reads or writes
 * its field directly, with no checks. Nulls and empty strings therefore pass through unchanged,
 * and toString simply leaves out null references.
 */
package net.garsator.controller.model.enviroment;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorEnviroment {

	/**
	 * This is a primitive, so a row built without setActive reads false until it is changed.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * EAGER fetch loads the domain in the same step as this row. The reference is therefore
	 * already populated when the entity is handed out, not fetched on first access.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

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
	 * The value is kept as plain text in the VALUE column. Nothing here trims or validates it, so
	 * an empty string is stored as given.
	 */
	@Column(name = "VALUE")
	private String value;

	/**
	 * The name is not checked for uniqueness in this class, so two rows may carry the same
	 * VARIABLE_NAME.
	 */
	@Column(name = "VARIABLE_NAME")
	private String variableName;

	public GarsatorTenantDomain getDomain() {
		return this.domain;
	}

	public long getId() {
		return this.id;
	}

	public GarsatorOperator getOwner() {
		return this.owner;
	}

	public GarsatorGroup getOwnerGroup() {
		return this.ownerGroup;
	}

	public String getValue() {
		return this.value;
	}

	public String getVariableName() {
		return this.variableName;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public void setVariableName(final String variableName) {
		this.variableName = variableName;
	}

	/**
	 * Null references are left out. active and id are primitives and always appear, so a blank row
	 * prints "GarsatorEnviroment [active=false, id=0, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorEnviroment [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.domain != null) {
			builder.append("domain=");
			builder.append(this.domain);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(this.id);
		builder.append(", ");
		if (this.owner != null) {
			builder.append("owner=");
			builder.append(this.owner);
			builder.append(", ");
		}
		if (this.ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(this.ownerGroup);
			builder.append(", ");
		}
		if (this.value != null) {
			builder.append("value=");
			builder.append(this.value);
			builder.append(", ");
		}
		if (this.variableName != null) {
			builder.append("variableName=");
			builder.append(this.variableName);
		}
		builder.append("]");
		return builder.toString();
	}

}
