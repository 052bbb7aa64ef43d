/*
 * Logs a user in through the console flow and then runs the user command set against MasterStandIn
 * with trust-all turned on. login() gives the terminal an input stream whose first read takes the
 * approval address the login has printed, opens it as a browser would, and types back the secret
 * the master returned, or a given wrong one. Before login and again after logout, user commands
 * fail inside the farmer with a fixed message.
 */
package net.garsator.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.garsator.farmer.GarsatorFarmer;
import net.garsator.manage.api.terminal.GarsatorTerminal;
import net.garsator.manage.api.terminal.InteractiveWrapper;
import net.garsator.manage.exception.GarsatorCommandException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The console login and the user commands typed at the terminal, run against the master stand-in.
 */
class UserCommandsTest {

	/**
	 * Matches the https auto-login address with its startingKey value, which ends at whitespace or
	 * the next "&".
	 */
	private static final Pattern APPROVAL = Pattern.compile("https://\\S+/auto-login\\?startingKey=[^&\\s]+");

	private static MasterStandIn master;
	private static GarsatorTerminal terminal;

	/** Approves the login as a browser would, with the address the login printed. */
	private static String approve(final String printed) throws IOException {
		final Matcher approval = APPROVAL.matcher(printed);
		assertTrue(approval.find(), printed);
		// This client accepts the master's self-signed certificate for the one request; the reply
		// body is the secret that login() types back.
		try (CloseableHttpClient browser = HttpClients.custom().setSSLSocketFactory(new SSLConnectionSocketFactory(
				new SSLContextBuilder().loadTrustMaterial(null, TrustSelfSignedStrategy.INSTANCE).build())).build()) {
			return EntityUtils.toString(browser.execute(new HttpGet(approval.group() + "&account=alice@garsator.test")).getEntity());
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** Runs login; the secret typed is the approved one, or the given wrong one. */
	private static String login(final String wrongSecret) throws Exception {
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final InteractiveWrapper console = new InteractiveWrapper();
		console.setOutputStream(printed);
		console.setInputStream(new InputStream() {
			// Stays null until the first read, by which time the login has printed the approval
			// address into printed.
			private InputStream typed;

			@Override
			public int read() throws IOException {
				if (typed == null) {
					final String secret = approve(printed.toString(StandardCharsets.UTF_8));
					// A trailing newline ends the typed line; with wrongSecret set, that text
					// replaces the approved secret.
					typed = new ByteArrayInputStream(((wrongSecret == null ? secret : wrongSecret) + "\n").getBytes(StandardCharsets.UTF_8));
				}
				return typed.read();
			}
		});
		// Passes the console wrapper so the login writes to printed and reads from the stream
		// above.
		return terminal.elaborateCommand("test", "login", false, console);
	}

	private static String run(final String line) throws Exception {
		return terminal.elaborateCommand("test", line);
	}

	@BeforeAll
	static void start() throws Exception {
		master = new MasterStandIn();
		FarmerController.startAllBeans();
		terminal = GarsatorFarmer.getInstance().getTerminalClientController().getGarsatorTerminal();
		run("set-garsator-backed-url --url " + master.url());
		// Trust-all lets the user client accept the master's certificate, since no CA file is set
		// here.
		run("set-trust-all --trust-all true");
	}

	@AfterAll
	static void stop() {
		FarmerController.stopAllBeans();
		master.close();
	}

	@Test
	void loggedInUserRunsTheCommandsOfEachInterfaceUntilLogout() throws Exception {
		// Before login, user commands fail inside the farmer with a fixed message.
		assertEquals("list-agents: No client active", assertThrows(GarsatorCommandException.class, () -> run("list-agents")).getMessage());
		assertEquals("logged in as alice@garsator.test", login(null));

		assertTrue(run("create-tenant-domain --domain-name acme").contains("domainLabel=acme"));
		run("create-agent --serial-code S1 --label first");
		// Reuses OperatorCommandsTest.id to read the agent's id from the reply.
		final long second = OperatorCommandsTest.id(run("create-agent --serial-code S2 --label second"));
		assertTrue(run("list-agents").contains("label=first"));
		assertTrue(run("get-agent --agent-id " + second).contains("label=second"));
		run("create-volume --volume-name data");
		assertTrue(run("list-volumes").contains("data"));
		run("create-posix-service");
		assertTrue(run("list-posix-services").startsWith("[GarsatorPosixService"));
		run("create-ssh-tunnel-service");
		assertTrue(run("list-ssh-tunnel-services").startsWith("[GarsatorSshService"));
		run("create-docker-service");
		assertTrue(run("list-docker-services").startsWith("[GarsatorDockerService"));
		run("create-user-role --name bob --email bob@garsator.test");
		assertTrue(run("get-users").contains("bob@garsator.test"));
		// As in the operator tests, three failing gets and one good call must finish within 20
		// seconds, or connections are being held.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
			for (int call = 0; call < 3; call++) {
				assertThrows(InvocationTargetException.class, () -> run("get-agent --agent-id 999999"));
			}
			run("list-agents");
		});

		// After logout the user client is gone, and commands fail as they did before login.
		run("logout");
		assertEquals("list-agents: No client active", assertThrows(GarsatorCommandException.class, () -> run("list-agents")).getMessage());
	}

	@Test
	void wrongSecretIsRefused() {
		// The master rejects the wrong secret, and its 403 arrives as the cause of
		// InvocationTargetException.
		final Exception refused = assertThrows(InvocationTargetException.class, () -> login("wrong"));
		assertTrue(refused.getCause().getMessage().contains("403"), refused.getCause().getMessage());
	}
}
