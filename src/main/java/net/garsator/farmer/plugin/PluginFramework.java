/*
 * Runs plugins as OSGi bundles inside an embedded framework and registers their annotated farmer
 * bean classes with GarsatorFarmer. Every method shares one map from plugin records to bundles.
 * The constructor and setAppStoreUrl fill it with definitions loaded from the app store URL.
 * runPlugin starts the framework on first use, then installs, starts and scans the record's
 * bundle. The stop methods stop bundles and then clear or drop map entries.
 */
package net.garsator.farmer.plugin;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.logging.Logger;

import net.garsator.farmer.GarsatorFarmer;
import net.garsator.farmer.GarsatorFarmerBeanModel;
import net.garsator.manage.annotation.GarsatorFarmerBean;
import net.garsator.manage.exception.PluginManagerException;
import net.garsator.utils.LogUtils;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.framework.wiring.BundleWiring;

public class PluginFramework implements PluginManager {

    private static final Logger logger = Logger.getLogger(PluginFramework.class.getName());
    /**
     * Passed to the definition loader; changing it has no effect until the app store is loaded
     * again through setAppStoreUrl.
     */
    private boolean acceptAllCertificates = false;
    private String appStoreUrl = "https://plugins.example/store/devel.json";
    private final Map<String, String> config = new HashMap<>();
    private Framework framework;
    /**
     * A null bundle marks a record that is known but not installed in the running framework;
     * loadAppStore prunes such entries and stopOsgiRuntime resets every entry to null.
     */
    private final Map<PluginRecord, Bundle> plugins = new HashMap<>();
    /**
     * Read only by prepareConfig, so a new path reaches the framework at the next startOsgiRuntime
     * call.
     */
    private String storagePath = "felix-cache";

    public PluginFramework() {
	loadAppStore();
    }

    @Override
    public String getAppStoreUrl() {
	return appStoreUrl;
    }

    /**
     * Returns the live map rather than a copy, so callers in the package see and can change this
     * bookkeeping directly.
     */
    Map<PluginRecord, Bundle> getPlugins() {
	return plugins;
    }

    @Override
    public String getStoragePath() {
	return storagePath;
    }

    public boolean isAcceptAllCertificates() {
	return acceptAllCertificates;
    }

    private void loadAppStore() {
	// Drops records without a bundle before merging; records with an installed bundle survive, and
	// putIfAbsent keeps their bundle from being overwritten by a freshly loaded entry.
	plugins.values().removeIf(Objects::isNull);
	PluginRecord.loadAllDefinitions(getAppStoreUrl(), acceptAllCertificates).forEach(plugins::putIfAbsent);
    }

    private void prepareConfig() {
	config.put("org.osgi.framework.storage", storagePath);
	// Under the OSGi launch properties the bundle cache is wiped the first time the framework is
	// initialized, so bundles installed in an earlier run are not reused.
	config.put("org.osgi.framework.storage.clean", "onFirstInit");
	// Exports these host packages through the system bundle so plugin bundles can import them and
	// link against the host's classes.
	config.put("org.osgi.framework.system.packages.extra",
		"net.garsator.farmer; version=1.0.0,net.garsator.rpc; version=1.0.0,"
			+ "net.garsator.farmer.storage; version=1.0.0,net.garsator.manage.annotation; version=1.0.0,"
			+ "net.garsator.manage.api.method; version=1.0.0,net.garsator.manage.api.terminal; version=1.0.0,"
			+ "net.garsator.rpc.completer; version=1.0.0");
    }

    @Override
    public void runPlugin(final PluginRecord pluginRecord) throws BundleException {
	if (framework == null) {
	    startOsgiRuntime();
	}
	// Unknown records are added with a null bundle so the check below treats them as not yet
	// installed.
	if (!plugins.containsKey(pluginRecord)) {
	    plugins.put(pluginRecord, null);
	}
	Bundle module = null;
	if (framework != null && plugins.get(pluginRecord) == null) {

	    final BundleContext context = framework.getBundleContext();
	    module = context.installBundle(pluginRecord.getBundleUrl());
	    plugins.put(pluginRecord, module);
	    module.start();
	    logger.info("started bundle " + module.getBundleId());
	} else {
	    logger.severe("error starting plugin " + (framework == null ? "frasmework is null " : "")
		    + (plugins.get(pluginRecord) != null ? "plugins contains " + pluginRecord : ""));
	    return;
	}
	// register every annotated farmer bean found in the bundle
	final BundleWiring wiring = module.adapt(BundleWiring.class);
	final Collection<String> classesInBundle = wiring.listResources("/", "*.class",
		BundleWiring.LISTRESOURCES_LOCAL | BundleWiring.LISTRESOURCES_RECURSE);
	for (final String classPath : classesInBundle) {
	    try {

		// Turns a resource path into a class name: net/x/Bean.class loses its six-character suffix
		// to become net/x/Bean, then net.x.Bean.
		final Class<?> bean = module.loadClass(classPath.substring(0, classPath.length() - ".class".length()).replace("/", "."));
		// Only classes carrying the runtime annotation and implementing GarsatorFarmerBeanModel
		// are registered; this check is what makes the cast below hold.
		if (bean != null && bean.isAnnotationPresent(GarsatorFarmerBean.class)
			&& GarsatorFarmerBeanModel.class.isAssignableFrom(bean)) {
		    GarsatorFarmer.registerNewGarsatorFarmerBean((Class<? extends GarsatorFarmerBeanModel>) bean);
		}
	    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
		    | InvocationTargetException e) {
		// A class that fails to load or register is logged, and the scan continues with the next
		// class.
		logger.severe(LogUtils.stackTraceToString(e));
	    }
	}
	GarsatorFarmer.getRpcCommands();

    }

    public void setAcceptAllCertificates(final boolean acceptAllCertificates) {
	this.acceptAllCertificates = acceptAllCertificates;
    }

    @Override
    public void setAppStoreUrl(final String appStoreUrl) {
	this.appStoreUrl = appStoreUrl;
	loadAppStore();
    }

    @Override
    public void setStoragePath(final String storagePath) {
	this.storagePath = storagePath;
    }

    @Override
    public void startOsgiRuntime() {
	try {
	    prepareConfig();
	    // Uses the first FrameworkFactory found on the class path; iterator().next() throws
	    // NoSuchElementException if none is present.
	    final FrameworkFactory frameworkFactory = ServiceLoader.load(FrameworkFactory.class).iterator().next();
	    framework = frameworkFactory.newFramework(config);
	    framework.init();
	    framework.start();
	} catch (final BundleException e) {
	    throw new PluginManagerException(e);
	}
    }

    @Override
    public void stopOsgiRuntime() {
	try {
	    if (framework != null) {

		framework.stop();
		framework = null;
		// Keeps every record but forgets its bundle, so runPlugin installs it afresh in the next
		// framework.
		plugins.replaceAll((record, bundle) -> null);
	    }
	} catch (final BundleException e) {
	    throw new PluginManagerException(e);
	}
    }

    @Override
    public void stopPlugin(final PluginRecord pluginRecord) throws BundleException {
	// Stopping needs both a running framework and an installed bundle for the record; otherwise
	// only an error is logged.
	if (framework != null && plugins.get(pluginRecord) != null) {
	    plugins.get(pluginRecord).stop();
	    // The record is removed rather than reset to null, so it returns only when the app store
	    // is reloaded or runPlugin is called with it.
	    plugins.remove(pluginRecord);
	} else {
	    logger.severe("error stopping plugin ");
	}
    }

}
