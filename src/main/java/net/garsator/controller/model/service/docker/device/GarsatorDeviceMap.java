/*
 * Persists a host device entry as a plain string, scoped to a tenant domain with an owning
 * operator and owning group and marked with a boolean ACTIVE column. The domain, operator and
 * group relations are eagerly fetched many-to-one references, so they load with the entry. Link
 * entities in this package refer back to this type, so its toString text ends up nested inside
 * theirs.
 */
package net.garsator.controller.model.service.docker.device;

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
public class GarsatorDeviceMap {

	/**
	 * Primitive, so a new entry defaults to false.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * Stored exactly as given; no format, length or null check is made here.
	 */
	@Column(name = "HOST_DEVICE")
	private String hostDevice;

	/**
	 * Generated by the persistence provider on persist; 0 before that.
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

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	public String getHostDevice() {
		return hostDevice;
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

	public boolean isActive() {
		return active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setHostDevice(final String hostDevice) {
		this.hostDevice = hostDevice;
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

	@Override
	public String toString() {
		// Null references and a null host device are skipped, so an entry with only active and id
		// set prints as active and id alone; the group, when present, ends the list with no
		// trailing separator.
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorDeviceMap [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.domain != null) {
			builder.append("domain=");
			builder.append(this.domain);
			builder.append(", ");
		}
		if (this.hostDevice != null) {
			builder.append("hostDevice=");
			builder.append(this.hostDevice);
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
		}
		builder.append("]");
		return builder.toString();
	}

}
