/*
 * Drives the farmer's terminal with operator commands against one MasterStandIn process that every
 * test shares. start() boots the beans, configures the operator client step by step and creates
 * the acme domain that all later tests use. Each test types command lines through run(), pulls
 * record ids out of the printed replies with id(), and feeds them into follow-up commands.
 * Failures surface in two shapes: GarsatorCommandException when no operator client is active, and
 * InvocationTargetException wrapping the error when the master answers with an HTTP error status.
 */
package net.garsator.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import net.garsator.client.farmer.service.GarsatorServiceFacility;
import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.farmer.GarsatorFarmer;
import net.garsator.farmer.TerminalClientController;
import net.garsator.manage.api.terminal.GarsatorTerminal;
import net.garsator.manage.exception.GarsatorCommandException;
import net.garsator.manage.exception.InvalidParameterException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Operator commands typed at the terminal, run against the master stand-in.
 */
class OperatorCommandsTest {

	/**
	 * Option suffixes for the three spellings the command families take: tenant-name/account-email
	 * for agents, domain/account for roles and posix services, and tenant/account for volumes,
	 * port maps, ssh and docker services.
	 */
	private static final String OPERATOR = " --tenant-name acme --account-email op@garsator.test";
	private static final String ROLE = " --domain acme --account op@garsator.test";
	private static final String SERVICE = " --tenant acme --account op@garsator.test";

	private static MasterStandIn master;
	private static GarsatorTerminal terminal;

	/** The id of the outer record in a reply such as "GarsatorAgent [domain=GarsatorDomain [id=1, ], id=2, ]". */
	static long id(final String reply) {
		// depth counts open brackets, so only a " id=" at depth 1, inside the outer record,
		// matches; in the example above the inner id=1 sits at depth 2, while the space before
		// id=2 is back at depth 1, so 2 is returned.
		int depth = 0;
		for (int index = 0; index < reply.length(); index++) {
			final char c = reply.charAt(index);
			depth += c == '[' ? 1 : c == ']' ? -1 : 0;
			if (depth == 1 && reply.startsWith(" id=", index)) {
				// Takes the text after "id=" and cuts it at the first non-digit, so "2, ]" becomes
				// "2"; a leading minus sign would cut everything and parseLong would throw.
				return Long.parseLong(reply.substring(index + 4).replaceAll("[^0-9].*", ""));
			}
		}
		// A reply without a depth-1 id fails the test instead of giving a default.
		throw new AssertionError("no id in " + reply);
	}

	static String run(final String line) throws Exception {
		// Every command runs as terminal user "test"; exceptions pass straight to the caller so
		// tests can assert on their type.
		return terminal.elaborateCommand("test", line);
	}

	@BeforeAll
	static void start() throws Exception {
		// The master must be up before any client is configured against it.
		master = new MasterStandIn();
		FarmerController.startAllBeans();
		terminal = GarsatorFarmer.getInstance().getTerminalClientController().getGarsatorTerminal();
		// With no backend URL or certificates set, operator commands fail inside the farmer with
		// this fixed message.
		final String before = assertThrows(GarsatorCommandException.class, () -> run("operator-list-agents" + OPERATOR)).getMessage();
		assertEquals("operator-list-agents: No operator client active", before);
		run("set-garsator-backed-url --url " + master.url());
		run("set-operator-client-ca-file --file " + MasterStandIn.CERTS + "ca.pem");
		run("set-operator-client-cert-file --file " + MasterStandIn.CERTS + "operator.pem");
		// CA and certificate alone are not enough: without the key no operator client is active
		// yet.
		assertThrows(GarsatorCommandException.class, () -> run("operator-list-agents" + OPERATOR));
		// Removes any leftover keystore so the next assertion really shows that setting the key
		// writes none.
		Files.deleteIfExists(Path.of("test.ks"));
		// The key file is the last piece; after it operator commands reach the master.
		run("set-operator-client-key-file --file " + MasterStandIn.CERTS + "operator-key.pem");
		assertFalse(Files.exists(Path.of("test.ks")), "the client key is kept in memory only");
		// Creates the acme tenant domain that every test below names through OPERATOR, ROLE and
		// SERVICE.
		run("operator-create-tenant-domain --account-email op@garsator.test --domain-name acme");
	}

	@AfterAll
	static void stop() {
		// Stops the beans first, then the master process started in start().
		FarmerController.stopAllBeans();
		master.close();
	}

	@Test
	void agentsAreCreatedListedApprovedChangedAndDeleted() throws Exception {
		final long first = id(run("operator-create-agent" + OPERATOR + " --serial-code S1 --label first"));
		final long second = id(run("operator-create-agent" + OPERATOR + " --serial-code S2 --label second"));
		// A second domain with its own agent checks that listing is scoped to the named tenant:
		// the agent in zeta must not appear under acme.
		run("operator-create-tenant-domain --account-email op@garsator.test --domain-name zeta");
		run("operator-create-agent --tenant-name zeta --account-email op@garsator.test --serial-code Z1 --label in-zeta");
		assertTrue(run("operator-list-agents" + OPERATOR).contains("label=second"));
		assertFalse(run("operator-list-agents" + OPERATOR).contains("label=in-zeta"));
		// An unknown tenant is sent on to the master, and its error arrives wrapped in
		// InvocationTargetException with the 404 status in the cause's message.
		final Exception unknown = assertThrows(InvocationTargetException.class,
				() -> run("operator-list-agents --tenant-name nosuch --account-email op@garsator.test"));
		assertTrue(unknown.getCause().getMessage().contains("404"), unknown.getCause().getMessage());
		// Approval and fault behaviour are read back in one get to show that both changes landed
		// on the same agent.
		run("operator-approve-agent" + OPERATOR + " --agent-id " + second);
		run("operator-set-agent-fault-behaviour" + OPERATOR + " --agent-id " + second + " --fault-behaviour KILL");
		final String agent = run("operator-get-agent" + OPERATOR + " --agent-id " + second);
		assertTrue(agent.contains("approved=true") && agent.contains("faultBehaviour=KILL"), agent);
		// Deleting the first agent must leave the second one listed.
		run("operator-delete-agent" + OPERATOR + " --agent-id " + first);
		final String list = run("operator-list-agents" + OPERATOR);
		assertFalse(list.contains("label=first"));
		assertTrue(list.contains("label=second"));
		// A missing --tenant-name is rejected as InvalidParameterException itself, not wrapped
		// like the master's errors.
		assertThrows(InvalidParameterException.class, () -> run("operator-list-agents --account-email op@garsator.test"));
	}

	@Test
	void volumesAndPortMapsAreCreatedAndSwitched() throws Exception {
		assertTrue(run("operator-create-volume" + SERVICE + " --volume-name data").contains("data"));
		// The port map id from the create reply drives the disable and is-enabled calls;
		// is-enabled replies with plain text.
		final long port = id(run("operator-create-port-map" + SERVICE + " --host-port 8080 --port-type TCP"));
		assertTrue(run("operator-list-port-maps" + SERVICE).contains("hostPort=8080"));
		run("operator-disable-port-map" + SERVICE + " --port-map-id " + port);
		assertEquals("false", run("operator-is-port-map-enabled" + SERVICE + " --port-map-id " + port));
	}

	@Test
	void posixServiceGetsARunCommand() throws Exception {
		// Posix service commands take the same domain/account pair as ROLE.
		final String posix = " --domain acme --account op@garsator.test";
		final long service = id(run("operator-create-posix-service" + posix));
		// The run command is attached through the service id read from the create reply, and the
		// get must then show the command text.
		run("operator-create-posix-service-run-command" + posix + " --service " + service + " --command uptime --command-delimiter ;"
				+ " --run-stateless true --execution-timeout 10 --termination-status-property 0 --standard-output-property 0 --standard-error-property 0");
		assertTrue(run("operator-get-posix-service-run-command" + posix + " --service " + service).contains("uptime"));
	}

	@Test
	void sshTunnelServiceHoldsItsTunnel() throws Exception {
		final long service = id(run("operator-create-ssh-tunnel-service" + SERVICE));
		// The tunnel is attached through the service id, and the list must show it by its remote
		// port.
		run("operator-create-tunnel-in-ssh-tunnel-service" + SERVICE + " --ssh-tunnel-service-id " + service
				+ " --local-host 127.0.0.1 --local-port 2222 --remote-host db --remote-port 5432 --label db --tunnel-type LEFT");
		assertTrue(run("operator-list-tunnels-in-ssh-tunnel-service" + SERVICE + " --ssh-tunnel-service-id " + service).contains("remotePort=5432"));
		run("operator-set-ssh-tunnel-service-password" + SERVICE + " --ssh-tunnel-service-id " + service + " --password hunter2");
		run("operator-set-ssh-tunnel-service-sock-proxy-password" + SERVICE + " --ssh-tunnel-service-id " + service + " --sock-proxy-password proxy9");
		final String shown = run("operator-get-ssh-tunnel-service" + SERVICE + " --ssh-tunnel-service-id " + service);
		// Both passwords have been set, yet the get reply must mask them as **** and contain
		// neither value.
		assertTrue(shown.contains("password=****") && !shown.contains("hunter2") && !shown.contains("proxy9"), shown);
	}

	@Test
	void unreadableClientKeyIsReportedWithoutItsText(@TempDir final Path folder) throws Exception {
		// A PEM file that holds no key but does hold a marker word, so the error text can be
		// checked not to echo the file.
		final Path key = Files.writeString(folder.resolve("key.pem"), "not a key TOPSECRET\n");
		try {
			final Exception refused = assertThrows(InvocationTargetException.class, () -> run("set-operator-client-key-file --file " + key));
			// The failure message is fixed and carries none of the file's contents.
			assertEquals("creating http client: found no private key", refused.getCause().getMessage());
			// A failed key load leaves no operator client active, so commands fail as they did
			// before configuration.
			assertEquals("operator-list-agents: No operator client active",
					assertThrows(GarsatorCommandException.class, () -> run("operator-list-agents" + OPERATOR)).getMessage());
		} finally {
			// Restores the working key in any case, because every test shares this terminal and
			// its client.
			run("set-operator-client-key-file --file " + MasterStandIn.CERTS + "operator-key.pem");
		}
	}

	@Test
	void dockerRunCommandLinksAVolume() throws Exception {
		final long service = id(run("operator-create-docker-service" + SERVICE));
		// The command id from the create reply is what links the volume created next.
		final long command = id(run("operator-create-docker-service-run-command" + SERVICE + " --docker-service-id " + service
				+ " --command run --git-url none --docker-image nginx --docker-registry hub --docker-registry-username u"
				+ " --docker-registry-password p --command-delimiter ; --run-stateless true --run-privileged false --execution-timeout 10"
				+ " --termination-status-property-id 0 --standard-output-property-id 0 --standard-error-property-id 0"));
		final long volume = id(run("operator-create-volume" + SERVICE + " --volume-name cache"));
		run("operator-add-volume-to-docker-command" + SERVICE + " --docker-command-id " + command + " --volume-id " + volume);
		// Listing the command's volumes must show the linked volume by its name.
		assertTrue(run("operator-list-docker-command-volumes" + SERVICE + " --docker-command-id " + command).contains("cache"));
	}

	@Test
	void userAndGroupRolesAreCreatedAndListed() throws Exception {
		run("operator-create-user-role" + ROLE + " --name bob --email bob@garsator.test");
		run("operator-create-group-role" + ROLE + " --name admins --description everything");
		// Users and groups are read back from the same domain by email and by name.
		assertTrue(run("operator-get-users" + ROLE).contains("bob@garsator.test"));
		assertTrue(run("operator-get-groups" + ROLE).contains("name=admins"));
	}

	@Test
	void failedCallsDoNotHoldTheClientsConnections() {
		// Three failing gets followed by a good call must end within 20 seconds; if failed
		// responses kept the client's connections, the final list would block and the preemptive
		// timeout would end the test.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
			for (int call = 0; call < 3; call++) {
				assertThrows(InvocationTargetException.class, () -> run("operator-get-agent" + OPERATOR + " --agent-id 999999"));
			}
			run("operator-list-agents" + OPERATOR);
		});
	}

	@Test
	void masterRefusesAClientWithoutCertificate() throws Exception {
		// Keeps the configured client so finally can put it back for the other tests.
		final TerminalClientController controller = GarsatorFarmer.getInstance().getTerminalClientController();
		final GarsatorManagementClient configured = controller.getGarsatorManagementClient();
		// A client built from the master URL with three null arguments carries no client
		// certificate, so the master answers 403.
		FarmerController.registerClient(new GarsatorManagementClient(master.url(), null, null, null, true));
		try {
			final Exception refused = assertThrows(InvocationTargetException.class, () -> run("operator-list-agents" + OPERATOR));
			assertTrue(refused.getCause().getMessage().contains("403"), refused.getCause().getMessage());
		} finally {
			FarmerController.registerClient(configured);
		}
	}

	/** Configures a posix service on an agent, as a library caller would. */
	private static class PosixFacility extends GarsatorServiceFacility {
		@Override
		protected long execConfigurationOnAgent(final GarsatorManagementClient client, final String domain, final String user, final long agent) {
			// Creates a posix service, attaches it to the agent and returns the new service's id
			// to the base class.
			final long service = client.createPosixService(domain, user).getId();
			client.addPosixServiceToAgent(domain, user, agent, service);
			return service;
		}

		@Override
		protected ServiceType getServiceType() {
			return ServiceType.POSIX_SERVICE;
		}
	}

	@Test
	void serviceFacilityConfiguresAndDeletesAService() throws Exception {
		final GarsatorManagementClient client = GarsatorFarmer.getInstance().getTerminalClientController().getGarsatorManagementClient();
		// A fresh agent, so that the count of exactly one posix service below is untouched by the
		// other tests.
		final long agent = client.createAgent("acme", "op@garsator.test", "S9", "facility").getId();
		final PosixFacility facility = new PosixFacility();
		facility.setClient(client);
		facility.setDomain("acme");
		facility.setAgentId(agent);
		// With the user still unset, setConfiguration refuses with this fixed message.
		assertEquals("the value of user field must be set", assertThrows(InvalidParameterException.class, facility::setConfiguration).getMessage());
		facility.setUser("op@garsator.test");
		facility.setConfiguration();
		// After configuration the agent has exactly one posix service, and deleteConfiguration
		// removes it again.
		assertEquals(1, client.listAgentPosixServices("acme", "op@garsator.test", agent).size());
		facility.deleteConfiguration();
		assertTrue(client.listAgentPosixServices("acme", "op@garsator.test", agent).isEmpty());
	}
}
