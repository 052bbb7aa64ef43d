/*
 * Persists one row joining a Docker command to a device map entry, with its own tenant domain,
 * owning operator, owning group and boolean ACTIVE column. Both ends of the link and the scoping
 * references are eagerly fetched many-to-one relations, so reading a link loads the command and
 * the full device entry, including that entry's own domain and owners. The link's domain and
 * owners are separate fields from those on the device entry, and nothing here keeps the two in
 * step, so callers that need them to match must set both.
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
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;

@Entity
public class GarsatorLinkDockerCommandDeviceMap {

	/**
	 * Primitive flag, false until set.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * Many links may share one device entry, so a device can be attached to several commands and
	 * one command to several devices.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DEVICE_ID")
	private GarsatorDeviceMap device;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOCKER_COMMAND_ID")
	private GarsatorDockerCommand dockerCommand;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * Assigned by the persistence provider on persist; 0 on a fresh instance.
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

	public GarsatorDeviceMap getDevice() {
		return device;
	}

	public GarsatorDockerCommand getDockerCommand() {
		return dockerCommand;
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

	public boolean isActive() {
		return active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setDevice(final GarsatorDeviceMap device) {
		this.device = device;
	}

	public void setDockerCommand(final GarsatorDockerCommand dockerCommand) {
		this.dockerCommand = dockerCommand;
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

	@Override
	public String toString() {
		// Null relations are omitted. The device and command are appended through their own
		// toString, so the result contains the whole device entry text, for example its
		// hostDevice, between this object's brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkDockerCommandDeviceMap [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.device != null) {
			builder.append("device=");
			builder.append(this.device);
			builder.append(", ");
		}
		if (this.dockerCommand != null) {
			builder.append("dockerCommand=");
			builder.append(this.dockerCommand);
			builder.append(", ");
		}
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
		}
		builder.append("]");
		return builder.toString();
	}

}
