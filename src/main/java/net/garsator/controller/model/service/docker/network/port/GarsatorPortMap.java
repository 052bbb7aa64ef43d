/*
 * JPA entity for one host port entry: a port number, a protocol string and an active flag, linked
 * many-to-one to a tenant domain, an owning operator and an owning group. All three links are
 * fetched eagerly, so loading an entry loads them in the same step, and they stay readable after
 * the persistence context closes. toString prints each link in full through its own toString.
 */
package net.garsator.controller.model.service.docker.network.port;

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

/**
 * Host port entry scoped by tenant domain, owner and owner group; portType is TCP or UDP.
 */
@Entity
public class GarsatorPortMap {

	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * Eager fetch: the domain comes with every entry, even when only the port is needed.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * A plain int with no range check in this class. Whatever the setter receives is what gets
	 * persisted.
	 */
	@Column(name = "HOST_PORT")
	private int hostPort;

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
	 * Free text; nothing in this class checks its value.
	 */
	@Column(name = "PORT_TYPE")
	private String portType;

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	public int getHostPort() {
		return hostPort;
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

	public String getPortType() {
		return portType;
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

	public void setHostPort(final int hostPort) {
		this.hostPort = hostPort;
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

	public void setPortType(final String portType) {
		this.portType = portType;
	}

	@Override
	public String toString() {
		// Null links and a null portType are skipped with their labels. Example: active true, port
		// 8080, id 3 and nothing else set print as GarsatorPortMap [active=true, hostPort=8080,
		// id=3, ].
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorPortMap [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.domain != null) {
			builder.append("domain=");
			builder.append(this.domain);
			builder.append(", ");
		}
		builder.append("hostPort=");
		builder.append(this.hostPort);
		builder.append(", id=");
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
		if (this.portType != null) {
			builder.append("portType=");
			builder.append(this.portType);
		}
		builder.append("]");
		return builder.toString();
	}

}
