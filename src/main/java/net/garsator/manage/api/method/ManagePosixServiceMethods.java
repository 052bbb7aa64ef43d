/*
 * Declares the management contract for posix services and the records nested under them, with no
 * state or implementation of its own. After creation, a service is addressed by long id. Each
 * service exposes a prepare, a run and a destroy command, and each kind has its own create, get
 * and unset method. A command is in turn addressed by id when environment and volume records are
 * attached, listed or detached. Services are also linked to and unlinked from agents, and listed
 * per agent or for the whole tenant.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.controller.model.enviroment.GarsatorEnviroment;
import net.garsator.controller.model.service.posix.GarsatorPosixCommand;
import net.garsator.controller.model.service.posix.GarsatorPosixService;
import net.garsator.controller.model.volume.GarsatorVolume;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Management operations on posix services, the commands they hold and the agents they are attached
 * to. Every method takes the tenant by text name and the operating account by email first, then
 * addresses records by long id. Failures surface only as GarsatorManageException, since an
 * implementing method cannot declare a broader checked exception.
 */
public interface ManagePosixServiceMethods {
    
    /**
     * Links an environment record to a command, both given by id, with the command id first and
     * the environment id second. Both are plain longs, so a call with the two swapped still
     * compiles but addresses different records. unsetEnviromentFromPosixCommand reverses it with
     * the same argument order, and listPosixCommandEnviroments reads the linked set back. The
     * return is void, so success shows only as the absence of a GarsatorManageException.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and a posix command, add an enviroment variable record to that posix command",
            summary = "add environment to posix command")
    void addEnviromentToPosixCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long posixCommand,
            @GarsatorManagementParameter
            long enviroment)
            throws GarsatorManageException;
    
    /**
     * Attaches a posix service to an agent, taking the agent id first and the service id second.
     * unsetPosixServiceFromAgent uses the same order. Both ids are longs, so swapping them
     * compiles silently, and the order has to be kept by the caller. listAgentPosixServices lists
     * the services of one agent, which is the set this call changes.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and an agent, add a posix service record to that agent",
            summary = "add posix service to agent")
    void addPosixServiceToAgent(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter(
                    description = "the agent record refered by id")
            long agent,
            @GarsatorManagementParameter
            long posixService)
            throws GarsatorManageException;

    /**
     * Volume counterpart of addEnviromentToPosixCommand: command id first, volume id second, both
     * longs, so a misordered call still compiles. unsetVolumeFromPosixCommand undoes it with the
     * same order, and listPosixCommandVolumes lists the volumes attached to one command.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and a posix command, add  a volume record to that posix command",
            summary = "add volume to posix command")
    void addVolumeToPosixCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long posixCommand,
            @GarsatorManagementParameter
            long volume)
            throws GarsatorManageException;
    
    /**
     * No attributes are passed beyond tenant and account. Commands, status and agent links can
     * therefore be given to the new GarsatorPosixService only afterwards, through the
     * create-command, setPosixServiceStatus and addPosixServiceToAgent methods, each of which
     * addresses the service by id.
     */
    @GarsatorManagementMethod(
            description = "given working domain and user account, create a posix service",
            summary = "create posix service")
    GarsatorPosixService createPosixService(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account)
            throws GarsatorManageException;
    
    /**
     * Creates the destroy command of the service whose id is given. The ten parameters match
     * createPosixServicePrepareCommand and createPosixServiceRunCommand in type, name and order,
     * so the three differ only in which of the service's commands they produce. The last three
     * longs identify the reported properties for termination status, standard output and standard
     * error, in that order. getPosixServiceDestroyCommand reads the result back and
     * unsetPosixServiceDestroyCommand clears it.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, service record, command, command delimiter, runStateless, execution timeout, reported property for the termination status, reported property for standard output and reported property for standard error, create a destroy command for the posix service",
            summary = "create posix service destroy command")
    GarsatorPosixCommand createPosixServiceDestroyCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service,
            @GarsatorManagementParameter
            String command,
            @GarsatorManagementParameter
            String commandDelimiter,
            @GarsatorManagementParameter
            boolean runStateless,
            @GarsatorManagementParameter
            long executionTimeout,
            @GarsatorManagementParameter
            long terminationStatusProperty,
            @GarsatorManagementParameter
            long standardOutputProperty,
            @GarsatorManagementParameter
            long standardErrorProperty)
            throws GarsatorManageException;
    
    /**
     * Prepare-command variant with the same ten parameters. service, executionTimeout and the
     * three property ids are all long, so a call that shifts them, for example passing the
     * standard output property where the termination status property belongs, still compiles. The
     * order must be kept as service, timeout, termination status, standard output, standard error.
     * The counterparts are getPosixServicePrepareCommand and unsetPosixServicePrepareCommand.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, service record, command, command delimiter, runStateless, execution timeout, reported property for the termination status, reported property for standard output and reported property for standard error, create a prepare command for the posix service",
            summary = "create posix service prepare command")
    GarsatorPosixCommand createPosixServicePrepareCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service,
            @GarsatorManagementParameter
            String command,
            @GarsatorManagementParameter
            String commandDelimiter,
            @GarsatorManagementParameter
            boolean runStateless,
            @GarsatorManagementParameter
            long executionTimeout,
            @GarsatorManagementParameter
            long terminationStatusProperty,
            @GarsatorManagementParameter
            long standardOutputProperty,
            @GarsatorManagementParameter
            long standardErrorProperty)
            throws GarsatorManageException;
    
    /**
     * Run-command variant. command and commandDelimiter are adjacent Strings, so swapping them
     * also compiles, while runStateless is the only boolean in the list. getPosixServiceRunCommand
     * and unsetPosixServiceRunCommand are the counterparts, and each takes only the service id.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, service record, command, command delimiter, runStateless, execution timeout, reported property for the termination status, reported property for standard output and reported property for standard error, create a run command for the posix service",
            summary = "create posix service run command")
    GarsatorPosixCommand createPosixServiceRunCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service,
            @GarsatorManagementParameter
            String command,
            @GarsatorManagementParameter
            String commandDelimiter,
            @GarsatorManagementParameter
            boolean runStateless,
            @GarsatorManagementParameter
            long executionTimeout,
            @GarsatorManagementParameter
            long terminationStatusProperty,
            @GarsatorManagementParameter
            long standardOutputProperty,
            @GarsatorManagementParameter
            long standardErrorProperty)
            throws GarsatorManageException;

    /**
     * Removes the service record itself. By their descriptions, the three unset-command methods
     * each clear one command of a service, and unsetPosixServiceFromAgent removes a service from
     * one agent. This is the only method here whose description deletes the service.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, delete that posix service",
            summary = "delete posix service")
    void deletePosixService(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;
    
    /**
     * Reads one service by its id. listPosixServices returns all services of the tenant, and
     * listAgentPosixServices returns those of one agent, both as Collections of the same
     * GarsatorPosixService type.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, get that posix service",
            summary = "get posix service")
    GarsatorPosixService getPosixService(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;

    /**
     * Returns the service's destroy command as the same GarsatorPosixCommand type that
     * createPosixServiceDestroyCommand returns. Only the service id is taken, because the
     * description speaks of the single destroy command of that service.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, get that service's destroy command",
            summary = "get posix service destroy command")
    GarsatorPosixCommand getPosixServiceDestroyCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;

    /**
     * Prepare counterpart of getPosixServiceDestroyCommand. It has the same three parameters and
     * the same return type, and differs only in which of the service's commands it reads.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, get that service's prepare command",
            summary = "get posix service prepare command")
    GarsatorPosixCommand getPosixServicePrepareCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;

    /**
     * Run counterpart of the command getters. All three share one signature, so the caller chooses
     * the kind of command by the method it calls, not by any argument.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, get that service's run command",
            summary = "get posix service run command")
    GarsatorPosixCommand getPosixServiceRunCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain
            ,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;
    
    /**
     * Lists the services of one agent, the scope that addPosixServiceToAgent and
     * unsetPosixServiceFromAgent change. The declared return type is a Collection, so it promises
     * no order and no index access.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and agent, get a list containing all that agent's posix  services",
            summary = "list agent posix services")
    Collection<GarsatorPosixService> listAgentPosixServices(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter(
                    description = "the agent record refered by id")
            long agent)
            throws GarsatorManageException;
            
    /**
     * Lists the environment records of one command, the set changed by addEnviromentToPosixCommand
     * and unsetEnviromentFromPosixCommand. Elements are GarsatorEnviroment.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix command, get a list containing all the environments",
            summary = "list posix command environments")
    Collection<GarsatorEnviroment> listPosixCommandEnviroments(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long posixCommand)
            throws GarsatorManageException;
    
    /**
     * Lists the volume records of one command, the set changed by addVolumeToPosixCommand and
     * unsetVolumeFromPosixCommand. Elements are GarsatorVolume.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix command, get a list containing all the volumes",
            summary = "list posix command volumes")
    Collection<GarsatorVolume> listPosixCommandVolumes(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long posixCommand)
            throws GarsatorManageException;
        
    /**
     * Tenant-wide listing that takes only tenant and account and applies no agent filter;
     * listAgentPosixServices is the per-agent form.
     */
    @GarsatorManagementMethod(
            description = "given working domain and user account, get a list containing all the posix services",
            summary = "list posix services")
    Collection<GarsatorPosixService> listPosixServices(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account)
            throws GarsatorManageException;
            
    /**
     * The status argument is a boolean, so this method can place a service in only two states. For
     * example, a call with service 7 and status false sets service 7 to the false state, and a
     * later call with true sets it back.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, posix service and status, set the posix service status to that status",
            summary = "set posix service status")
    void setPosixServiceStatus(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service,
            @GarsatorManagementParameter
            boolean status)
            throws GarsatorManageException;

    /**
     * Reverses addEnviromentToPosixCommand, taking the command id first and the environment id
     * second, the same order as the add method.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, posix command and environment, delete that environment from that posix command",
            summary = "unset environment from posix command")
    void unsetEnviromentFromPosixCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long posixCommand,
            @GarsatorManagementParameter
            long environment)
            throws GarsatorManageException;
    
    /**
     * By its description, clears only the destroy command of the given service; deletePosixService
     * is the call whose description removes the service.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, delete the destroy command from that posix service",
            summary = "unset posix service destroy command")
    void unsetPosixServiceDestroyCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;

    /**
     * Reverses addPosixServiceToAgent with the same order, agent id then service id. Its
     * description removes the service from that agent, whereas deletePosixService deletes the
     * service itself.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, agent and posix service, delete that posix service from that agent",
            summary = "unset posix service from agent")
    void unsetPosixServiceFromAgent(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter(
                    description = "the agent record refered by id")
            long agent,
            @GarsatorManagementParameter
            long posixService)
            throws GarsatorManageException;

    /**
     * Prepare counterpart of unsetPosixServiceDestroyCommand, taking only the service id.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, delete the prepare command from that posix service",
            summary = "unset posix service prepare command")
    void unsetPosixServicePrepareCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;

    /**
     * Run counterpart of the unset-command methods. createPosixServiceRunCommand is the call that
     * gives the service a run command again.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and posix service, delete the run command from that posix service",
            summary = "unset posix service run command")
    void unsetPosixServiceRunCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long service)
            throws GarsatorManageException;

    /**
     * Reverses addVolumeToPosixCommand, with the command id first and the volume id second,
     * matching the add method.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, posix command and volume, delete that volume from that posix command",
            summary = "unset volume from posix command")
    void unsetVolumeFromPosixCommand(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long posixCommand,
            @GarsatorManagementParameter
            long volume)
            throws GarsatorManageException;
}
