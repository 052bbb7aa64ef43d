/*
 * Maps a JPA entity that links a volume to a Docker command and records where it is mounted in the
 * container, whether the link is active, and which tenant domain, operator and group own it. Like
 * the plain command link, it holds only eagerly fetched many-to-one references plus two scalar
 * columns. Getters and setters expose them, and toString renders them for logging.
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
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;

@Entity
public class GarsatorLinkDockerCommandVolume {

	/**
	 * Primitive, so a new link is inactive (false) until setActive is called.
	 */
	@Column(name = "ACTIVE")
	private boolean active;
	/**
	 * The field name differs from its column: the value is stored in MOUNT_PATH, the same column
	 * name the plain command link uses, while toString labels it containerMountPath.
	 */
	@Column(name = "MOUNT_PATH")
	private String containerMountPath;
	/**
	 * This link joins through DOCKER_COMMAND_ID rather than COMMAND_ID, so it points at a Docker
	 * command row instead of a POSIX command.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOCKER_COMMAND_ID")
	private GarsatorDockerCommand dockerCommand;
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	/**
	 * Filled in by the persistence provider on persist; an unsaved instance reads 0.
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
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VOLUME_ID")
	private GarsatorVolume volume;

	public String getContainerMountPath() {
		return containerMountPath;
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

	public GarsatorVolume getVolume() {
		return volume;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setContainerMountPath(final String containerMountPath) {
		this.containerMountPath = containerMountPath;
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

	public void setVolume(final GarsatorVolume volume) {
		this.volume = volume;
	}

	@Override
	public String toString() {
		// Fields that are null are left out, and each printed field except volume adds a trailing
		// ", ". For example, active=false, containerMountPath "/data" and id=7 with nothing else
		// set gives "GarsatorLinkDockerCommandVolume [active=false, containerMountPath=/data,
		// id=7, ]".
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkDockerCommandVolume [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.containerMountPath != null) {
			builder.append("containerMountPath=");
			builder.append(this.containerMountPath);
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
			builder.append(", ");
		}
		// The volume prints through GarsatorVolume.toString, which embeds that entity's own
		// bracketed text.
		if (this.volume != null) {
			builder.append("volume=");
			builder.append(this.volume);
		}
		builder.append("]");
		return builder.toString();
	}
}
