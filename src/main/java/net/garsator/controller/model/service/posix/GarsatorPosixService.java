/*
 * Persists a POSIX service as three command references (prepare, run and destroy), each a row of
 * GarsatorPosixCommand, together with an active flag, a tenant domain, an owner and an owner
 * group. Each link is many-to-one, so one command row can back several services, or several roles
 * of the same service. All references load eagerly. A service read from the database therefore
 * carries its commands and their reported properties, and link rows that reference the service
 * carry it in turn.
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
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorPosixService {
  
  @Column(name = "ACTIVE")
  private boolean active;

  /**
   * Any of the three command references may be null; no accessor checks for that, so callers must
   * handle a missing prepare, run or destroy command.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "DESTROY_COMMAND")
  private GarsatorPosixCommand destroyCommand;
  
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "DOMAIN_ID")
  private GarsatorTenantDomain domain;
  
  /**
   * Assigned by the persistence provider on persist; the primitive reads 0 before that.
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

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "PREPARE_COMMAND")
  private GarsatorPosixCommand prepareCommand;

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "RUN_COMMAND")
  private GarsatorPosixCommand runCommand;

  public GarsatorPosixCommand getDestroyCommand() {
    return destroyCommand;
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
  
  public GarsatorPosixCommand getPrepareCommand() {
    return prepareCommand;
  }

  public GarsatorPosixCommand getRunCommand() {
    return runCommand;
  }

  public boolean isActive() {
    return active;
  }
  
  public void setActive(final boolean active) {
    this.active = active;
  }
  
  public void setDestroyCommand(final GarsatorPosixCommand destroyCommand) {
    this.destroyCommand = destroyCommand;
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
  
  public void setPrepareCommand(final GarsatorPosixCommand prepareCommand) {
    this.prepareCommand = prepareCommand;
  }
  
  public void setRunCommand(final GarsatorPosixCommand runCommand) {
    this.runCommand = runCommand;
  }
  
  /**
   * Null references are skipped. Each present command's own toString is embedded in full, so one
   * service can expand into three nested GarsatorCommand blocks. runCommand is last and adds no
   * separator, so a service with active true, id 3 and every reference null renders as
   * GarsatorPosixService [active=true, id=3, ].
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("GarsatorPosixService [active=");
    builder.append(active);
    builder.append(", ");
    if (destroyCommand != null) {
      builder.append("destroyCommand=");
      builder.append(destroyCommand);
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
    if (prepareCommand != null) {
      builder.append("prepareCommand=");
      builder.append(prepareCommand);
      builder.append(", ");
    }
    if (runCommand != null) {
      builder.append("runCommand=");
      builder.append(runCommand);
    }
    builder.append("]");
    return builder.toString();
  }
}
