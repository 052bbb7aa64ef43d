/*
 * Persists one row joining a Docker command to a port map, scoped by its own tenant domain, owning
 * operator and owning group and carrying a boolean ACTIVE column. Every relation is an eagerly
 * fetched many-to-one reference, so loading a link also loads the command and port map. The domain
 * and owner fields belong to the link itself and are not derived from the command or port map; the
 * setters assign whatever is passed, including null.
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
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;

@Entity
public class GarsatorLinkDockerCommandPortMap {

	/**
	 * Primitive, so an unset link reads as inactive.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * Many links may reference the same command, which gives one command any number of port map
	 * entries.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOCKER_COMMAND_ID")
	private GarsatorDockerCommand dockerCommand;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * Filled in by the persistence provider on persist; reads 0 beforehand.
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
	 * Eagerly fetched like the other relations, so every link read also materialises its port map.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DEVICE_ID")
	private GarsatorPortMap portMap;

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

	public GarsatorPortMap getPortMap() {
		return portMap;
	}

	public boolean isActive() {
		return active;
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

	public void setId(final long id) {
		this.id = id;
	}

	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public void setPortMap(final GarsatorPortMap portMap) {
		this.portMap = portMap;
	}

	@Override
	public String toString() {
		// The port map is written first even though it is declared last, followed by the command,
		// domain, id, owner and group; null references are left out, while active and id are
		// always printed.
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkDockerCommandPortMap [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.portMap != null) {
			builder.append("portMap=");
			builder.append(this.portMap);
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
