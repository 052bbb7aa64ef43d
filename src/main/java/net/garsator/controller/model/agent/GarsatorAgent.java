/*
 * Maps one agent record. It holds identity strings such as serial and label, two secret strings,
 * an approval flag, the tenant domain, and the owning operator and group. It also holds tuning
 * values for reported properties and a configuration loop, two dates and a jar URL. Each reference
 * is a many-to-one fetched eagerly, so reading an agent also reads its domain, owner and group.
 * Link entities such as GarsatorLinkAgentEndpoint and GarsatorLinkAgentReportedProperty point at
 * it through AGENT_ID and load it eagerly in turn.
 */
package net.garsator.controller.model.agent;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.agent.StaticFields;
import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorAgent {

	@Column(name = "AGENT_SECRET")
	private String agentSecret;
	
	/**
	 * Primitive, so a new agent starts unapproved (false) and toString always prints this flag.
	 */
	@Column(name = "APPROVED")
	private boolean approved;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;
	
	@Column(name = "FAULT_BEHAVIOUR")
	private StaticFields.FaultBehaviour faultBehaviour;
	
	/**
	 * This is a plain string column, not a reference to GarsatorGroup like ownerGroup, so nothing
	 * ties its value to a group row.
	 */
	@Column(name = "GROUP_AGENT")
	private String groupAgent;

	/**
	 * Only id names its column explicitly as ID; the other columns are named in their own
	 * annotations, and the entity's table name is left to the provider's default.
	 */
	@Id
	@GeneratedValue
	@Column(name = "ID")
	private long id;
	
	@Column(name = "AGENT_LABEL")
	private String label;
	
	@Column(name = "LAST_CONFIGURATION_SERIAL")
	private String lastConfigurationSerial;
	
	/**
	 * lastModified is a nullable Long, not a Date like registerDate and updateDate; the code gives
	 * it no unit.
	 */
	@Column(name = "LAST_MODIFIED")
	private Long lastModified;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;
	
	@Column(name = "PRECONFIGURED_SECRET")
	private String preconfiguredSecret;

	@Column(name = "REGISTER_DATE")
	private Date registerDate;
	
	/**
	 * The tuning values use boxed types, so null means not set, and toString skips them in that
	 * case rather than printing 0.
	 */
	@Column(name = "REPORTED_PROPERTIES_MAX_DELAY_MS")
	private Long reportedPropertiesMaxDelayMs;
	
	@Column(name = "DELAY_CONFIGURATION_LOOP_SECONDS")
	private Long delayConfigurationLoopSeconds;
	
	/**
	 * The column name carries MAX while the field and its accessors do not, so native SQL and JPQL
	 * name this value differently.
	 */
	@Column(name = "REPORTED_PROPERTIES_MAX_MESSAGE_SIZE")
	private Integer reportedPropertiesMessageSize;
	
	@Column(name = "REPORTED_PROPERTIES_MIN_DELAY_MS")
	private Long reportedPropertiesMinDelayMs;
	
	@Column(name = "SERIAL")
	private String serial;
	
	/**
	 * The field name updateDate maps to LAST_UPDATE, and updateJavaJarUrl below maps to
	 * UPDATE_JAVA_URL; queries must use the matching name for each language.
	 */
	@Column(name = "LAST_UPDATE")
	private Date updateDate;
	
	@Column(name = "UPDATE_JAVA_URL")
	private String updateJavaJarUrl;

	@Column(name = "SECRET")
	public String getAgentSecret() {
		return agentSecret;
	}

	public Long getDelayConfigurationLoopSeconds() {
		return delayConfigurationLoopSeconds;
	}
	
	public GarsatorTenantDomain getDomain() {
		return domain;
	}
	
	public StaticFields.FaultBehaviour getFaultBehaviour() {
		return faultBehaviour;
	}

	public String getGroupAgent() {
		return groupAgent;
	}
	
	public long getId() {
		return id;
	}
	
	public String getLabel() {
		return label;
	}
	
	public String getLastConfigurationSerial() {
		return lastConfigurationSerial;
	}

	public Long getLastModified() {
		return lastModified;
	}
	
	public GarsatorOperator getOwner() {
		return owner;
	}
	
	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}
	
	public String getPreconfiguredSecret() {
		return preconfiguredSecret;
	}
	
	public Date getRegisterDate() {
		return registerDate;
	}
	
	public Long getReportedPropertiesMaxDelayMs() {
		return reportedPropertiesMaxDelayMs;
	}

	public Integer getReportedPropertiesMessageSize() {
		return reportedPropertiesMessageSize;
	}
	
	public Long getReportedPropertiesMinDelayMs() {
		return reportedPropertiesMinDelayMs;
	}
	
	public String getSerial() {
		return serial;
	}
	
	public Date getUpdateDate() {
		return updateDate;
	}
	
	public String getUpdateJavaJarUrl() {
		return updateJavaJarUrl;
	}
	
	public boolean isApproved() {
		return approved;
	}
	
	public void setAgentSecret(String agentSecret) {
		this.agentSecret = agentSecret;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}
	
	public void setDelayConfigurationLoopSeconds(
			Long delayConfigurationLoopSeconds) {
		this.delayConfigurationLoopSeconds = delayConfigurationLoopSeconds;
	}
	
	public void setDomain(GarsatorTenantDomain domain) {
		this.domain = domain;
	}

	public void setFaultBehaviour(StaticFields.FaultBehaviour faultBehaviour) {
		this.faultBehaviour = faultBehaviour;
	}
	
	public void setGroupAgent(String groupAgent) {
		this.groupAgent = groupAgent;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setLastConfigurationSerial(String lastConfigurationSerial) {
		this.lastConfigurationSerial = lastConfigurationSerial;
	}
	
	public void setLastModified(Long lastModified) {
		this.lastModified = lastModified;
	}
	
	public void setOwner(GarsatorOperator owner) {
		this.owner = owner;
	}
	
	public void setOwnerGroup(GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}
	
	public void setPreconfiguredSecret(String preconfiguredSecret) {
		this.preconfiguredSecret = preconfiguredSecret;
	}
	
	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}
	
	public void setReportedPropertiesMaxDelayMs(
			Long reportedPropertiesMaxDelayMs) {
		this.reportedPropertiesMaxDelayMs = reportedPropertiesMaxDelayMs;
	}
	
	public void setReportedPropertiesMessageSize(
			Integer reportedPropertiesMessageSize) {
		this.reportedPropertiesMessageSize = reportedPropertiesMessageSize;
	}
	
	public void setReportedPropertiesMinDelayMs(
			Long reportedPropertiesMinDelayMs) {
		this.reportedPropertiesMinDelayMs = reportedPropertiesMinDelayMs;
	}
	
	public void setSerial(String serial) {
		this.serial = serial;
	}
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	public void setUpdateJavaJarUrl(String updateJavaJarUrl) {
		this.updateJavaJarUrl = updateJavaJarUrl;
	}
	
	/**
	 * Fields print roughly in declaration order, and null ones are skipped. id and approved always
	 * print. When agentSecret or preconfiguredSecret is set, its value is written in full. Domain,
	 * owner and group nest their own toString output. With every nullable field null, id 0 and
	 * approved false, the result is "GarsatorAgent [approved=false, id=0, ]".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorAgent [");
		if (agentSecret != null) {
			builder.append("agentSecret=");
			builder.append(agentSecret);
			builder.append(", ");
		}
		builder.append("approved=");
		builder.append(approved);
		builder.append(", ");
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		if (faultBehaviour != null) {
			builder.append("faultBehaviour=");
			builder.append(faultBehaviour);
			builder.append(", ");
		}
		if (groupAgent != null) {
			builder.append("groupAgent=");
			builder.append(groupAgent);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		if (label != null) {
			builder.append("label=");
			builder.append(label);
			builder.append(", ");
		}
		if (lastConfigurationSerial != null) {
			builder.append("lastConfigurationSerial=");
			builder.append(lastConfigurationSerial);
			builder.append(", ");
		}
		if (lastModified != null) {
			builder.append("lastModified=");
			builder.append(lastModified);
			builder.append(", ");
		}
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
		if (preconfiguredSecret != null) {
			builder.append("preconfiguredSecret=");
			builder.append(preconfiguredSecret);
			builder.append(", ");
		}
		if (registerDate != null) {
			builder.append("registerDate=");
			builder.append(registerDate);
			builder.append(", ");
		}
		if (reportedPropertiesMaxDelayMs != null) {
			builder.append("reportedPropertiesMaxDelayMs=");
			builder.append(reportedPropertiesMaxDelayMs);
			builder.append(", ");
		}
		// delayConfigurationLoopSeconds is printed between the max-delay and message-size values,
		// not next to its field position, so log parsers keyed on order should expect this place.
		if (delayConfigurationLoopSeconds != null) {
			builder.append("delayConfigurationLoopSeconds=");
			builder.append(delayConfigurationLoopSeconds);
			builder.append(", ");
		}
		if (reportedPropertiesMessageSize != null) {
			builder.append("reportedPropertiesMessageSize=");
			builder.append(reportedPropertiesMessageSize);
			builder.append(", ");
		}
		if (reportedPropertiesMinDelayMs != null) {
			builder.append("reportedPropertiesMinDelayMs=");
			builder.append(reportedPropertiesMinDelayMs);
			builder.append(", ");
		}
		if (serial != null) {
			builder.append("serial=");
			builder.append(serial);
			builder.append(", ");
		}
		if (updateDate != null) {
			builder.append("updateDate=");
			builder.append(updateDate);
			builder.append(", ");
		}
		// updateJavaJarUrl is last and has no trailing separator; when it is null, the ", " from
		// the previous printed field stays in front of the closing bracket.
		if (updateJavaJarUrl != null) {
			builder.append("updateJavaJarUrl=");
			builder.append(updateJavaJarUrl);
		}
		builder.append("]");
		return builder.toString();
	}
}
