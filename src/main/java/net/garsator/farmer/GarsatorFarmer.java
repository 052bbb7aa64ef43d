/*
 * Keeps one process-wide instance that scans classes under a base package, creates each class
 * marked GarsatorFarmerBean that implements GarsatorFarmerBeanModel, restores its state from the
 * storage provider and keeps it in a map keyed by unique name. The static methods front that
 * instance and throw RecordNotFoundException until startAllBeans has created it. RPC commands are
 * built lazily and cached: annotated methods of the beans, plus operator and user variants of six
 * management interfaces bound to the terminal controller bean. Registering, reloading or
 * rescanning clears those caches so the next getRpcCommands rebuilds them, and stopping saves and
 * closes every bean and drops the instance.
 */
package net.garsator.farmer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.garsator.farmer.plugin.PluginFramework;
import net.garsator.farmer.plugin.PluginManager;
import net.garsator.farmer.storage.FarmerStorageProvider;
import net.garsator.manage.annotation.GarsatorFarmerBean;
import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorRpcMethod;
import net.garsator.manage.annotation.GarsatorRpcParameter;
import net.garsator.manage.api.method.ManageAgentMethods;
import net.garsator.manage.api.method.ManageDockerServiceMethods;
import net.garsator.manage.api.method.ManagePosixServiceMethods;
import net.garsator.manage.api.method.ManageRole;
import net.garsator.manage.api.method.ManageServiceMethods;
import net.garsator.manage.api.method.ManageSshServiceMethods;
import net.garsator.manage.exception.RecordNotFoundException;
import net.garsator.rpc.InternalGarsatorRpcMethod;
import net.garsator.rpc.InternalGarsatorRpcParameter;
import net.garsator.rpc.RpcMethod;
import net.garsator.rpc.RpcParameter;
import net.garsator.utils.LogUtils;
import net.garsator.utils.StaticUtils;

/**
 * the proxy and main entry point for all garsator operations
 *
 */

public class GarsatorFarmer implements AutoCloseable, Garsator {
    
    /**
     * Package prefix handed to the class scanner in searchAndRegisterAllBeans; a change only
     * affects scans made afterwards, through startAllBeans or reloadAllBeans.
     */
    private static String baseSearchPackage =  "net.garsator";   
    
    /**
     * Interfaces whose GarsatorManagementMethod methods become terminal commands bound to the
     * controller bean; each is read twice, once for operator commands and once for user commands.
     */
    private static final Class<?>[] clientInterfaces = {
        ManageAgentMethods.class,
        ManageServiceMethods.class,
        ManagePosixServiceMethods.class,
        ManageSshServiceMethods.class,
        ManageDockerServiceMethods.class,
        ManageRole.class
    };

    /**
     * Passed as is to every storage load and save, so it should be set before startAllBeans for
     * states to load with the key they were saved with.
     */
    private static String encryptionKey;

    /**
     * Null before startAllBeans and after stopAllBeans; while it is null every static entry point
     * except the package and key setters throws RecordNotFoundException.
     */
    private static GarsatorFarmer instance = null;

    private static final Logger logger = Logger.getLogger(GarsatorFarmer.class.getName());

    /**
     * Names of the tenant and account parameters of the six interfaces; the user client takes
     * them from its login instead.
     */
    private static final Set<String> USER_DROPPED_PARAMETERS = Set.of("tenantName", "accountEmail", "tenant", "account", "domain");

    /**
     * Dropping the operator cache makes the next getRpcCommands rebuild those commands from the
     * current controller bean.
     */
    public static void cleanOperatorClientCommands() {
        if (instance != null) {
            instance.cleanOperatorClient();
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    public static void cleanUserClientCommands() {
        if (instance != null) {
            instance.cleanUserClient();
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    /**
     * A class whose construction throws is logged and skipped, so one failing bean does not stop
     * the others from loading; an annotated class that does not implement the model interface is
     * logged at severe and skipped too.
     */
    private static Collection<GarsatorFarmerBeanModel> findAllFarmerClasses(final Set<Class<?>> allClasses) throws IOException {
        Collection<GarsatorFarmerBeanModel> resultList = new ArrayList<>();
        for (Class<?> oneClass : allClasses) {
            if (oneClass.isAnnotationPresent(GarsatorFarmerBean.class)) {
                if (GarsatorFarmerBeanModel.class.isAssignableFrom(oneClass)) {
                    try {
                        GarsatorFarmerBeanModel bean = instantiateBean(oneClass);
                        resultList.add(bean);
                    } catch (Exception creationEx) {
                        logger.severe("during instance creation of " + oneClass.toString() + " " + LogUtils.stackTraceToString(creationEx, 8));
                    }
                } else {
                    logger.severe(new StringBuilder().append("the class ").append(oneClass.toString())
                            .append(" is annoteted as ").append(GarsatorFarmerBean.class).append(" but is not a implementation of ")
                            .append(GarsatorFarmerBeanModel.class.getName()).append(" interface").toString());
                }
            }
        }
        return resultList;
    }

    /**
     * Returns the instance's own map, not a copy, so changes by the caller change the registered
     * beans.
     */
    public static Map<String, GarsatorFarmerBeanModel> getActiveBeans() {
        if (instance != null) {
            return instance.getManagedBeans();
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    public static String getBaseSearchPackage() {
        return baseSearchPackage;
    }    
    
    public static Garsator getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    /**
     * Each call returns a new merged map, so callers may change it without touching the caches.
     */
    public static Map<String, RpcMethod> getRpcCommands() {
        if (instance != null) {
            return instance.getAllRpcCommands();
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    /**
     * Calls the first public constructor with no arguments; a class with no public constructor, or
     * whose constructor needs arguments, throws here, and findAllFarmerClasses then logs and skips
     * it.
     */
    private static GarsatorFarmerBeanModel instantiateBean(final Class<?> oneClass) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        logger.finest("starting bean " + oneClass.getCanonicalName());
        Constructor<?> constructor = oneClass.getConstructors()[0];
        GarsatorFarmerBeanModel bean = (GarsatorFarmerBeanModel) constructor.newInstance();
        // The annotation is set before registerSingleBean hands over the farmer and loads stored
        // state.
        bean.setAnnotation(oneClass.getAnnotation(GarsatorFarmerBean.class));
        return bean;
    }

    /**
     * Adds a bean at runtime; registerBean resets the annotated-command cache so its methods
     * appear on the next getRpcCommands.
     */
    public static void registerNewGarsatorFarmerBean(final Class<? extends GarsatorFarmerBeanModel> bean) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        if (instance != null) {
            instance.registerBean(bean);
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    public static synchronized void reloadAllBeans() {
        if (instance != null) {
            // The provider is read first because a successful stopAllBeans sets the instance to
            // null.
            FarmerStorageProvider farmerStorageProvider = instance.getFarmerStorageProvider();
            try {
                // A failing stop is only logged; if it threw before the instance was cleared,
                // startAllBeans rescans into that same instance.
                stopAllBeans();
            } catch (Exception e) {
                logger.warning(LogUtils.stackTraceToString(e, 8));
            }
            startAllBeans(farmerStorageProvider);
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    public static void setBaseSearchPackage(final String baseSearchPackage) {
        GarsatorFarmer.baseSearchPackage = baseSearchPackage;
    }

    public static void setStorageEncryptionWord(final String encryptionKey) {
        GarsatorFarmer.encryptionKey = encryptionKey;
    }

    /**
     * Creates the instance only on the first call; later calls rescan into the existing instance
     * and ignore the given provider. A rescanned bean whose unique name is already registered
     * replaces the earlier map entry.
     */
    public static synchronized void startAllBeans(final FarmerStorageProvider farmerStorageProvider) {
        if (instance == null) {
            instance = new GarsatorFarmer(farmerStorageProvider);
        }
        instance.searchAndRegisterAllBeans();
    }

    /**
     * stopInstanceBeans runs, then close runs it again on the now empty map, so beans are saved
     * and closed once.
     */
    public static synchronized void stopAllBeans() throws Exception {
        if (instance != null) {
            instance.stopInstanceBeans();
            instance.close();
            instance = null;
        } else {
            throw new RecordNotFoundException("start the beans before (you can use startAllBeans method)");
        }
    }

    /**
     * Keyed by getBeanUniqueName, while getManagedBean looks up by canonical class name, so that
     * lookup finds a bean only when its unique name equals its class's canonical name.
     */
    private final Map<String, GarsatorFarmerBeanModel> managedBeans = new HashMap<>();

    private final PluginManager pluginFramework = new PluginFramework();

    /**
     * Annotated bean commands by name; null means they are rebuilt on the next getAllRpcCommands.
     */
    private Map<String, RpcMethod> rpcMethodsAnnotated = null;

    /**
     * Null until a controller bean exists and getAllRpcCommands runs, and reset to null whenever
     * the controller may have changed.
     */
    private Map<String, RpcMethod> rpcMethodsOperatorClient = null;
    
    private Map<String, RpcMethod> rpcMethodsUserClient = null;

    private final FarmerStorageProvider farmerStorageProvider;

    /**
     * Milliseconds since the epoch, taken when the instance is created.
     */
    private final long startingTime;

    /**
     * Last TerminalClientController found; while it is null only the annotated bean commands are
     * offered.
     */
    private TerminalClientController terminalClientController = null;

    private GarsatorFarmer(final FarmerStorageProvider farmerStorageProvider) {
        startingTime = new Date().getTime();
        this.farmerStorageProvider = farmerStorageProvider;
    }

    private void cleanOperatorClient() {
        rpcMethodsOperatorClient = null;
    }

    private void cleanUserClient() {
        rpcMethodsUserClient = null;
    }

    @Override
    public void close() throws Exception {
        stopInstanceBeans();
    }

    /**
     * Saves state, then closes the bean, also when saving fails; an error is only logged, so
     * stopping goes on with the rest.
     */
    private void deregisterBean(final GarsatorFarmerBeanModel selectedBean) {
        try {
            try {
                saveBeanState(selectedBean);
            } finally {
                selectedBean.close();
            }
        } catch (Exception e) {
            logger.warning(LogUtils.stackTraceToString(e, 8));
        }
    }

    private Collection<RpcMethod> findRpcMethods(final GarsatorFarmerBeanModel bean) {
        Collection<RpcMethod> result = new ArrayList<>();

        for (Method method : bean.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(GarsatorRpcMethod.class)) {
                // A HashSet keeps no signature order, so position lives only in each parameter's
                // order value.
                Set<RpcParameter> parameters = new HashSet<>();
                int order = 0;
                for (Parameter parameter : method.getParameters()) {
                    if (parameter.isAnnotationPresent(GarsatorRpcParameter.class)) {
                        RpcParameter rpcParameter = new RpcParameter(order, parameter.getAnnotation(GarsatorRpcParameter.class),
                                parameter);
                        parameters.add(rpcParameter);
                    }
                    ++order;
                }
                RpcMethod rpcMethod = new RpcMethod(bean, method.getAnnotation(GarsatorRpcMethod.class), method, parameters,
                        false, false);
                result.add(rpcMethod);
            }
        }
        return result;
    }

    /**
     * Maps are merged as annotated, then user, then operator; putAll overwrites equal names, so on
     * a clash an operator command replaces a user command, which replaces a bean command.
     */
    private Map<String, RpcMethod> getAllRpcCommands() {
        if (rpcMethodsAnnotated == null) {
            rpcMethodsAnnotated = new HashMap<>();
            for (RpcMethod method : popolateRpcCommands()) {
                rpcMethodsAnnotated.put(method.getAnnotation().name(), method);
            }
        }
        Map<String, RpcMethod> rpcMethods = new HashMap<>();
        rpcMethods.putAll(rpcMethodsAnnotated);

        // The client caches are built only when a controller bean is set; otherwise they stay null
        // and are skipped below.
        if (rpcMethodsUserClient == null && terminalClientController != null) {
            rpcMethodsUserClient = getUserCommands(terminalClientController);
        }

        if (rpcMethodsOperatorClient == null && terminalClientController != null) {
            rpcMethodsOperatorClient = getOperatorCommands(terminalClientController);
        }
        if (rpcMethodsUserClient != null) {
            rpcMethods.putAll(rpcMethodsUserClient);
        }
        if (rpcMethodsOperatorClient != null) {
            rpcMethods.putAll(rpcMethodsOperatorClient);
        }
        return rpcMethods;
    }

    @Override
    public FarmerStorageProvider getFarmerStorageProvider() {
        return farmerStorageProvider;
    }

    @Override
    public <M extends GarsatorFarmerBeanModel> M getManagedBean(final Class<M> beanClass) {
        // Returns null when no bean is registered under the class's canonical name.
        return (M) getManagedBeans().get(beanClass.getCanonicalName());
    }

    @Override
    public Map<String, GarsatorFarmerBeanModel> getManagedBeans() {
        return managedBeans;
    }

    /**
     * Commands from all six interfaces share one map, so a method named like one in an earlier
     * interface replaces it.
     */
    private Map<String, RpcMethod> getOperatorCommands(final TerminalClientController bean) {
        Map<String, RpcMethod> result = new HashMap<>();

        for (Class<?> clientInterface : clientInterfaces) {
            Collection<RpcMethod> methods = retriveInternalMethods(bean, clientInterface, true);
            for (RpcMethod method : methods) {
                result.put(method.getAnnotation().name(), method);
            }
        }
        return result;
    }

    @Override
    public PluginManager getPluginFramework() {
        return pluginFramework;
    }

    @Override
    public long getStartingTime() {
        return startingTime;
    }

    @Override
    public TerminalClientController getTerminalClientController() {
        return terminalClientController;
    }

    /**
     * User commands drop the tenant and account parameters (isOperator false).
     */
    private Map<String, RpcMethod> getUserCommands(final TerminalClientController bean) {
        Map<String, RpcMethod> result = new HashMap<>();
        for (Class<?> clientInterface : clientInterfaces) {
            Collection<RpcMethod> methods = retriveInternalMethods(bean, clientInterface, false);
            for (RpcMethod method : methods) {
                result.put(method.getAnnotation().name(), method);
            }
        }
        return result;
    }

    /**
     * Beans come in HashMap order, so when two beans declare the same command name, which one
     * getAllRpcCommands keeps depends on that order.
     */
    private Collection<RpcMethod> popolateRpcCommands() {
        List<RpcMethod> result = new ArrayList<>();
        for (GarsatorFarmerBeanModel bean : managedBeans.values()) {
            result.addAll(findRpcMethods(bean));
        }
        return result;
    }

    private void registerBean(final Class<? extends GarsatorFarmerBeanModel> bean) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        registerSingleBean(instantiateBean(bean));
        rpcMethodsAnnotated = null;
    }

    /**
     * The name must be non-empty because it keys both the map and stored state. Any failure while
     * loading, including absent data, is logged and the bean is kept with the state its
     * constructor gave it; an equal name replaces the earlier map entry.
     */
    private void registerSingleBean(final GarsatorFarmerBeanModel bean) {
        bean.setFarmerWrapper(this);
        String beanUniqueName = bean.getBeanUniqueName();
        if (beanUniqueName == null || beanUniqueName.isEmpty()) {
            throw new RecordNotFoundException("beanUniqueName must be popolate");
        }
        if (farmerStorageProvider != null) {
            try {
                bean.loadStateFromBase64Format(farmerStorageProvider.loadDataForComponent(beanUniqueName, encryptionKey));
            } catch (Exception e) {
                logger.warning("no storage data found for bean " + beanUniqueName);
            }
        }

        managedBeans.put(beanUniqueName, bean);
    }

    /**
     * The old bean is saved and closed first, so the fresh instance loads that just-saved state
     * during registerSingleBean. The commands are built again on the fresh instance.
     */
    @Override
    public void reloadBeanState(final GarsatorFarmerBeanModel oldBean) {
        // Must run first: saving here lets the new instance load the same state in
        // registerSingleBean.
        deregisterBean(oldBean);

        // The name is read from the already closed bean.
        String key = oldBean.getBeanUniqueName();
        @SuppressWarnings("unchecked")
        Class<? extends GarsatorFarmerBeanModel> beanClass = (Class<? extends GarsatorFarmerBeanModel>) oldBean.getClass();

        managedBeans.remove(key);
        try {
            GarsatorFarmerBeanModel newBean = instantiateBean(beanClass);
            registerSingleBean(newBean);
            // The controller changes only if the new bean is one; the client caches are then
            // cleared so commands are bound to the new instance.
            if (newBean instanceof TerminalClientController) {
                terminalClientController = (TerminalClientController) newBean;
                cleanOperatorClient();
                cleanUserClient();
            }
            rpcMethodsAnnotated = null;
            getAllRpcCommands();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            logger.severe(LogUtils.stackTraceToString(e, 8));
        }
    }

    /**
     * getMethods also returns methods the interface inherits. With isOperator true every parameter
     * is kept; with false any parameter whose reflected name is in USER_DROPPED_PARAMETERS is left
     * out.
     */
    private Collection<RpcMethod> retriveInternalMethods(final GarsatorFarmerBeanModel bean, final Class<?> templateInterface, final boolean isOperator) {
        Collection<RpcMethod> result = new ArrayList<>();
        for (Method method : templateInterface.getMethods()) {
            if (method.isAnnotationPresent(GarsatorManagementMethod.class)) {
                GarsatorRpcMethod rpcAnnotation = new InternalGarsatorRpcMethod(templateInterface, method, isOperator);
                Set<RpcParameter> parameters = new HashSet<>();
                int order = 0;
                for (Parameter parameter : method.getParameters()) {
                    // order still advances for a dropped parameter, so the rest keep their
                    // full-signature positions. For example, in (tenant, account, name), name
                    // gets order 2.
                    if (!isOperator && USER_DROPPED_PARAMETERS.contains(parameter.getName())) {
                        // if is user I not insert the two parameters
                    } else {
                        GarsatorRpcParameter rpcParameterAnnotation = new InternalGarsatorRpcParameter(templateInterface, method,
                                parameter);
                        RpcParameter rpcParameter = new RpcParameter(order, rpcParameterAnnotation, parameter);
                        parameters.add(rpcParameter);
                    }
                    ++order;
                }
                // The two flags are isOperator and its negation, so each command is marked as
                // either operator or user.
                RpcMethod rpcMethod = new RpcMethod(bean, rpcAnnotation, method, parameters, isOperator, !isOperator);
                result.add(rpcMethod);
            }
        }
        return result;
    }

    @Override
    public void saveBeanState(final GarsatorFarmerBeanModel bean) throws IOException {
        // Without a storage provider, saving does nothing and no exception is thrown.
        if (farmerStorageProvider != null) {
            farmerStorageProvider.saveDataForComponent(bean.getBeanUniqueName(), bean.saveStateToBase64Format(), encryptionKey);
        }
    }

    /**
     * If several beans implement TerminalClientController, the last one registered is kept. A
     * failed scan is logged and leaves the farmer running with the beans it already had. The
     * commands are built again on the beans found.
     */
    private void searchAndRegisterAllBeans() {
        try {
            // An IOException from the scan or from findAllFarmerClasses ends the whole scan here.
            Set<Class<?>> allClasses = StaticUtils.findAllClassesUsingGoogleGuava(baseSearchPackage);
            for (GarsatorFarmerBeanModel bean : findAllFarmerClasses(allClasses)) {
                // The controller is set before the bean is registered, and a later controller in
                // the scan replaces it.
                if (bean instanceof TerminalClientController) {
                    terminalClientController = (TerminalClientController) bean;
                }
                registerSingleBean(bean);
            }
            // Caches are dropped only after every bean is registered, so the next getRpcCommands
            // sees all of them.
            rpcMethodsAnnotated = null;
            cleanOperatorClient();
            cleanUserClient();
        } catch (IOException e) {
            logger.severe(LogUtils.stackTraceToString(e, 8));
        }
    }

    
    private void stopInstanceBeans() {
        // Each bean is saved and closed in turn; deregisterBean logs errors, so one failing bean
        // does not stop the rest.
        for (Map.Entry<String, GarsatorFarmerBeanModel> entry : managedBeans.entrySet()) {
            deregisterBean(entry.getValue());
        }
        // Cleared so getAllRpcCommands stops building client commands until a rescan finds a
        // controller again.
        terminalClientController = null;
        managedBeans.clear();
    }

}
