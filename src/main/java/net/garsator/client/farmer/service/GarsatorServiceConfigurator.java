package net.garsator.client.farmer.service;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Domain, user, client and agent id must all be set before setConfiguration or deleteConfiguration
 * is called.
 */
public interface GarsatorServiceConfigurator {
	/**
	 * Removes the service whose identifier getConfiguredService returns.
	 */
	public void deleteConfiguration() throws GarsatorManageException;

	public long getAgentId();
	
	public GarsatorManagementClient getClient();
	
	/** 
	 * All service created in Garsator infrastructure are described with an unique identifier. The method
	 * return the identify of the service that has been set
	 * @return the identifier
	 */
	public long getConfiguredService();
	
	public String getDomain();
	
	public String getUser();
	
	public void setAgentId(long agentId);
	
	public void setClient(GarsatorManagementClient client);
	
	/** 
	 * The method need values in Domain, Client, Agent and User in order to set the configuration on
	 * Agent side. The behavior of the methods depends on the type of service requested.
	 * 
	 * @throws GarsatorManageException
	 */
	public void setConfiguration() throws GarsatorManageException;
	
	public void setDomain(String domain);
	
	public void setUser(String user);
	
	/** 
	 * Stantdard type of services that agent are requested to do. 
	 *	
	 */
	public enum ServiceType { 
		/**
		 * Each constant selects the matching delete call on the management client.
		 */
		DOCKER_SERVICE,
		POSIX_SERVICE,
		SSH_SERVICE
	}
}
