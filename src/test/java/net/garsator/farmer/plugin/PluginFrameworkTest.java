/*
 * Tests plugins loaded as OSGi bundles. buildBundle compiles a small bean source with the system
 * Java compiler against the test class path, then packs the class in a jar whose manifest makes it
 * a bundle. The tests add that jar either with the manual-add-plugin terminal command or through
 * an app-store JSON list. Once the bundle runs, the bean's annotated method is a terminal command.
 * The beans are started before each test and stopped after it, and the plugin framework's storage
 * path is pointed into the temporary folder.
 */
package net.garsator.farmer.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import net.garsator.client.FarmerController;
import net.garsator.farmer.GarsatorFarmer;
import net.garsator.manage.api.terminal.GarsatorTerminal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

class PluginFrameworkTest {

	/**
	 * The annotated method becomes the command say-hello, with one mandatory --name option, and
	 * returns "hello " followed by the name.
	 */
	private static final String BEAN = "package org.example.hello;\n"
			+ "import net.garsator.farmer.AbstractGarsatorFarmerBeanModel;\n"
			+ "import net.garsator.manage.annotation.*;\n"
			+ "@GarsatorFarmerBean\n"
			+ "public class HelloBean extends AbstractGarsatorFarmerBeanModel {\n"
			+ "  @GarsatorRpcMethod(name = \"say-hello\", summary = \"greet\", description = \"greet someone\","
			+ "    manageClass = net.garsator.manage.api.method.AlwaysActiveAndEnable.class)\n"
			+ "  public String sayHello(@GarsatorRpcParameter(names = \"--name\", mandatary = true, description = \"who\","
			+ "    completitionClass = net.garsator.rpc.InternalCompletitionRpcParameter.class) String name) {\n"
			+ "    return \"hello \" + name;\n"
			+ "  }\n"
			+ "  public void close() {}\n"
			+ "}\n";

	@TempDir
	Path folder;

	private GarsatorTerminal terminal;

	/** Compiles the bean and packs it in a bundle with the headers the README names. */
	private Path buildBundle() throws Exception {
		final Path source = Files.createDirectories(folder.resolve("src/org/example/hello")).resolve("HelloBean.java");
		Files.writeString(source, BEAN);
		final Path classes = Files.createDirectories(folder.resolve("classes"));
		// -parameters keeps the method's parameter names in the class file. An exit code of 0
		// means the compile succeeded.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-parameters", "-cp",
				System.getProperty("java.class.path"), "-d", classes.toString(), source.toString()));
		final Manifest manifest = new Manifest();
		final Attributes attributes = manifest.getMainAttributes();
		attributes.putValue("Manifest-Version", "1.0");
		// Bundle-ManifestVersion 2 together with a symbolic name is what makes an OSGi framework
		// take the jar as a bundle.
		attributes.putValue("Bundle-ManifestVersion", "2");
		attributes.putValue("Bundle-SymbolicName", "org.example.hello");
		attributes.putValue("Bundle-Version", "1.0.0");
		// Import-Package names every package the bean's class refers to, so the framework can wire
		// them from the host when the bundle resolves.
		attributes.putValue("Import-Package", "net.garsator.farmer,net.garsator.manage.annotation,net.garsator.manage.api.method,net.garsator.rpc");
		final Path jar = folder.resolve("hello.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar), manifest)) {
			out.putNextEntry(new JarEntry("org/example/hello/HelloBean.class"));
			out.write(Files.readAllBytes(classes.resolve("org/example/hello/HelloBean.class")));
		}
		return jar;
	}

	private PluginFramework framework() {
		return (PluginFramework) GarsatorFarmer.getInstance().getPluginFramework();
	}

	@BeforeEach
	void start() {
		FarmerController.startAllBeans();
		// Set after the beans start, because the framework is taken from the started farmer. It
		// must also come before any plugin is added.
		framework().setStoragePath(folder.resolve("felix-cache").toString());
		terminal = GarsatorFarmer.getInstance().getTerminalClientController().getGarsatorTerminal();
	}

	@AfterEach
	void stop() {
		FarmerController.stopAllBeans();
	}

	@Test
	void addedBundleBringsItsCommandAndStops() throws Exception {
		final Path jar = buildBundle();
		// toUri gives a file: URL, the form the --location option is given here.
		terminal.elaborateCommand("test", "manual-add-plugin --name hello --location " + jar.toUri());
		assertTrue(terminal.elaborateCommand("test", "help").contains("say-hello - greet"));
		assertEquals("hello world", terminal.elaborateCommand("test", "say-hello --name world"));

		// The plugin just added is the only record in the map.
		final PluginRecord record = framework().getPlugins().keySet().iterator().next();
		framework().stopOsgiRuntime();
		// The whole OSGi runtime was stopped, yet runPlugin leaves the bundle ACTIVE, so it starts
		// the bundle again on its own.
		framework().runPlugin(record);
		assertEquals(Bundle.ACTIVE, framework().getPlugins().get(record).getState());
		final Bundle bundle = framework().getPlugins().get(record);
		framework().stopPlugin(record);
		// Stopping a plugin leaves its bundle installed and resolved, not uninstalled.
		assertEquals(Bundle.RESOLVED, bundle.getState());
	}

	@Test
	void recordFromTheStoreListRunsTheSameWay() throws Exception {
		final Path jar = buildBundle();
		final Path store = folder.resolve("store.json");
		// A one-record list with only a name and a bundle URL. Setting the store URL fills
		// getPlugins with its records, which runPlugin then starts.
		Files.writeString(store, "[{\"name\":\"hello\",\"bundleUrl\":\"" + jar.toUri() + "\"}]");
		framework().setAppStoreUrl(store.toUri().toString());
		framework().runPlugin(framework().getPlugins().keySet().iterator().next());
		assertEquals("hello store", terminal.elaborateCommand("test", "say-hello --name store"));
	}

	@Test
	void missingLocationIsAnError() {
		// The framework's failure arrives wrapped in InvocationTargetException, so the name of the
		// missing jar is found in the cause's message.
		final Exception error = assertThrows(InvocationTargetException.class, () -> terminal.elaborateCommand("test",
				"manual-add-plugin --name nothing --location " + folder.resolve("nothing.jar").toUri()));
		assertTrue(error.getCause().getMessage().contains("nothing.jar"));
	}
}
