/*
 * Holds the endpoints of one SSH tunnel: a local host and port, a remote host and port, a
 * free-text label, and a direction kind stored as LEFT or RIGHT. It is scoped by a tenant domain,
 * an owner operator and an owner group. Link rows in this package refer to it through eager
 * many-to-one joins, so one tunnel row can be attached to several services. Unlike the service and
 * link rows, it has no active flag. The class only holds values and opens or checks nothing.
 */
package net.garsator.controller.model.service.ssh;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorSshTunnel {

	// Fields


	//many-to-one association to GarsatorTenantDomain
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="DOMAIN_ID")
	private GarsatorTenantDomain domain;

	// Id
	@Id
	@GeneratedValue
	private long id;


	/**
	 * Local side of the tunnel, stored in the LOCAL_HOST_TARGET column. It stays null until set.
	 */
	@Column(name="LOCAL_HOST_TARGET")
	private String localHostTarget;

	/**
	 * Primitive int, so it reads 0 until a port is assigned.
	 */
	@Column(name="LOCAL_PORT_TARGET")
	private int localPortTarget;



	//many-to-one association to GarsatorOperator
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="OWNER_ID")
	private GarsatorOperator owner;

	//many-to-one association to GarsatorGroup
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;

	@Column(name="REMOTE_HOST")
	private String remoteHost;


	/**
	 * Remote port of the tunnel. Like the local port, it defaults to 0 when unset.
	 */
	@Column(name="REMOTE_PORT")
	private int remotePort;


	@Column(name="TUNNEL_LABEL")
	private String tunnelLabel;

	/**
	 * Constants are persisted by name through the TUNNEL_TYPE mapping below. Renaming one leaves
	 * rows that hold the old name unable to map back, while adding or reordering constants leaves
	 * stored rows unaffected.
	 */
	public enum TunnelType {
		LEFT, RIGHT
	}

	/**
	 * STRING mapping writes LEFT or RIGHT as text. The field is an object, so it may also be null
	 * and is stored as null.
	 */
	@Column(name="TUNNEL_TYPE")
	@Enumerated(EnumType.STRING)
	private TunnelType tunnelType;



	public GarsatorTenantDomain getDomain() {
		return domain;
	}



	public long getId() {
		return id;
	}



	public String getLocalHostTarget() {
		return localHostTarget;
	}



	public int getLocalPortTarget() {
		return localPortTarget;
	}




	public GarsatorOperator getOwner() {
		return owner;
	}



	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}



	public String getRemoteHost() {
		return remoteHost;
	}



	public int getRemotePort() {
		return remotePort;
	}



	public String getTunnelLabel() {
		return tunnelLabel;
	}



	/**
	 * May return null when no type has been set, unlike the primitive ports.
	 */
	public TunnelType getTunnelType() {
		return tunnelType;
	}



	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}



	public void setId(final long id) {
		this.id = id;
	}



	public void setLocalHostTarget(final String localHostTarget) {
		this.localHostTarget = localHostTarget;
	}



	public void setLocalPortTarget(final int localPortTarget) {
		this.localPortTarget = localPortTarget;
	}




	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}



	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}



	public void setRemoteHost(final String remoteHost) {
		this.remoteHost = remoteHost;
	}



	public void setRemotePort(final int remotePort) {
		this.remotePort = remotePort;
	}



	public void setTunnelLabel(final String tunnelLabel) {
		this.tunnelLabel = tunnelLabel;
	}



	public void setTunnelType(final TunnelType tunnelType) {
		this.tunnelType = tunnelType;
	}



	/**
	 * There is no active field, so the summary opens directly with domain, or with id when domain
	 * is null. Null references and strings are dropped with their labels, and the three primitives
	 * (id and both ports) always appear.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorSshTunnel [");
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		// Example: a tunnel with only id=3, localPortTarget=8080 and remotePort=22 prints
		// "GarsatorSshTunnel [id=3, localPortTarget=8080, remotePort=22, ]".
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		if (localHostTarget != null) {
			builder.append("localHostTarget=");
			builder.append(localHostTarget);
			builder.append(", ");
		}
		builder.append("localPortTarget=");
		builder.append(localPortTarget);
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
		if (remoteHost != null) {
			builder.append("remoteHost=");
			builder.append(remoteHost);
			builder.append(", ");
		}
		builder.append("remotePort=");
		builder.append(remotePort);
		builder.append(", ");
		if (tunnelLabel != null) {
			builder.append("tunnelLabel=");
			builder.append(tunnelLabel);
			builder.append(", ");
		}
		// The enum prints as its constant name, LEFT or RIGHT, the same text that the column
		// stores.
		if (tunnelType != null) {
			builder.append("tunnelType=");
			builder.append(tunnelType);
		}
		builder.append("]");
		return builder.toString();
	}



}
