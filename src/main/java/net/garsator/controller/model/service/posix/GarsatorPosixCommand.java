/*
 * Persists one command definition: the command text with a delimiter string, a timeout, a
 * stateless flag, and up to three reported-property references for standard error, standard output
 * and status. Like its sibling entities, it is scoped to a tenant domain and owned by an operator
 * and group. GarsatorPosixService points to rows of this type as its prepare, run and destroy
 * commands. Every reference here is fetched eagerly, so loading a service also loads its commands
 * and their reported properties.
 */
package net.garsator.controller.model.service.posix;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.GarsatorReportedProperty;
import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorPosixCommand {

  /**
   * The whole command is one String stored in the COMMAND_ARRAY column; nothing in this class
   * splits it or checks it for null or emptiness.
   */
  @Column(name = "COMMAND_ARRAY")
  private String command;
  
  /**
   * A new instance starts with a single space, but a row loaded from the database takes the stored
   * column value instead, which may be null. Readers should not rely on the default after a load.
   */
  @Column(name = "COMMAND_DELIMITER")
  private String commandDelimiter = " ";

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "DOMAIN_ID")
  private GarsatorTenantDomain domain;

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
   * The three reported-property join columns are independent: they may point to the same row, to
   * different rows, or be null, and toString allows for each being absent.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "REPORTED_PROPERTY_STDERR")
  private GarsatorReportedProperty reportedPropertyStandardError;  

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "REPORTED_PROPERTY_STDOUT")
  private GarsatorReportedProperty reportedPropertyStandardOutput;
  
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "REPORTED_PROPERTY_STATUS")
  private GarsatorReportedProperty reportedPropertyStatus;

  /**
   * The Java property is runStateless while the column is STATELESS, so JPQL queries must use
   * runStateless and native SQL must use STATELESS.
   */
  @Column(name = "STATELESS")
  private boolean runStateless;
  
  /**
   * There is no range check, so zero and negative values are stored unchanged.
   */
  @Column(name = "TIMEOUT")
  private long timeout;

  public String getCommand() {
    return command;
  }
  
  public String getCommandDelimiter() {
    return commandDelimiter;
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
  
  public GarsatorReportedProperty getReportedPropertyStandardError() {
    return reportedPropertyStandardError;
  }
  
  public GarsatorReportedProperty getReportedPropertyStandardOutput() {
    return reportedPropertyStandardOutput;
  }
  
  public GarsatorReportedProperty getReportedPropertyStatus() {
    return reportedPropertyStatus;
  }
  
  public long getTimeout() {
    return timeout;
  }
  
  public boolean isRunStateless() {
    return runStateless;
  }
  
  public void setCommand(final String command) {
    this.command = command;
  }
  
  public void setCommandDelimiter(final String commandDelimiter) {
    this.commandDelimiter = commandDelimiter;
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
  
  public void setReportedPropertyStandardError(
      final GarsatorReportedProperty reportedPropertyStandardError) {
    this.reportedPropertyStandardError = reportedPropertyStandardError;
  }
  
  public void setReportedPropertyStandardOutput(
      final GarsatorReportedProperty reportedPropertyStandardOutput) {
    this.reportedPropertyStandardOutput = reportedPropertyStandardOutput;
  }
  
  public void setReportedPropertyStatus(final GarsatorReportedProperty reportedPropertyStatus) {
    this.reportedPropertyStatus = reportedPropertyStatus;
  }
  
  public void setRunStateless(final boolean runStateless) {
    this.runStateless = runStateless;
  }
  
  public void setTimeout(final long timeout) {
    this.timeout = timeout;
  }
  
  /**
   * Unlike the sibling entities, the output ends with the two primitives, so the closing bracket
   * always follows a value and never a dangling comma. For example, command ls -l, the default
   * delimiter, id 5 and all references null gives GarsatorCommand [command=ls -l,
   * commandDelimiter= , id=5, runStateless=false, timeout=0].
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("GarsatorCommand [");
    if (command != null) {
      builder.append("command=");
      builder.append(command);
      builder.append(", ");
    }
    // The null check is needed because a loaded row can replace the single-space default with
    // null.
    if (commandDelimiter != null) {
      builder.append("commandDelimiter=");
      builder.append(commandDelimiter);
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
    if (reportedPropertyStandardError != null) {
      builder.append("reportedPropertyStandardError=");
      builder.append(reportedPropertyStandardError);
      builder.append(", ");
    }
    if (reportedPropertyStandardOutput != null) {
      builder.append("reportedPropertyStandardOutput=");
      builder.append(reportedPropertyStandardOutput);
      builder.append(", ");
    }
    if (reportedPropertyStatus != null) {
      builder.append("reportedPropertyStatus=");
      builder.append(reportedPropertyStatus);
      builder.append(", ");
    }
    builder.append("runStateless=");
    builder.append(runStateless);
    builder.append(", timeout=");
    builder.append(timeout);
    builder.append("]");
    return builder.toString();
  }
}
