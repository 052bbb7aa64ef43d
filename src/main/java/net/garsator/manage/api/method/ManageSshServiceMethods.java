/*
 * Builds up an SSH tunnel service in steps. createSshTunnelService takes only the tenant and
 * account, so connection details, credentials and socks proxy settings are filled in afterwards by
 * separate setters, each taking the service id and one value. Tunnels sit under a service and need
 * its id both to be created and deleted. Agents link to services through an add and unset pair
 * keyed by agent id, then service id, and listAgentSshTunnelServices shows the result of that
 * linking.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.controller.model.service.ssh.GarsatorSshService;
import net.garsator.controller.model.service.ssh.GarsatorSshTunnel;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Management operations on SSH tunnel services, the tunnels inside them and their link to agents.
 * As in the other method interfaces, the tenant name and account email come first, and every
 * failure surfaces as GarsatorManageException.
 */
public interface ManageSshServiceMethods {
    /**
     * Only the tenant and account go in, so two calls with the same pair have identical arguments.
     * The signature offers no key by which a second call could be told apart from the first. The
     * returned GarsatorSshService starts without the values the setters below supply.
     */
    @GarsatorManagementMethod(description = "given working domain and user account create an SSH tunnel service", summary = "create SSH tunnel service")
    GarsatorSshService createSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

    /**
     * Covers the whole tenant and account, whereas listAgentSshTunnelServices narrows the same
     * element type to one agent. With no paging parameter, the whole set comes back in one
     * Collection.
     */
    @GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the SSH tunnel services", summary = "list SSH tunnel services")
    Collection<GarsatorSshService> listSshTunnelServices(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

    /**
     * agentId is the same kind of long that addSshTunnelServiceToAgent and
     * unsetSshTunnelServiceFromAgent take. That makes this call the place to see the effect of
     * those two.
     */
    @GarsatorManagementMethod(description = "given working domain, user account and agent, get a list containing all that agent's SSH tunnel services", summary = "list agent SSH tunnel services")
    Collection<GarsatorSshService> listAgentSshTunnelServices(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "the agent record refered by id")
        long agentId
    ) throws GarsatorManageException;

    /**
     * Takes only the service id. Single tunnels inside a service have their own delete,
     * deleteTunnelInSshTunnelService, which needs both the service id and the tunnel id.
     */
    @GarsatorManagementMethod(description = "given working domain, user account and SSH tunnel service, delete that SSH tunnel service", summary = "delete SSH tunnel service")
    void deleteSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId
    ) throws GarsatorManageException;

    /**
     * Fetches one service by id, something the resource families in ManageServiceMethods have no
     * call for. A caller can read a single service here without listing all of them.
     */
    @GarsatorManagementMethod(description = "given working domain, user account and SSH tunnel service, get that SSH tunnel service", summary = "get SSH tunnel service")
    GarsatorSshService getSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId
    ) throws GarsatorManageException;

    /**
     * Takes only the service id, with no tunnel id, and returns a single GarsatorSshTunnel. For
     * the same id, listTunnelsInSshTunnelService returns a Collection.
     */
    @GarsatorManagementMethod(description = "given working domain, user account and SSH tunnel service, get the tunnel in that SSH tunnel service", summary = "get tunnel in SSH tunnel service")
    GarsatorSshTunnel getTunnelInSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId
    ) throws GarsatorManageException;

    /**
     * Scoped to one service id rather than the whole account, so tunnels of several services take
     * one call per service. The same id goes into createTunnelInSshTunnelService to add an entry
     * to this Collection.
     */
    @GarsatorManagementMethod(description = "given working domain, user account and SSH tunnel service, get a list containing all the tunnels in that SSH tunnel service", summary = "list tunnels in SSH tunnel service")
    Collection<GarsatorSshTunnel> listTunnelsInSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId
    ) throws GarsatorManageException;

    /**
     * Status is set through one setter with a boolean rather than the separate enable and disable
     * calls used in ManageServiceMethods. No is-enabled call for services is declared here.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and status, set the status for that SSH tunnel service to that status", summary = "set SSH tunnel service status")
    void setSshTunnelServiceStatus(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        boolean status
    ) throws GarsatorManageException;

    /**
     * Each setter writes a single field. Changing the username and password together takes two
     * calls, and nothing in this interface applies them as one step.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and username, set the username for that SSH tunnel service to that username", summary = "set SSH tunnel service username")
    void setSshTunnelServiceUsername(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String username
    ) throws GarsatorManageException;

    /**
     * Takes the password as a String parameter whose annotation carries no description. The
     * signature sets no format or length, leaving any such rule to the implementation.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and password, set the password for that SSH tunnel service to that password", summary = "set SSH tunnel service password")
    void setSshTunnelServicePassword(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String password
    ) throws GarsatorManageException;

    /**
     * Sets the endpoint as a String, while the port goes through setSshTunnelServiceRemotePort as
     * an int. Moving a service to a host on port 22 therefore takes two calls, one per field.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and remote endpoint, set the remote endpoint for that SSH tunnel service to that endpoint", summary = "set SSH tunnel service remote endpoint")
    void setSshTunnelServiceRemoteEndpoint(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String remoteEndpoint
    ) throws GarsatorManageException;

    /**
     * remotePort is an int, and the signature sets no range. A value such as 0 or 70000 is not
     * ruled out here, so any check belongs to the implementation.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and remote port, set the remote port for that SSH tunnel service to that port", summary = "set SSH tunnel service remote port")
    void setSshTunnelServiceRemotePort(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        int remotePort
    ) throws GarsatorManageException;

    /**
     * The socks proxy settings (host, username, password and port) each have their own setter. A
     * full proxy setup is four calls against the same service id.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and proxy host, set the socks proxy host for that SSH tunnel service to that host", summary = "set SSH tunnel service sock proxy host")
    void setSshTunnelServiceSockProxyHost(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String sockProxyHost
    ) throws GarsatorManageException;

    /**
     * Separate from setSshTunnelServiceUsername: this one sets the socks proxy username, the other
     * the service's own username. Both take a long and a String, so calling the wrong one still
     * compiles.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and username, set the socks proxy username for that SSH tunnel service to that username", summary = "set SSH tunnel service sock proxy username")
    void setSshTunnelServiceSockProxyUsername(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String sockProxyUsername
    ) throws GarsatorManageException;

    /**
     * Pairs with setSshTunnelServiceSockProxyUsername for the proxy credentials, just as
     * setSshTunnelServicePassword pairs with setSshTunnelServiceUsername for the service's own.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and password, set the socks proxy password for that SSH tunnel service to that password", summary = "set SSH tunnel service sock proxy password")
    void setSshTunnelServiceSockProxyPassword(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String sockProxyPassword
    ) throws GarsatorManageException;

    /**
     * Its name, setSshTunnelSockProxyPort, lacks the Service part the other setters carry, yet it
     * takes the service id like them. It is the fourth of the proxy setters.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and port, set the socks proxy port for that SSH tunnel service to that port", summary = "set SSH tunnel sock proxy port")
    void setSshTunnelSockProxyPort(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        int sockProxyPort
    ) throws GarsatorManageException;

    /**
     * Takes nine positional arguments: tenant, account and service id, then local host and port,
     * remote host and port, and finally label and tunnel type. Both host and port pairs are a
     * String then an int, so swapping local and remote still compiles; the order must be kept by
     * hand. The tunnel type is a free String with no values defined here.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, service record, local host target, local port target, remote host, remote port, label for the tunnel and tunnel type, create a tunnel in SSH tunnel service", summary = "create tunnel in ssh tunnel service")
    GarsatorSshTunnel createTunnelInSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        String localHost,
        @GarsatorManagementParameter
        int localPort,
        @GarsatorManagementParameter
        String remoteHost,
        @GarsatorManagementParameter
        int remotePort,
        @GarsatorManagementParameter
        String label,
        @GarsatorManagementParameter
        String tunnelType
    ) throws GarsatorManageException;

    /**
     * Needs both the service id and the tunnel id, with the service id first. Both are long, so
     * passing them in reverse order also compiles.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, SSH tunnel service and tunnel, delete that tunnel", summary = "delete tunnel in SSH tunnel service")
    void deleteTunnelInSshTunnelService(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long sshTunnelServiceId,
        @GarsatorManagementParameter
        long tunnelId
    ) throws GarsatorManageException;

    /**
     * Takes agentId before sshTunnelServiceId, the same order as addSshTunnelServiceToAgent. Both
     * are long, so the compiler does not catch swapped arguments.
     */
    @GarsatorManagementMethod(description = "given working domain, user account, agent and SSH tunnel service, delete that SSH tunnel service from that agent", summary = "unset SSH tunnel service from agent")
    void unsetSshTunnelServiceFromAgent(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "the agent record refered by id")
        long agentId,
        @GarsatorManagementParameter
        long sshTunnelServiceId
    ) throws GarsatorManageException;

	/**
	 * Counterpart of unsetSshTunnelServiceFromAgent with the identical parameter list. The service
	 * id it takes refers to a service already made through createSshTunnelService.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and an agent, add a ssh tunnel service record to that agent", summary = "add ssh tunnel service to agent")
	void addSshTunnelServiceToAgent(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "the agent record refered by id")
        long agentId,
        @GarsatorManagementParameter
        long sshTunnelServiceId
    ) throws GarsatorManageException;

}
