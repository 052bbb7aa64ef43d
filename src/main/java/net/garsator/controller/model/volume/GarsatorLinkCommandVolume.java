/*
 * Maps a JPA entity that links a volume to a command and records the mount path, whether the link
 * is active, and which tenant domain, operator and group it belongs to. Every reference is an
 * eagerly fetched many-to-one join, so loading one link also loads its command, domain, owner,
 * group and volume. Plain getters and setters expose the columns, and toString renders them for
 * logging.
 */
package net.garsator.controller.model.volume;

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
public class GarsatorLinkCommandVolume {

	/**
	 * Primitive field, so a newly built link starts inactive (false) until setActive(true) is
	 * called.
	 */
	@Column(name = "ACTIVE")
	private boolean active;
	/**
	 * With eager fetching, every load of this link also reads the referenced command row through
	 * COMMAND_ID.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMAND_ID")
	private GarsatorPosixCommand command;
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	/**
	 * The persistence provider assigns this on persist; an unsaved instance reads 0, the long
	 * default.
	 */
	@Id
	@GeneratedValue
	private long id;
	@Column(name = "MOUNT_PATH")
	private String mountPath;
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VOLUME_ID")
	private GarsatorVolume volume;

	public GarsatorPosixCommand getCommand() {
		return command;
	}

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	public long getId() {
		return id;
	}

	public String getMountPath() {
		return mountPath;
	}

	public GarsatorOperator getOwner() {
		return owner;
	}

	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}

	public GarsatorVolume getVolume() {
		return volume;
	}

	public boolean isActive() {
		return active;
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

	public void setId(final long id) {
		this.id = id;
	}

	public void setMountPath(final String mountPath) {
		this.mountPath = mountPath;
	}

	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public void setVolume(final GarsatorVolume volume) {
		this.volume = volume;
	}

	@Override
	public String toString() {
		// Null fields are skipped, but every printed field except volume is followed by ", ". With
		// active=true, id=5 and all else null, the result is "GarsatorLinkCommandVolume
		// [active=true, id=5, ]".
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkCommandVolume [active=");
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
		builder.append("id=");
		builder.append(this.id);
		builder.append(", ");
		if (this.mountPath != null) {
			builder.append("mountPath=");
			builder.append(this.mountPath);
			builder.append(", ");
		}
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
		// Appending the volume calls GarsatorVolume.toString, so its full bracketed text is nested
		// inside this one.
		if (this.volume != null) {
			builder.append("volume=");
			builder.append(this.volume);
		}
		builder.append("]");
		return builder.toString();
	}
}
