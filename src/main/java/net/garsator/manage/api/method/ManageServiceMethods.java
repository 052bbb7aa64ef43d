/*
 * Declares the contract, with no implementation, for managing four kinds of per-account resource
 * through one interface. Items come back from create calls as model objects and from list calls
 * inside a Collection, while every later call of a family addresses one item only by a long id.
 * State changes return void, so the current state is read only through the matching is-enabled
 * call. Volumes alone have an extra setter beyond the six shared calls. The annotations give each
 * operation and the tenant and account parameters a description, while id and value parameters
 * carry only the bare marker.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.controller.model.enviroment.GarsatorEnviroment;
import net.garsator.controller.model.service.docker.device.GarsatorDeviceMap;
import net.garsator.controller.model.service.docker.network.port.GarsatorPortMap;
import net.garsator.controller.model.volume.GarsatorVolume;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Management operations on volumes, port maps, device maps and environments. The four families
 * share one shape: list, enable, disable, is-enabled, delete and create. Every method takes the
 * tenant name and then the account email, and reports failure by throwing
 * GarsatorManageException. Keep that leading pair on any new method so it lines up with the rest.
 */
public interface ManageServiceMethods {

	/**
	 * Takes only the tenant and account, with no filter or paging parameter, so the returned
	 * Collection is meant to hold all volumes for that pair at once. Its element type,
	 * GarsatorVolume, is the same type createVolume returns.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the volumes", summary = "list volumes")
	Collection<GarsatorVolume> listVolumes(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

	/**
	 * The volumeId is a long and is the same handle that disableVolume, isVolumeEnabled,
	 * deleteVolume and setVolumeRemoteTarget take. Its annotation has no description, unlike the
	 * tenant and account parameters.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and volume, enable that volume", summary = "enable volume")
	void enableVolume(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long volumeId
    ) throws GarsatorManageException;

	/**
	 * Has exactly the same three parameters as enableVolume. The two calls differ only by method
	 * name, so nothing in the arguments says which state is wanted.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and volume, disable that volume", summary = "disable volume")
	void disableVolume(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long volumeId
    ) throws GarsatorManageException;

	/**
	 * Reads back the state that enableVolume and disableVolume set. The result is a primitive
	 * boolean with no third value, so an unknown or unreachable volume can only be reported
	 * through GarsatorManageException.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and volume, check if that volume is enabled", summary = "is volume enabled")
	boolean isVolumeEnabled(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long volumeId
    ) throws GarsatorManageException;

	/**
	 * Returns nothing on success, so every failure has to surface as GarsatorManageException.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and volume, delete that volume", summary = "delete volume")
	void deleteVolume(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long volumeId
    ) throws GarsatorManageException;

	/**
	 * Creation takes only a name and returns the new GarsatorVolume. Every other volume method
	 * here addresses a volume by a long id, not by this name.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and volume name, create a volume", summary = "create volume")
	GarsatorVolume createVolume(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        String volumeName
    ) throws GarsatorManageException;

	/**
	 * Adds a fourth parameter after the volume id: the url as a plain String, with no format
	 * stated in the signature. This interface declares no getter for the target, so the call only
	 * writes it.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, volume and url, set the remote target url for that volume to that url", summary = "set volume remote target")
	void setVolumeRemoteTarget(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long volumeId,
        @GarsatorManagementParameter
        String url
    ) throws GarsatorManageException;

	/**
	 * Mirrors listVolumes for port maps. There is no filter, and the Collection holds
	 * GarsatorPortMap items, the same type createPortMap returns.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the port maps", summary = "list port maps")
	Collection<GarsatorPortMap> listPortMaps(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

	/**
	 * portMapId is a long handle, while the port number given at creation is an int. These are
	 * different values, and only the id addresses an existing map.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and port map, enable that port map", summary = "enable port map")
	void enablePortMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long portMapId
    ) throws GarsatorManageException;

	/**
	 * Same three parameters as enablePortMap, differing only by name. The call returns nothing, so
	 * success means no GarsatorManageException was thrown.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and port map, disable that port map", summary = "disable port map")
	void disablePortMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long portMapId
    ) throws GarsatorManageException;

	/**
	 * Answers for one port map per call. No method here takes a batch of ids, so checking several
	 * maps takes one call per id.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and port map, check if that port map is enabled", summary = "is port map enabled")
	boolean isPortMapEnabled(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long portMapId
    ) throws GarsatorManageException;

	/**
	 * Takes only the id, and this interface has no undo call. A removed map can come back only
	 * through createPortMap, which takes no id and returns a new GarsatorPortMap.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and port map, delete that port map", summary = "delete port map")
	void deletePortMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long portMapId
    ) throws GarsatorManageException;

	/**
	 * Takes the host port as an int and the port type as a free-form String, with no
	 * container-side port parameter. The signature sets no range and no list of type values, so
	 * any check on, for example, a hostPort of 0 or 70000 is left to the implementation.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, host port and port type, create a new port map", summary = "create port map")
	GarsatorPortMap createPortMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        int hostPort,
        @GarsatorManagementParameter
        String portType
    ) throws GarsatorManageException;

	/**
	 * Same shape as the other list calls, returning GarsatorDeviceMap items, the type
	 * createDeviceMap returns.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the device maps", summary = "list device maps")
	Collection<GarsatorDeviceMap> listDeviceMaps(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

	/**
	 * deviceMapId is the long handle. No method here accepts the host device path to address an
	 * existing map, so the path given at creation cannot be used in its place.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and device map, enable that deice map", summary = "enable device map")
	void enableDeviceMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long deviceMapId
    ) throws GarsatorManageException;

	/**
	 * Counterpart of enableDeviceMap with the identical parameter list. Only the method name
	 * selects the target state.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and device map, disable that deice map", summary = "disable device map")
	void disableDeviceMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long deviceMapId
    ) throws GarsatorManageException;

	/**
	 * Returns a primitive boolean for one device map id. As with the other is-enabled calls, a
	 * failed lookup has no return value to use and must come out as GarsatorManageException.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and device map, check if that device map is enabled", summary = "is device map enabled")
	boolean isDeviceMapEnabled(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long deviceMapId
    ) throws GarsatorManageException;

	/**
	 * Removes one device map by id. A map for the same host path can only return through
	 * createDeviceMap, as a new item.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and device map, delete that device map", summary = "delete device map")
	void deleteDeviceMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long deviceMapId
    ) throws GarsatorManageException;

	/**
	 * Takes the device path on the host as a plain String, with no target or container-side path
	 * parameter. The returned GarsatorDeviceMap is the item the id-based calls then handle.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and the device path on the host system, create a device map", summary = "create device map")
	GarsatorDeviceMap createDeviceMap(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        String devicePath
    ) throws GarsatorManageException;

	/**
	 * Returns every environment for the tenant and account as GarsatorEnviroment items, the type
	 * createEnviroment returns.
	 */
	@GarsatorManagementMethod(description = "given working domain and user account, get a list containing all the environments", summary = "list environments")
	Collection<GarsatorEnviroment> listEnviroments(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

	/**
	 * Switches an environment on by id, independently of its value. This interface has no call
	 * that changes the value of an existing environment.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and environment, enable that environment", summary = "enable environment")
	void enableEnviroment(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long environmentId
    ) throws GarsatorManageException;

	/**
	 * Counterpart of enableEnviroment with the same parameters. A disabled environment keeps
	 * existing until deleteEnviroment is called for its id.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and environment, disable that environment", summary = "disable environment")
	void disableEnviroment(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long environmentId
    ) throws GarsatorManageException;

	/**
	 * Returns a primitive boolean for one environment id. It is the only way this interface offers
	 * to read that state back.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and environment, check if that environment is enabled", summary = "is environment enabled")
	boolean isEnviromentEnabled(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long environmentId
    ) throws GarsatorManageException;

	/**
	 * Deletes by id only. Since there is no update call, deleting is also the first half of
	 * replacing a value.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account and environment, delete that environment", summary = "delete environment")
	void deleteEnviroment(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        long environmentId
    ) throws GarsatorManageException;

	/**
	 * Takes the name and value as two Strings. With no update method in the interface, replacing a
	 * value means calling deleteEnviroment on the old id and then this method with the new value.
	 */
	@GarsatorManagementMethod(description = "given working domain, user account, environment name and value, create a new environment", summary = "create environment")
	GarsatorEnviroment createEnviroment(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter
        String name,
        @GarsatorManagementParameter
        String value
    ) throws GarsatorManageException;

}
