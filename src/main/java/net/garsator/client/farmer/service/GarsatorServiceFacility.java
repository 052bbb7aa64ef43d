package net.garsator.client.farmer.service;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.manage.exception.GarsatorManageException;
import net.garsator.manage.exception.InvalidParameterException;

/**
 * Holds the shared fields and checks them; subclasses choose the service type and create the
 * configuration on the agent.
 */
public abstract class GarsatorServiceFacility implements GarsatorServiceConfigurator {

	/** identifier of the agent where the configuration is used */
	private long agentId;

	/** Garsator Rest client used to retrieve information*/
	private GarsatorManagementClient client;

	/** identifier of the configured service */
	private long configuredService;

	private String domain;
	
	/** username requesting the configuration */
	private String user;
	
	/**
	 * An agentId of 0 counts as unset, so agent 0 cannot be used. Only the first missing field is
	 * reported.
	 */
	private void checkParameters() throws GarsatorManageException{
		if(user==null || user.isEmpty())
			throw new InvalidParameterException("the value of user field must be set");
		if(domain==null || domain.isEmpty())
			throw new InvalidParameterException("the value of domain field must be set");
		if(client==null)
			throw new InvalidParameterException("the value of client field must be set");
		if(agentId==0)
			throw new InvalidParameterException("the value of agentId field must be set");
	}
	
	/** 
	 * The method create the configuration on remote agent. When the agent receive the 
	 * configuration can use it to create a service. See upcoming services in 
	 * {@link ServiceType}
	 * @param client 	
	 * 					Garsator client that is used to create the service
	 * @param domain
	 * 					domain where the action for the configuration must be done
	 * @param user 
	 * 					user that is requesting the action 
	 * @param agent
	 * 					agent where the configuration must be done
	 * @return identifier of the configuration just saved on the infrastructure
	 */
	protected abstract long execConfigurationOnAgent(GarsatorManagementClient client, String domain, String user, long agent);

	@Override
	public void deleteConfiguration() throws GarsatorManageException {
		// Validation runs first so no client call is made while a field is missing.
		checkParameters();
		
		switch(getServiceType()){
		case DOCKER_SERVICE:
			// configuredService holds the id saved by setConfiguration, or 0 if that has not run
			// yet.
			client.deleteDockerService(domain, user, configuredService);
			break;
		case POSIX_SERVICE:
			client.deletePosixService(domain, user, configuredService);
			break;
		case SSH_SERVICE:
			client.deleteSshTunnelService(domain, user, configuredService);
			break;
		// A null service type throws NullPointerException at the switch and never reaches this
		// branch.
		default:
			throw new InvalidParameterException("the value service type is wrong");
		}		
	}
	
	@Override
	public long getAgentId() {
		return agentId;
	}
	
	@Override
	public GarsatorManagementClient getClient() {
		return client;
	}
	
	/** 
	 * if the configuration is done the API will return the id of the configured service
	 * @return the identifier
	 */
	@Override
	public long getConfiguredService() {
		return configuredService;
	}
	
	@Override
	public String getDomain() {
		return domain;
	}
	
	protected abstract ServiceType getServiceType();
	
	@Override
	public String getUser() {
		return user;
	}

	@Override
	public void setAgentId(long agentId) {
		this.agentId = agentId;
	}

	@Override
	public void setClient(GarsatorManagementClient client) {
		this.client = client;
	}

	/** 
	 * used in order to check the correction of the configuration and do last operation before to launch
	 * @throws GarsatorManageException
	 */
	@Override
	public void setConfiguration() throws GarsatorManageException{
		checkParameters();
		// The id is stored only if execConfigurationOnAgent returns normally; on an exception the
		// previous id is kept.
		configuredService = execConfigurationOnAgent(client, domain, user, agentId);
	}
	
	@Override
	public void setDomain(String domain) {
		this.domain = domain;
	}

	@Override
	public void setUser(String user) {
		this.user = user;
	}
	
}
