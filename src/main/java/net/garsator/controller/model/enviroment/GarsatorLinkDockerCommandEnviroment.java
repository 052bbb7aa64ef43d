/*
 * Joins one stored environment variable to one Docker command as its own JPA entity row, in the
 * same shape as the POSIX link entity. Both references are many-to-one, so a variable can be
 * attached to many Docker commands and a command can carry many variables through separate rows.
 * Each row holds its own active flag, domain, owner and group. Every relation is fetched eagerly,
 * so loading a link also loads the full GarsatorDockerCommand and GarsatorEnviroment with their
 * eager references.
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
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;

@Entity
public class GarsatorLinkDockerCommandEnviroment {

	/**
	 * This flag applies to the link only and is separate from the variable's own ACTIVE column.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * DOCKER_COMMAND_ID refers to a GarsatorDockerCommand row, and several links may share it.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOCKER_COMMAND_ID")
	private GarsatorDockerCommand dockerCommand;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * ENVIROMENT_ID refers to a GarsatorEnviroment row, whose variable name and value come along
	 * through eager loading.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ENVIROMENT_ID")
	private GarsatorEnviroment enviroment;

	@Id
	@GeneratedValue
	private long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;

	public GarsatorDockerCommand getDockerCommand() {
		return this.dockerCommand;
	}

	public GarsatorTenantDomain getDomain() {
		return this.domain;
	}

	public GarsatorEnviroment getEnviroment() {
		return this.enviroment;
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

	public boolean isActive() {
		return this.active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setDockerCommand(final GarsatorDockerCommand dockerCommand) {
		this.dockerCommand = dockerCommand;
	}

	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setEnviroment(final GarsatorEnviroment enviroment) {
		this.enviroment = enviroment;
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

	/**
	 * Fields print in alphabetical order, and null references are omitted. The nested
	 * dockerCommand text comes from GarsatorDockerCommand.toString, so the registry password
	 * appears only as a mask. A blank link prints "GarsatorLinkDockerCommandEnviroment
	 * [active=false, id=0, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkDockerCommandEnviroment [active=");
		builder.append(this.active);
		builder.append(", ");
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
		if (this.enviroment != null) {
			builder.append("enviroment=");
			builder.append(this.enviroment);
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
