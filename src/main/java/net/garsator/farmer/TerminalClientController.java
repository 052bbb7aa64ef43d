/*
 * Declares the bean that GarsatorFarmer treats as the terminal controller: the farmer keeps the
 * last registered implementation and binds the operator and user commands of its management
 * interfaces to it. It exposes the backend URL, operator client CA, certificate and key as either
 * file or PEM, the management client and terminal, storage and config paths, command blacklists by
 * group and by name, and per-user sessions. Options such as advanced user, colored, exit disabled,
 * stack trace and trust all are read and written as strings.
 */
package net.garsator.farmer;

import java.util.Map;
import java.util.Set;

import javax.naming.ConfigurationException;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.farmer.storage.BaseObjectsStorage;
import net.garsator.manage.api.terminal.GarsatorTerminal;

import org.osgi.framework.BundleException;

/**
 * based on server (master) informations, allow accessing commands through a
 * shell terminal.
 *
 */
public interface TerminalClientController extends GarsatorFarmerBeanModel {

    void addBlackListGroupCommand(String symbolicName);

    void addBlackListNameCommand(String symbolicName);

    void deleteBlackListGroupCommand(String symbolicName);

    void deleteBlackListNameCommand(String symbolicName);

    String getBeans();

    Set<String> getBlackListGroupCommand();

    Set<String> getBlackListNameCommand();

    String getGarsatorBackedUrl();

    GarsatorManagementClient getGarsatorManagementClient();

    GarsatorTerminal getGarsatorTerminal();

    String getConfigPath();

    String getOperatorClientCaFile();

    String getOperatorClientCaPem();

    String getOperatorClientCertFile();

    String getOperatorClientCertPem();

    String getOperatorClientKeyFile();

    String getOperatorClientKeyPem();

    BaseObjectsStorage getStorage();

    String getStorageConfigPath();

    UserSession getUserSession();

    UserSession getUserSession(String md5);

    Map<String, UserSession> getUserSessions();
 
    String isAdvancedUser();

    String iscolored();

    String isExitDisabled();

    /**
     * Reports whether a command group is disabled; the add and delete blacklist methods above
     * change the same group set that getBlackListGroupCommand returns.
     */
    boolean isGroupCommandDisable(String groupName);

    boolean isNameCommandDisable(String commandName);

    String isStackTraceEnable();

    String isTrustAll();

    void logout();

    /**
     * Adds a plugin at runtime and throws BundleException when the bundle cannot be handled.
     */
    void manualAddPlugin(String name, String version, String location, String thridpartyName)
            throws BundleException;

    void setAdvancedUser(String isAdvancedUser);

    void setGarsatorBackedUrl(String url);

    void setcolored(String colored);

    void setExitDisabled(String exitDisabled);

    void setLogLevel(String level) throws ConfigurationException;

    void setOperatorClientCaFile(String file);

    void setOperatorClientCaPem(String pem);

    void setOperatorClientCertFile(String file);

    void setOperatorClientCertPem(String pem);

    void setOperatorClientKeyFile(String file);

    void setOperatorClientKeyPem(String pem);

    void setTrustAll(String trustAll);

}
