/*
 * Persists one row tying an agent record to an SSH service configuration, scoped by a tenant
 * domain, owned by an operator and a group, and switched by an active flag. All five references
 * are eager many-to-one joins, so loading a row also loads each referenced entity, and many rows
 * may point at the same agent or service. Callers fill the row through the setters, the
 * persistence provider assigns the id, and toString renders the current state for logs.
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
import net.garsator.controller.model.agent.GarsatorAgent;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

/**
 * No table name is given, so JPA derives it from the entity name; only the columns carry explicit
 * names.
 */
@Entity
public class GarsatorLinkAgentSshService {

	// Fields
	@Column(name="ACTIVE")
	private boolean active;

	//many-to-one association to GarsatorAgent
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="AGENT_ID")
	private GarsatorAgent agentRecord;

	//many-to-one association to GarsatorTenantDomain
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="DOMAIN_ID")
	private GarsatorTenantDomain domain;

	/**
	 * The id is a primitive long, so a new instance reports 0 until the provider assigns a
	 * generated value on persist.
	 */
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


	public GarsatorAgent getAgentRecord() {
		return agentRecord;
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

	public GarsatorSshService getSshService() {
		return sshService;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAgentRecord(GarsatorAgent agentRecord) {
		this.agentRecord = agentRecord;
	}

	public void setDomain(GarsatorTenantDomain domain) {
		this.domain = domain;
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

	public void setSshService(GarsatorSshService sshService) {
		this.sshService = sshService;
	}

	/**
	 * Writes the fields in declaration order: active and id are primitives and always appear,
	 * while each null reference is left out together with its label and separator. Referenced
	 * entities print through their own toString, so an attached SSH service shows its credentials
	 * masked.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorLinkAgentSshService [active=");
		builder.append(active);
		builder.append(", ");
		// Example: with only active=true and id=5 set, both references here are skipped and so are
		// the three after id, giving "GarsatorLinkAgentSshService [active=true, id=5, ]".
		if (agentRecord != null) {
			builder.append("agentRecord=");
			builder.append(agentRecord);
			builder.append(", ");
		}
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
		}
		builder.append("]");
		return builder.toString();
	}

}
