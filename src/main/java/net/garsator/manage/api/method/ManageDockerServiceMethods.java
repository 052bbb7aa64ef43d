/*
 * Declares the annotated management operations for docker services: creating, reading, listing,
 * deleting and toggling services, binding them to agents, and creating, reading and unsetting each
 * service's prepare, run and destroy command. Each command can also gain and lose device map,
 * environment, port map and volume records, and each of those kinds has a matching list call.
 * Every method carries GarsatorManagementMethod with a description and a summary, and every
 * parameter carries GarsatorManagementParameter. Records go in as long ids and come back as model
 * objects or collections of them. Calls chain in order: a service is created, its id feeds the
 * three command creators and getters, and a command id then feeds the attach, unset and list calls
 * for that command.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.controller.model.enviroment.GarsatorEnviroment;
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;
import net.garsator.controller.model.service.docker.GarsatorDockerService;
import net.garsator.controller.model.service.docker.device.GarsatorDeviceMap;
import net.garsator.controller.model.service.docker.network.port.GarsatorPortMap;
import net.garsator.controller.model.volume.GarsatorVolume;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Contract for managing docker services, their prepare, run and destroy commands, and the device,
 * environment, port and volume records attached to a command. Every operation takes the tenant
 * name and the account email as its first two arguments, and every failure is reported as the
 * checked GarsatorManageException.
 */
public interface ManageDockerServiceMethods {
	
	/**
	 * Links a device map to a command, taking dockerCommandId first and deviceMapId second. Both
	 * are primitive longs, so neither can be null, and swapping them still compiles, so keep this
	 * order. unsetDeviceMapFromDockerCommand undoes the link with the same argument order, and
	 * listDockerCommandDeviceMaps reads the links back.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and a docker command, add a device map",
			summary = "add device map to docker command")
	void addDeviceMapToDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long deviceMapId) 
					throws GarsatorManageException;
	
	/**
	 * Binds a service to an agent, with agentId first and dockerServiceId second.
	 * unsetDockerServiceFromAgent takes them in the same order, and listAgentDockerServices reads
	 * back the services of one agent. This link pairs an agent with a service, whereas the other
	 * add methods pair a command with a record.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and an agent, add a docker service record to that agent",
			summary = "add docker service to agent")
	void addDockerServiceToAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter(description = "the agent record refered by id") long agentId, 
					@GarsatorManagementParameter long dockerServiceId) 
					throws GarsatorManageException;
	
	/**
	 * Attaches an existing environment record by id. The record type keeps the spelling
	 * GarsatorEnviroment used throughout this interface.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and a docker command, add an enviroment variable record to that docker command",
			summary = "add environment to docker  command")
	void addEnviromentToDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long enviromentId) 
					throws GarsatorManageException;
	
	/**
	 * Attaches a port map record to a command by id. listDockerCommandPortMaps reads the attached
	 * set, and unsetPortMapFromDockerCommand removes one entry, taking the same command id and
	 * then the port map id.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and a docker command, add a port map record to that docker command",
			summary = "add port map to docker command")
	void addPortMapToDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long portMapId) 
					throws GarsatorManageException;
	
	/**
	 * Attaches a volume to a command by id. The volume type, GarsatorVolume, comes from the volume
	 * package rather than the docker service package. listDockerCommandVolumes and
	 * unsetVolumeFromDockerCommand are the matching read and remove calls.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and a docker command, add  a volume record to that docker command",
			summary = "add volume to docker command")
	void addVolumeToDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long volumeId) 
					throws GarsatorManageException;
	
	/**
	 * Takes only tenant and account, so this call sets no prepare, run or destroy command on the
	 * new service. Those are added afterward by the three create...Command methods, each of which
	 * needs the id of a service such as this one.
	 */
	@GarsatorManagementMethod(
			description = "given working domain and user account, create a docker service",
			summary = "create docker service")
	GarsatorDockerService createDockerService(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account) throws GarsatorManageException;
	
	/**
	 * Builds the destroy-stage command for dockerServiceId. Its sixteen parameters match the
	 * prepare and run creators in name, type and order, so switching stage changes only the method
	 * called. The three trailing longs name the reported properties for termination status,
	 * standard output and standard error. This signature does not fix the unit of
	 * executionTimeout.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, service record, command, url of the git repository, docker image, "
					+ "docker registry, docker registry username, docker registry password, command delimiter, runStateless, runPrivileged, "
					+ "execution timeout, reported property for the termination status, reported property for standard output and reported "
					+ "property for standard error, create a destroy command for the docker service",
			summary = "create docker service destroy command")
	GarsatorDockerCommand createDockerServiceDestroyCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
					@GarsatorManagementParameter long dockerServiceId, @GarsatorManagementParameter String command, 
							@GarsatorManagementParameter String gitUrl, @GarsatorManagementParameter String dockerImage,
									@GarsatorManagementParameter String dockerRegistry, @GarsatorManagementParameter String dockerRegistryUsername,
											@GarsatorManagementParameter String dockerRegistryPassword, @GarsatorManagementParameter String commandDelimiter,
													@GarsatorManagementParameter boolean runStateless, @GarsatorManagementParameter boolean runPrivileged,
															@GarsatorManagementParameter long executionTimeout, 
																	@GarsatorManagementParameter long terminationStatusPropertyId, 
																			@GarsatorManagementParameter long standardOutputPropertyId, 
																					@GarsatorManagementParameter long standardErrorPropertyId) 
					throws GarsatorManageException;
	
	/**
	 * Creates the prepare-stage command. runStateless and runPrivileged are independent booleans,
	 * so all four combinations can be expressed. gitUrl, dockerImage, dockerRegistry, the registry
	 * username and password, and commandDelimiter are all plain Strings passed in one call.
	 * getDockerServicePrepareCommand returns this stage, and unsetDockerServicePrepareCommand
	 * clears it.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, service record, command, url of the git repository, docker image, "
					+ "docker registry, docker registry username, docker registry password, command delimiter, runStateless, runPrivileged, "
					+ "execution timeout, reported property for the termination status, reported property for standard output and reported "
					+ "property for standard error, create a prepare command for the docker service",
			summary = "create docker service prepare command")
	GarsatorDockerCommand createDockerServicePrepareCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
					@GarsatorManagementParameter long dockerServiceId, @GarsatorManagementParameter String command, 
							@GarsatorManagementParameter String gitUrl, @GarsatorManagementParameter String dockerImage,
									@GarsatorManagementParameter String dockerRegistry, @GarsatorManagementParameter String dockerRegistryUsername,
											@GarsatorManagementParameter String dockerRegistryPassword, @GarsatorManagementParameter String commandDelimiter,
													@GarsatorManagementParameter boolean runStateless, @GarsatorManagementParameter boolean runPrivileged,
															@GarsatorManagementParameter long executionTimeout, 
																	@GarsatorManagementParameter long terminationStatusPropertyId, 
																			@GarsatorManagementParameter long standardOutputPropertyId, 
																					@GarsatorManagementParameter long standardErrorPropertyId) 
					throws GarsatorManageException;
	
	/**
	 * Creates the run-stage command. Its description text matches the prepare and destroy creators
	 * except for the stage word. The returned GarsatorDockerCommand is the same type that
	 * getDockerServiceRunCommand returns for a service id.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, service record, command, url of the git repository, docker image, "
					+ "docker registry, docker registry username, docker registry password, command delimiter, runStateless, runPrivileged, "
					+ "execution timeout, reported property for the termination status, reported property for standard output and reported "
					+ "property for standard error, create a run command for the docker service",
			summary = "create docker service run command")
	GarsatorDockerCommand createDockerServiceRunCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
					@GarsatorManagementParameter long dockerServiceId, @GarsatorManagementParameter String command, 
							@GarsatorManagementParameter String gitUrl, @GarsatorManagementParameter String dockerImage,
									@GarsatorManagementParameter String dockerRegistry, @GarsatorManagementParameter String dockerRegistryUsername,
											@GarsatorManagementParameter String dockerRegistryPassword, @GarsatorManagementParameter String commandDelimiter,
													@GarsatorManagementParameter boolean runStateless, @GarsatorManagementParameter boolean runPrivileged,
															@GarsatorManagementParameter long executionTimeout, 
																	@GarsatorManagementParameter long terminationStatusPropertyId, 
																			@GarsatorManagementParameter long standardOutputPropertyId, 
																					@GarsatorManagementParameter long standardErrorPropertyId) 
					throws GarsatorManageException;
	
	/**
	 * Deletes the service named by dockerServiceId and returns nothing, so the caller gets no
	 * record of what was removed. When only an agent binding should go,
	 * unsetDockerServiceFromAgent is the narrower call.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, delete that docker service",
			summary = "delete docker service")
	void deleteDockerService(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") String tenant,
			@GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
					@GarsatorManagementParameter long dockerServiceId) throws GarsatorManageException;
	
	/**
	 * Fetches one service by id. It takes the same three arguments as the prepare, run and destroy
	 * getters, which differ only in returning a stage's GarsatorDockerCommand instead of the
	 * service.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, get that docker service",
			summary = "get docker service")
	GarsatorDockerService getDockerService(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
			@GarsatorManagementParameter long dockerServiceId) throws GarsatorManageException;
	
	/**
	 * Returns the destroy-stage command of the service, the stage that
	 * createDockerServiceDestroyCommand sets. unsetDockerServiceDestroyCommand takes the same
	 * tenant, account and service id.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, get that service's destroy command",
			summary = "get docker service destroy command")
	GarsatorDockerCommand getDockerServiceDestroyCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
			@GarsatorManagementParameter long dockerServiceId) throws GarsatorManageException;
	
	/**
	 * Returns the prepare-stage command. The device, environment, port and volume calls take a
	 * dockerCommandId, not a dockerServiceId, so a stage getter like this one leads from a service
	 * to those per-command records.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, get that service's prepare command",
			summary = "get docker service prepare command")
	GarsatorDockerCommand getDockerServicePrepareCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
			@GarsatorManagementParameter long dockerServiceId) throws GarsatorManageException;
	
	/**
	 * Returns the run-stage command. Like the other two stage getters, it picks the stage by
	 * method name alone, since there is no stage parameter.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, get that service's run command",
			summary = "get docker service run command")
	GarsatorDockerCommand getDockerServiceRunCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
			@GarsatorManagementParameter long dockerServiceId) throws GarsatorManageException;
	
	/**
	 * Returns a Collection rather than a List, so callers should not rely on order or indexing. It
	 * is the read side of addDockerServiceToAgent and unsetDockerServiceFromAgent for one agent.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and agent, get a list containing all that agent's docker services",
			summary = "list agent docker services")
	Collection<GarsatorDockerService> listAgentDockerServices(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account,
			@GarsatorManagementParameter(description = "the agent record refered by id") long agentId) 
					throws GarsatorManageException;
	
	/**
	 * Lists the device maps linked to one command. Because the key is a command id, the prepare,
	 * run and destroy commands of a service are each listed by their own id.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker command, get a list containing all the devices",
			summary = "list docker command device maps")
	Collection<GarsatorDeviceMap> listDockerCommandDeviceMaps(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account,
			@GarsatorManagementParameter long dockerCommandId) 
					throws GarsatorManageException;
	
	/**
	 * Returns GarsatorEnviroment records for one command. The method name keeps the Enviroment
	 * spelling, so name-based lookups must use that spelling, while the summary text reads
	 * environments.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker command, get a list containing all the environments",
			summary = "list docker command environments")
	Collection<GarsatorEnviroment> listDockerCommandEnviroments(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account,
			@GarsatorManagementParameter long dockerCommandId) 
					throws GarsatorManageException;
	
	/**
	 * Returns the GarsatorPortMap records, from the network.port package, attached to one command.
	 * The return type is Collection, so no order is promised.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker command, get a list containing all the port maps",
			summary = "list docker command port maps")
	Collection<GarsatorPortMap> listDockerCommandPortMaps(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account,
			@GarsatorManagementParameter long dockerCommandId) 
					throws GarsatorManageException;
	
	/**
	 * Returns the GarsatorVolume records attached to one command through addVolumeToDockerCommand.
	 * As with the other list calls, the result type promises no order.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker command, get a list containing all the volumes",
			summary = "list docker command volumes")
	Collection<GarsatorVolume> listDockerCommandVolumes(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account,
			@GarsatorManagementParameter long dockerCommandId) 
					throws GarsatorManageException;
	
	/**
	 * Takes no agent id, so it lists services for the tenant and account pair with no further
	 * filter. listAgentDockerServices is the form that narrows the list to one agent.
	 */
	@GarsatorManagementMethod(
			description = "given working domain and user account, get a list containing all the docker services",
			summary = "list docker services")
	Collection<GarsatorDockerService> listDockerServices(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account)
					throws GarsatorManageException;
	
	/**
	 * The status is a boolean, so true and false are the only values this call can set on a
	 * service.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, docker service and status, set the docker service status to that status",
			summary = "set docker service status")
	void setDockerServiceStatus(@GarsatorManagementParameter(description = "the tenant to use expressed by text name") 
	String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") String account, 
			@GarsatorManagementParameter long dockerServiceId, @GarsatorManagementParameter boolean status) 
					throws GarsatorManageException;
	
	/**
	 * Removes one device map link from one command, taking ids in the same order as
	 * addDeviceMapToDockerCommand. Both ids are longs, so swapped arguments still compile.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, docker command and device map, delete that device map from that docker command",
			summary = "unset device map from docker command")
	void unsetDeviceMapFromDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long deviceMapId) 
					throws GarsatorManageException;
	
	/**
	 * Takes only the service id, with no command id, because the destroy stage is reached through
	 * the service, just as getDockerServiceDestroyCommand reaches it.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, delete the destroy command from that docker service",
			summary = "unset docker service destroy command")
	void unsetDockerServiceDestroyCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerServiceId) 
					throws GarsatorManageException;
	
	/**
	 * Removes one service from one agent. agentId comes before dockerServiceId, as in
	 * addDockerServiceToAgent, and both are longs, so a swapped call still compiles and would name
	 * the wrong records.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, agent and docker service, delete that docker service from that agent",
			summary = "unset docker service from agent")
	void unsetDockerServiceFromAgent(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter(description = "the agent record refered by id") long agentId, 
					@GarsatorManagementParameter long dockerServiceId) 
					throws GarsatorManageException;
	
	/**
	 * Clears the prepare-stage command of the service. Like the run and destroy unset calls, it is
	 * keyed only by service id.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, delete the prepare command from that docker service",
			summary = "unset docker service preoare command")
	void unsetDockerServicePrepareCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerServiceId) 
					throws GarsatorManageException;
	
	/**
	 * Clears the run-stage command. createDockerServiceRunCommand sets that stage, and
	 * getDockerServiceRunCommand reads it.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account and docker service, delete the run command from that docker service",
			summary = "unset docker service run command")
	void unsetDockerServiceRunCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerServiceId) 
					throws GarsatorManageException;
	
	/**
	 * Detaches an environment record from a command. The parameter is enviromentId, spelled as in
	 * addEnviromentToDockerCommand, with the command id first.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, docker command and environment, delete that environment from that docker command",
			summary = "unset environment from docker command")
	void unsetEnviromentFromDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long enviromentId) 
					throws GarsatorManageException;
	
	/**
	 * Detaches one port map from one command, taking the command id first and the port map id
	 * second, as addPortMapToDockerCommand does.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, docker command and port map, delete that port map from that docker command",
			summary = "unset port map from docker command")
	void unsetPortMapFromDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long portMapId) 
					throws GarsatorManageException;
	
	/**
	 * Detaches one volume from one command, with argument order matching addVolumeToDockerCommand.
	 * listDockerCommandVolumes shows what remains attached.
	 */
	@GarsatorManagementMethod(
			description = "given working domain, user account, docker command and volume, delete that volume from that docker command",
			summary = "unset volume from docker command")
	void unsetVolumeFromDockerCommand(@GarsatorManagementParameter(description = "the tenant to use expressed by text name")
			String tenant, @GarsatorManagementParameter(description = "the account to operate expressed by email") 
			String account, @GarsatorManagementParameter long dockerCommandId, @GarsatorManagementParameter long volumeId) 
					throws GarsatorManageException;
}
