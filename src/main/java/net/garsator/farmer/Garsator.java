package net.garsator.farmer;

import java.io.IOException;
import java.util.Map;

import net.garsator.farmer.plugin.PluginManager;
import net.garsator.farmer.storage.FarmerStorageProvider;

/**
 * Handed to beans through setFarmerWrapper. It gives them the storage provider, plugin manager,
 * terminal controller and the other managed beans. getManagedBean ties its return type to the
 * class passed in, so callers need no cast.
 */
public interface Garsator {

    /**
     * Get reference to the {@link FarmerStorageProvider}.
     *
     * @return the FarmerStorageProvider
     */
    FarmerStorageProvider getFarmerStorageProvider();

    /**
     * Get a reference to {@link GarsatorFarmerBeanModel}.
     *
     * @param beanClass
     *            the specific {@link GarsatorFarmerBeanModel} class
     */
    <M extends GarsatorFarmerBeanModel> M getManagedBean(Class<M> beanClass);

    /**
     * Get the managed beans.
     *
     * @return the managed beans
     */
    Map<String, GarsatorFarmerBeanModel> getManagedBeans();

    /**
     * Get the plugin framework.
     *
     * @return the plugin framework
     */
    PluginManager getPluginFramework();

    /**
     * Get the application's starting time.
     *
     * @return the starting time
     */
    long getStartingTime();

    /**
     * Get the {@link TerminalClientController}.
     *
     * @return terminalClientController the {@link TerminalClientController}
     */
    TerminalClientController getTerminalClientController();

    /**
     * Reload the bean state.
     *
     * @param bean
     *            the bean to reload
     */
    void reloadBeanState(GarsatorFarmerBeanModel bean);

    /**
     * Save the bean state.
     *
     * @param bean
     *            the bean to save
     * @throws IOException
     *             if the state cannot be saved
     */
    void saveBeanState(GarsatorFarmerBeanModel bean) throws IOException;
}
