/*
 * Declares the management contract for access roles in a tenant: group roles typed as
 * GarsatorGroup and user roles typed as GarsatorOperator. Groups are created, enabled, disabled,
 * deleted, checked and renamed, and their description can be replaced. Users are created, enabled,
 * disabled and deleted. After creation every record is addressed by a long id rather than by the
 * name or email supplied at creation. Listing calls return tenant-wide collections of groups or
 * users, getAgentPermissions returns operators scoped to one agent, and getUser reports the name
 * of the logged user.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * Management operations on groups and users within a tenant. Every method except getUser takes the
 * tenant by text name and the operating account by email first. Records are addressed by long id,
 * and failures surface only as GarsatorManageException.
 */
public interface ManageRole {
    
    /**
     * Returns the created GarsatorGroup. After this, the enable, disable, delete, check and setter
     * methods address the group by a long groupRole id, not by the name passed here.
     * setGroupRoleName and setGroupRoleDescription can change the two strings later.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, group name and group description, create a new group role",
            summary = "create group role")
    GarsatorGroup createGroupRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            String name,
            @GarsatorManagementParameter
            String description)
            throws GarsatorManageException;

    /**
     * A user role is represented as a GarsatorOperator, the same type returned by getUsers and
     * getAgentPermissions. Name and email are plain strings and may be null.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, user name and user email, create a new user",
            summary = "create user role")
    GarsatorOperator createUserRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            String name,
            @GarsatorManagementParameter
            String email)
            throws GarsatorManageException;
    
    /**
     * Deletes a group given by its groupRole id. disableGroupRole is the call whose description
     * turns a group off instead of removing it.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and group role, delete that group role",
            summary = "delete group role")
    void deleteGroupRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long groupRole)
            throws GarsatorManageException;
    
    /**
     * Its id parameter is named permissionRole, as in isPermissionRoleEnabled. disableUserRole and
     * enableUserRole name theirs userRole, so callers must follow each method's own parameter.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and permission role, delete that permission role",
            summary = "delete user role")
    void deleteUserRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long permissionRole)
            throws GarsatorManageException;
    
    /**
     * Counterpart of enableGroupRole on the same groupRole id. isGroupRoleEnabled is the call that
     * reports the state these two change.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and group role, disable that group role",
            summary = "disable group role")
    void disableGroupRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long groupRole)
            throws GarsatorManageException;
    
    /**
     * Counterpart of enableUserRole. Both take a userRole id after the tenant and account strings.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and user role, disable that user role",
            summary = "disable user role")
    void disableUserRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long userRole)
            throws GarsatorManageException;
    
    /**
     * Re-enables a group given by id. Paired with disableGroupRole, it changes what
     * isGroupRoleEnabled reports for that id.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and group role, enable that group role",
            summary = "enable group role")
    void enableGroupRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long groupRole)
            throws GarsatorManageException;
    
    /**
     * User counterpart of enableGroupRole, taking the userRole id. disableUserRole reverses it.
     */
    @GarsatorManagementMethod(
            description = "given woking domain, user account and user role, enable that user role",
            summary = "enable user role")
    void enableUserRole(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long userRole)
            throws GarsatorManageException;

    /**
     * Returns the permissions of one agent as a Collection of operator records rather than a
     * dedicated permission type. Each element therefore has the same type as the entries of
     * getUsers.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and agent, get that agent's permissions",
            summary = "get agent permissions")
    Collection<GarsatorOperator> getAgentPermissions(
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
     * Lists the groups of the tenant as GarsatorGroup, the type createGroupRole returns. The
     * declared Collection promises no particular order.
     */
    @GarsatorManagementMethod(
            description = "given working domain and user account, get a list containing all the groups",
            summary = "get groups")
    Collection<GarsatorGroup> getGroups(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account)
            throws GarsatorManageException;

    /**
     * Takes no arguments, so nothing the caller passes selects which user is reported. The result
     * is a plain String name, not a GarsatorOperator record.
     */
    @GarsatorManagementMethod(
            description = "get username of logged user",
            summary = "get user logged")
    String getUser()
            throws GarsatorManageException;

    /**
     * Tenant-wide list of user roles as GarsatorOperator. getAgentPermissions returns the same
     * element type, scoped to one agent.
     */
    @GarsatorManagementMethod(
            description = "given working domain and user account, get a list containing all the users ",
            summary = "get users")
    Collection<GarsatorOperator> getUsers(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account)
            throws GarsatorManageException;

    /**
     * Boolean check on a groupRole id, paired with enableGroupRole and disableGroupRole on the
     * same id.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and group role, check if that group role is enabled",
            summary = "is group role enabled")
    boolean isGroupRoleEnabled(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long groupRole)
            throws GarsatorManageException;
    
    /**
     * Boolean check on a record given as permissionRole, the parameter name that deleteUserRole
     * also uses.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account and permission role, check if that permission role is enabled",
            summary = "is permission role enabled")
    boolean isPermissionRoleEnabled(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long permissionRole)
            throws GarsatorManageException;
    
    /**
     * Replaces the description given at createGroupRole. The group id comes before the new text.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, group role and description, set the description for that group role to that description",
            summary = "set group role description")
    void setGroupRoleDescription(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long groupRole,
            @GarsatorManagementParameter
            String description)
            throws GarsatorManageException;
    
    /**
     * Replaces the name given at createGroupRole. Like setGroupRoleDescription, it takes the group
     * id and then the new String.
     */
    @GarsatorManagementMethod(
            description = "given working domain, user account, group role and name, set the name for that group role to that name",
            summary = "set group role name")
    void setGroupRoleName(
            @GarsatorManagementParameter(
                    description = "the tenant to use expressed by text name")
            String domain,
            @GarsatorManagementParameter(
                    description = "the account to operate expressed by email")
            String account,
            @GarsatorManagementParameter
            long groupRole,
            @GarsatorManagementParameter
            String name)
            throws GarsatorManageException;
    
}
