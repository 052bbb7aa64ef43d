/*
 * Maps a JPA entity for a named volume with a remote support target string, an active flag, and
 * eagerly fetched references to its tenant domain, owning operator and owner group. Both link
 * entities reference it through their VOLUME_ID join columns and load it eagerly together with
 * each link. Getters and setters expose the columns, and toString renders them.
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

@Entity
public class GarsatorVolume {

	/**
	 * Primitive, so an unsaved volume starts inactive (false).
	 */
	@Column(name = "ACTIVE")
	private boolean active;
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	/**
	 * Assigned by the persistence provider on persist; reads 0 before that.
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
	/**
	 * Stored as an opaque string; nothing here parses or checks it.
	 */
	@Column(name = "REMOTE_SUPPORT_TARGET")
	private String remoteSupportTarget;
	@Column(name = "VOLUME_NAME")
	private String volumeName;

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

	public String getRemoteSupportTarget() {
		return remoteSupportTarget;
	}

	public String getVolumeName() {
		return volumeName;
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

	public void setId(final long id) {
		this.id = id;
	}

	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public void setRemoteSupportTarget(final String remoteSupportTarget) {
		this.remoteSupportTarget = remoteSupportTarget;
	}

	public void setVolumeName(final String volumeName) {
		this.volumeName = volumeName;
	}

	@Override
	public String toString() {
		// Null fields are skipped. Every printed field before volumeName adds ", ", so volumeName
		// "data", id=3, active=false gives "GarsatorVolume [active=false, id=3, volumeName=data]",
		// but with volumeName null the same values give "GarsatorVolume [active=false, id=3, ]".
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorVolume [active=");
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
		if (this.remoteSupportTarget != null) {
			builder.append("remoteSupportTarget=");
			builder.append(this.remoteSupportTarget);
			builder.append(", ");
		}
		if (this.volumeName != null) {
			builder.append("volumeName=");
			builder.append(this.volumeName);
		}
		builder.append("]");
		return builder.toString();
	}
}
