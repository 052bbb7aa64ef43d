/*
 * Contract for managing plugins: choosing the app store URL and bundle storage path, starting and
 * stopping the OSGi runtime, and running or stopping single plugin records.
 */
package net.garsator.farmer.plugin;

import org.osgi.framework.BundleException;

public interface PluginManager {

    public String getAppStoreUrl();

    public String getStoragePath();

    public void runPlugin(PluginRecord pluginRecord) throws BundleException;

    public void setAppStoreUrl(String appStoreUrl);

    public void setStoragePath(String storagePath);

    public void startOsgiRuntime();

    public void stopOsgiRuntime();

    public void stopPlugin(PluginRecord pluginRecord) throws BundleException;

}
