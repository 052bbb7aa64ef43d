/*
 * Turns a server's management HTTP API into Java calls. Each public instance method puts its
 * arguments into a map of form fields and passes the map and an endpoint name to execWebQuery.
 * execWebQuery posts them as multipart data to url + "/manage/" + name, with a bearer token and a
 * JSESSIONID cookie, and returns the reply body. Create and get methods map that body to one model
 * object with Jackson, list methods split a JSON array with org.json, is- methods compare the body
 * with "true", and the void methods discard it. Every instance call shares the one HttpClient that
 * createClient builds in the constructor, while the three static methods post to authentication
 * paths off a given base URL with a new client each and no token or cookie.
 */
package net.garsator.client.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.garsator.controller.model.GarsatorReportedProperty;
import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.agent.GarsatorAgent;
import net.garsator.controller.model.agent.GarsatorEndpoint;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;
import net.garsator.controller.model.enviroment.GarsatorEnviroment;
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;
import net.garsator.controller.model.service.docker.GarsatorDockerService;
import net.garsator.controller.model.service.docker.device.GarsatorDeviceMap;
import net.garsator.controller.model.service.docker.network.port.GarsatorPortMap;
import net.garsator.controller.model.service.posix.GarsatorPosixCommand;
import net.garsator.controller.model.service.posix.GarsatorPosixService;
import net.garsator.controller.model.service.ssh.GarsatorSshService;
import net.garsator.controller.model.service.ssh.GarsatorSshTunnel;
import net.garsator.controller.model.volume.GarsatorVolume;
import net.garsator.manage.exception.GarsatorManageException;
import net.garsator.utils.LogUtils;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

public class GarsatorUserClient {

	/**
	 * Shared by all instances. Only the Jackson mapping catch blocks and createClient write to it;
	 * execWebQuery reports its own failures through printStackTrace instead.
	 */
	private static final Logger logger = Logger.getLogger(GarsatorUserClient.class.getName());

	/**
	 * Builds a new client on every call and never stores it. Only the three static authentication
	 * methods use it, so the instance httpClient field is never involved. With trustAll false the
	 * result is HttpClients.createDefault(). With trustAll true the client gets an SSL socket
	 * factory built from a context that also accepts self-signed server certificates.
	 */
	private static CloseableHttpClient getAuthHttpClient(final boolean trustAll)
			throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
		CloseableHttpClient httpClient;
		if (trustAll) {
			SSLContextBuilder sslContextBuilder = new SSLContextBuilder();
			// A null keystore makes SSLContextBuilder fall back to the JVM default trust store.
			// TrustSelfSignedStrategy also accepts a server whose chain is a single self-signed
			// certificate, while longer chains still go through normal validation.
			sslContextBuilder.loadTrustMaterial(null, TrustSelfSignedStrategy.INSTANCE);
			// The one-argument SSLConnectionSocketFactory keeps the library's default hostname
			// verification, so only certificate trust is widened, not host name matching.
			SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(
					sslContextBuilder.build());

			// Only the socket factory is customised. Timeouts, connection pooling and every other
			// builder setting stay at their defaults.
			httpClient = HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory).build();
		} else {
			httpClient = HttpClients.createDefault();
		}
		return httpClient;
	}

	/**
	 * Posts startingKey and secret to the session path and returns the response body unparsed.
	 * Unlike execWebQuery it adds no Authorization or Cookie header, and it uses a client from
	 * getAuthHttpClient rather than an instance's shared client. IOException and the three SSL
	 * setup exceptions reach the caller as declared, not wrapped.
	 */
	public static String retriveConsoleAuthenticationExchangeSession(final String baseUrl,
			final String generatedStoreToken, final boolean trustAll, final String secret)
			throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, ParseException, IOException {
		// The path is appended directly to baseUrl, without the /manage/ segment that execWebQuery
		// inserts. A baseUrl ending in a slash therefore yields a double slash in the request URI.
		HttpPost request = new HttpPost(baseUrl + "/get-remote-session");
		CloseableHttpClient httpClient = null;

		// ContentType.DEFAULT_TEXT is text/plain with the ISO-8859-1 charset, so both parts are
		// encoded in that character set.
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		multipartEntityBuilder.addPart("startingKey",
				new StringBody(generatedStoreToken, ContentType.DEFAULT_TEXT));
		multipartEntityBuilder.addPart("secret", new StringBody(secret, ContentType.DEFAULT_TEXT));
		request.setEntity(multipartEntityBuilder.build());

		// The client is built only after the entity is ready. If the SSL context cannot be built,
		// the method exits here before any network traffic.
		httpClient = getAuthHttpClient(trustAll);
		CloseableHttpResponse response = httpClient.execute(request);
		// Only statuses 200 through 299 count as success. For example, 200 or 299 return the body,
		// while 300, 401 or 500 go to the throw.
		if ((response.getStatusLine().getStatusCode() >= 200) && (response.getStatusLine().getStatusCode() < 300)) {
			// The whole body is read into one String and handed back as is. Any parsing is left to
			// the caller.
			return EntityUtils.toString(response.getEntity());
		} else {
			// GarsatorManageException is thrown here although it is not in the throws clause, so
			// it must be an unchecked exception. The message includes the status code and the full
			// request URI to show which call failed.
			throw new GarsatorManageException("get request error with status "
					+ response.getStatusLine().getStatusCode() + " [" + request.getURI() + "]");
		}
	}

	/**
	 * Same request shape as the session call, with the same two form parts, but posted to the
	 * token path. The reply body is returned as a plain string without parsing.
	 */
	public static String retriveConsoleAuthenticationExchangeToken(final String baseUrl,
			final String generatedStoreToken, final boolean trustAll, final String secret)
			throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, ParseException, IOException {
		// baseUrl must not already include this path, because the path is appended as written.
		HttpPost request = new HttpPost(baseUrl + "/get-remote-token");
		CloseableHttpClient httpClient = null;

		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		multipartEntityBuilder.addPart("startingKey",
				new StringBody(generatedStoreToken, ContentType.DEFAULT_TEXT));
		multipartEntityBuilder.addPart("secret", new StringBody(secret, ContentType.DEFAULT_TEXT));
		request.setEntity(multipartEntityBuilder.build());

		// A separate client is created here too, so the token and session calls do not share
		// connections with each other.
		httpClient = getAuthHttpClient(trustAll);
		CloseableHttpResponse response = httpClient.execute(request);
		// Same 2xx window as the session call. For example, 201 returns the body, and 403 throws
		// with the URI in the message.
		if ((response.getStatusLine().getStatusCode() >= 200) && (response.getStatusLine().getStatusCode() < 300)) {
			return EntityUtils.toString(response.getEntity());
		} else {
			throw new GarsatorManageException("get request error with status "
					+ response.getStatusLine().getStatusCode() + " [" + request.getURI() + "]");
		}
	}

	/**
	 * Opens the exchange by posting startingKey alone, with no secret part, and returns the reply
	 * body unchanged. The declared ClientProtocolException is a subclass of IOException, and like
	 * the SSL setup exceptions it reaches the caller unwrapped.
	 */
	public static String startingConsoleAuthenticationExchange(final String baseUrl,
			final String generatedStoreToken, final boolean trustAll) throws NoSuchAlgorithmException,
			KeyStoreException, KeyManagementException, ClientProtocolException, IOException {
		// Like the other two static calls, this path hangs directly off baseUrl, not under
		// /manage/.
		HttpPost request = new HttpPost(baseUrl + "/starting-remote-token-exchange");
		CloseableHttpClient httpClient = null;

		// The multipart body holds exactly one part here. The session and token calls send this
		// same startingKey field plus secret.
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		multipartEntityBuilder.addPart("startingKey",
				new StringBody(generatedStoreToken, ContentType.DEFAULT_TEXT));
		request.setEntity(multipartEntityBuilder.build());

		httpClient = getAuthHttpClient(trustAll);
		// execute sends the request at once on the freshly built client. Connection and protocol
		// failures surface as IOException rather than GarsatorManageException.
		CloseableHttpResponse response = httpClient.execute(request);
		if ((response.getStatusLine().getStatusCode() >= 200) && (response.getStatusLine().getStatusCode() < 300)) {
			return EntityUtils.toString(response.getEntity());
		} else {
			// The error carries the status code and URI. The response body is not read on this
			// path.
			throw new GarsatorManageException("get request error with status "
					+ response.getStatusLine().getStatusCode() + " [" + request.getURI() + "]");
		}
	}

	/** Http client. */
	private CloseableHttpClient httpClient = null;

	/** Session id sent as JSESSIONID cookie. */
	private final String oauthSession;

	/** Bearer token sent in the Authorization header. */
	private final String oauthToken;

	/** Base url of the server. */
	private final String url;

	/** Trust self-signed server certificates. */
	private final boolean acceptAllServerCertificate;

	/**
	 * Constructor.
	 */
	public GarsatorUserClient(final String url, final String oauthSession, final String oauthToken,
			final boolean acceptAllServerCertificate) {
		// Stores the base URL, both credentials and the trust flag, all in final fields, so one
		// instance always talks to one server with one token and one session. execWebQuery copies
		// oauthToken and oauthSession into the headers of every request.
		this.oauthToken = oauthToken;
		this.oauthSession = oauthSession;
		this.url = url;
		this.acceptAllServerCertificate = acceptAllServerCertificate;
		// Must run after acceptAllServerCertificate is assigned, because createClient reads that
		// field to choose its SSL setup. Called earlier, it would always see the default false.
		createClient();
	}

	/**
	 * Both ids are sent as decimal text; for example, agentId 12 becomes the part agentId with
	 * value "12". The reply body is discarded, so success is only the absence of an exception.
	 */
	public void addAgentEndpoint(final long agentId, final long endpointId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("endpointId", String.valueOf(endpointId));
		execWebQuery(postParameters, "add-agent-endpoint");
	}

	/**
	 * Only the two ids are sent. A non-2xx status arrives as GarsatorManageException from
	 * execWebQuery, and no reply content is kept.
	 */
	public void addAgentReportedProperty(final long agentId, final long reportedPropertyId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		execWebQuery(postParameters, "add-agent-reported-property");
	}

	/**
	 * HashMap iteration decides the order of the two parts in the request body, not the order of
	 * the put calls. Any code on the receiving side has to read the parts by name.
	 */
	public void addDeviceMapToDockerCommand(final long commandId, final long deviceMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		execWebQuery(postParameters, "add-device-map-to-docker-command");
	}

	/**
	 * The field names agentId and serviceId are shared with the posix and ssh tunnel variants
	 * below. Only the endpoint name tells the three kinds of service apart.
	 */
	public void addDockerServiceToAgent(final long agentId, final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "add-docker-service-to-agent");
	}

	/**
	 * The field name enviromentId is sent as spelled here. Changing the spelling changes the field
	 * name the request carries.
	 */
	public void addEnviromentToDockerCommand(final long commandId, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "add-enviroment-to-docker-command");
	}

	/**
	 * Posix counterpart of addEnviromentToDockerCommand, with identical fields and only a
	 * different endpoint name.
	 */
	public void addEnviromentToPosixCommand(final long commandId, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "add-enviroment-to-posix-command");
	}

	/**
	 * Links a port map to a docker command by id. Whatever body the server returns is dropped.
	 */
	public void addPortMapToDockerCommand(final long commandId, final long portMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("portMapId", String.valueOf(portMapId));
		execWebQuery(postParameters, "add-port-map-to-docker-command");
	}

	/**
	 * Mirrors addDockerServiceToAgent with the posix endpoint name.
	 */
	public void addPosixServiceToAgent(final long agentId, final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "add-posix-service-to-agent");
	}

	/**
	 * Same two fields as the docker and posix variants. The id is that of an ssh tunnel service,
	 * such as one returned by createSshTunnelService.
	 */
	public void addSshTunnelServiceToAgent(final long agentId, final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "add-ssh-tunnel-service-to-agent");
	}

	/**
	 * Volume attachment for a docker command. The posix version below sends the same commandId and
	 * volumeId fields to its own endpoint.
	 */
	public void addVolumeToDockerCommand(final long commandId, final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "add-volume-to-docker-command");
	}

	/**
	 * Identical in shape to addVolumeToDockerCommand, so a commandId is taken as a posix command
	 * only through the endpoint name.
	 */
	public void addVolumeToPosixCommand(final long commandId, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "add-volume-to-posix-command");
	}

	/**
	 * Sends agentId alone. The new state is not read back, so a caller who needs it must fetch the
	 * agent afterwards, for example with getAgent.
	 */
	public void approveAgent(final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		execWebQuery(postParameters, "approve-agent");
	}

	/**
	 * Registers an agent from a serial and a label and returns the agent object built from the
	 * reply. The reply must be a single JSON object that Jackson can map to GarsatorAgent.
	 */
	public GarsatorAgent createAgent(final String newAgentSerial, final String newAgentLabel)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("newAgentSerial", newAgentSerial);
		postParameters.put("newAgentLabel", newAgentLabel);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-agent");
			// A new ObjectMapper with default settings is built on each call. How extra or missing
			// reply fields are treated therefore depends on GarsatorAgent's own Jackson setup.
			GarsatorAgent agent = new ObjectMapper().readValue(execWebQuery, GarsatorAgent.class);
			return agent;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/** Build client instance. */
	private void createClient() {
		KeyStore trustKeystore = null;
		// With acceptAllServerCertificate false this branch runs and a plain default client is
		// built. The else branch is reached when the flag is true.
		if ((acceptAllServerCertificate == false) && (trustKeystore == null)) {
			httpClient = HttpClients.createDefault();
		} else {
			try {
				// The context is built the same way as in getAuthHttpClient. When both get the
				// same flag, a server the static calls accept is accepted here too.
				SSLContextBuilder sslContextBuilder = new SSLContextBuilder();
				if (acceptAllServerCertificate) {
					sslContextBuilder.loadTrustMaterial(null, TrustSelfSignedStrategy.INSTANCE);
				} else if (trustKeystore != null) {
					sslContextBuilder.loadTrustMaterial(trustKeystore, TrustSelfSignedStrategy.INSTANCE);
				}
				SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(
						sslContextBuilder.build());

				// The client is kept in the httpClient field and reused by every later
				// execWebQuery call on this object.
				httpClient = HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory).build();
			} catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
				logger.severe("creating http client " + LogUtils.stackTraceToString(e, 8));
			}
		}
	}

	/**
	 * hostDevice is the only field sent. The reply object is mapped to GarsatorDeviceMap, whose
	 * contents come entirely from the server.
	 */
	public GarsatorDeviceMap createDeviceMap(final String hostDevice) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("hostDevice", hostDevice);
		try {
			// Any non-2xx reply throws from execWebQuery before the mapping step, so readValue
			// only ever sees a success body.
			String execWebQuery = execWebQuery(postParameters, "create-device-map");
			GarsatorDeviceMap deviceMapReply = new ObjectMapper().readValue(execWebQuery, GarsatorDeviceMap.class);
			return deviceMapReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Passing null makes execWebQuery send a multipart body with no parts, still with the token
	 * and cookie headers. Whatever the server fills into the new service comes back mapped to
	 * GarsatorDockerService.
	 */
	public GarsatorDockerService createDockerService() throws GarsatorManageException {
		try {
			String execWebQuery = execWebQuery(null, "create-docker-service");
			GarsatorDockerService dockerServiceReply = new ObjectMapper().readValue(execWebQuery, GarsatorDockerService.class);
			return dockerServiceReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Each of the fourteen arguments becomes one form part. Longs and booleans go through
	 * String.valueOf, so runPrivileged true gives "true" and timeout 30000 gives "30000". Strings
	 * are passed unchanged, and a null string reaches StringBody inside execWebQuery, where
	 * anything it throws is wrapped.
	 */
	public GarsatorDockerCommand createDockerServiceDestroyCommand(final long serviceId,
                                                                    final String command,
                                                                    final String dockerBuildGitUrl,
                                                                    final String dockerimage,
                                                                    final String dockerRegistry,
                                                                    final String dockerUsername,
                                                                    final String dockerPassword,
                                                                    final String commandDelimiter,
                                                                    final boolean runStateless,
                                                                    final boolean runPrivileged,
                                                                    final long timeout,
                                                                    final long statusReportedPropertyId,
                                                                    final long standardOutputReportedPropertyId,
                                                                    final long standardErrorReportedPropertyId)
																		throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		// No splitting by commandDelimiter happens on this side. Both the command and the
		// delimiter are sent exactly as given.
		postParameters.put("command", command);
		postParameters.put("dockerBuildGitUrl", dockerBuildGitUrl);
		postParameters.put("dockerimage", dockerimage);
		postParameters.put("dockerRegistry", dockerRegistry);
		postParameters.put("dockerUsername", dockerUsername);
		// dockerUsername and dockerPassword are ordinary text parts in the request body, handled
		// the same way as every other field here.
		postParameters.put("dockerPassword", dockerPassword);
		postParameters.put("commandDelimiter", commandDelimiter);
		// String.valueOf on a boolean yields the lowercase words "true" or "false", the same text
		// the is- methods later compare against.
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("runPrivileged", String.valueOf(runPrivileged));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		// The three ids are sent as decimal text like every other numeric field; 0 is sent as "0".
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			String execWebQuery = execWebQuery(postParameters, "create-docker-service-destroy-command");
			// The reply is mapped to GarsatorDockerCommand, the same type that
			// getDockerServiceDestroyCommand returns for this service.
			GarsatorDockerCommand dockerCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorDockerCommand.class);
			return dockerCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Field for field identical to the destroy variant. Only the endpoint name decides which of
	 * the service's commands is created.
	 */
	public GarsatorDockerCommand createDockerServicePrepareCommand(final long serviceId,
                                                                     final String command,
                                                                     final String dockerBuildGitUrl,
                                                                     final String dockerimage,
                                                                     final String dockerRegistry,
                                                                     final String dockerUsername,
                                                                     final String dockerPassword,
                                                                     final String commandDelimiter,
                                                                     final boolean runStateless,
                                                                     final boolean runPrivileged,
                                                                     final long timeout,
                                                                     final long statusReportedPropertyId,
                                                                     final long standardOutputReportedPropertyId,
                                                                     final long standardErrorReportedPropertyId)
																		throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("dockerBuildGitUrl", dockerBuildGitUrl);
		postParameters.put("dockerimage", dockerimage);
		postParameters.put("dockerRegistry", dockerRegistry);
		postParameters.put("dockerUsername", dockerUsername);
		postParameters.put("dockerPassword", dockerPassword);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("runPrivileged", String.valueOf(runPrivileged));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		// The form keys must match those of the other two docker command builders, because all
		// three send the same fourteen names.
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			// The endpoint name is the only thing separating this call from the destroy and run
			// requests.
			String execWebQuery = execWebQuery(postParameters, "create-docker-service-prepare-command");
			GarsatorDockerCommand dockerCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorDockerCommand.class);
			return dockerCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Third docker command builder, with the same fourteen fields. It posts to the run-command
	 * endpoint and maps the reply to GarsatorDockerCommand.
	 */
	public GarsatorDockerCommand createDockerServiceRunCommand(final long serviceId, final String command,
			final String dockerBuildGitUrl, final String dockerimage, final String dockerRegistry,
			final String dockerUsername, final String dockerPassword, final String commandDelimiter,
			final boolean runStateless, final boolean runPrivileged, final long timeout,
			final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("dockerBuildGitUrl", dockerBuildGitUrl);
		postParameters.put("dockerimage", dockerimage);
		postParameters.put("dockerRegistry", dockerRegistry);
		postParameters.put("dockerUsername", dockerUsername);
		postParameters.put("dockerPassword", dockerPassword);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("runPrivileged", String.valueOf(runPrivileged));
		// timeout is a long sent as decimal text with no unit conversion here; for example, 60000
		// goes out as "60000".
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			// A non-2xx status throws from execWebQuery before any mapping.
			String execWebQuery = execWebQuery(postParameters, "create-docker-service-run-command");
			GarsatorDockerCommand dockerCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorDockerCommand.class);
			return dockerCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * endpoint is sent as a free-form string without any validation on this side. The reply is
	 * mapped to GarsatorEndpoint.
	 */
	public GarsatorEndpoint createEndpoint(final String endpoint) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("endpoint", endpoint);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-endpoint");
			GarsatorEndpoint endpointReply = new ObjectMapper().readValue(execWebQuery, GarsatorEndpoint.class);
			return endpointReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Both the name and the value are sent unchanged as the parts enviromentName and value. The
	 * reply is mapped to GarsatorEnviroment.
	 */
	public GarsatorEnviroment createEnviroment(final String enviromentName, final String value) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("enviromentName", enviromentName);
		postParameters.put("value", value);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-enviroment");
			GarsatorEnviroment environmentReply = new ObjectMapper().readValue(execWebQuery, GarsatorEnviroment.class);
			return environmentReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends groupName and groupDescription. The created group comes back as a GarsatorGroup, which
	 * getGroups also returns in list form.
	 */
	public GarsatorGroup createGroupRole(final String groupName, final String groupDescription)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupName", groupName);
		postParameters.put("groupDescription", groupDescription);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-group-role");
			GarsatorGroup groupRoleReply = new ObjectMapper().readValue(execWebQuery, GarsatorGroup.class);
			return groupRoleReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * hostPort is an int sent as decimal text, so 8080 becomes "8080". No range check happens
	 * here, and portType is passed through as free text.
	 */
	public GarsatorPortMap createPortMap(final int hostPort, final String portType) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("hostPort", String.valueOf(hostPort));
		postParameters.put("portType", portType);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-port-map");
			GarsatorPortMap portMapReply = new ObjectMapper().readValue(execWebQuery, GarsatorPortMap.class);
			return portMapReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Like createDockerService, this sends no fields. The posix service comes back mapped to
	 * GarsatorPosixService.
	 */
	public GarsatorPosixService createPosixService() throws GarsatorManageException {
		try {
			String execWebQuery = execWebQuery(null, "create-posix-service");
			GarsatorPosixService posixServiceReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorPosixService.class);
			return posixServiceReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posix counterpart of the docker command builders. It sends eight fields: the docker-only
	 * image, registry, credential, git URL and runPrivileged fields are left out.
	 */
	public GarsatorPosixCommand createPosixServiceDestroyCommand(final long serviceId, final String command,
			final String commandDelimiter, final boolean runStateless, final long timeout,
			final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		// The timeout value is passed as given, with no unit conversion or bounds check on this
		// side.
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			// The reply is mapped to GarsatorPosixCommand, the type that
			// getPosixServiceDestroyCommand also returns.
			String execWebQuery = execWebQuery(postParameters, "create-posix-service-destroy-command");
			GarsatorPosixCommand posixCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorPosixCommand.class);
			return posixCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Same eight fields as the destroy variant. Only the endpoint name selects the prepare
	 * command.
	 */
	public GarsatorPosixCommand createPosixServicePrepareCommand(final long serviceId, final String command,
			final String commandDelimiter, final boolean runStateless, final long timeout,
			final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			// Mapping failures are logged and wrapped. A non-2xx status already threw from
			// execWebQuery.
			String execWebQuery = execWebQuery(postParameters, "create-posix-service-prepare-command");
			GarsatorPosixCommand posixCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorPosixCommand.class);
			return posixCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Same eight fields again, posted to the run-command endpoint of the posix service.
	 */
	public GarsatorPosixCommand createPosixServiceRunCommand(final long serviceId, final String command,
			final String commandDelimiter, final boolean runStateless, final long timeout,
			final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			String execWebQuery = execWebQuery(postParameters, "create-posix-service-run-command");
			GarsatorPosixCommand posixCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorPosixCommand.class);
			return posixCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends only the label. Limits such as value size, history length and timeout are set
	 * afterwards through the setReportedProperty methods.
	 */
	public GarsatorReportedProperty createReportedProperty(final String reportedPropertyLabel)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("reportedPropertyLabel", reportedPropertyLabel);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-reported-property");
			GarsatorReportedProperty reportedPropertyReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorReportedProperty.class);
			return reportedPropertyReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends no fields. The new service's host, port and credentials are filled in later through
	 * the setSshTunnelService methods, each addressed by serviceId.
	 */
	public GarsatorSshService createSshTunnelService() throws GarsatorManageException {
		try {
			String execWebQuery = execWebQuery(null, "create-ssh-tunnel-service");
			GarsatorSshService sshServiceReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorSshService.class);
			return sshServiceReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends the domain string. The created GarsatorTenantDomain comes back from the reply.
	 */
	public GarsatorTenantDomain createTenantDomain(final String domain) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("domain", domain);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-tenant-domain");
			GarsatorTenantDomain domainReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorTenantDomain.class);
			return domainReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Adds one tunnel to an ssh tunnel service. Ports are ints sent as decimal text, so
	 * localPortTarget 22 becomes "22", and no range check runs here. A negative value or one above
	 * 65535 therefore reaches the server unchanged.
	 */
	public GarsatorSshTunnel createTunnelInSshTunnelService(final long serviceId, final String localHostTarget,
			final int localPortTarget, final String remoteHost, final int remotePort, final String tunnelLabel,
			final String tunnelType) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("localHostTarget", localHostTarget);
		postParameters.put("localPortTarget", String.valueOf(localPortTarget));
		postParameters.put("remoteHost", remoteHost);
		postParameters.put("remotePort", String.valueOf(remotePort));
		postParameters.put("tunnelLabel", tunnelLabel);
		// tunnelType and tunnelLabel are free strings. Any set of allowed values is decided
		// outside this method.
		postParameters.put("tunnelType", tunnelType);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-tunnel-in-ssh-tunnel-service");
			GarsatorSshTunnel sshTunnelReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorSshTunnel.class);
			return sshTunnelReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * The reply is mapped to GarsatorOperator, the same type that getUsers and getAgentPermissions
	 * return.
	 */
	public GarsatorOperator createUserRole(final String username, final String email)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("username", username);
		postParameters.put("email", email);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-user-role");
			GarsatorOperator operatorReply = new ObjectMapper().readValue(execWebQuery, GarsatorOperator.class);
			return operatorReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Only the volume name is sent. A remote target can be set afterwards with
	 * setVolumeRemoteTarget.
	 */
	public GarsatorVolume createVolume(final String volumeName) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("volumeName", volumeName);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-volume");
			GarsatorVolume volumeReply = new ObjectMapper().readValue(execWebQuery, GarsatorVolume.class);
			return volumeReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Deletes by id and ignores the reply. From this side, the only sign of failure is a non-2xx
	 * status turned into GarsatorManageException.
	 */
	public void deleteAgent(final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		execWebQuery(postParameters, "delete-agent");
	}

	/**
	 * Single-id delete. The same deviceMapId field is used by disableDeviceMap, enableDeviceMap
	 * and isDeviceMapEnabled.
	 */
	public void deleteDeviceMap(final long deviceMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		execWebQuery(postParameters, "delete-device-map");
	}

	/**
	 * Removes a docker service by serviceId. Links to agents are detached through separate unset
	 * calls.
	 */
	public void deleteDockerService(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "delete-docker-service");
	}

	public void deleteEndpoint(final long endpointId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("endpointId", String.valueOf(endpointId));
		execWebQuery(postParameters, "delete-endpoint");
	}

	/**
	 * The field name enviromentId matches the create, enable, disable and link calls for
	 * environments.
	 */
	public void deleteEnviroment(final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "delete-enviroment");
	}

	/**
	 * Group roles are addressed by groupRoleId here and in every other group-role call.
	 */
	public void deleteGroupRole(final long groupRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		execWebQuery(postParameters, "delete-group-role");
	}

	public void deletePortMap(final long portMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("portMapId", String.valueOf(portMapId));
		execWebQuery(postParameters, "delete-port-map");
	}

	/**
	 * Posix counterpart of deleteDockerService, with the same serviceId field and a different
	 * endpoint name.
	 */
	public void deletePosixService(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "delete-posix-service");
	}

	public void deleteReportedProperty(final long reportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		execWebQuery(postParameters, "delete-reported-property");
	}

	/**
	 * Deletes the ssh tunnel service itself. Individual tunnels are removed with
	 * deleteTunnelInSshTunnelService.
	 */
	public void deleteSshTunnelService(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "delete-ssh-tunnel-service");
	}

	/**
	 * The tenant domain is addressed by the numeric domainId, while createTenantDomain takes the
	 * domain string.
	 */
	public void deleteTenantDomain(final long domainId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("domainId", String.valueOf(domainId));
		execWebQuery(postParameters, "delete-tenant-domain");
	}

	/**
	 * Needs both serviceId and tunnelId, whereas getTunnelInSshTunnelService looks a tunnel up by
	 * tunnelId alone.
	 */
	public void deleteTunnelInSshTunnelService(final long serviceId, final long tunnelId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("tunnelId", String.valueOf(tunnelId));
		execWebQuery(postParameters, "delete-tunnel-in-ssh-tunnel-service");
	}

	/**
	 * User roles go out under the field name permissionRoleId. enableUserRole, disableUserRole and
	 * isPermissionRoleEnabled use the same name.
	 */
	public void deleteUserRole(final long permissionRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		execWebQuery(postParameters, "delete-user-role");
	}

	/**
	 * Deletes a volume by id and discards the reply.
	 */
	public void deleteVolume(final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "delete-volume");
	}

	/**
	 * Sends agentId alone. Whether the agent is disabled has to be read back separately, for
	 * example through getAgent.
	 */
	public void disableAgent(final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		execWebQuery(postParameters, "disable-agent");
	}

	/**
	 * Disabling keeps the device map. enableDeviceMap reverses it, and isDeviceMapEnabled reports
	 * the state.
	 */
	public void disableDeviceMap(final long deviceMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		execWebQuery(postParameters, "disable-device-map");
	}

	/**
	 * Uses the same enviromentId field as enableEnviroment and isEnviromentEnabled.
	 */
	public void disableEnviroment(final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "disable-enviroment");
	}

	/**
	 * Pairs with enableGroupRole. isGroupRoleEnabled reads the resulting flag back as a boolean.
	 */
	public void disableGroupRole(final long groupRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		execWebQuery(postParameters, "disable-group-role");
	}

	/**
	 * Pairs with enablePortMap and isPortMapEnabled, all addressed by portMapId.
	 */
	public void disablePortMap(final long portMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("portMapId", String.valueOf(portMapId));
		execWebQuery(postParameters, "disable-port-map");
	}

	/**
	 * Sends permissionRoleId. The state can be checked with isPermissionRoleEnabled.
	 */
	public void disableUserRole(final long permissionRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		execWebQuery(postParameters, "disable-user-role");
	}

	/**
	 * Pairs with enableVolume and isVolumeEnabled, all addressed by volumeId.
	 */
	public void disableVolume(final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "disable-volume");
	}

	/**
	 * Inverse of disableDeviceMap. The request has the same single field and only a different
	 * endpoint name.
	 */
	public void enableDeviceMap(final long deviceMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		execWebQuery(postParameters, "enable-device-map");
	}

	/**
	 * Inverse of disableEnviroment.
	 */
	public void enableEnviroment(final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "enable-enviroment");
	}

	/**
	 * Inverse of disableGroupRole.
	 */
	public void enableGroupRole(final long groupRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		execWebQuery(postParameters, "enable-group-role");
	}

	/**
	 * Inverse of disablePortMap.
	 */
	public void enablePortMap(final long portMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("portMapId", String.valueOf(portMapId));
		execWebQuery(postParameters, "enable-port-map");
	}

	/**
	 * Inverse of disableUserRole. The role is still addressed by permissionRoleId.
	 */
	public void enableUserRole(final long permissionRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		execWebQuery(postParameters, "enable-user-role");
	}

	/**
	 * Inverse of disableVolume.
	 */
	public void enableVolume(final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "enable-volume");
	}

	/**
	 * Perform the request.
	 */
	private String execWebQuery(final Map<String, String> postParameters, final String commandPath)
			throws GarsatorManageException {
		try {
			// Assigned only in the success branch. Every other path throws before reaching the
			// return.
			String queryReply = null;
			// Every instance call is posted under /manage/. For example, commandPath "get-agent"
			// gives url followed by "/manage/get-agent", so url should carry no trailing slash.
			HttpPost request = new HttpPost(url + "/manage/" + commandPath);
			MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
			// A null map means no fields. The body is still multipart, just with no parts, as in
			// the parameterless create, get and list calls.
			if (postParameters != null) {
				for (Map.Entry<String, String> data : postParameters.entrySet()) {
					// Each entry becomes one text/plain part named by its key, in HashMap
					// iteration order. A null value is handed to StringBody unchecked, and
					// anything it throws is wrapped by the catch below.
					multipartEntityBuilder.addPart(data.getKey(), new StringBody(data.getValue(), ContentType.DEFAULT_TEXT));
				}
			}
			// Both credentials are set on every request from the final fields. No token refresh or
			// re-login happens inside this client.
			request.setHeader("Authorization", "Bearer " + oauthToken);
			request.setEntity(multipartEntityBuilder.build());
			// setHeader replaces any existing Cookie header, so JSESSIONID is the only cookie set
			// explicitly on the request.
			request.setHeader("Cookie", "JSESSIONID=" + oauthSession);

			// Uses the shared httpClient built in the constructor. If createClient had failed, the
			// field is null and the resulting NullPointerException is caught below like any other
			// failure.
			CloseableHttpResponse response = httpClient.execute(request);
			// Same 2xx window as the static calls: statuses 200 through 299 return the body, and
			// anything else throws.
			if ((response.getStatusLine().getStatusCode() >= 200) && (response.getStatusLine().getStatusCode() < 300)) {
				queryReply = EntityUtils.toString(response.getEntity());
			} else {
				// The error body is drained before throwing, which releases the underlying
				// connection so the shared client can reuse it. consumeQuietly swallows failures
				// while draining, so the status exception is still the one raised.
				EntityUtils.consumeQuietly(response.getEntity());
				// The catch-all below catches this exception as well and wraps it once more.
				// Callers therefore see the status message as the cause of the outer
				// GarsatorManageException.
				throw new GarsatorManageException("post request error with status " + response.getStatusLine().getStatusCode()
						+ " [" + request.getURI() + "]");
			}
			return queryReply;
		} catch (Exception e) {
			e.printStackTrace();
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Fetches a single agent by id and maps the reply object to GarsatorAgent. Mapping errors are
	 * logged and wrapped, while status errors pass through from execWebQuery.
	 */
	public GarsatorAgent getAgent(final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			String agent = execWebQuery(postParameters, "get-agent");
			GarsatorAgent agentObject = new ObjectMapper().readValue(agent, GarsatorAgent.class);
			return agentObject;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * The reply is parsed as a JSON array with org.json, and each element is turned back into JSON
	 * text so Jackson can map it. An empty array gives an empty list. A body that is not an array
	 * makes the JSONArray constructor throw a JSONException, which this IOException catch does not
	 * intercept.
	 */
	public Collection<GarsatorEndpoint> getAgentEndpoints(final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorEndpoint> resultArray = new ArrayList<GarsatorEndpoint>();
			JSONArray endpoints = new JSONArray(execWebQuery(postParameters, "get-agent-endpoints"));
			// The result follows the array order, since elements are appended to an ArrayList as
			// they are iterated.
			for (Object single : endpoints) {
				// A new ObjectMapper is created for each element, so a reply of n agents'
				// endpoints builds n mappers.
				GarsatorEndpoint endpoint = new ObjectMapper().readValue(single.toString(), GarsatorEndpoint.class);
				resultArray.add(endpoint);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Same array-then-map pattern as getAgentEndpoints. Each permission entry is mapped to
	 * GarsatorOperator.
	 */
	public Collection<GarsatorOperator> getAgentPermissions(final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorOperator> resultArray = new ArrayList<GarsatorOperator>();
			JSONArray agentPermissions = new JSONArray(execWebQuery(postParameters, "get-agent-permissions"));
			for (Object single : agentPermissions) {
				GarsatorOperator agentPermission = new ObjectMapper().readValue(single.toString(), GarsatorOperator.class);
				resultArray.add(agentPermission);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists the reported properties linked to one agent, in the order the server sends them.
	 */
	public Collection<GarsatorReportedProperty> getAgentReportedProperties(final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorReportedProperty> resultArray = new ArrayList<GarsatorReportedProperty>();
			// A single malformed element makes readValue throw, and the whole call fails with no
			// partial list returned.
			JSONArray agentReportedProperties = new JSONArray(execWebQuery(postParameters, "get-agent-reported-properties"));
			for (Object single : agentReportedProperties) {
				GarsatorReportedProperty agentReportedProperty = new ObjectMapper().readValue(single.toString(),
						GarsatorReportedProperty.class);
				resultArray.add(agentReportedProperty);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Fetches one docker service by id and maps it to GarsatorDockerService.
	 */
	public GarsatorDockerService getDockerService(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String service = execWebQuery(postParameters, "get-docker-service");
			GarsatorDockerService dockerService = new ObjectMapper().readValue(service, GarsatorDockerService.class);
			return dockerService;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reads back the command stored as the service's destroy command, the one the matching create
	 * method defines.
	 */
	public GarsatorDockerCommand getDockerServiceDestroyCommand(final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String command = execWebQuery(postParameters, "get-docker-service-destroy-command");
			GarsatorDockerCommand dockerCommand = new ObjectMapper().readValue(command, GarsatorDockerCommand.class);
			return dockerCommand;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Prepare-command counterpart of getDockerServiceDestroyCommand, with the same serviceId
	 * field.
	 */
	public GarsatorDockerCommand getDockerServicePrepareCommand(final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String command = execWebQuery(postParameters, "get-docker-service-prepare-command");
			GarsatorDockerCommand dockerCommand = new ObjectMapper().readValue(command, GarsatorDockerCommand.class);
			return dockerCommand;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Run-command counterpart, mapped to the same GarsatorDockerCommand type.
	 */
	public GarsatorDockerCommand getDockerServiceRunCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String command = execWebQuery(postParameters, "get-docker-service-run-command");
			GarsatorDockerCommand dockerCommand = new ObjectMapper().readValue(command, GarsatorDockerCommand.class);
			return dockerCommand;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends no fields and lists every endpoint the server returns for this session, unlike
	 * getAgentEndpoints, which filters by agentId.
	 */
	public Collection<GarsatorEndpoint> getEndpoints() throws GarsatorManageException {
		try {
			Collection<GarsatorEndpoint> resultArray = new ArrayList<GarsatorEndpoint>();
			JSONArray endpoints = new JSONArray(execWebQuery(null, "get-endpoints"));
			for (Object single : endpoints) {
				GarsatorEndpoint endpoint = new ObjectMapper().readValue(single.toString(), GarsatorEndpoint.class);
				resultArray.add(endpoint);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of groups. Each element is mapped to GarsatorGroup in array order.
	 */
	public Collection<GarsatorGroup> getGroups() throws GarsatorManageException {
		try {
			Collection<GarsatorGroup> resultArray = new ArrayList<GarsatorGroup>();
			JSONArray groups = new JSONArray(execWebQuery(null, "get-groups"));
			for (Object single : groups) {
				GarsatorGroup group = new ObjectMapper().readValue(single.toString(), GarsatorGroup.class);
				resultArray.add(group);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Fetches one posix service by id and maps it to GarsatorPosixService.
	 */
	public GarsatorPosixService getPosixService(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String service = execWebQuery(postParameters, "get-posix-service");
			GarsatorPosixService posixService = new ObjectMapper().readValue(service, GarsatorPosixService.class);
			return posixService;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reads back the posix destroy command of a service as GarsatorPosixCommand.
	 */
	public GarsatorPosixCommand getPosixServiceDestroyCommand(final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String command = execWebQuery(postParameters, "get-posix-service-destroy-command");
			GarsatorPosixCommand posixCommand = new ObjectMapper().readValue(command, GarsatorPosixCommand.class);
			return posixCommand;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Prepare-command getter for posix services, with serviceId as the only field.
	 */
	public GarsatorPosixCommand getPosixServicePrepareCommand(final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String command = execWebQuery(postParameters, "get-posix-service-prepare-command");
			GarsatorPosixCommand posixCommand = new ObjectMapper().readValue(command, GarsatorPosixCommand.class);
			return posixCommand;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Run-command getter for posix services.
	 */
	public GarsatorPosixCommand getPosixServiceRunCommand(final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String command = execWebQuery(postParameters, "get-posix-service-run-command");
			GarsatorPosixCommand posixCommand = new ObjectMapper().readValue(command, GarsatorPosixCommand.class);
			return posixCommand;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every reported property. The agent-scoped version is
	 * getAgentReportedProperties.
	 */
	public Collection<GarsatorReportedProperty> getReportedProperties() throws GarsatorManageException {
		try {
			Collection<GarsatorReportedProperty> resultArray = new ArrayList<GarsatorReportedProperty>();
			JSONArray reportedProperties = new JSONArray(execWebQuery(null, "get-reported-properties"));
			for (Object single : reportedProperties) {
				GarsatorReportedProperty reportedProperty = new ObjectMapper().readValue(single.toString(),
						GarsatorReportedProperty.class);
				resultArray.add(reportedProperty);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Fetches one ssh tunnel service by id and maps it to GarsatorSshService.
	 */
	public GarsatorSshService getSshTunnelService(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			String sshService = execWebQuery(postParameters, "get-ssh-tunnel-service");
			GarsatorSshService sshTunnelService = new ObjectMapper().readValue(sshService, GarsatorSshService.class);
			return sshTunnelService;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Looks up a tunnel by tunnelId alone, with no serviceId, unlike
	 * deleteTunnelInSshTunnelService.
	 */
	public GarsatorSshTunnel getTunnelInSshTunnelService(final long tunnelId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("tunnelId", String.valueOf(tunnelId));
		try {
			String sshTunnel = execWebQuery(postParameters, "get-tunnel-in-ssh-tunnel-service");
			GarsatorSshTunnel tunnelInSshTunnelService = new ObjectMapper().readValue(sshTunnel, GarsatorSshTunnel.class);
			return tunnelInSshTunnelService;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Returns the reply body unparsed. Unlike the typed getters there is no Jackson step, so the
	 * string is exactly what the server sent.
	 */
	public String getUser() throws GarsatorManageException {
		String user = execWebQuery(null, "get-user");
		return user;
	}

	/**
	 * Parameterless list, with each element mapped to GarsatorOperator in array order.
	 */
	public Collection<GarsatorOperator> getUsers() throws GarsatorManageException {
		try {
			Collection<GarsatorOperator> resultArray = new ArrayList<GarsatorOperator>();
			JSONArray users = new JSONArray(execWebQuery(null, "get-users"));
			for (Object single : users) {
				GarsatorOperator user = new ObjectMapper().readValue(single.toString(), GarsatorOperator.class);
				resultArray.add(user);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Declared without a throws clause, which compiles only because GarsatorManageException is
	 * unchecked. Status and transport errors still surface from this call.
	 */
	public String getWorkingDomain() {
		String domain = execWebQuery(null, "get-working-domain");
		return domain;
	}

	/**
	 * Reads the flag as text. equalsIgnoreCase makes "true" and "TRUE" give true, while any other
	 * body, such as "false", "1" or "true" followed by a newline, gives false.
	 */
	public boolean isDeviceMapEnabled(final long deviceMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		String value = execWebQuery(postParameters, "is-device-map-enabled");
		return value.equalsIgnoreCase("true") ? true : false;
	}

	/**
	 * Same text comparison as isDeviceMapEnabled, keyed by enviromentId.
	 */
	public boolean isEnviromentEnabled(final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		String value = execWebQuery(postParameters, "is-enviroment-enabled");
		return value.equalsIgnoreCase("true") ? true : false;
	}

	/**
	 * Same text comparison, keyed by groupRoleId.
	 */
	public boolean isGroupRoleEnabled(final long groupRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		String value = execWebQuery(postParameters, "is-group-role-enabled");
		return value.equalsIgnoreCase("true") ? true : false;
	}

	/**
	 * Same text comparison, keyed by permissionRoleId, the field the user-role calls also use.
	 */
	public boolean isPermissionRoleEnabled(final long permissionRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		String value = execWebQuery(postParameters, "is-permission-role-enabled");
		return value.equalsIgnoreCase("true") ? true : false;
	}

	/**
	 * Same text comparison, keyed by portMapId.
	 */
	public boolean isPortMapEnabled(final long portMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("portMapId", String.valueOf(portMapId));
		String value = execWebQuery(postParameters, "is-port-map-enabled");
		return value.equalsIgnoreCase("true") ? true : false;
	}

	/**
	 * Same text comparison, keyed by volumeId. Surrounding whitespace in the body turns the result
	 * into false.
	 */
	public boolean isVolumeEnabled(final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("volumeId", String.valueOf(volumeId));
		String value = execWebQuery(postParameters, "is-volume-enabled");
		return value.equalsIgnoreCase("true") ? true : false;
	}

	/**
	 * Lists the docker services assigned to one agent, which addDockerServiceToAgent and
	 * unsetDockerServiceFromAgent change.
	 */
	public Collection<GarsatorDockerService> listAgentDockerServices(final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorDockerService> resultArray = new ArrayList<GarsatorDockerService>();
			JSONArray dockerServices = new JSONArray(execWebQuery(postParameters, "list-agent-docker-services"));
			for (Object single : dockerServices) {
				GarsatorDockerService dockerService = new ObjectMapper().readValue(single.toString(),
						GarsatorDockerService.class);
				resultArray.add(dockerService);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posix counterpart of listAgentDockerServices, mapped to GarsatorPosixService.
	 */
	public Collection<GarsatorPosixService> listAgentPosixServices(final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorPosixService> resultArray = new ArrayList<GarsatorPosixService>();
			JSONArray posixServices = new JSONArray(execWebQuery(postParameters, "list-agent-posix-services"));
			for (Object single : posixServices) {
				GarsatorPosixService posixService = new ObjectMapper().readValue(single.toString(),
						GarsatorPosixService.class);
				resultArray.add(posixService);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of all agents, each mapped to GarsatorAgent.
	 */
	public Collection<GarsatorAgent> listAgents() throws GarsatorManageException {
		try {
			Collection<GarsatorAgent> resultArray = new ArrayList<GarsatorAgent>();
			JSONArray agents = new JSONArray(execWebQuery(null, "list-agents"));
			for (Object single : agents) {
				GarsatorAgent agent = new ObjectMapper().readValue(single.toString(), GarsatorAgent.class);
				resultArray.add(agent);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists the ssh tunnel services assigned to one agent.
	 */
	public Collection<GarsatorSshService> listAgentSshTunnelServices(final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorSshService> resultArray = new ArrayList<GarsatorSshService>();
			JSONArray sshTunnelServices = new JSONArray(execWebQuery(postParameters, "list-agent-ssh-tunnel-services"));
			for (Object single : sshTunnelServices) {
				GarsatorSshService sshTunnelService = new ObjectMapper().readValue(single.toString(),
						GarsatorSshService.class);
				resultArray.add(sshTunnelService);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every device map, whether or not it is linked to a command.
	 */
	public Collection<GarsatorDeviceMap> listDeviceMaps() throws GarsatorManageException {
		try {
			Collection<GarsatorDeviceMap> resultArray = new ArrayList<GarsatorDeviceMap>();
			JSONArray deviceMaps = new JSONArray(execWebQuery(null, "list-device-maps"));
			for (Object single : deviceMaps) {
				GarsatorDeviceMap deviceMap = new ObjectMapper().readValue(single.toString(), GarsatorDeviceMap.class);
				resultArray.add(deviceMap);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Device maps linked to one docker command, as changed by addDeviceMapToDockerCommand and
	 * unsetDeviceMapFromDockerCommand.
	 */
	public Collection<GarsatorDeviceMap> listDockerCommandDeviceMaps(final long commandId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorDeviceMap> resultArray = new ArrayList<GarsatorDeviceMap>();
			JSONArray deviceMaps = new JSONArray(execWebQuery(postParameters, "list-docker-command-device-maps"));
			for (Object single : deviceMaps) {
				GarsatorDeviceMap deviceMap = new ObjectMapper().readValue(single.toString(), GarsatorDeviceMap.class);
				resultArray.add(deviceMap);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Environment entries linked to one docker command.
	 */
	public Collection<GarsatorEnviroment> listDockerCommandEnviroments(final long commandId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorEnviroment> resultArray = new ArrayList<GarsatorEnviroment>();
			JSONArray enviroments = new JSONArray(execWebQuery(postParameters, "list-docker-command-enviroments"));
			for (Object single : enviroments) {
				GarsatorEnviroment enviroment = new ObjectMapper().readValue(single.toString(), GarsatorEnviroment.class);
				resultArray.add(enviroment);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Port maps linked to one docker command.
	 */
	public Collection<GarsatorPortMap> listDockerCommandPortMaps(final long commandId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorPortMap> resultArray = new ArrayList<GarsatorPortMap>();
			JSONArray portMaps = new JSONArray(execWebQuery(postParameters, "list-docker-command-port-maps"));
			for (Object single : portMaps) {
				GarsatorPortMap portMap = new ObjectMapper().readValue(single.toString(), GarsatorPortMap.class);
				resultArray.add(portMap);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Volumes linked to one docker command.
	 */
	public Collection<GarsatorVolume> listDockerCommandVolumes(final long commandId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorVolume> resultArray = new ArrayList<GarsatorVolume>();
			JSONArray volumes = new JSONArray(execWebQuery(postParameters, "list-docker-command-volumes"));
			for (Object single : volumes) {
				GarsatorVolume volume = new ObjectMapper().readValue(single.toString(), GarsatorVolume.class);
				resultArray.add(volume);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every docker service, mapped element by element.
	 */
	public Collection<GarsatorDockerService> listDockerServices() throws GarsatorManageException {
		try {
			Collection<GarsatorDockerService> resultArray = new ArrayList<GarsatorDockerService>();
			JSONArray services = new JSONArray(execWebQuery(null, "list-docker-services"));
			for (Object single : services) {
				GarsatorDockerService service = new ObjectMapper().readValue(single.toString(), GarsatorDockerService.class);
				resultArray.add(service);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every environment entry.
	 */
	public Collection<GarsatorEnviroment> listEnviroments() throws GarsatorManageException {
		try {
			Collection<GarsatorEnviroment> resultArray = new ArrayList<GarsatorEnviroment>();
			JSONArray enviroments = new JSONArray(execWebQuery(null, "list-enviroments"));
			for (Object single : enviroments) {
				GarsatorEnviroment enviroment = new ObjectMapper().readValue(single.toString(), GarsatorEnviroment.class);
				resultArray.add(enviroment);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every port map.
	 */
	public Collection<GarsatorPortMap> listPortMaps() throws GarsatorManageException {
		try {
			Collection<GarsatorPortMap> resultArray = new ArrayList<GarsatorPortMap>();
			JSONArray portMaps = new JSONArray(execWebQuery(null, "list-port-maps"));
			for (Object single : portMaps) {
				GarsatorPortMap portMap = new ObjectMapper().readValue(single.toString(), GarsatorPortMap.class);
				resultArray.add(portMap);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Environment entries linked to one posix command, the posix counterpart of
	 * listDockerCommandEnviroments.
	 */
	public Collection<GarsatorEnviroment> listPosixCommandEnviroments(final long commandId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorEnviroment> resultArray = new ArrayList<GarsatorEnviroment>();
			JSONArray environments = new JSONArray(execWebQuery(postParameters, "list-posix-command-enviroments"));
			for (Object single : environments) {
				GarsatorEnviroment environment = new ObjectMapper().readValue(single.toString(), GarsatorEnviroment.class);
				resultArray.add(environment);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Volumes linked to one posix command.
	 */
	public Collection<GarsatorVolume> listPosixCommandVolumes(final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorVolume> resultArray = new ArrayList<GarsatorVolume>();
			JSONArray volumes = new JSONArray(execWebQuery(postParameters, "list-posix-command-volumes"));
			for (Object single : volumes) {
				GarsatorVolume volume = new ObjectMapper().readValue(single.toString(), GarsatorVolume.class);
				resultArray.add(volume);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every posix service.
	 */
	public Collection<GarsatorPosixService> listPosixServices() throws GarsatorManageException {
		try {
			Collection<GarsatorPosixService> resultArray = new ArrayList<GarsatorPosixService>();
			JSONArray services = new JSONArray(execWebQuery(null, "list-posix-services"));
			for (Object single : services) {
				GarsatorPosixService service = new ObjectMapper().readValue(single.toString(), GarsatorPosixService.class);
				resultArray.add(service);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every ssh tunnel service.
	 */
	public Collection<GarsatorSshService> listSshTunnelServices() throws GarsatorManageException {
		try {
			Collection<GarsatorSshService> resultArray = new ArrayList<GarsatorSshService>();
			JSONArray services = new JSONArray(execWebQuery(null, "list-ssh-tunnel-services"));
			for (Object single : services) {
				GarsatorSshService service = new ObjectMapper().readValue(single.toString(), GarsatorSshService.class);
				resultArray.add(service);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of tenant domains, each mapped to GarsatorTenantDomain.
	 */
	public Collection<GarsatorTenantDomain> listTenantDomains() throws GarsatorManageException {
		try {
			Collection<GarsatorTenantDomain> resultArray = new ArrayList<GarsatorTenantDomain>();
			JSONArray domains = new JSONArray(execWebQuery(null, "list-tenant-domains"));
			for (Object single : domains) {
				GarsatorTenantDomain domain = new ObjectMapper().readValue(single.toString(), GarsatorTenantDomain.class);
				resultArray.add(domain);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Tunnels belonging to one ssh tunnel service, as created by createTunnelInSshTunnelService.
	 */
	public Collection<GarsatorSshTunnel> listTunnelsInSshTunnelService(final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			Collection<GarsatorSshTunnel> resultArray = new ArrayList<GarsatorSshTunnel>();
			JSONArray tunnels = new JSONArray(execWebQuery(postParameters, "list-tunnels-in-ssh-tunnel-service"));
			for (Object single : tunnels) {
				GarsatorSshTunnel tunnel = new ObjectMapper().readValue(single.toString(), GarsatorSshTunnel.class);
				resultArray.add(tunnel);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Parameterless list of every volume.
	 */
	public Collection<GarsatorVolume> listVolumes() throws GarsatorManageException {
		try {
			Collection<GarsatorVolume> resultArray = new ArrayList<GarsatorVolume>();
			JSONArray volumes = new JSONArray(execWebQuery(null, "list-volumes"));
			for (Object single : volumes) {
				GarsatorVolume volume = new ObjectMapper().readValue(single.toString(), GarsatorVolume.class);
				resultArray.add(volume);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * faultBehaviour is passed as a free string. Any check of allowed values happens outside this
	 * method.
	 */
	public void setAgentFaultBehaviour(final long agentId, final String faultBehaviour) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("faultBehaviour", faultBehaviour);
		execWebQuery(postParameters, "set-agent-fault-behaviour");
	}

	/**
	 * Sends the secret as a plain form part next to agentId. Nothing is returned or kept locally.
	 */
	public void setAgentPreconfiguredSecret(final long agentId, final String secret) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("secret", secret);
		execWebQuery(postParameters, "set-agent-preconfigured-secret");
	}

	/**
	 * maxDelayMs is sent as decimal text, so 1500 becomes "1500". Nothing here compares it with
	 * the value set by setAgentReportedPropertyMinDelayMs.
	 */
	public void setAgentReportedPropertyMaxDelayMs(final long agentId, final long maxDelayMs)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("maxDelayMs", String.valueOf(maxDelayMs));
		execWebQuery(postParameters, "set-agent-reported-property-max-delay-ms");
	}

	/**
	 * messageSize is an int sent as decimal text, with no bounds check here.
	 */
	public void setAgentReportedPropertyMessageSize(final long agentId, final int messageSize)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("messageSize", String.valueOf(messageSize));
		execWebQuery(postParameters, "set-agent-reported-property-message-size");
	}

	/**
	 * Minimum-delay counterpart of setAgentReportedPropertyMaxDelayMs, using the field name
	 * minDelayMs.
	 */
	public void setAgentReportedPropertyMinDelayMs(final long agentId, final long minDelayMs)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("minDelayMs", String.valueOf(minDelayMs));
		execWebQuery(postParameters, "set-agent-reported-property-min-delay-ms");
	}

	/**
	 * Links the agent to a tenant domain by numeric id, such as one from listTenantDomains.
	 */
	public void setAgentTenantDomain(final long agentId, final long domainId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("domainId", String.valueOf(domainId));
		execWebQuery(postParameters, "set-agent-tenant-domain");
	}

	/**
	 * The URL string is sent unchanged, with no parsing or validation here.
	 */
	public void setAgentUpdateJavaJarUrl(final long agentId, final String updateJavaJarUrl)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("updateJavaJarUrl", updateJavaJarUrl);
		execWebQuery(postParameters, "set-agent-update-java-jar-url");
	}

	/**
	 * status goes out as "true" or "false" via String.valueOf.
	 */
	public void setDockerServiceStatus(final long serviceId, final boolean status)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("status", String.valueOf(status));
		execWebQuery(postParameters, "set-docker-service-status");
	}

	/**
	 * agentGroup is sent as a string, not as a numeric id like groupRoleId.
	 */
	public void setGroupAgent(final long agentId, final String agentGroup) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("agentGroup", agentGroup);
		execWebQuery(postParameters, "set-group-agent");
	}

	/**
	 * Replaces the description of the group role with the given id.
	 */
	public void setGroupRoleDescription(final long groupRoleId, final String description)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		postParameters.put("description", description);
		execWebQuery(postParameters, "set-group-role-description");
	}

	/**
	 * Renames a group role. The field is groupName, the same key createGroupRole uses.
	 */
	public void setGroupRoleName(final long groupRoleId, final String groupName) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		postParameters.put("groupName", groupName);
		execWebQuery(postParameters, "set-group-role-name");
	}

	public void setPosixServiceStatus(final long serviceId, final boolean status)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("status", String.valueOf(status));
		execWebQuery(postParameters, "set-posix-service-status");
	}

	/**
	 * limitValueSize is an int sent as decimal text.
	 */
	public void setReportedPropertyLimitValueSize(final long reportedPropertyId, final int limitValueSize)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		postParameters.put("limitValueSize", String.valueOf(limitValueSize));
		execWebQuery(postParameters, "set-reported-property-limit-value-size");
	}

	/**
	 * maxHistoricalMessages is sent as decimal text, with no bounds check on this side.
	 */
	public void setReportedPropertyMaxHistoricalMessages(final long reportedPropertyId, final int maxHistoricalMessages)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		postParameters.put("maxHistoricalMessages", String.valueOf(maxHistoricalMessages));
		execWebQuery(postParameters, "set-reported-property-max-historical-messages");
	}

	/**
	 * timeoutMessagesMs is a long sent as decimal text, so 60000 becomes "60000".
	 */
	public void setReportedPropertyTimeoutMessagesMs(final long reportedPropertyId, final long timeoutMessagesMs)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		postParameters.put("timeoutMessagesMs", String.valueOf(timeoutMessagesMs));
		execWebQuery(postParameters, "set-reported-property-timeout-messages-ms");
	}

	/**
	 * Sends the password as a plain form part.
	 */
	public void setSshTunnelServicePassword(final long serviceId, final String password)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("password", password);
		execWebQuery(postParameters, "set-ssh-tunnel-service-password");
	}

	/**
	 * remoteEndpoint is passed as a free string. The port is set separately through
	 * setSshTunnelServiceRemotePort.
	 */
	public void setSshTunnelServiceRemoteEndpoint(final long serviceId, final String remoteEndpoint)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("remoteEndpoint", remoteEndpoint);
		execWebQuery(postParameters, "set-ssh-tunnel-service-remote-endpoint");
	}

	/**
	 * remotePort is an int sent as decimal text, without a range check.
	 */
	public void setSshTunnelServiceRemotePort(final long serviceId, final int remotePort)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("remotePort", String.valueOf(remotePort));
		execWebQuery(postParameters, "set-ssh-tunnel-service-remote-port");
	}

	/**
	 * Sets the proxy host of the service. The port goes through setSshTunnelSockProxyPort, and the
	 * credentials through the two calls below.
	 */
	public void setSshTunnelServiceSockProxyHost(final long serviceId, final String host)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("host", host);
		execWebQuery(postParameters, "set-ssh-tunnel-service-sock-proxy-host");
	}

	/**
	 * Sends the proxy password as a form field named password, the same key that
	 * setSshTunnelServicePassword uses, so only the endpoint name tells them apart.
	 */
	public void setSshTunnelServiceSockProxyPassword(final long serviceId, final String password)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("password", password);
		execWebQuery(postParameters, "set-ssh-tunnel-service-sock-proxy-password");
	}

	/**
	 * The proxy username also goes out under the key username, shared with
	 * setSshTunnelServiceUsername.
	 */
	public void setSshTunnelServiceSockProxyUsername(final long serviceId, final String username)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("username", username);
		execWebQuery(postParameters, "set-ssh-tunnel-service-sock-proxy-username");
	}

	/**
	 * status is converted to "true" or "false", like the docker and posix status setters.
	 */
	public void setSshTunnelServiceStatus(final long serviceId, final boolean status)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("status", String.valueOf(status));
		execWebQuery(postParameters, "set-ssh-tunnel-service-status");
	}

	/**
	 * Sets the login username of the ssh tunnel service itself, not that of its proxy.
	 */
	public void setSshTunnelServiceUsername(final long serviceId, final String username)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("username", username);
		execWebQuery(postParameters, "set-ssh-tunnel-service-username");
	}

	/**
	 * The proxy port is an int sent as decimal text under the key port.
	 */
	public void setSshTunnelSockProxyPort(final long serviceId, final int port) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("port", String.valueOf(port));
		execWebQuery(postParameters, "set-ssh-tunnel-sock-proxy-port");
	}

	/**
	 * remoteTarget is sent unchanged for the volume with the given id.
	 */
	public void setVolumeRemoteTarget(final long volumeId, final String remoteTarget)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("volumeId", String.valueOf(volumeId));
		postParameters.put("remoteTarget", remoteTarget);
		execWebQuery(postParameters, "set-volume-remote-target");
	}

	/**
	 * Declared without a throws clause, like getWorkingDomain, and relies on the exception being
	 * unchecked. It sends the domain string under the same key that createTenantDomain uses.
	 */
	public void setWorkingDomain(final String domain) {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("domain", domain);
		execWebQuery(postParameters, "set-working-domain");
	}

	/**
	 * Inverse of addAgentEndpoint, with the same two fields.
	 */
	public void unsetAgentEndpoint(final long agentId, final long endpointId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("endpointId", String.valueOf(endpointId));
		execWebQuery(postParameters, "unset-agent-endpoint");
	}

	/**
	 * Inverse of addAgentReportedProperty.
	 */
	public void unsetAgentReportedProperty(final long agentId, final long reportedPropertyId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		execWebQuery(postParameters, "unset-agent-reported-property");
	}

	/**
	 * Inverse of addDeviceMapToDockerCommand.
	 */
	public void unsetDeviceMapFromDockerCommand(final long commandId, final long deviceMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		execWebQuery(postParameters, "unset-device-map-from-docker-command");
	}

	/**
	 * Clears the destroy command of a docker service by serviceId alone. No command id is needed,
	 * since the service's destroy command is removed as a whole.
	 */
	public void unsetDockerServiceDestroyCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-docker-service-destroy-command");
	}

	/**
	 * Inverse of addDockerServiceToAgent.
	 */
	public void unsetDockerServiceFromAgent(final long agentId, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-docker-service-from-agent");
	}

	/**
	 * Clears the prepare command of a docker service.
	 */
	public void unsetDockerServicePrepareCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-docker-service-prepare-command");
	}

	/**
	 * Clears the run command of a docker service.
	 */
	public void unsetDockerServiceRunCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-docker-service-run-command");
	}

	/**
	 * Inverse of addEnviromentToDockerCommand.
	 */
	public void unsetEnviromentFromDockerCommand(final long commandId, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "unset-enviroment-from-docker-command");
	}

	/**
	 * Inverse of addEnviromentToPosixCommand.
	 */
	public void unsetEnviromentFromPosixCommand(final long commandId, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		execWebQuery(postParameters, "unset-enviroment-from-posix-command");
	}

	/**
	 * Inverse of addPortMapToDockerCommand.
	 */
	public void unsetPortMapFromDockerCommand(final long commandId, final long portMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("portMapId", String.valueOf(portMapId));
		execWebQuery(postParameters, "unset-port-map-from-docker-command");
	}

	/**
	 * Clears the destroy command of a posix service by serviceId.
	 */
	public void unsetPosixServiceDestroyCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-posix-service-destroy-command");
	}

	/**
	 * Inverse of addPosixServiceToAgent.
	 */
	public void unsetPosixServiceFromAgent(final long agentId, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-posix-service-from-agent");
	}

	/**
	 * Clears the prepare command of a posix service.
	 */
	public void unsetPosixServicePrepareCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-posix-service-prepare-command");
	}

	/**
	 * Clears the run command of a posix service.
	 */
	public void unsetPosixServiceRunCommand(final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-posix-service-run-command");
	}

	/**
	 * Inverse of addSshTunnelServiceToAgent.
	 */
	public void unsetSshTunnelServiceFromAgent(final long agentId, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		execWebQuery(postParameters, "unset-ssh-tunnel-service-from-agent");
	}

	/**
	 * Inverse of addVolumeToDockerCommand.
	 */
	public void unsetVolumeFromDockerCommand(final long commandId, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "unset-volume-from-docker-command");
	}

	/**
	 * Inverse of addVolumeToPosixCommand, with the same commandId and volumeId fields.
	 */
	public void unsetVolumeFromPosixCommand(final long commandId, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		execWebQuery(postParameters, "unset-volume-from-posix-command");
	}

}
