package net.garsator.farmer;

import net.garsator.farmer.storage.GarsatorExternalStorage;
import net.garsator.manage.annotation.GarsatorFarmerBean;

/**
 * root interface for all FarmerBean classes
 *
 */
public interface GarsatorFarmerBeanModel extends GarsatorExternalStorage, AutoCloseable {

    /**
     * the bean unique name
     * 
     * @return the bean unique name
     */
    String getBeanUniqueName();

    /**
     * set the annotation class
     * 
     * @param annotation the annotation class
     */
    void setAnnotation(GarsatorFarmerBean annotation);

    /**
     * Set the Garsator for this bean
     * 
     * @param farmerWrapper the Garsator
     */
    void setFarmerWrapper(Garsator farmerWrapper);

}
