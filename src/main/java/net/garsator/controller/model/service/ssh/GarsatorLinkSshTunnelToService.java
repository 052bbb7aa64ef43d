/*
 * Persists a link between an SSH tunnel row and an SSH service row, so a tunnel description can be
 * attached to a service connection. Like the agent link, it carries a tenant domain, an owner
 * operator, an owner group and an active flag. Every reference is an eager many-to-one join, so
 * one tunnel or service row may back many links and is loaded along with each link that reads it.
 * The id comes from the persistence provider, and toString prints whatever has been set.
 */
package net.garsator.controller.model.service.ssh;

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
public class GarsatorLinkSshTunnelToService {

	// Fields

	@Column(name="ACTIVE")
	private boolean active;

	//many-to-one association to GarsatorTenantDomain
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="DOMAIN_ID")
	private GarsatorTenantDomain domain;

	// Id
	@Id
	@GeneratedValue
	private long id;

	//many-to-one association to GarsatorOperator
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="OWNER_ID")
	private GarsatorOperator owner;

	//many-to-one association to GarsatorGroup
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;

	//many-to-one association to GarsatorSshService
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="SSH_SERVICE_ID")
	private GarsatorSshService sshService;

	//many-to-one association to GarsatorSshTunnel
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="SSH_TUNNEL_ID")
	private GarsatorSshTunnel sshTunnelTemplate;

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	/**
	 * Reads 0 for an instance that has not been persisted, because the generated id is a primitive
	 * long.
	 */
	public long getId() {
		return id;
	}

	public GarsatorOperator getOwner() {
		return owner;
	}

	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}

	public GarsatorSshService getSshService() {
		return sshService;
	}

	/**
	 * Returns the tunnel row joined through SSH_TUNNEL_ID. It is null while no tunnel has been set
	 * or when that column holds null.
	 */
	public GarsatorSshTunnel getSshTunnelTemplate() {
		return sshTunnelTemplate;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Primitive flag, so a new link starts inactive until this is called with true.
	 */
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

	public void setSshService(final GarsatorSshService sshService) {
		this.sshService = sshService;
	}

	public void setSshTunnelTemplate(final GarsatorSshTunnel sshTunnelTemplate) {
		this.sshTunnelTemplate = sshTunnelTemplate;
	}

	/**
	 * Builds a one-line summary in field order. active and id are always written, and each null
	 * reference is dropped along with its label and separator.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkSshTunnelToService [active=");
		builder.append(active);
		builder.append(", ");
		// Example: with active=false, id=7, and only sshService and sshTunnelTemplate set, the
		// output is "GarsatorLinkSshTunnelToService [active=false, id=7, sshService=...,
		// sshTunnelTemplate=...]".
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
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
		if (sshService != null) {
			builder.append("sshService=");
			builder.append(sshService);
			builder.append(", ");
		}
		// The tunnel prints through GarsatorSshTunnel.toString, which includes its own domain,
		// owner and group. Those tenant objects can therefore appear more than once in one line.
		if (sshTunnelTemplate != null) {
			builder.append("sshTunnelTemplate=");
			builder.append(sshTunnelTemplate);
		}
		builder.append("]");
		return builder.toString();
	}



}
