/*
 * Joins one stored environment variable to one POSIX command as a separate JPA entity row. Because
 * both references are many-to-one, the same variable or the same command may appear in many link
 * rows. Each link has its own active flag, domain, owner and group, independent of those on the
 * variable and the command it joins. All relations load eagerly, so reading a link also pulls in
 * the command and the variable, along with whatever those entities load eagerly themselves.
 * Accessors are plain field reads and writes with no validation.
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
import net.garsator.controller.model.service.posix.GarsatorPosixCommand;

@Entity
public class GarsatorLinkCommandEnviroment {

	/**
	 * This flag belongs to the link row alone. Switching it off leaves the active flag of the
	 * linked variable untouched.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * COMMAND_ID is the foreign key to the command row, and several links may share one command.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMAND_ID")
	private GarsatorPosixCommand command;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * ENVIROMENT_ID points at a GarsatorEnviroment row. That row's own eager domain, owner and
	 * group are loaded along with it.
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

	public GarsatorPosixCommand getCommand() {
		return this.command;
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

	public void setCommand(final GarsatorPosixCommand command) {
		this.command = command;
	}

	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	/**
	 * Any variable row may be attached, including one from a different domain than this link.
	 * Nothing here compares the two.
	 */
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
	 * Nests the linked command's and environment's own toString output, so the environment's
	 * variable name and value appear here too. Null links are omitted, and a blank link prints
	 * "GarsatorLinkCommandEnviroment [active=false, id=0, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkCommandEnviroment [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.command != null) {
			builder.append("command=");
			builder.append(this.command);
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
		// ownerGroup is printed last and writes no separator of its own. A link with a group ends
		// in "ownerGroup=...]", while one without a group ends with the ", " left by id or owner.
		if (this.ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(this.ownerGroup);
		}
		builder.append("]");
		return builder.toString();
	}

}
