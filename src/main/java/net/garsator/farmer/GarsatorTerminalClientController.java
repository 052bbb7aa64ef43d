/*
 * Terminal-client bean that keeps its settings in the inherited bean storage as strings and string
 * sets, so they are saved and loaded with the bean's state. It owns the console terminal, a map of
 * UserSession objects created on demand per session key, and the operator management client. That
 * client is rebuilt from the backend URL, the trust flag and the certificate settings whenever one
 * of them changes or state is loaded. Its annotated methods serve as shell commands for the
 * command black lists, login and logout, plugins, the log level and the client settings.
 */
package net.garsator.farmer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.ConfigurationException;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.client.rest.GarsatorUserClient;
import net.garsator.farmer.plugin.PluginRecord;
import net.garsator.manage.annotation.GarsatorFarmerBean;
import net.garsator.manage.annotation.GarsatorRpcMethod;
import net.garsator.manage.annotation.GarsatorRpcParameter;
import net.garsator.manage.annotation.InteractiveRequest;
import net.garsator.manage.api.method.AlwaysActiveAndEnable;
import net.garsator.manage.api.terminal.GarsatorTerminal;
import net.garsator.manage.api.terminal.InteractiveWrapper;
import net.garsator.manage.exception.GarsatorManageException;
import net.garsator.rpc.InternalCompletitionRpcParameter;
import net.garsator.utils.LogUtils;

import org.osgi.framework.BundleException;

/**
 * The terminal controller bean: keeps the client settings in the bean storage, the user sessions,
 * the operator client and the terminal, and offers the system commands of the shell.
 */
@GarsatorFarmerBean
public class GarsatorTerminalClientController extends AbstractGarsatorFarmerBeanModel implements TerminalClientController {

	/**
	 * Storage keys of the settings. Renaming one makes values saved under the old key unreadable.
	 */
	private static final String ADVANCED_USER = "advancedUser";
	private static final String BACKEND_URL = "garsatorBackendUrl";
	private static final String BLACK_LIST_GROUP = "blackListGroupCommand";
	private static final String BLACK_LIST_NAME = "blackListNameCommand";
	/**
	 * CA, certificate and key can each be given as a file path or as a PEM string.
	 * refreshOperatorClient uses the PEM set when all three PEM values are present.
	 */
	private static final String CA_FILE = "operatorClientCaFile";
	private static final String CA_PEM = "operatorClientCaPem";
	private static final String CERT_FILE = "operatorClientCertFile";
	private static final String CERT_PEM = "operatorClientCertPem";
	private static final String COLORED = "colored";
	private static final String CONFIG_PATH = "configPath";
	private static final String EXIT_DISABLED = "exitDisabled";
	private static final String KEY_FILE = "operatorClientKeyFile";
	private static final String KEY_PEM = "operatorClientKeyPem";
	private static final String LOG_LEVEL = "logLevel";
	private static final String STACK_TRACE_ENABLE = "stackTraceEnable";
	private static final String STORAGE_CONFIG_PATH = "storageConfigPath";
	private static final String TRUST_ALL = "trustAll";

	private static final Logger logger = Logger.getLogger(GarsatorTerminalClientController.class.getName());

	/**
	 * Null until refreshOperatorClient finds a complete set of settings or a caller hands a client
	 * in. The terminal and help treat a non-null client as operator mode.
	 */
	private GarsatorManagementClient garsatorManagementClient = null;

	/**
	 * Built with this controller, so it can read the colour flag, the black lists and the sessions
	 * back from here.
	 */
	private final GarsatorTerminal garsatorTerminal = new GarsatorConsoleTerminal(this);

	/**
	 * Keyed by session name. getUserSession fills it and close empties it, and getUserSessions
	 * returns this same map rather than a copy.
	 */
	private final Map<String, UserSession> userSessions = new HashMap<>();

	public GarsatorTerminalClientController() {
		super();
	}

	@Override
	@GarsatorRpcMethod(name = "add-black-list-group-command", summary = "disable a command group", description = "disable every command of the given group", manageClass = AlwaysActiveAndEnable.class)
	public void addBlackListGroupCommand(@GarsatorRpcParameter(names = "--symbolic-name", mandatary = true, description = "the group name", completitionClass = InternalCompletitionRpcParameter.class) final String symbolicName) {
		// Takes effect at once, because the terminal rereads the black lists on every listing and
		// execution.
		addToSet(BLACK_LIST_GROUP, symbolicName);
	}

	@Override
	@GarsatorRpcMethod(name = "add-black-list-name-command", summary = "disable a command", description = "disable the command with the given name", manageClass = AlwaysActiveAndEnable.class)
	public void addBlackListNameCommand(@GarsatorRpcParameter(names = "--symbolic-name", mandatary = true, description = "the command name", completitionClass = InternalCompletitionRpcParameter.class) final String symbolicName) {
		addToSet(BLACK_LIST_NAME, symbolicName);
	}

	private void addToSet(final String label, final String value) {
		// Changes a copy from getSet and writes the whole set back with setValue. Adding a name
		// that is already present stores the same set again.
		final Set<String> set = getSet(label);
		set.add(value);
		getStorage().setValue(label, set);
	}

	@Override
	public void close() throws Exception {
		// Drops every session along with its login. The settings in storage are left as they are.
		userSessions.clear();
	}

	@Override
	@GarsatorRpcMethod(name = "delete-black-list-group-command", summary = "enable a command group again", description = "remove the given group from the disabled groups", manageClass = AlwaysActiveAndEnable.class)
	public void deleteBlackListGroupCommand(@GarsatorRpcParameter(names = "--symbolic-name", mandatary = true, description = "the group name", completitionClass = InternalCompletitionRpcParameter.class) final String symbolicName) {
		removeFromSet(BLACK_LIST_GROUP, symbolicName);
	}

	@Override
	@GarsatorRpcMethod(name = "delete-black-list-name-command", summary = "enable a command again", description = "remove the given command from the disabled commands", manageClass = AlwaysActiveAndEnable.class)
	public void deleteBlackListNameCommand(@GarsatorRpcParameter(names = "--symbolic-name", mandatary = true, description = "the command name", completitionClass = InternalCompletitionRpcParameter.class) final String symbolicName) {
		removeFromSet(BLACK_LIST_NAME, symbolicName);
	}

	@Override
	@GarsatorRpcMethod(name = "get-beans", summary = "list the beans", description = "list the unique names of the running beans", manageClass = AlwaysActiveAndEnable.class)
	public String getBeans() {
		// Sorted through a TreeSet, one name per line. With no beans the result is an empty
		// string.
		return String.join("\n", new TreeSet<>(getManagedBeans().keySet()));
	}

	@Override
	@GarsatorRpcMethod(name = "get-black-list-group-command", summary = "list the disabled groups", description = "list the disabled command groups", manageClass = AlwaysActiveAndEnable.class)
	public Set<String> getBlackListGroupCommand() {
		// Returns a fresh copy, so changing it does not change the stored black list.
		return getSet(BLACK_LIST_GROUP);
	}

	@Override
	@GarsatorRpcMethod(name = "get-black-list-name-command", summary = "list the disabled commands", description = "list the disabled command names", manageClass = AlwaysActiveAndEnable.class)
	public Set<String> getBlackListNameCommand() {
		return getSet(BLACK_LIST_NAME);
	}

	@Override
	public String getConfigPath() {
		return getString(CONFIG_PATH, null);
	}

	@Override
	public String getGarsatorBackedUrl() {
		// Null until a URL is stored. While it is null, refreshOperatorClient builds no client.
		return getString(BACKEND_URL, null);
	}

	@Override
	public GarsatorManagementClient getGarsatorManagementClient() {
		return garsatorManagementClient;
	}

	@Override
	public GarsatorTerminal getGarsatorTerminal() {
		return garsatorTerminal;
	}

	@Override
	public String getOperatorClientCaFile() {
		return getString(CA_FILE, null);
	}

	@Override
	public String getOperatorClientCaPem() {
		return getString(CA_PEM, null);
	}

	@Override
	public String getOperatorClientCertFile() {
		return getString(CERT_FILE, null);
	}

	@Override
	public String getOperatorClientCertPem() {
		return getString(CERT_PEM, null);
	}

	@Override
	public String getOperatorClientKeyFile() {
		return getString(KEY_FILE, null);
	}

	@Override
	public String getOperatorClientKeyPem() {
		return getString(KEY_PEM, null);
	}

	@SuppressWarnings("unchecked")
	private Set<String> getSet(final String label) {
		// A missing value reads as an empty set. The stored value must be a Set, otherwise the
		// cast throws ClassCastException.
		final Object value = getStorage().getValue(label);
		return value == null ? new HashSet<>() : new HashSet<>((Set<String>) value);
	}

	@Override
	public String getStorageConfigPath() {
		return getString(STORAGE_CONFIG_PATH, null);
	}

	private String getString(final String label, final String defaultValue) {
		final Object value = getStorage().getValue(label);
		// Any stored object is read through toString. A missing value gives the default, such as
		// false for the flag getters.
		return value == null ? defaultValue : value.toString();
	}

	/**
	 * The session of the current thread, as the terminal set it.
	 */
	@Override
	public UserSession getUserSession() {
		// With no session set on this thread the key is null, and a UserSession is made under the
		// null key, which HashMap accepts.
		return getUserSession(garsatorTerminal.getSessionFromThread());
	}

	/**
	 * Created on first use with the advanced-user setting and the backend URL.
	 */
	@Override
	public UserSession getUserSession(final String md5) {
		// The advanced flag and the backend URL are copied only when the session is created. Later
		// changes reach only the current thread's session, through setAdvancedUser and
		// setGarsatorBackedUrl.
		return userSessions.computeIfAbsent(md5, key -> {
			final UserSession userSession = new UserSession(key, "true".equals(isAdvancedUser()));
			if (getGarsatorBackedUrl() != null) {
				userSession.setGarsatorBackendUrl(getGarsatorBackedUrl());
			}
			return userSession;
		});
	}

	@Override
	public Map<String, UserSession> getUserSessions() {
		return userSessions;
	}

	@GarsatorRpcMethod(name = "help", summary = "show the commands", description = "list the commands, or describe the given one", manageClass = AlwaysActiveAndEnable.class)
	public String help(@GarsatorRpcParameter(names = "--command", description = "the command to describe", completitionClass = InternalCompletitionRpcParameter.class) final String command) {
		// No prefix is given, and operator mode follows the client field. The terminal takes the
		// advanced flag and the login state from the session, and throws for an unknown or hidden
		// command.
		return garsatorTerminal.getHelp(garsatorTerminal.getSessionFromThread(), command, null,
				garsatorManagementClient != null);
	}

	@Override
	public String isAdvancedUser() {
		// The flags come back as strings, and callers compare them with exactly true, so any other
		// text, such as True, counts as false.
		return getString(ADVANCED_USER, "false");
	}

	@Override
	public String iscolored() {
		return getString(COLORED, "false");
	}

	@Override
	public String isExitDisabled() {
		return getString(EXIT_DISABLED, "false");
	}

	@Override
	public boolean isGroupCommandDisable(final String groupName) {
		// Reads the set afresh on every call, so a black-list change is seen at once.
		return getSet(BLACK_LIST_GROUP).contains(groupName);
	}

	@Override
	public boolean isNameCommandDisable(final String commandName) {
		return getSet(BLACK_LIST_NAME).contains(commandName);
	}

	@Override
	public String isStackTraceEnable() {
		return getString(STACK_TRACE_ENABLE, "false");
	}

	@Override
	public String isTrustAll() {
		return getString(TRUST_ALL, "false");
	}

	/**
	 * The operator client is not part of the stored state: it is made again from the settings, and
	 * the stored log level is applied.
	 */
	@Override
	public void loadStateFromBase64Format(final String stateInBase64Format) {
		// Order matters: the stored settings must be loaded before refreshOperatorClient reads
		// them. An unknown stored level is only logged as a warning, so the load itself still
		// completes.
		super.loadStateFromBase64Format(stateInBase64Format);
		refreshOperatorClient();
		if (getStorage().getValue(LOG_LEVEL) != null) {
			try {
				setLogLevel(getString(LOG_LEVEL, null));
			} catch (ConfigurationException e) {
				logger.warning(e.getMessage());
			}
		}
	}

	/**
	 * Runs the console login exchange of the session's backend: the person approves the starting
	 * key in the browser and types the secret it shows.
	 */
	@GarsatorRpcMethod(name = "login", summary = "log in to the master", description = "log in to the master of the session's backend URL through the browser and the secret it shows", interactiveRequest = InteractiveRequest.MUST_BE_INTERACTIVE, manageClass = AlwaysActiveAndEnable.class)
	public String login(final InteractiveWrapper console) throws IOException, GeneralSecurityException {
		final UserSession userSession = getUserSession();
		final String url = userSession.getGarsatorBackendUrl();
		final boolean trustAll = "true".equals(isTrustAll());
		// A fresh random key for this exchange, sent with all three backend calls below.
		final String startingKey = UUID.randomUUID().toString();
		// Autoflushing stream on the wrapper's output. It is left unclosed because closing it
		// would also close the wrapper's output stream.
		final PrintStream out = new PrintStream(console.getOutputStream(), true, StandardCharsets.UTF_8);
		out.println(GarsatorUserClient.startingConsoleAuthenticationExchange(url, startingKey, trustAll));
		out.print("secret: ");
		out.flush();
		// Reads one line from the wrapper's input. Null means the input ended before a secret
		// arrived.
		final String secret = new BufferedReader(new InputStreamReader(console.getInputStream(), StandardCharsets.UTF_8)).readLine();
		if (secret == null) {
			throw new GarsatorManageException("no secret given");
		}
		// The same trimmed secret goes into both the token request and the session request.
		final String token = GarsatorUserClient.retriveConsoleAuthenticationExchangeToken(url, startingKey, trustAll, secret.trim());
		final String session = GarsatorUserClient.retriveConsoleAuthenticationExchangeSession(url, startingKey, trustAll, secret.trim());
		// Token, session and a new user client are stored on the UserSession. The user client is
		// what the terminal's isOnline checks.
		userSession.setOauthToken(token);
		userSession.setOauthSession(session);
		userSession.setGarsatorUserClient(new GarsatorUserClient(url, session, token, trustAll));
		return "logged in as " + userSession.getGarsatorUserClient().getUser();
	}

	@Override
	@GarsatorRpcMethod(name = "logout", summary = "log out", description = "forget the login of this session", manageClass = AlwaysActiveAndEnable.class)
	public void logout() {
		// The UserSession itself stays in the map and keeps its backend URL. Only the client and
		// the two OAuth values are cleared.
		final UserSession userSession = getUserSession();
		userSession.setGarsatorUserClient(null);
		userSession.setOauthToken(null);
		userSession.setOauthSession(null);
	}

	@Override
	@GarsatorRpcMethod(name = "manual-add-plugin", summary = "add a plugin", description = "install and start the OSGi bundle at the given location and register its beans", manageClass = AlwaysActiveAndEnable.class)
	public void manualAddPlugin(
			@GarsatorRpcParameter(names = "--name", mandatary = true, description = "the plugin name", completitionClass = InternalCompletitionRpcParameter.class) final String name,
			@GarsatorRpcParameter(names = "--version", description = "the plugin version", completitionClass = InternalCompletitionRpcParameter.class) final String version,
			@GarsatorRpcParameter(names = "--location", mandatary = true, description = "the bundle location, as an URL", completitionClass = InternalCompletitionRpcParameter.class) final String location,
			@GarsatorRpcParameter(names = "--thridparty-name", description = "who made the plugin", completitionClass = InternalCompletitionRpcParameter.class) final String thridpartyName)
			throws BundleException {
		// Version and third-party name may be null, since their parameters are not mandatory. A
		// bundle failure surfaces as BundleException.
		getPluginFramework().runPlugin(new PluginRecord(name, version, location, thridpartyName));
	}

	/**
	 * Makes the operator client again from the backend URL and either the three PEM strings or the
	 * three files; it stays null while they are incomplete.
	 */
	private void refreshOperatorClient() {
		// Reset to null first, so a removed setting or a failed build leaves no old client in
		// place.
		final boolean trustAll = "true".equals(isTrustAll());
		garsatorManagementClient = null;
		if (getGarsatorBackedUrl() == null) {
			return;
		}
		// The PEM set wins when all three PEM values are present. A mix, such as two PEM values
		// and one file, builds nothing.
		if (getOperatorClientCaPem() != null && getOperatorClientCertPem() != null && getOperatorClientKeyPem() != null) {
			garsatorManagementClient = new GarsatorManagementClient(getGarsatorBackedUrl(), getOperatorClientCaPem(),
					getOperatorClientCertPem(), getOperatorClientKeyPem(), trustAll);
		} else if (getOperatorClientCaFile() != null && getOperatorClientCertFile() != null && getOperatorClientKeyFile() != null) {
			try {
				garsatorManagementClient = GarsatorManagementClient.createClient(getGarsatorBackedUrl(), getOperatorClientCaFile(),
						getOperatorClientCertFile(), getOperatorClientKeyFile(), trustAll);
			} catch (IOException | GeneralSecurityException e) {
				// A file or security error is only logged, and the client stays null.
				logger.warning("operator client not created: " + LogUtils.stackTraceToString(e, 1));
			}
		}
	}

	private void removeFromSet(final String label, final String value) {
		// Removing a name that is not there still writes the unchanged set back.
		final Set<String> set = getSet(label);
		set.remove(value);
		getStorage().setValue(label, set);
	}

	@Override
	@GarsatorRpcMethod(name = "set-advanced-user", summary = "show the client commands", description = "true shows the operator and user commands to this and new sessions", manageClass = AlwaysActiveAndEnable.class)
	public void setAdvancedUser(@GarsatorRpcParameter(names = "--is-advanced-user", mandatary = true, parameters = { "true", "false" }, description = "true or false", completitionClass = InternalCompletitionRpcParameter.class) final String isAdvancedUser) {
		// Stored exactly as given. New sessions take the stored value, the current thread's
		// session is updated now, and other existing sessions keep their own flag.
		getStorage().setValue(ADVANCED_USER, isAdvancedUser);
		getUserSession().setAdvancedUser("true".equals(isAdvancedUser));
	}

	@Override
	@GarsatorRpcMethod(name = "set-colored", summary = "colour the prompt", description = "true colours the prompt and the console header", manageClass = AlwaysActiveAndEnable.class)
	public void setcolored(@GarsatorRpcParameter(names = "--colored", mandatary = true, parameters = { "true", "false" }, description = "true or false", completitionClass = InternalCompletitionRpcParameter.class) final String colored) {
		// Read again on every header, prompt and execution, so the change shows from the next
		// prompt.
		getStorage().setValue(COLORED, colored);
	}

	@Override
	@GarsatorRpcMethod(name = "set-exit-disabled", summary = "disable exit", description = "true refuses the exit of the shell", manageClass = AlwaysActiveAndEnable.class)
	public void setExitDisabled(@GarsatorRpcParameter(names = "--exit-disabled", mandatary = true, parameters = { "true", "false" }, description = "true or false", completitionClass = InternalCompletitionRpcParameter.class) final String exitDisabled) {
		// The shell checks this each time exit is typed.
		getStorage().setValue(EXIT_DISABLED, exitDisabled);
	}

	@Override
	@GarsatorRpcMethod(name = "set-garsator-backed-url", summary = "set the master URL", description = "set the URL of the master server, for the operator client and this session", manageClass = AlwaysActiveAndEnable.class)
	public void setGarsatorBackedUrl(@GarsatorRpcParameter(names = "--url", mandatary = true, description = "the master URL, as https://host:port", completitionClass = InternalCompletitionRpcParameter.class) final String url) {
		// Stored for new sessions and applied to the current one, then the operator client is
		// rebuilt against the new URL.
		getStorage().setValue(BACKEND_URL, url);
		getUserSession().setGarsatorBackendUrl(url);
		refreshOperatorClient();
	}

	/**
	 * Sets the level of the root logger and of its handlers.
	 */
	@Override
	@GarsatorRpcMethod(name = "set-log-level", summary = "set the log level", description = "set the level of the program's log, as SEVERE, WARNING, INFO, FINE, FINEST or ALL", manageClass = AlwaysActiveAndEnable.class)
	public void setLogLevel(@GarsatorRpcParameter(names = "--level", mandatary = true, description = "the log level", completitionClass = InternalCompletitionRpcParameter.class) final String level) throws ConfigurationException {
		final Level parsed;
		try {
			// Level.parse takes a level name or its integer value, such as 800 for INFO. Anything
			// else becomes a ConfigurationException.
			parsed = Level.parse(level);
		} catch (IllegalArgumentException e) {
			throw new ConfigurationException("unknown log level " + level);
		}
		final Logger root = Logger.getLogger("");
		root.setLevel(parsed);
		// The root logger's handlers are set too; a handler left at a higher level would still
		// drop the records.
		for (Handler handler : root.getHandlers()) {
			handler.setLevel(parsed);
		}
		// Stored only after the level is applied, so loadStateFromBase64Format reapplies a level
		// that parsed.
		getStorage().setValue(LOG_LEVEL, level);
	}

	/**
	 * Each of the operator settings makes the operator client again.
	 */
	private void setOperatorSetting(final String label, final String value) {
		// Storage is written first so that refreshOperatorClient reads the new value.
		getStorage().setValue(label, value);
		refreshOperatorClient();
	}

	@Override
	@GarsatorRpcMethod(name = "set-operator-client-ca-file", summary = "set the operator CA file", description = "set the PEM file of the master's certificate authority", manageClass = AlwaysActiveAndEnable.class)
	public void setOperatorClientCaFile(@GarsatorRpcParameter(names = "--file", mandatary = true, description = "the file path", completitionClass = InternalCompletitionRpcParameter.class) final String file) {
		setOperatorSetting(CA_FILE, file);
	}

	@Override
	public void setOperatorClientCaPem(final String pem) {
		// Unlike the file setters, the PEM setters carry no command annotation.
		setOperatorSetting(CA_PEM, pem);
	}

	@Override
	@GarsatorRpcMethod(name = "set-operator-client-cert-file", summary = "set the operator certificate file", description = "set the PEM file of the operator's client certificate", manageClass = AlwaysActiveAndEnable.class)
	public void setOperatorClientCertFile(@GarsatorRpcParameter(names = "--file", mandatary = true, description = "the file path", completitionClass = InternalCompletitionRpcParameter.class) final String file) {
		setOperatorSetting(CERT_FILE, file);
	}

	@Override
	public void setOperatorClientCertPem(final String pem) {
		setOperatorSetting(CERT_PEM, pem);
	}

	@Override
	@GarsatorRpcMethod(name = "set-operator-client-key-file", summary = "set the operator key file", description = "set the PEM file of the operator's private key (PKCS#8)", manageClass = AlwaysActiveAndEnable.class)
	public void setOperatorClientKeyFile(@GarsatorRpcParameter(names = "--file", mandatary = true, description = "the file path", completitionClass = InternalCompletitionRpcParameter.class) final String file) {
		setOperatorSetting(KEY_FILE, file);
	}

	@Override
	public void setOperatorClientKeyPem(final String pem) {
		setOperatorSetting(KEY_PEM, pem);
	}

	/**
	 * A ready operator client handed in by a library caller (FarmerController.registerClient).
	 */
	public void setGarsatorManagementClient(final GarsatorManagementClient client) {
		// Bypasses the storage. The next refreshOperatorClient, from a setting change or a state
		// load, replaces this client.
		garsatorManagementClient = client;
	}

	@Override
	@GarsatorRpcMethod(name = "set-trust-all", summary = "trust every master certificate", description = "true accepts the master's certificate without checking it", manageClass = AlwaysActiveAndEnable.class)
	public void setTrustAll(@GarsatorRpcParameter(names = "--trust-all", mandatary = true, parameters = { "true", "false" }, description = "true or false", completitionClass = InternalCompletitionRpcParameter.class) final String trustAll) {
		// Goes through setOperatorSetting because the flag is passed to the client when it is
		// built. login reads the flag again on every call.
		setOperatorSetting(TRUST_ALL, trustAll);
	}

}
