/*
 * Groups up to three GarsatorDockerCommand rows into one service entity, under the
 * PREPARE_COMMAND, RUN_COMMAND and DESTROY_COMMAND foreign keys. The service also has an active
 * flag, domain, owner and group. Nothing here orders or executes the steps: the class only records
 * which command fills each role, and any role may be null. All relations fetch eagerly, so loading
 * a service loads each referenced command together with that command's domain, owner, group and
 * reported properties.
 */
package net.garsator.controller.model.service.docker;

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
public class GarsatorDockerService {

	/**
	 * This is a primitive mapped to ACTIVE, so a new service reads false until setActive(true) is
	 * called.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * The relation is many-to-one, so one command row may fill the destroy role here and also
	 * another role in this or another service.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DESTROY_COMMAND")
	private GarsatorDockerCommand destroyCommand;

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
	 * This is independent of runCommand. The same GarsatorDockerCommand row may be set for both
	 * roles, and nothing here prevents it.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PREPARE_COMMAND")
	private GarsatorDockerCommand prepareCommand;

	/**
	 * This may be null like the other two roles. The entity does not require any command to be
	 * set.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "RUN_COMMAND")
	private GarsatorDockerCommand runCommand;

	public GarsatorDockerCommand getDestroyCommand() {
		return this.destroyCommand;
	}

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

	public GarsatorDockerCommand getPrepareCommand() {
		return this.prepareCommand;
	}

	public GarsatorDockerCommand getRunCommand() {
		return this.runCommand;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setDestroyCommand(final GarsatorDockerCommand destroyCommand) {
		this.destroyCommand = destroyCommand;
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

	public void setPrepareCommand(final GarsatorDockerCommand prepareCommand) {
		this.prepareCommand = prepareCommand;
	}

	public void setRunCommand(final GarsatorDockerCommand runCommand) {
		this.runCommand = runCommand;
	}

	/**
	 * Fields appear alphabetically, so destroyCommand prints before prepareCommand and runCommand.
	 * Each non-null command nests its full toString with the password masked, which can make the
	 * text long. A blank service prints "GarsatorDockerService [active=false, id=0, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorDockerService [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.destroyCommand != null) {
			builder.append("destroyCommand=");
			builder.append(this.destroyCommand);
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
			builder.append(", ");
		}
		if (this.prepareCommand != null) {
			builder.append("prepareCommand=");
			builder.append(this.prepareCommand);
			builder.append(", ");
		}
		// runCommand is the last part and adds no separator. A service without it ends with the ",
		// " written after the previous entry.
		if (this.runCommand != null) {
			builder.append("runCommand=");
			builder.append(this.runCommand);
		}
		builder.append("]");
		return builder.toString();
	}

}
