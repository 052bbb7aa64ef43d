/*
 * Holds the settings for one Docker command as a JPA entity. These cover an image and registry
 * with a username and password, a Git repository URL, the command text and its delimiter,
 * privileged and stateless switches, and a timeout. It also holds three links to
 * GarsatorReportedProperty rows kept under the stderr, stdout and status columns. Like the other
 * entities in this model, each row carries a domain, owner and group. GarsatorDockerService refers
 * to rows of this type for its prepare, run and destroy roles, and
 * GarsatorLinkDockerCommandEnviroment attaches variables to them. Accessors do no validation, and
 * toString masks the password.
 */
package net.garsator.controller.model.service.docker;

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
public class GarsatorDockerCommand {

	/**
	 * This is a plain string column. Nothing here checks that the value is a well-formed URL.
	 */
	@Column(name = "BUILD_GIT_REPO")
	private String buildGitRepoUrl;

	/**
	 * The whole command is held as a single string in the COMMAND_ARRAY column. No splitting
	 * happens in this class, and commandDelimiter is persisted beside it in its own column.
	 */
	@Column(name = "COMMAND_ARRAY")
	private String command;

	/**
	 * The " " initializer only covers instances built with new. Mapping is on fields, so when a
	 * row is loaded JPA overwrites this with the COMMAND_DELIMITER value, which may be null.
	 * setCommandDelimiter(null) clears it the same way.
	 */
	@Column(name = "COMMAND_DELIMITER")
	private String commandDelimiter = " ";

	@Column(name = "DOCKER_IMAGE")
	private String dockerImage;

	@Column(name = "DOCKER_REGISTRY")
	private String dockerRegistry;

	/**
	 * The domain, owner and group load eagerly with the command, and also with any service or link
	 * that loads this command.
	 */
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
	 * This is stored in its own column exactly as set, and getRegistryPassword returns it
	 * unchanged. Only toString replaces it with a mask.
	 */
	@Column(name = "REGISTRY_PASSWORD")
	private String registryPassword;

	@Column(name = "REGISTRY_USERNAME")
	private String registryUsername;

	/**
	 * These are three separate eager links, and any of them may be null. Since they are
	 * many-to-one, they may even point at the same GarsatorReportedProperty row.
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
	 * This is mapped to PRIVILEGED. As a primitive it reads false unless set.
	 */
	@Column(name = "PRIVILEGED")
	private boolean runPrivileged;

	/**
	 * This is mapped to STATELESS. As a primitive it reads false unless set.
	 */
	@Column(name = "STATELESS")
	private boolean runStateless;

	/**
	 * This is a primitive long mapped to TIMEOUT. An unset value reads 0, and no unit or range is
	 * enforced here.
	 */
	@Column(name = "TIMEOUT")
	private long timeout;

	public String getBuildGitRepoUrl() {
		return this.buildGitRepoUrl;
	}

	public String getCommand() {
		return this.command;
	}

	public String getCommandDelimiter() {
		return this.commandDelimiter;
	}

	public String getDockerImage() {
		return this.dockerImage;
	}

	public String getDockerRegistry() {
		return this.dockerRegistry;
	}

	public GarsatorTenantDomain getDomain() {
		return this.domain;
	}

	public long getId() {
		return this.id;
	}

	public GarsatorOperator getOwner() {
		return this.owner;
	}

	public GarsatorGroup getOwnerGroup() {
		return this.ownerGroup;
	}

	public String getRegistryPassword() {
		return this.registryPassword;
	}

	public String getRegistryUsername() {
		return this.registryUsername;
	}

	public GarsatorReportedProperty getReportedPropertyStandardError() {
		return this.reportedPropertyStandardError;
	}

	public GarsatorReportedProperty getReportedPropertyStandardOutput() {
		return this.reportedPropertyStandardOutput;
	}

	public GarsatorReportedProperty getReportedPropertyStatus() {
		return this.reportedPropertyStatus;
	}

	public long getTimeout() {
		return this.timeout;
	}

	public boolean isRunPrivileged() {
		return this.runPrivileged;
	}

	public boolean isRunStateless() {
		return this.runStateless;
	}

	public void setBuildGitRepoUrl(final String buildGitRepoUrl) {
		this.buildGitRepoUrl = buildGitRepoUrl;
	}

	public void setCommand(final String command) {
		this.command = command;
	}

	/**
	 * Null and empty strings are accepted. toString then skips the entry for null, or prints
	 * "commandDelimiter=" followed by nothing for an empty string.
	 */
	public void setCommandDelimiter(final String commandDelimiter) {
		this.commandDelimiter = commandDelimiter;
	}

	public void setDockerImage(final String dockerImage) {
		this.dockerImage = dockerImage;
	}

	public void setDockerRegistry(final String dockerRegistry) {
		this.dockerRegistry = dockerRegistry;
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

	public void setRegistryPassword(final String registryPassword) {
		this.registryPassword = registryPassword;
	}

	public void setRegistryUsername(final String registryUsername) {
		this.registryUsername = registryUsername;
	}

	public void setReportedPropertyStandardError(final GarsatorReportedProperty reportedPropertyStandardError) {
		this.reportedPropertyStandardError = reportedPropertyStandardError;
	}

	public void setReportedPropertyStandardOutput(final GarsatorReportedProperty reportedPropertyStandardOutput) {
		this.reportedPropertyStandardOutput = reportedPropertyStandardOutput;
	}

	public void setReportedPropertyStatus(final GarsatorReportedProperty reportedPropertyStatus) {
		this.reportedPropertyStatus = reportedPropertyStatus;
	}

	public void setRunPrivileged(final boolean runPrivileged) {
		this.runPrivileged = runPrivileged;
	}

	public void setRunStateless(final boolean runStateless) {
		this.runStateless = runStateless;
	}

	/**
	 * Any long is accepted, including 0 and negative values, and it is stored unchanged.
	 */
	public void setTimeout(final long timeout) {
		this.timeout = timeout;
	}

	/**
	 * Fields print in alphabetical order. Nulls are skipped, and the primitives close the string.
	 * A blank command prints "GarsatorDockerCommand [commandDelimiter= , id=0,
	 * runPrivileged=false, runStateless=false, timeout=0]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorDockerCommand [");
		if (this.buildGitRepoUrl != null) {
			builder.append("buildGitRepoUrl=");
			builder.append(this.buildGitRepoUrl);
			builder.append(", ");
		}
		if (this.command != null) {
			builder.append("command=");
			builder.append(this.command);
			builder.append(", ");
		}
		if (this.commandDelimiter != null) {
			builder.append("commandDelimiter=");
			builder.append(this.commandDelimiter);
			builder.append(", ");
		}
		if (this.dockerImage != null) {
			builder.append("dockerImage=");
			builder.append(this.dockerImage);
			builder.append(", ");
		}
		if (this.dockerRegistry != null) {
			builder.append("dockerRegistry=");
			builder.append(this.dockerRegistry);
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
		// Whether a password exists still shows. A null password omits the entry entirely, while
		// any other value, even an empty string, prints as "registryPassword=****".
		if (this.registryPassword != null) {
			builder.append("registryPassword=");
			// the password itself is never written out
			builder.append("****");
			builder.append(", ");
		}
		if (this.registryUsername != null) {
			builder.append("registryUsername=");
			builder.append(this.registryUsername);
			builder.append(", ");
		}
		if (this.reportedPropertyStandardError != null) {
			builder.append("reportedPropertyStandardError=");
			builder.append(this.reportedPropertyStandardError);
			builder.append(", ");
		}
		if (this.reportedPropertyStandardOutput != null) {
			builder.append("reportedPropertyStandardOutput=");
			builder.append(this.reportedPropertyStandardOutput);
			builder.append(", ");
		}
		if (this.reportedPropertyStatus != null) {
			builder.append("reportedPropertyStatus=");
			builder.append(this.reportedPropertyStatus);
			builder.append(", ");
		}
		// Unlike the nullable fields above, these primitives always print and carry their own
		// leading separators. The text therefore always ends with "timeout=<n>]" rather than a
		// trailing ", ".
		builder.append("runPrivileged=");
		builder.append(this.runPrivileged);
		builder.append(", runStateless=");
		builder.append(this.runStateless);
		builder.append(", timeout=");
		builder.append(this.timeout);
		builder.append("]");
		return builder.toString();
	}

}
