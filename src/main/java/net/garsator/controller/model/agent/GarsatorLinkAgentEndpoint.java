/*
 * Maps a link row that ties one GarsatorAgent to one GarsatorEndpoint. The link has an active flag
 * and its own domain, owner and group. Every reference is a many-to-one fetched eagerly, so
 * reading a link loads the agent with its own eager references, the endpoint with its domain,
 * owner and group, and the link's domain. Nothing here keeps the link's domain equal to the
 * agent's or the endpoint's domain.
 */
package net.garsator.controller.model.agent;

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
public class GarsatorLinkAgentEndpoint {

	/**
	 * A primitive boolean, so a new link is inactive until setActive(true), and toString always
	 * prints it.
	 */
	@Column(name = "ACTIVE")
	private boolean active;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENT_ID")
	private GarsatorAgent agent;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	
	/**
	 * The endpoint row holds no agent column, so this link is the only place in these files where
	 * an endpoint meets an agent.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ENDPOINT_ID")
	private GarsatorEndpoint endpoint;
	
	@Id
	@GeneratedValue
	private long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;
	
	public GarsatorAgent getAgent() {
		return agent;
	}

	public GarsatorTenantDomain getDomain() {
		return domain;
	}
	
	public GarsatorEndpoint getEndpoint() {
		return endpoint;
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
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public void setAgent(GarsatorAgent agent) {
		this.agent = agent;
	}
	
	public void setDomain(GarsatorTenantDomain domain) {
		this.domain = domain;
	}
	
	public void setEndpoint(GarsatorEndpoint endpoint) {
		this.endpoint = endpoint;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public void setOwner(GarsatorOperator owner) {
		this.owner = owner;
	}
	
	public void setOwnerGroup(GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}
	
	/**
	 * The agent and endpoint each print their own domain, and the link prints its domain too. One
	 * domain can therefore appear several times in a single line. With only active true and id 4
	 * set, the result is "GarsatorLinkAgentEndpoint [active=true, id=4, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkAgentEndpoint [active=");
		builder.append(active);
		builder.append(", ");
		if (agent != null) {
			builder.append("agent=");
			builder.append(agent);
			builder.append(", ");
		}
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		if (endpoint != null) {
			builder.append("endpoint=");
			builder.append(endpoint);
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
		// ownerGroup is the last field and has no trailing separator; when it is null, the ", "
		// left after id or owner stays before the closing bracket.
		if (ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(ownerGroup);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
