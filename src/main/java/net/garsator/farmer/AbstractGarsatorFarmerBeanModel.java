/*
 * Base class for farmer beans: holds the GarsatorFarmerBean annotation and the Garsator instance
 * injected through setAnnotation and setFarmerWrapper. The protected accessors reach storage,
 * managed beans, plugins, the terminal controller and the user session by delegating to that
 * instance. setFarmerWrapper must run before any of them, because farmerManager starts null and
 * each accessor dereferences it.
 */
package net.garsator.farmer;

import java.util.Map;

import net.garsator.farmer.plugin.PluginManager;
import net.garsator.farmer.storage.AbstractGarsatorFarmerBeanStorage;
import net.garsator.farmer.storage.FarmerStorageProvider;
import net.garsator.manage.annotation.GarsatorFarmerBean;

/**
 * This class contains methods to interact with the Farmer Framework and access
 * the User Interface.
 */
public abstract class AbstractGarsatorFarmerBeanModel extends
        AbstractGarsatorFarmerBeanStorage implements
        GarsatorFarmerBeanModel {

    private GarsatorFarmerBean annotation = null;
    private Garsator farmerManager;

    public GarsatorFarmerBean getAnnotation() {
        return this.annotation;
    }

    @Override
    public String getBeanUniqueName() {
        // Uses the runtime subclass's canonical name, so each subclass gets its own key; for
        // anonymous or local classes getCanonicalName returns null.
        return this.getClass().getCanonicalName();
    }

    protected Garsator getFarmerManager() {
        return this.farmerManager;
    }

    protected FarmerStorageProvider getFarmerStorageProvider() {
        return this.getFarmerManager().getFarmerStorageProvider();
    }

    protected Map<String, GarsatorFarmerBeanModel> getManagedBeans() {
        return this.getFarmerManager().getManagedBeans();
    }

    protected PluginManager getPluginFramework() {
        return this.getFarmerManager().getPluginFramework();
    }

    protected TerminalClientController getTerminalClientController() {
        return this.getFarmerManager().getTerminalClientController();
    }

    /**
     * Goes through two lookups, so it throws if either the farmer manager or its terminal client
     * controller is null.
     */
    protected UserSession getUserSession() {
        return this.getFarmerManager().getTerminalClientController()
                .getUserSession();
    }

    @Override
    public void setAnnotation(final GarsatorFarmerBean annotation) {
        this.annotation = annotation;
    }

    @Override
    public void setFarmerWrapper(final Garsator farmerManager) {
        // Every protected accessor in this class reads the instance stored here.
        this.farmerManager = farmerManager;
    }
}
