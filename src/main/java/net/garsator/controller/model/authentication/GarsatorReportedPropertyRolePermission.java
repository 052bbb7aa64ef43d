package net.garsator.controller.model.authentication;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.GarsatorReportedProperty;
import net.garsator.controller.model.GarsatorTenantDomain;

/**
 * Persistent record tying a reported property to a domain, a group, an operator, an owner and an
 * owning group. By JPA defaults each of these many-to-one links is optional and its join column
 * nullable.
 */
@Entity
public class GarsatorReportedPropertyRolePermission {

	/**
	 * Eager fetching loads each referenced row with this one, so toString can print the references
	 * without a further query.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "GROUP_ID")
	private GarsatorGroup group;

	/**
	 * As a primitive long the id reads 0 until the persistence provider assigns the generated
	 * value on persist.
	 */
	@Id
	@GeneratedValue
	private long id;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OPERATOR_ID")
	private GarsatorOperator operator;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;
	
	/**
	 * The foreign key column is AGENT_ID, not named after the field; changing the name here remaps
	 * the column.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENT_ID")
	private GarsatorReportedProperty reportedProperty;


	/**
	 * @return the domain
	 */
	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	/**
	 * @return the group
	 */
	public GarsatorGroup getGroup() {
		return group;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @return the operator
	 */
	public GarsatorOperator getOperator() {
		return operator;
	}

	/**
	 * @return the owner
	 */
	public GarsatorOperator getOwner() {
		return owner;
	}

	/**
	 * @return the ownerGroup
	 */
	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}

	/**
	 * @return the reportedProperty
	 */
	public GarsatorReportedProperty getReportedProperty() {
		return reportedProperty;
	}

	/**
	 * @param domain the domain to set
	 */
	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(final GarsatorGroup group) {
		this.group = group;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(final long id) {
		this.id = id;
	}

	/**
	 * @param operator the operator to set
	 */
	public void setOperator(final GarsatorOperator operator) {
		this.operator = operator;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}

	/**
	 * @param ownerGroup the ownerGroup to set
	 */
	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	/**
	 * @param reportedProperty the reportedProperty to set
	 */
	public void setReportedProperty(final GarsatorReportedProperty reportedProperty) {
		this.reportedProperty = reportedProperty;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null references are omitted, but id is always printed. Example: with id 5 and no
		// references set, the result is "GarsatorReportedPropertyRolePermission [id=5, ]".
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorReportedPropertyRolePermission [");
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		if (group != null) {
			builder.append("group=");
			builder.append(group);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		if (operator != null) {
			builder.append("operator=");
			builder.append(operator);
			builder.append(", ");
		}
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
		// This is the last field, so no separator is appended after it.
		if (reportedProperty != null) {
			builder.append("reportedProperty=");
			builder.append(reportedProperty);
		}
		builder.append("]");
		return builder.toString();
	}

}
