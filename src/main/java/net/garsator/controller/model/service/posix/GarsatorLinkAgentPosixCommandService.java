/*
 * Persists one pairing of an agent with a POSIX service, together with an active flag, a tenant
 * domain, an owner operator and an owner group. Every reference is a many-to-one join column
 * fetched eagerly. Reading a row therefore also loads the agent, domain, owner, group and service,
 * and the service in turn eagerly loads its commands. The accessors only read and write fields,
 * and toString renders the whole state as one line of text.
 */
package net.garsator.controller.model.service.posix;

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
public class GarsatorLinkAgentPosixCommandService {

  @Column(name = "ACTIVE")
  private boolean active;

  /**
   * Many-to-one, so several link rows may name the same agent, while each row holds at most one
   * agent in AGENT_ID.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "AGENT_ID")
  private GarsatorAgent agentRecord;

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "DOMAIN_ID")
  private GarsatorTenantDomain domain;

  /**
   * The persistence provider assigns this on persist; until then the primitive reads 0, so 0 marks
   * a row that has not been saved.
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
   * This is the only tie from the agent side to the commands: the service reached here carries the
   * prepare, run and destroy commands.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "POSIX_SERVICE_ID")
  private GarsatorPosixService posixService;
  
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
  
  public GarsatorPosixService getPosixService() {
    return posixService;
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
  
  public void setPosixService(final GarsatorPosixService posixService) {
    this.posixService = posixService;
  }
  
  /**
   * Fields are written in declaration order. Null references are left out, but active and id are
   * primitives and always appear. Every reference present before posixService adds a trailing
   * comma, so with all references null, active false and id 0 the result is
   * GarsatorLinkAgentCommandService [active=false, id=0, ].
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("GarsatorLinkAgentCommandService [active=");
    builder.append(active);
    builder.append(", ");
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
    // posixService is the last entry and adds no separator after itself; its own toString is
    // embedded in full, including its commands.
    if (posixService != null) {
      builder.append("posixService=");
      builder.append(posixService);
    }
    builder.append("]");
    return builder.toString();
  }
}
