/*
 * Persists one row linking an agent to a Docker service, together with the tenant domain, owning
 * operator and owning group the link belongs to and a boolean ACTIVE column. All five relations
 * are many-to-one and eagerly fetched, so loading a link also loads the referenced agent, service,
 * domain, operator and group. The accessors only read and assign references: nothing checks for
 * null or keeps the relations consistent with each other, so callers must set each one before the
 * entity is persisted.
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
import net.garsator.controller.model.agent.GarsatorAgent;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorLinkAgentDockerCommandService {
	/**
	 * Primitive flag, so a new instance starts false and the column never holds null from this
	 * side.
	 */
	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * Several links may point at the same agent; EAGER loading means each link read also
	 * materialises the agent record.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENT_ID")
	private GarsatorAgent agentRecord;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOCKER_SERVICE_ID")
	private GarsatorDockerService dockerService;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * The persistence provider assigns the key on persist; until then a new instance reports 0.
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

	public GarsatorAgent getAgentRecord() {
		return agentRecord;
	}

	public GarsatorDockerService getDockerService() {
		return dockerService;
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

	public boolean isActive() {
		return active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setAgentRecord(final GarsatorAgent agentRecord) {
		this.agentRecord = agentRecord;
	}

	public void setDockerService(final GarsatorDockerService dockerService) {
		this.dockerService = dockerService;
	}

	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	/**
	 * Overwrites the generated key, so changing it on a managed instance changes which row the
	 * entity is identified with.
	 */
	public void setId(final long id) {
		this.id = id;
	}

	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}

	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	@Override
	public String toString() {
		// Each reference is written only when non-null, so an unset relation is left out instead
		// of being printed as null; active and id are primitives and always appear. Related
		// entities are appended through their own toString, which nests their text inside this
		// one.
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkAgentDockerCommandService [active=");
		builder.append(this.active);
		builder.append(", ");
		if (this.agentRecord != null) {
			builder.append("agentRecord=");
			builder.append(this.agentRecord);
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
		// The Docker service is written last even though it is declared second, so the output
		// order differs from the field order.
		if (this.dockerService != null) {
			builder.append("dockerService=");
			builder.append(this.dockerService);
		}
		builder.append("]");
		return builder.toString();
	}

}
