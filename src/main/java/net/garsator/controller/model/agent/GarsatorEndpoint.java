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

/**
 * An endpoint string registered in a tenant domain and owned by an operator and a group. Agents
 * are tied to it through GarsatorLinkAgentEndpoint, since this entity holds no agent column.
 */
@Entity
public class GarsatorEndpoint {

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	
	@Column(name = "ENDPOINT")
	private String endpoint;

	@Id
	@GeneratedValue
	private long id;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;

	public GarsatorTenantDomain getDomain() {
		return domain;
	}

	public String getEndpoint() {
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
	
	public void setDomain(GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setEndpoint(String endpoint) {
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
	 * Null fields are skipped and id always prints. The domain prints nested through its own
	 * toString. With only id 7 and endpoint "e" set, the result is "GarsatorEndpoint [endpoint=e,
	 * id=7, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorEndpoint [");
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
		if (ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(ownerGroup);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
