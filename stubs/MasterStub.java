/*
 * MasterStub: a plain stand-in for the Garsator master server (the server that commands the remote agents),
 * which can't be had here. It is written from the calls of the two REST clients, GarsatorManagementClient
 * (/operator/..., mutual TLS) and GarsatorUserClient (/manage/..., bearer token and session after a login
 * exchange), and keeps its records in memory: every answer comes from what was posted before.
 *
 * Start from the repository root: java stubs/MasterStub.java <port> [certDir]   (certDir: stubs/certs)
 * It listens with HTTPS on 127.0.0.1 only, prints "MasterStub ready on <port>" and runs until killed.
 * Only the JDK is used.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class MasterStub {

	/** Kinds of records: name, the parameter that carries its id, the flags a new record starts with. */
	private static final String[] KINDS = {
			"domain domainId", "agent agentId approved=false", "endpoint endpointId",
			"reportedProperty reportedPropertyId", "enviroment enviromentId active=true", "volume volumeId active=true",
			"portMap portMapId active=true", "deviceMap deviceMapId active=true",
			"operator permissionRoleId enabled=true", "group groupRoleId enabled=true",
			"dockerService serviceId active=false", "posixService serviceId active=false",
			"sshService serviceId active=false", "dockerCommand commandId", "posixCommand commandId",
			"sshTunnel tunnelId" };

	/** Posted fields of a command: param>property:type (s string, i int, l long, b boolean, e=enum, r=record). */
	private static final String REPORTED = " statusReportedPropertyId>reportedPropertyStatus:r=reportedProperty"
			+ " standardOutputReportedPropertyId>reportedPropertyStandardOutput:r=reportedProperty"
			+ " standardErrorReportedPropertyId>reportedPropertyStandardError:r=reportedProperty";

	private static final String POSIX_FIELDS = "command commandDelimiter runStateless:b timeout:l" + REPORTED;

	private static final String DOCKER_FIELDS = "command dockerBuildGitUrl>buildGitRepoUrl dockerimage>dockerImage"
			+ " dockerRegistry dockerUsername>registryUsername dockerPassword>registryPassword commandDelimiter"
			+ " runStateless:b runPrivileged:b timeout:l" + REPORTED;

	/**
	 * Every path of /operator/ and /manage/: path, operation, kind, then operands. "^kind[.slot]" names the
	 * record a created (or deleted) one belongs to: its slot property, or its list of linked records.
	 */
	private static final String[] OPS = {
			"get-user user", "get-working-domain workingDomain", "set-working-domain setWorkingDomain",
			"create-tenant-domain create domain domain>domainLabel", "delete-tenant-domain delete domain",
			"list-tenant-domains list domain",
			"create-agent create agent newAgentSerial>serial newAgentLabel>label", "get-agent get agent",
			"list-agents list agent", "delete-agent delete agent", "approve-agent flag agent approved=true",
			"disable-agent flag agent approved=false",
			"set-agent-fault-behaviour set agent faultBehaviour:e=FAULT|KILL|RESTART",
			"set-agent-preconfigured-secret set agent secret>preconfiguredSecret",
			"set-agent-reported-property-max-delay-ms set agent maxDelayMs>reportedPropertiesMaxDelayMs:l",
			"set-agent-reported-property-message-size set agent messageSize>reportedPropertiesMessageSize:i",
			"set-agent-reported-property-min-delay-ms set agent minDelayMs>reportedPropertiesMinDelayMs:l",
			"set-agent-tenant-domain set agent domainId>domain:r=domain",
			"set-agent-update-java-jar-url set agent updateJavaJarUrl", "set-group-agent set agent agentGroup>groupAgent",
			"get-agent-permissions owner agent",
			"create-endpoint create endpoint endpoint", "delete-endpoint delete endpoint", "get-endpoints list endpoint",
			"add-agent-endpoint link agent endpoint", "unset-agent-endpoint unlink agent endpoint",
			"get-agent-endpoints linked agent endpoint",
			"create-reported-property create reportedProperty reportedPropertyLabel>label",
			"delete-reported-property delete reportedProperty", "get-reported-properties list reportedProperty",
			"set-reported-property-limit-value-size set reportedProperty limitValueSize:i",
			"set-reported-property-max-historical-messages set reportedProperty maxHistoricalMessages:i",
			"set-reported-property-timeout-messages-ms set reportedProperty timeoutMessagesMs:l",
			"add-agent-reported-property link agent reportedProperty",
			"unset-agent-reported-property unlink agent reportedProperty",
			"get-agent-reported-properties linked agent reportedProperty",
			"create-enviroment create enviroment enviromentName>variableName value",
			"delete-enviroment delete enviroment", "list-enviroments list enviroment",
			"enable-enviroment flag enviroment active=true", "disable-enviroment flag enviroment active=false",
			"is-enviroment-enabled is enviroment active",
			"create-volume create volume volumeName", "delete-volume delete volume", "list-volumes list volume",
			"enable-volume flag volume active=true", "disable-volume flag volume active=false",
			"is-volume-enabled is volume active", "set-volume-remote-target set volume remoteTarget>remoteSupportTarget",
			"create-port-map create portMap hostPort:i portType", "delete-port-map delete portMap",
			"list-port-maps list portMap", "enable-port-map flag portMap active=true",
			"disable-port-map flag portMap active=false", "is-port-map-enabled is portMap active",
			"create-device-map create deviceMap hostDevice", "delete-device-map delete deviceMap",
			"list-device-maps list deviceMap", "enable-device-map flag deviceMap active=true",
			"disable-device-map flag deviceMap active=false", "is-device-map-enabled is deviceMap active",
			"create-user-role create operator username email", "delete-user-role delete operator",
			"get-users list operator", "enable-user-role flag operator enabled=true",
			"disable-user-role flag operator enabled=false", "is-permission-role-enabled is operator enabled",
			"create-group-role create group groupName>name groupDescription>description",
			"delete-group-role delete group", "get-groups list group", "enable-group-role flag group enabled=true",
			"disable-group-role flag group enabled=false", "is-group-role-enabled is group enabled",
			"set-group-role-name set group groupName>name", "set-group-role-description set group description",
			"create-docker-service create dockerService", "get-docker-service get dockerService",
			"delete-docker-service delete dockerService", "list-docker-services list dockerService",
			"set-docker-service-status set dockerService status>active:b",
			"create-docker-service-prepare-command create dockerCommand ^dockerService.prepareCommand " + DOCKER_FIELDS,
			"create-docker-service-run-command create dockerCommand ^dockerService.runCommand " + DOCKER_FIELDS,
			"create-docker-service-destroy-command create dockerCommand ^dockerService.destroyCommand " + DOCKER_FIELDS,
			"get-docker-service-prepare-command slot dockerService prepareCommand",
			"get-docker-service-run-command slot dockerService runCommand",
			"get-docker-service-destroy-command slot dockerService destroyCommand",
			"unset-docker-service-prepare-command unslot dockerService prepareCommand",
			"unset-docker-service-run-command unslot dockerService runCommand",
			"unset-docker-service-destroy-command unslot dockerService destroyCommand",
			"add-docker-service-to-agent link agent dockerService",
			"unset-docker-service-from-agent unlink agent dockerService",
			"list-agent-docker-services linked agent dockerService",
			"add-volume-to-docker-command link dockerCommand volume",
			"unset-volume-from-docker-command unlink dockerCommand volume",
			"list-docker-command-volumes linked dockerCommand volume",
			"add-port-map-to-docker-command link dockerCommand portMap",
			"unset-port-map-from-docker-command unlink dockerCommand portMap",
			"list-docker-command-port-maps linked dockerCommand portMap",
			"add-device-map-to-docker-command link dockerCommand deviceMap",
			"unset-device-map-from-docker-command unlink dockerCommand deviceMap",
			"list-docker-command-device-maps linked dockerCommand deviceMap",
			"add-enviroment-to-docker-command link dockerCommand enviroment",
			"unset-enviroment-from-docker-command unlink dockerCommand enviroment",
			"list-docker-command-enviroments linked dockerCommand enviroment",
			"create-posix-service create posixService", "get-posix-service get posixService",
			"delete-posix-service delete posixService", "list-posix-services list posixService",
			"set-posix-service-status set posixService status>active:b",
			"create-posix-service-prepare-command create posixCommand ^posixService.prepareCommand " + POSIX_FIELDS,
			"create-posix-service-run-command create posixCommand ^posixService.runCommand " + POSIX_FIELDS,
			"create-posix-service-destroy-command create posixCommand ^posixService.destroyCommand " + POSIX_FIELDS,
			"get-posix-service-prepare-command slot posixService prepareCommand",
			"get-posix-service-run-command slot posixService runCommand",
			"get-posix-service-destroy-command slot posixService destroyCommand",
			"unset-posix-service-prepare-command unslot posixService prepareCommand",
			"unset-posix-service-run-command unslot posixService runCommand",
			"unset-posix-service-destroy-command unslot posixService destroyCommand",
			"add-posix-service-to-agent link agent posixService",
			"unset-posix-service-from-agent unlink agent posixService",
			"list-agent-posix-services linked agent posixService",
			"add-volume-to-posix-command link posixCommand volume",
			"unset-volume-from-posix-command unlink posixCommand volume",
			"list-posix-command-volumes linked posixCommand volume",
			"add-enviroment-to-posix-command link posixCommand enviroment",
			"unset-enviroment-from-posix-command unlink posixCommand enviroment",
			"list-posix-command-enviroments linked posixCommand enviroment",
			"create-ssh-tunnel-service create sshService", "get-ssh-tunnel-service get sshService",
			"delete-ssh-tunnel-service delete sshService", "list-ssh-tunnel-services list sshService",
			"set-ssh-tunnel-service-status set sshService status>active:b",
			"set-ssh-tunnel-service-username set sshService username>userName",
			"set-ssh-tunnel-service-password set sshService password",
			"set-ssh-tunnel-service-remote-endpoint set sshService remoteEndpoint",
			"set-ssh-tunnel-service-remote-port set sshService remotePort:i",
			"set-ssh-tunnel-service-sock-proxy-host set sshService host>socksProxyHost",
			"set-ssh-tunnel-sock-proxy-port set sshService port>socksProxyPort:i",
			"set-ssh-tunnel-service-sock-proxy-username set sshService username>socksProxyUsername",
			"set-ssh-tunnel-service-sock-proxy-password set sshService password>socksProxyPassword",
			"add-ssh-tunnel-service-to-agent link agent sshService",
			"unset-ssh-tunnel-service-from-agent unlink agent sshService",
			"list-agent-ssh-tunnel-services linked agent sshService",
			"create-tunnel-in-ssh-tunnel-service create sshTunnel ^sshService localHostTarget localPortTarget:i"
					+ " remoteHost remotePort:i tunnelLabel tunnelType:e=LEFT|RIGHT",
			"get-tunnel-in-ssh-tunnel-service get sshTunnel",
			"delete-tunnel-in-ssh-tunnel-service delete sshTunnel ^sshService",
			"list-tunnels-in-ssh-tunnel-service linked sshService sshTunnel" };

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

	private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

	private static final Pattern CHARSET = Pattern.compile("charset=\"?([\\w.:-]+)\"?", Pattern.CASE_INSENSITIVE);

	public static void main(final String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs/MasterStub.java <port> [certDir]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		Path certDir = Path.of(args.length > 1 ? args[1] : "stubs/certs");
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		SSLContext context = sslContext(certDir);
		server.setHttpsConfigurator(new HttpsConfigurator(context) {
			@Override
			public void configure(final HttpsParameters parameters) {
				SSLParameters sslParameters = context.getDefaultSSLParameters();
				// a client certificate is asked for, checked against ca.pem, and required on /operator/ only
				sslParameters.setWantClientAuth(true);
				parameters.setSSLParameters(sslParameters);
			}
		});
		MasterStub stub = new MasterStub();
		server.createContext("/", stub::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("MasterStub ready on " + server.getAddress().getPort());
		System.out.flush();
	}

	/** Server key with a chain of only its own certificate; client certificates trusted when issued by ca.pem. */
	private static SSLContext sslContext(final Path certDir) throws Exception {
		CertificateFactory factory = CertificateFactory.getInstance("X.509");
		X509Certificate ca;
		X509Certificate cert;
		try (InputStream caIn = Files.newInputStream(certDir.resolve("ca.pem"));
				InputStream certIn = Files.newInputStream(certDir.resolve("server.pem"))) {
			ca = (X509Certificate) factory.generateCertificate(caIn);
			cert = (X509Certificate) factory.generateCertificate(certIn);
		}
		String pem = Files.readString(certDir.resolve("server-key.pem")).replaceAll("-----[A-Z ]+-----", "");
		PrivateKey key = KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(pem.trim())));
		char[] password = "master-stub".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(null, null);
		keys.setKeyEntry("server", key, password, new Certificate[] { cert });
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		trusted.load(null, null);
		trusted.setCertificateEntry("ca", ca);
		TrustManagerFactory trustManagers = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(trusted);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), new SecureRandom());
		return context;
	}

	/** An answer other than 200. */
	private static final class Failure extends RuntimeException {
		private static final long serialVersionUID = 1L;

		private final int status;

		Failure(final int status, final String message) {
			super(message);
			this.status = status;
		}
	}

	/** A login exchange, from its starting key to the session it opened. */
	private static final class Login {
		private String account;

		private String secret;

		private String session;

		private String token;

		private String workingDomain;
	}

	private final Map<String, String> idParams = new HashMap<>();

	private final Map<String, String> initialFlags = new HashMap<>();

	private final Map<String, String[]> ops = new HashMap<>();

	private final Map<String, Map<Long, Map<String, Object>>> tables = new HashMap<>();

	private final Map<String, Long> lastIds = new HashMap<>();

	/** Linked ids, by "ownerKind>linkedKind:ownerId". */
	private final Map<String, Set<Long>> links = new HashMap<>();

	/** Login exchanges by starting key. */
	private final Map<String, Login> logins = new HashMap<>();

	private final SecureRandom random = new SecureRandom();

	private MasterStub() {
		for (String kind : KINDS) {
			String[] words = kind.split(" ", 3);
			idParams.put(words[0], words[1]);
			initialFlags.put(words[0], words.length > 2 ? words[2] : "");
			tables.put(words[0], new LinkedHashMap<>());
		}
		for (String op : OPS) {
			String[] words = op.split(" ");
			ops.put(words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void handle(final HttpExchange exchange) throws IOException {
		int status = 200;
		Object answer;
		try {
			Map<String, String> params = params(exchange);
			synchronized (this) {
				answer = route(exchange, exchange.getRequestURI().getPath(), params);
			}
		} catch (Failure failure) {
			status = failure.status;
			answer = failure.getMessage();
		} catch (RuntimeException e) {
			status = 500;
			answer = String.valueOf(e);
		}
		boolean json = !(answer instanceof String);
		byte[] body = (json ? json(answer) : (String) answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Object route(final HttpExchange exchange, final String path, final Map<String, String> params) {
		if (path.startsWith("/operator/")) {
			String cn = clientCertificateName(exchange);
			String account = params.getOrDefault("userAccount", cn);
			return api(path.substring("/operator/".length()), params, cn, account, params.get("workingDomain"), null);
		}
		if (path.startsWith("/manage/")) {
			Login login = authenticated(exchange);
			return api(path.substring("/manage/".length()), params, login.account, login.account, login.workingDomain,
					login);
		}
		switch (path) {
		case "/starting-remote-token-exchange": {
			String key = need(params, "startingKey");
			logins.put(key, new Login());
			String host = exchange.getRequestHeaders().getFirst("Host");
			return "Starting key recorded. To approve this console login, open (GET, or POST the same parameters) "
					+ "https://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort())
					+ "/auto-login?startingKey=" + URLEncoder.encode(key, StandardCharsets.UTF_8)
					+ "&account=<your account>; it answers the secret for get-remote-token and get-remote-session.";
		}
		case "/auto-login": {
			Login login = logins.get(need(params, "startingKey"));
			if (login == null) {
				throw new Failure(404, "unknown starting key");
			}
			login.account = need(params, "account");
			login.secret = randomText();
			login.token = randomText();
			login.session = randomText();
			return login.secret;
		}
		case "/get-remote-token":
		case "/get-remote-session": {
			Login login = logins.get(need(params, "startingKey"));
			if (login == null || login.secret == null || !login.secret.equals(params.get("secret"))) {
				throw new Failure(403, "unknown or unapproved starting key, or wrong secret");
			}
			return path.equals("/get-remote-token") ? login.token : login.session;
		}
		default:
			throw new Failure(404, "unknown path " + path);
		}
	}

	private String clientCertificateName(final HttpExchange exchange) {
		try {
			Certificate[] chain = ((HttpsExchange) exchange).getSSLSession().getPeerCertificates();
			X509Certificate cert = (X509Certificate) chain[0];
			for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
				if (rdn.getType().equalsIgnoreCase("CN")) {
					return rdn.getValue().toString();
				}
			}
			return cert.getSubjectX500Principal().getName();
		} catch (Exception e) {
			throw new Failure(403, "a client certificate issued by the master's CA is required");
		}
	}

	/** The login whose bearer token and JSESSIONID cookie both match. */
	private Login authenticated(final HttpExchange exchange) {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String session = null;
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
					session = pair[1];
				}
			}
		}
		for (Login login : logins.values()) {
			if (login.session != null && login.session.equals(session)
					&& ("Bearer " + login.token).equals(authorization)) {
				return login;
			}
		}
		throw new Failure(401, "a bearer token and a session of a login are required");
	}

	/** Answers a call of either client; who is the authenticated name, account the one acting. */
	private Object api(final String name, final Map<String, String> params, final String who, final String account,
			final String workingDomain, final Login login) {
		String[] op = ops.get(name);
		if (op == null) {
			throw new Failure(404, "unknown path " + name);
		}
		Map<String, Object> domain = first("domain", "domainLabel", workingDomain).orElse(null);
		if (login == null && workingDomain != null && domain == null) {
			throw new Failure(404, "no tenant domain " + workingDomain);
		}
		switch (op[0]) {
		case "user":
			return who;
		case "workingDomain":
			return workingDomain == null ? "" : workingDomain;
		case "setWorkingDomain":
			if (login == null) {
				throw new Failure(404, "the working domain is kept by a session");
			}
			login.workingDomain = need(params, "domain");
			return login.workingDomain;
		default:
			break;
		}
		String kind = op[1];
		int fields = 2;
		String parentKind = null;
		String slot = null;
		if (op.length > 2 && op[2].startsWith("^")) {
			String[] parent = op[2].substring(1).split("\\.");
			parentKind = parent[0];
			slot = parent.length > 1 ? parent[1] : null;
			fields = 3;
		}
		switch (op[0]) {
		case "create": {
			Map<String, Object> parent = parentKind == null ? null : find(parentKind, params);
			Map<String, Object> record = new LinkedHashMap<>();
			record.put("id", 0L);
			for (String flag : initialFlags.get(kind).split(" ")) {
				if (!flag.isEmpty()) {
					record.put(flag.split("=")[0], Boolean.valueOf(flag.split("=")[1]));
				}
			}
			for (int i = fields; i < op.length; i++) {
				fill(record, params, op[i]);
			}
			if (!kind.equals("operator") && !kind.equals("group")) {
				first("operator", "username", account).ifPresent(owner -> record.put("owner", owner));
				if (!kind.equals("domain") && domain != null) {
					record.put("domain", domain);
				}
			}
			if (kind.equals("agent")) {
				record.put("registerDate", System.currentTimeMillis());
				record.put("lastModified", System.currentTimeMillis());
			}
			long id = lastIds.merge(kind, 1L, Long::sum);
			record.put("id", id);
			tables.get(kind).put(id, record);
			if (slot != null) {
				parent.put(slot, record);
			} else if (parent != null) {
				links.computeIfAbsent(parentKind + ">" + kind + ":" + parent.get("id"), k -> new LinkedHashSet<>())
						.add(id);
			}
			return record;
		}
		case "get":
			return find(kind, params);
		case "list": {
			List<Object> listed = new ArrayList<>();
			for (Map<String, Object> record : tables.get(kind).values()) {
				if (domain == null || !record.containsKey("domain") || record.get("domain") == domain) {
					listed.add(record);
				}
			}
			return listed;
		}
		case "is":
			return String.valueOf(Boolean.TRUE.equals(find(kind, params).get(op[2])));
		case "owner": {
			Object owner = find(kind, params).get("owner");
			return owner == null ? List.of() : List.of(owner);
		}
		case "slot": {
			Object command = find(kind, params).get(op[2]);
			if (command == null) {
				throw new Failure(404, "no " + op[2] + " set");
			}
			return command;
		}
		case "linked": {
			Set<Long> ids = links.getOrDefault(kind + ">" + op[2] + ":" + find(kind, params).get("id"), Set.of());
			List<Object> linked = new ArrayList<>();
			for (long id : ids) {
				if (tables.get(op[2]).containsKey(id)) {
					linked.add(tables.get(op[2]).get(id));
				}
			}
			return linked;
		}
		case "delete": {
			Map<String, Object> record = find(kind, params);
			if (parentKind != null) {
				String key = parentKind + ">" + kind + ":" + find(parentKind, params).get("id");
				if (!links.getOrDefault(key, Set.of()).remove(record.get("id"))) {
					throw new Failure(404, kind + " " + record.get("id") + " is not in that " + parentKind);
				}
			}
			tables.get(kind).remove((Long) record.get("id"));
			for (Map<Long, Map<String, Object>> table : tables.values()) {
				for (Map<String, Object> other : table.values()) {
					other.values().removeIf(value -> value == record);
				}
			}
			return record;
		}
		default:
			break;
		}
		Map<String, Object> record = find(kind, params);
		switch (op[0]) {
		case "set":
			for (int i = fields; i < op.length; i++) {
				fill(record, params, op[i]);
			}
			break;
		case "flag":
			record.put(op[2].split("=")[0], Boolean.valueOf(op[2].split("=")[1]));
			break;
		case "unslot":
			record.remove(op[2]);
			break;
		case "link":
		case "unlink": {
			Object other = find(op[2], params).get("id");
			Set<Long> ids = links.computeIfAbsent(kind + ">" + op[2] + ":" + record.get("id"),
					k -> new LinkedHashSet<>());
			if (op[0].equals("link")) {
				ids.add((Long) other);
			} else {
				ids.remove(other);
			}
			break;
		}
		default:
			throw new Failure(500, "unknown operation " + op[0]);
		}
		if (kind.equals("agent")) {
			record.put("lastModified", System.currentTimeMillis());
		}
		return record;
	}

	/** Sets a record property from a posted field, as "param>property:type=argument". */
	private void fill(final Map<String, Object> record, final Map<String, String> params, final String spec) {
		String[] typed = spec.split(":", 2);
		String[] names = typed[0].split(">");
		String param = names[0];
		String property = names.length > 1 ? names[1] : param;
		String type = typed.length > 1 ? typed[1] : "s";
		String argument = type.contains("=") ? type.substring(type.indexOf('=') + 1) : null;
		String value = need(params, param);
		try {
			switch (type.charAt(0)) {
			case 'i':
				record.put(property, Integer.parseInt(value.trim()));
				break;
			case 'l':
				record.put(property, Long.parseLong(value.trim()));
				break;
			case 'b':
				if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
					throw new Failure(400, param + " must be true or false");
				}
				record.put(property, Boolean.valueOf(value));
				break;
			case 'e':
				if (!Arrays.asList(argument.split("\\|")).contains(value.trim().toUpperCase(Locale.ROOT))) {
					throw new Failure(400, param + " must be one of " + argument);
				}
				record.put(property, value.trim().toUpperCase(Locale.ROOT));
				break;
			case 'r': {
				long id = Long.parseLong(value.trim());
				if (id <= 0) {
					record.remove(property);
				} else {
					record.put(property, find(argument, id));
				}
				break;
			}
			default:
				record.put(property, value);
			}
		} catch (NumberFormatException e) {
			throw new Failure(400, param + " is not a number: " + value);
		}
	}

	private Map<String, Object> find(final String kind, final Map<String, String> params) {
		String param = idParams.get(kind);
		String value = need(params, param);
		try {
			return find(kind, Long.parseLong(value.trim()));
		} catch (NumberFormatException e) {
			throw new Failure(400, param + " is not a number: " + value);
		}
	}

	private Map<String, Object> find(final String kind, final long id) {
		Map<String, Object> record = tables.get(kind).get(id);
		if (record == null) {
			throw new Failure(404, "no " + kind + " " + id);
		}
		return record;
	}

	private Optional<Map<String, Object>> first(final String kind, final String property,
			final String value) {
		return tables.get(kind).values().stream().filter(record -> value != null && value.equals(record.get(property)))
				.findFirst();
	}

	private static String need(final Map<String, String> params, final String name) {
		String value = params.get(name);
		if (value == null) {
			throw new Failure(400, "missing parameter " + name);
		}
		return value;
	}

	private String randomText() {
		byte[] bytes = new byte[24];
		random.nextBytes(bytes);
		return HexFormat.of().formatHex(bytes);
	}

	/** Parameters from the query string and a multipart/form-data or urlencoded body. */
	private static Map<String, String> params(final HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		form(exchange.getRequestURI().getRawQuery(), params);
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type == null) {
			return params;
		}
		Matcher boundary = BOUNDARY.matcher(type);
		if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") && boundary.find()) {
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
				int headEnd = part.indexOf("\r\n\r\n");
				Matcher name = PART_NAME.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
				if (!name.find()) {
					continue;
				}
				String value = part.substring(headEnd + 4);
				value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
				Matcher charset = CHARSET.matcher(part.substring(0, headEnd));
				Charset encoding = charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8;
				params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), encoding));
			}
		} else if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
			form(new String(body, StandardCharsets.ISO_8859_1), params);
		}
		return params;
	}

	private static void form(final String encoded, final Map<String, String> params) {
		if (encoded == null || encoded.isEmpty()) {
			return;
		}
		for (String pair : encoded.split("&")) {
			String[] nameValue = pair.split("=", 2);
			params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
	}

	/** JSON of records (maps, property order kept), lists, strings, numbers and booleans. */
	private static String json(final Object value) {
		StringBuilder out = new StringBuilder();
		json(value, out);
		return out.toString();
	}

	private static void json(final Object value, final StringBuilder out) {
		if (value instanceof Map) {
			out.append('{');
			String separator = "";
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				out.append(separator);
				json(entry.getKey().toString(), out);
				out.append(':');
				json(entry.getValue(), out);
				separator = ",";
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			String separator = "";
			for (Object item : (List<?>) value) {
				out.append(separator);
				json(item, out);
				separator = ",";
			}
			out.append(']');
		} else if (value instanceof String) {
			out.append('"');
			for (char c : ((String) value).toCharArray()) {
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < 0x20) {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		} else {
			out.append(value);
		}
	}
}
