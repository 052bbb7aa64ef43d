/*
 * Declares the management calls on agents, endpoints, reported property configurations and tenant
 * domains, each carrying GarsatorManagementMethod and GarsatorManagementParameter annotations
 * whose description and summary strings form the metadata for that operation. The four create
 * methods return the new model object and the list and get methods return a record or a
 * collection; every other method is void, so its effect shows only in a later read such as
 * getAgent or getAgentEndpoints. Links are managed in steps: a record is created, attached to an
 * agent with an add method, detached with an unset method, and removed entirely with a delete
 * method. Agent settings are keyed by agent id alone, while reported property limits are keyed by
 * reported property id alone.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.controller.model.GarsatorReportedProperty;
import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.agent.GarsatorAgent;
import net.garsator.controller.model.agent.GarsatorEndpoint;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Management operations on agents, endpoints, reported properties and tenant domains. Every method
 * except createTenantDomain takes tenantName and then accountEmail as its first two arguments, so
 * callers mapping arguments by position must keep that order. Record ids are primitive long and
 * sizes are primitive int, so those can never be null. The String arguments carry no null or
 * format constraint in these signatures. Every method reports failure only through
 * GarsatorManageException.
 */
public interface ManageAgentMethods {

	/**
	 * Takes four Strings in the order tenant, account, serial code, label, so swapping serialCode
	 * and label still compiles. Only the first two parameters carry a description, so serialCode
	 * and label show up as bare entries in the metadata.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, a serial code and a label, create a new agent characterized by that serial and label", summary = "create agent")
	GarsatorAgent createAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter String serialCode, @GarsatorManagementParameter String label)
			throws GarsatorManageException;

	/**
	 * Scoped only by tenant and account, with no filter or paging arguments, so the description's
	 * "all the agents" covers everything visible to that pair.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the agents", summary = "list agents")
	Collection<GarsatorAgent> listAgents(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail)
			throws GarsatorManageException;

	/**
	 * Looks up one agent by its primitive long id, which cannot be null; any lookup failure can
	 * only surface as GarsatorManageException.
	 */
	@GarsatorManagementMethod(description = "get agent by id", summary = "get agent")
	GarsatorAgent getAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId)
			throws GarsatorManageException;

	/**
	 * Read side of addAgentEndpoint and unsetAgentEndpoint; getEndpoints returns the tenant's
	 * endpoints without filtering by agent.
	 */
	@GarsatorManagementMethod(description = "get endpoints used by a agent", summary = "get agent endpoints")
	Collection<GarsatorEndpoint> getAgentEndpoints(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId)
			throws GarsatorManageException;

	/**
	 * Tenant-wide counterpart of getAgentEndpoints: it takes no agent id, so the result is not
	 * narrowed to any one agent's links.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the endpoints", summary = "get endpoints")
	Collection<GarsatorEndpoint> getEndpoints(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail)
			throws GarsatorManageException;

	/**
	 * remoteEndpoint is the only input besides tenant and account and has no parameter
	 * description; the call takes no agent id, so the new endpoint is linked to an agent only by a
	 * later addAgentEndpoint.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and remote endpoint, create a new endpoint", summary = "create endpoint")
	GarsatorEndpoint createEndpoint(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter String remoteEndpoint)
			throws GarsatorManageException;

	/**
	 * Lists reported property configurations for the tenant regardless of agent;
	 * getAgentReportedProperties returns the same type narrowed to one agent.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the reportes properties", summary = "get reported properties")
	Collection<GarsatorReportedProperty> getReportedProperties(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail)
			throws GarsatorManageException;

	/**
	 * The returned domains are the records that the domainId of deleteTenantDomain and
	 * setAgentTenantDomain refers to.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the domains", summary = "list tenant domain")
	Collection<GarsatorTenantDomain> listTenantDomains(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail)
			throws GarsatorManageException;

	/**
	 * Only a label is given here; limits are set afterwards through the setReportedProperty
	 * methods by id, and the record reaches an agent only through addAgentReportedProperty.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and reported property label, create a new reported property configuration", summary = "create reported property")
	GarsatorReportedProperty createReportedProperty(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter String label)
			throws GarsatorManageException;

	/**
	 * Deletes by id alone, and domainId has no parameter description; this signature says nothing
	 * about agents assigned to the domain through setAgentTenantDomain.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and domain to delete, delete that domain", summary = "delete tenant domain")
	void deleteTenantDomain(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter long domainId)
			throws GarsatorManageException;

	/**
	 * Removes the endpoint record itself, while unsetAgentEndpoint drops only its link to one
	 * agent; endpointId has no parameter description.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and endpoint, delete that endpoint", summary = "delete endpoint")
	void deleteEndpoint(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter long endpointId)
			throws GarsatorManageException;

	/**
	 * The url is a free String with no format constraint in the signature, and the description
	 * says the call sets the agent's url to it.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and url, set the url of the update jar for that agent to that url", summary = "set agent update java jar url")
	void setAgentUpdateJavaJarUrl(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter String url)
			throws GarsatorManageException;

	/**
	 * Takes no reported property id, so one value covers the agent rather than a single property;
	 * the minimum is set by setAgentReportedPropertyMinDelayMs, and neither signature relates the
	 * two values.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and a maximum delay value in milliseconds, set the fault maximum delay for the reported property of that agent to that value", summary = "set agent reported property maximum delay")
	void setAgentReportedPropertyMaxDelayMs(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter long maxDelayMs)
			throws GarsatorManageException;

	/**
	 * Sets the agent's preconfigured secret to the given String; like the other agent setters it
	 * returns nothing, so success shows only as the absence of GarsatorManageException.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and a secret value, set the secret of that agent to that value", summary = "set agent preconfigured secret")
	void setAgentPreconfiguredSecret(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter String secret)
			throws GarsatorManageException;

	/**
	 * An int size cannot exceed 2147483647, and the type does not exclude zero or negatives; like
	 * the delay setters it is keyed by agent, not by reported property.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and a message maximum size value, set the message size for the reported property of that agent to that value", summary = "set agent reported property message size")
	void setAgentReportedPropertyMessageSize(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter int maxMessageSize)
			throws GarsatorManageException;

	/**
	 * Counterpart of the max delay setter, also a long in milliseconds keyed by agent; for
	 * example, 500 here and 2000 through the max setter describe a half-second to two-second
	 * window.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and a minimum delay value in milliseconds, set the fault minimum delay for the reported property of that agent to that value", summary = "summary")
	void setAgentReportedPropertyMinDelayMs(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter long minDelayMs)
			throws GarsatorManageException;

	/**
	 * The behaviour is a free String rather than an enum, so the type itself places no limit on
	 * the values a caller may pass.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and a fault behaviour value, set the fault behaviour of that agent to that value", summary = "set agent fault behaviour")
	void setAgentFaultBehaviour(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter String faultBehaviour)
			throws GarsatorManageException;

	/**
	 * The group is named by a String, while a tenant domain is assigned through
	 * setAgentTenantDomain by a long domainId.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and group, set the group for that agent to that group", summary = "set group agent")
	void setGroupAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter String group)
			throws GarsatorManageException;

	/**
	 * Links an endpoint to the agent by two adjacent long ids, agentId then endpointId, so the
	 * compiler cannot catch a swap; unsetAgentEndpoint undoes the link.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and agent Id, add an endpoint", summary = "add agent endpoint")
	void addAgentEndpoint(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter long endpointId)
			throws GarsatorManageException;

	/**
	 * Acts on the agent id alone with no value argument; per the descriptions, this disables the
	 * agent, while deleteAgent deletes it.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and agent, disable that agent", summary = "disable agent")
	void disableAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId)
			throws GarsatorManageException;

	/**
	 * Same shape as disableAgent: tenant, account and agent id, with no value and a void result.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and an agent, approve that agent", summary = "approve agent")
	void approveAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId)
			throws GarsatorManageException;

	/**
	 * Read side of addAgentReportedProperty and unsetAgentReportedProperty, returning the same
	 * GarsatorReportedProperty type as the tenant-wide getReportedProperties.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and agent, get that agent's reported properties", summary = "get agent reported properties")
	Collection<GarsatorReportedProperty> getAgentReportedProperties(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId)
			throws GarsatorManageException;

	/**
	 * Takes two adjacent long ids, agentId then reportedPropertyId, so a swapped pair still
	 * compiles.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and agent Id, add a reported property configuration record", summary = "add agent reported property")
	void addAgentReportedProperty(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter(description = "the reported property configuration record refered by id") long reportedPropertyId)
			throws GarsatorManageException;

	/**
	 * Detaches the configuration from one agent only; deleteReportedProperty removes the
	 * configuration record itself.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and reported property, delete that reported property from that agent", summary = "unset agent reported porperty")
	void unsetAgentReportedProperty(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter(description = "the reported property configuration record refered by id") long reportedPropertyId)
			throws GarsatorManageException;

	/**
	 * Reverse of addAgentEndpoint, taking the same arguments in the same order.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and endpoint, delete that endpoint from that agent", summary = "unset agent endpoint")
	void unsetAgentEndpoint(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter long endpointId)
			throws GarsatorManageException;

	/**
	 * Returns the created GarsatorTenantDomain; domainName has no parameter description.
	 */
	@GarsatorManagementMethod(description = "given user account and domain name, create a tenant domain", summary = "create tenant domain")
	GarsatorTenantDomain createTenantDomain(@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter String domainName)
			throws GarsatorManageException;

	/**
	 * Assigns the agent to the domain named by a long domainId, the same kind of id that
	 * deleteTenantDomain takes; domainId has no parameter description.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, agent and a domain, set the agent's tenant domain to that domain", summary = "set agent tenant domain")
	void setAgentTenantDomain(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId,
			@GarsatorManagementParameter long domainId)
			throws GarsatorManageException;

	/**
	 * Keyed by reported property id, not agent, so the timeout belongs to the configuration
	 * record; it is a long in milliseconds, for example 30000 for thirty seconds.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, reported property and timeout value in milliseconds, set the the timeout for a message to that value", summary = "set reported property timeout messages")
	void setReportedPropertyTimeoutMessagesMs(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the reported property configuration record refered by id") long reportedPropertyId,
			@GarsatorManagementParameter long timeoutMessagesMs)
			throws GarsatorManageException;

	/**
	 * The count is an int applied to the configuration record, and the type admits zero and
	 * negative values.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, reported property and maximum number value, set the maximum number of messages to that value", summary = "set reported property maximum historical messages")
	void setReportedPropertyMaxHistoricalMessages(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the reported property configuration record refered by id") long reportedPropertyId,
			@GarsatorManagementParameter int maxHistoricalMessages)
			throws GarsatorManageException;

	/**
	 * Measured in chars per the description and keyed by reported property, unlike
	 * setAgentReportedPropertyMessageSize, which is keyed by agent; for example, 256 caps a
	 * message at 256 chars.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, reported property and maximum size value in chars, set the maximum size of a message to that value", summary = "set reported property limit value size")
	void setReportedPropertyLimitValueSize(
			@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the reported property configuration record refered by id") long reportedPropertyId,
			@GarsatorManagementParameter int limitValueSize)
			throws GarsatorManageException;

	/**
	 * Removes the configuration record by id, while unsetAgentReportedProperty only detaches it
	 * from one agent.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and reported property, delete that reportes property", summary = "delete reported property")
	void deleteReportedProperty(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the reported property configuration record refered by id") long reportedPropertyId)
			throws GarsatorManageException;

	/**
	 * Per the descriptions, this deletes the agent, while disableAgent only disables it; the same
	 * tenant, account and agent id arguments apply.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and agent, delete that agent", summary = "delete agent")
	void deleteAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenantName,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String accountEmail,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId)
			throws GarsatorManageException;

}
