/*
 * Builds an HTTPS client from PEM-encoded CA, client certificate and private key text, and
 * implements the management interfaces by posting each operation as a multipart form to a path
 * under the operator endpoint of one base URL. The static factory reads the three PEM files into
 * strings. The constructor stores those strings and at once assembles an Apache HttpClient,
 * choosing trust and key material from which strings are present and from the accept-all flag.
 * Each management operation fills a HashMap of string parameters and calls execWebQuery, then
 * ignores the reply, returns it raw, binds it to one model object with Jackson, splits a JSON
 * array with org.json and binds each element, or compares it to "true". IOException from transport
 * or parsing is logged at SEVERE and rethrown wrapped in GarsatorManageException, while non-2xx
 * statuses are raised by execWebQuery itself.
 */
package net.garsator.client.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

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
import net.garsator.manage.api.method.ManageAgentMethods;
import net.garsator.manage.api.method.ManageDockerServiceMethods;
import net.garsator.manage.api.method.ManagePosixServiceMethods;
import net.garsator.manage.api.method.ManageRole;
import net.garsator.manage.api.method.ManageServiceMethods;
import net.garsator.manage.api.method.ManageSshServiceMethods;
import net.garsator.manage.exception.GarsatorManageException;
import net.garsator.utils.LogUtils;

import org.apache.http.ParseException;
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

/**
 * One instance holds one base URL and one HttpClient, and all operation methods share both. The
 * client is built only once, in the constructor. The PEM setters and setAcceptAllServerCertificate
 * therefore change what the getters and toString report but leave the configured connection setup
 * as it was; setUrl is the one setter that takes effect on the next request.
 */
public class GarsatorManagementClient implements ManageAgentMethods, ManageServiceMethods, ManagePosixServiceMethods,
		ManageSshServiceMethods, ManageDockerServiceMethods, ManageRole {

	/**
	 * Matches one PEM block whose BEGIN and END lines contain CERTIFICATE, ignoring case; group 1
	 * captures the base64 body together with its CR and LF characters, which the MIME decoder in
	 * base64Decode skips. The .* parts cannot cross a line break and the body class excludes '-',
	 * so a body stops at the dashes of its own END line; a file with two certificate blocks
	 * therefore yields two separate matches.
	 */
	private static final Pattern CERT_PATTERN = Pattern.compile(
			"-+BEGIN\\s+.*CERTIFICATE[^-]*-+(?:\\s|\\r|\\n)+([a-z0-9+/=\\r\\n]+)-+END\\s+.*CERTIFICATE[^-]*-+",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Same shape as CERT_PATTERN for markers containing PRIVATE KEY, so labels such as "PRIVATE
	 * KEY" and "RSA PRIVATE KEY" both match. readPrivateKey uses only the first match and wraps
	 * its bytes as PKCS#8, whatever the label said.
	 */
	private static final Pattern KEY_PATTERN = Pattern.compile(
			"-+BEGIN\\s+.*PRIVATE\\s+KEY[^-]*-+(?:\\s|\\r|\\n)+([a-z0-9+/=\\r\\n]+)-+END\\s+.*PRIVATE\\s+KEY[^-]*-+",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Class-wide JDK logger: wrapped IOExceptions go out at SEVERE, the client keystore aliases at
	 * FINE and the factory's target URL at FINEST.
	 */
	private static final Logger 			logger 					= Logger.getLogger(GarsatorManagementClient.class.getName());

	/**
	 * Password for the private key entry inside the in-memory client keystore. loadKeyStore stores
	 * the key under it and createClient unlocks the key with the same constant; if the two uses
	 * ever differed, loadKeyMaterial would fail with UnrecoverableKeyException.
	 */
	private static final String 			PASSWORD_KEYSTORE 	= "pass123456";


	/**
	 * Uses the MIME decoder because it ignores line separators and any other character outside the
	 * base64 alphabet, so a body captured with its line breaks, such as "AAAA\nBBBB", decodes as
	 * if it were "AAAABBBB" in one call. getBytes uses the platform charset, which has no effect
	 * on the ASCII-only base64 text.
	 */
	private static byte[] base64Decode(final String base64) {
		return Base64.getMimeDecoder().decode(base64.getBytes());
	}

	/**
	 * Reads the key, certificate and CA files in that order and hands their full text to the
	 * constructor. A missing or unreadable file throws IOException before any client exists.
	 * Unlike the constructor, this factory needs all three paths, because a null path fails inside
	 * Paths.get; to leave out the CA or the client pair, call the constructor with null PEM
	 * strings instead.
	 */
	public static GarsatorManagementClient createClient(final String url, final String certificateAuthorityFilePath,
			final String certificateFilePath, final String privateKeyFilePath, final boolean trustAllCerts)
			throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException,
			FileNotFoundException, IOException {
		logger.finest("create client for " + url);
		// All three reads finish before construction starts. A bad path is therefore reported as
		// IOException, while content that cannot be parsed is reported later as the unchecked
		// GarsatorManageException that the constructor raises.
		String privateKey = extractPrivateKey(privateKeyFilePath);
		String certificate = extractCertificate(certificateFilePath);
		String ca = extractCertificateAuthority(certificateAuthorityFilePath);
		GarsatorManagementClient client = new GarsatorManagementClient(url, ca, certificate, privateKey,
				trustAllCerts);
		return client;
	}

	/**
	 * Reads the whole file with Files.readAllLines, which decodes UTF-8, and rejoins the lines
	 * with "\n". A CRLF file therefore comes back with LF only and with a trailing newline. An
	 * empty file gives an empty string, which readCertificateChain turns into an empty list.
	 */
	private static String extractCertificate(final String certificateFilePath) throws IOException {
		StringBuilder content = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(certificateFilePath))) {
			content.append(line + "\n");
		}
		return content.toString();
	}

	/**
	 * Same line-joining read as extractCertificate. The result may hold several certificate
	 * blocks, and loadCaKeyStore adds each one as a separate trust entry.
	 */
	private static String extractCertificateAuthority(final String certificateAuthorityFilePath) throws IOException {
		StringBuilder ca = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(certificateAuthorityFilePath))) {
			ca.append(line + "\n");
		}
		return ca.toString();
	}

	/**
	 * Same line-joining read again. The key stays as plain text in the instance and is parsed only
	 * when the constructor builds the client keystore; getClientPrivateKey returns this same text.
	 */
	private static String extractPrivateKey(final String privateKeyFilePath) throws IOException {
		StringBuilder content = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(privateKeyFilePath))) {
			content.append(line + "\n");
		}
		return content.toString();
	}

	/**
	 * Uses only the first PRIVATE KEY block in the text. With no block it throws
	 * KeyStoreException, a GeneralSecurityException, which createClient rethrows as
	 * GarsatorManageException. The decoded bytes are wrapped as PKCS#8 without inspection, so a
	 * block holding some other key encoding is rejected only later, when loadKeyStore asks a
	 * KeyFactory to build the key.
	 */
	private static PKCS8EncodedKeySpec readPrivateKey(final String content)
			throws IOException, GeneralSecurityException {
		Matcher matcher = KEY_PATTERN.matcher(content);
		if (!matcher.find()) {
			throw new KeyStoreException("found no private key");
		}
		byte[] decodedKey = base64Decode(matcher.group(1));
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodedKey);
		return keySpec;
	}

	/**
	 * When true, createClient installs TrustSelfSignedStrategy in place of the CA trust store.
	 * Only createClient and toString read this field, and createClient runs only from the
	 * constructor.
	 */
	private boolean acceptAllServerCertificate = false;

	/**
	 * PEM text of the CA certificates. When it is null, no custom trust store is built.
	 */
	private String caCertPem = null;

	/**
	 * PEM text of the client certificate chain. Key material for the client side is built only
	 * when both this field and clientPrivateKey are non-null.
	 */
	private String clientCertPem = null;

	/**
	 * PEM text of the client private key. toString never prints it; getClientPrivateKey returns
	 * it.
	 */
	private String clientPrivateKey = null;

	/**
	 * Assigned by createClient during construction and used by execWebQuery for every request.
	 */
	private CloseableHttpClient httpclient = null;

	/**
	 * Base URL. execWebQuery reads it on each request and appends "/operator/" and the command
	 * path, so a trailing slash here puts a double slash into every request path.
	 */
	private String url = null;

	/**
	 * Stores the PEM strings and builds the HTTP client at once. Bad PEM content, or a missing
	 * keystore or key algorithm, therefore surfaces here as an unchecked GarsatorManageException
	 * rather than on the first operation. Any of the three PEM strings may be null; createClient
	 * explains how each combination is handled.
	 */
	public GarsatorManagementClient(final String url, final String caCertPem, final String clientCertPem,
			final String clientPrivateKey, final boolean acceptAllServerCertificate) {
		this.url = url;
		this.caCertPem = caCertPem;
		this.clientCertPem = clientCertPem;
		this.clientPrivateKey = clientPrivateKey;
		this.acceptAllServerCertificate = acceptAllServerCertificate;
		// Must run after the fields are assigned, because createClient reads them. Nothing calls
		// it again, so later setter calls do not change the trust or key material of this
		// instance.
		createClient();
	}

	/**
	 * Posts agentId and endpointId to add-agent-endpoint as decimal strings, so an agentId of 7 is
	 * sent as "7". The reply body is read and discarded, which means success only tells the caller
	 * that a 2xx status came back.
	 */
	@Override
	public void addAgentEndpoint(final String selectedDomain, final String userAccount, final long agentId,
			final long endpointId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("endpointId", String.valueOf(endpointId));
		try {
			execWebQuery(postParameters, "add-agent-endpoint");
		} catch (IOException e) {
			// Only IOException reaches this block. GarsatorManageException is unchecked, so a
			// status error thrown by execWebQuery passes straight up without this SEVERE log
			// entry.
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Links a reported property to an agent through add-agent-reported-property. Both ids are sent
	 * as decimal text together with the domain and account, and the reply body is discarded.
	 */
	@Override
	public void addAgentReportedProperty(final String selectedDomain, final String userAccount, final long agentId,
			final long reportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		try {
			execWebQuery(postParameters, "add-agent-reported-property");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends commandId and deviceMapId to add-device-map-to-docker-command. No range check happens
	 * on this side: an id of 0 or -1 goes out as "0" or "-1", and only the returned status decides
	 * the outcome.
	 */
	@Override
	public void addDeviceMapToDockerCommand(final String selectedDomain, final String userAccount, final long commandId,
			final long deviceMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		try {
			execWebQuery(postParameters, "add-device-map-to-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Attaches a docker service to an agent through add-docker-service-to-agent.
	 * unsetDockerServiceFromAgent posts the same two ids to a different path.
	 */
	@Override
	public void addDockerServiceToAgent(final String selectedDomain, final String userAccount, final long agentId,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "add-docker-service-to-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts commandId and enviromentId to add-enviroment-to-docker-command. The form key is
	 * spelled enviromentId here, as in every other enviroment call in this class.
	 */
	@Override
	public void addEnviromentToDockerCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "add-enviroment-to-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posix counterpart of addEnviromentToDockerCommand: it sends the same two ids and uses the
	 * path add-enviroment-to-posix-command.
	 */
	@Override
	public void addEnviromentToPosixCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "add-enviroment-to-posix-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Takes the id of a port map and the id of a docker command and posts both to
	 * add-port-map-to-docker-command. unsetPortMapFromDockerCommand takes the same pair.
	 */
	@Override
	public void addPortMapToDockerCommand(final String selectedDomain, final String userAccount, final long commandId,
			final long portMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("portMapId", String.valueOf(portMapId));
		try {
			execWebQuery(postParameters, "add-port-map-to-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts agentId and serviceId to add-posix-service-to-agent and discards the body.
	 * unsetPosixServiceFromAgent sends the same pair to undo it.
	 */
	@Override
	public void addPosixServiceToAgent(final String selectedDomain, final String userAccount, final long agentId,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "add-posix-service-to-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends the same agentId and serviceId pair as the other add-service-to-agent calls, to
	 * add-ssh-tunnel-service-to-agent.
	 */
	@Override
	public void addSshTunnelServiceToAgent(final String selectedDomain, final String userAccount, final long agentId,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "add-ssh-tunnel-service-to-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts commandId and volumeId to add-volume-to-docker-command. String.valueOf renders a long
	 * in full, so an id of 9000000000 is sent as "9000000000" without truncation.
	 */
	@Override
	public void addVolumeToDockerCommand(final String selectedDomain, final String userAccount, final long commandId,
			final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "add-volume-to-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posix variant of addVolumeToDockerCommand; only the path, add-volume-to-posix-command, is
	 * different.
	 */
	@Override
	public void addVolumeToPosixCommand(final String selectedDomain, final String userAccount, final long commandId,
			final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "add-volume-to-posix-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends only the domain, account and agentId to approve-agent. No reply content is used, so
	 * the outcome of approving an agent that is already approved shows here only as the status
	 * code.
	 */
	@Override
	public void approveAgent(final String selectedDomain, final String userAccount, final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			execWebQuery(postParameters, "approve-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the serial and label as text to create-agent and binds the JSON reply to GarsatorAgent
	 * with a new ObjectMapper.
	 */
	@Override
	public GarsatorAgent createAgent(final String selectedDomain, final String userAccount,
			final String newAgentSerial, final String newAgentLabel) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("newAgentSerial", newAgentSerial);
		postParameters.put("newAgentLabel", newAgentLabel);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-agent");
			// An empty body or a reply that does not fit GarsatorAgent makes Jackson throw an
			// IOException subtype, which is logged and wrapped like a transport failure. With
			// default mapper settings, a reply field that the model class does not declare also
			// fails, unless the model class says otherwise.
			GarsatorAgent agent = new ObjectMapper().readValue(execWebQuery, GarsatorAgent.class);
			return agent;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Chooses one of three setups. With no CA, no complete client pair and the flag off, it uses
	 * HttpClients.createDefault. Otherwise it builds one SSLContext from whatever trust and key
	 * material is available. For example, a CA PEM string set, a null client key and the flag off
	 * give CA-only trust and no client certificate. Each failure, including unparsable PEM, is
	 * rethrown as an unchecked GarsatorManageException whose message starts with "creating http
	 * client: ".
	 */
	private void createClient() {
		KeyStore trustKeystore = null;
		KeyStore clientKeystore = null;
		// A CA string with no certificate blocks produces an empty keystore here rather than an
		// error.
		if (caCertPem != null) {
			try {
				trustKeystore = loadCaKeyStore(caCertPem);
			} catch (GeneralSecurityException | IOException e1) {
				throw new GarsatorManageException("creating http client: " + e1.getMessage(), e1);
			}
		}
		// Both the certificate and the key are required. If only one of them is set, no client
		// keystore is built and the client presents no certificate.
		if (clientCertPem != null && clientPrivateKey != null) {
			try {
				clientKeystore = loadKeyStore(clientPrivateKey, clientCertPem);
			} catch (GeneralSecurityException | IOException e1) {
				throw new GarsatorManageException("creating http client: " + e1.getMessage(), e1);
			}
		}
		// Any one of the three inputs switches to a custom SSLContext; the default client is used
		// only when all three are absent.
		if (acceptAllServerCertificate || trustKeystore != null || clientKeystore != null) {
			try {
				SSLContextBuilder sslContextBuilder = new SSLContextBuilder();
				if (acceptAllServerCertificate) {
					// TrustSelfSignedStrategy with a null trust store accepts any server chain of
					// exactly one certificate and passes every other chain to the JVM default
					// trust managers. A CA keystore loaded above is not used in this branch.
					sslContextBuilder.loadTrustMaterial(null, TrustSelfSignedStrategy.INSTANCE);
				} else if (trustKeystore != null) {
					// only the configured CA certificates are trusted
					sslContextBuilder.loadTrustMaterial(trustKeystore, null);
				}
				// The password passed here must equal the one loadKeyStore used for the key entry,
				// or unlocking the key fails.
				if (clientKeystore != null) {
					sslContextBuilder.loadKeyMaterial(clientKeystore, PASSWORD_KEYSTORE.toCharArray());
					// Only logs the aliases at FINE. loadKeyStore creates a single entry named
					// "key", so this prints one line.
					Enumeration<String> aliases = clientKeystore.aliases();
					while (aliases.hasMoreElements()) {
						logger.fine("SSL CONTEXT CLIENT " + aliases.nextElement());
					}
				}
				// Only the SSLContext is customised; the socket factory keeps the library's
				// default hostname verification and protocol settings.
				SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(
						sslContextBuilder.build());
				// Apart from the SSL socket factory, every builder setting stays at the library
				// default.
				httpclient = HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory).build();
			} catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException
					| UnrecoverableKeyException e1) {
				throw new GarsatorManageException("creating http client: " + e1.getMessage(), e1);
			}
		} else {
			// Plain default client: plain HTTP works, HTTPS uses the JVM's default trust store,
			// and no client certificate is presented.
			httpclient = HttpClients.createDefault();
		}
	}

	/**
	 * Posts hostDevice as text to create-device-map and binds the reply to GarsatorDeviceMap. Each
	 * call creates its own ObjectMapper, so requests share no mapper configuration.
	 */
	@Override
	public GarsatorDeviceMap createDeviceMap(final String selectedDomain, final String userAccount,
			final String hostDevice) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("hostDevice", hostDevice);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-device-map");
			GarsatorDeviceMap deviceMapReply = new ObjectMapper().readValue(execWebQuery, GarsatorDeviceMap.class);
			return deviceMapReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends only the domain and account to create-docker-service; the request carries no service
	 * settings. The reply is bound to GarsatorDockerService.
	 */
	@Override
	public GarsatorDockerService createDockerService(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-docker-service");
			GarsatorDockerService dockerServiceReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorDockerService.class);
			return dockerServiceReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends all sixteen inputs as text to create-docker-service-destroy-command: strings as given,
	 * runStateless and runPrivileged as "true" or "false", and timeout plus the three reported
	 * property ids in decimal, so a timeout of 30000 goes out as "30000". No unit is applied to
	 * timeout on this side. The reply is bound to GarsatorDockerCommand.
	 */
	@Override
	public GarsatorDockerCommand createDockerServiceDestroyCommand(final String selectedDomain,
			final String userAccount, final long serviceId, final String command, final String dockerBuildGitUrl,
			final String dockerimage, final String dockerRegistry, final String dockerUsername,
			final String dockerPassword, final String commandDelimiter, final boolean runStateless,
			final boolean runPrivileged, final long timeout, final long statusReportedPropertyId,
			final long standardOutputReportedPropertyId, final long standardErrorReportedPropertyId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("dockerBuildGitUrl", dockerBuildGitUrl);
		postParameters.put("dockerimage", dockerimage);
		postParameters.put("dockerRegistry", dockerRegistry);
		postParameters.put("dockerUsername", dockerUsername);
		// The registry credentials are sent as ordinary form parts in the same multipart body as
		// the other fields.
		postParameters.put("dockerPassword", dockerPassword);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("runPrivileged", String.valueOf(runPrivileged));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
			String execWebQuery = execWebQuery(postParameters, "create-docker-service-destroy-command");
			GarsatorDockerCommand dockerCommandReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorDockerCommand.class);
			return dockerCommandReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Uses the same sixteen fields and the same encoding as createDockerServiceDestroyCommand,
	 * posting to create-docker-service-prepare-command. A field added to one of the three variants
	 * has to be added to the others by hand.
	 */
	@Override
	public GarsatorDockerCommand createDockerServicePrepareCommand(final String selectedDomain,
			final String userAccount, final long serviceId, final String command, final String dockerBuildGitUrl,
			final String dockerimage, final String dockerRegistry, final String dockerUsername,
			final String dockerPassword, final String commandDelimiter, final boolean runStateless,
			final boolean runPrivileged, final long timeout, final long statusReportedPropertyId,
			final long standardOutputReportedPropertyId, final long standardErrorReportedPropertyId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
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
	 * Third member of the prepare, run and destroy set, posting to
	 * create-docker-service-run-command. getDockerServiceRunCommand and
	 * unsetDockerServiceRunCommand use paths with the same run-command suffix and take the same
	 * serviceId.
	 */
	@Override
	public GarsatorDockerCommand createDockerServiceRunCommand(final String selectedDomain, final String userAccount,
			final long serviceId, final String command, final String dockerBuildGitUrl, final String dockerimage,
			final String dockerRegistry, final String dockerUsername, final String dockerPassword,
			final String commandDelimiter, final boolean runStateless, final boolean runPrivileged, final long timeout,
			final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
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
	 * Posts the endpoint string unchanged to create-endpoint; no URL or format check happens here.
	 * The reply is bound to GarsatorEndpoint.
	 */
	@Override
	public GarsatorEndpoint createEndpoint(final String selectedDomain, final String userAccount,
			final String endpoint) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Sends enviromentName and value as two separate text parts to create-enviroment and binds the
	 * reply to GarsatorEnviroment.
	 */
	@Override
	public GarsatorEnviroment createEnviroment(final String selectedDomain, final String userAccount,
			final String enviromentName, final String value) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Posts the group name and description to create-group-role and binds the reply to
	 * GarsatorGroup. The group is later addressed by the groupRoleId form key in the enable,
	 * disable, rename and delete calls.
	 */
	@Override
	public GarsatorGroup createGroupRole(final String selectedDomain, final String userAccount,
			final String groupName, final String groupDescription) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * hostPort is an int sent in decimal, so 8080 goes out as "8080", and portType is sent as
	 * given. No port range check is made on this side.
	 */
	@Override
	public GarsatorPortMap createPortMap(final String selectedDomain, final String userAccount, final int hostPort,
			final String portType) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Sends only the domain and account to create-posix-service and binds the reply to
	 * GarsatorPosixService, mirroring createDockerService.
	 */
	@Override
	public GarsatorPosixService createPosixService(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-posix-service");
			GarsatorPosixService posixServiceReply = new ObjectMapper().readValue(execWebQuery,
					GarsatorPosixService.class);
			return posixServiceReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Ten inputs, without the docker image, registry, credential or privilege fields, and
	 * otherwise encoded like the docker variant: runStateless becomes "true" or "false" and the
	 * timeout and three property ids go out in decimal. The path is
	 * create-posix-service-destroy-command.
	 */
	@Override
	public GarsatorPosixCommand createPosixServiceDestroyCommand(final String selectedDomain, final String userAccount,
			final long serviceId, final String command, final String commandDelimiter, final boolean runStateless,
			final long timeout, final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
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
	 * Same ten fields as createPosixServiceDestroyCommand, posted to
	 * create-posix-service-prepare-command. The reply is bound to GarsatorPosixCommand.
	 */
	@Override
	public GarsatorPosixCommand createPosixServicePrepareCommand(final String selectedDomain,
			final String userAccount, final long serviceId, final String command, final String commandDelimiter,
			final boolean runStateless, final long timeout, final long statusReportedPropertyId,
			final long standardOutputReportedPropertyId, final long standardErrorReportedPropertyId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("command", command);
		postParameters.put("commandDelimiter", commandDelimiter);
		postParameters.put("runStateless", String.valueOf(runStateless));
		postParameters.put("timeout", String.valueOf(timeout));
		postParameters.put("statusReportedPropertyId", String.valueOf(statusReportedPropertyId));
		postParameters.put("standardOutputReportedPropertyId", String.valueOf(standardOutputReportedPropertyId));
		postParameters.put("standardErrorReportedPropertyId", String.valueOf(standardErrorReportedPropertyId));
		try {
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
	 * Run variant of the posix command set, posting the same ten fields to
	 * create-posix-service-run-command and returning the bound GarsatorPosixCommand.
	 */
	@Override
	public GarsatorPosixCommand createPosixServiceRunCommand(final String selectedDomain, final String userAccount,
			final long serviceId, final String command, final String commandDelimiter, final boolean runStateless,
			final long timeout, final long statusReportedPropertyId, final long standardOutputReportedPropertyId,
			final long standardErrorReportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Posts a label to create-reported-property and binds the reply to GarsatorReportedProperty.
	 * The limit, history and timeout setters further down then address the property by
	 * reportedPropertyId.
	 */
	@Override
	public GarsatorReportedProperty createReportedProperty(final String selectedDomain, final String userAccount,
			final String reportedPropertyLabel) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Sends only the domain and account to create-ssh-tunnel-service. The username, password,
	 * remote endpoint and proxy settings are set afterwards through the setSshTunnelService*
	 * calls.
	 */
	@Override
	public GarsatorSshService createSshTunnelService(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-ssh-tunnel-service");
			GarsatorSshService sshServiceReply = new ObjectMapper().readValue(execWebQuery, GarsatorSshService.class);
			return sshServiceReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Unlike the other calls, this one sends no workingDomain: only userAccount and the new domain
	 * name go to create-tenant-domain. The reply is bound to GarsatorTenantDomain.
	 */
	@Override
	public GarsatorTenantDomain createTenantDomain(final String userAccount, final String domain)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("userAccount", userAccount);
		postParameters.put("domain", domain);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-tenant-domain");
			GarsatorTenantDomain domainReply = new ObjectMapper().readValue(execWebQuery, GarsatorTenantDomain.class);
			return domainReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends the two host strings as given, the two int ports in decimal, and the label and tunnel
	 * type, to create-tunnel-in-ssh-tunnel-service; a localPortTarget of 22 goes out as "22". The
	 * reply is bound to GarsatorSshTunnel.
	 */
	@Override
	public GarsatorSshTunnel createTunnelInSshTunnelService(final String selectedDomain, final String userAccount,
			final long serviceId, final String localHostTarget, final int localPortTarget, final String remoteHost,
			final int remotePort, final String tunnelLabel, final String tunnelType) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("localHostTarget", localHostTarget);
		postParameters.put("localPortTarget", String.valueOf(localPortTarget));
		postParameters.put("remoteHost", remoteHost);
		postParameters.put("remotePort", String.valueOf(remotePort));
		postParameters.put("tunnelLabel", tunnelLabel);
		postParameters.put("tunnelType", tunnelType);
		try {
			String execWebQuery = execWebQuery(postParameters, "create-tunnel-in-ssh-tunnel-service");
			GarsatorSshTunnel sshTunnelReply = new ObjectMapper().readValue(execWebQuery, GarsatorSshTunnel.class);
			return sshTunnelReply;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the username and email to create-user-role and binds the reply to GarsatorOperator.
	 * The matching enable, disable and delete calls use the form key permissionRoleId.
	 */
	@Override
	public GarsatorOperator createUserRole(final String selectedDomain, final String userAccount,
			final String username, final String email) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Posts volumeName to create-volume and binds the reply to GarsatorVolume. A remote target can
	 * be set afterwards with setVolumeRemoteTarget.
	 */
	@Override
	public GarsatorVolume createVolume(final String selectedDomain, final String userAccount, final String volumeName)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Posts agentId to delete-agent and discards the body. Any 2xx status counts as deleted.
	 */
	@Override
	public void deleteAgent(final String selectedDomain, final String userAccount, final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			execWebQuery(postParameters, "delete-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts deviceMapId to delete-device-map. disableDeviceMap sends the same id to a different
	 * path.
	 */
	@Override
	public void deleteDeviceMap(final String selectedDomain, final String userAccount, final long deviceMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		try {
			execWebQuery(postParameters, "delete-device-map");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts serviceId to delete-docker-service. The request carries no agent id, so the service is
	 * addressed by serviceId alone.
	 */
	@Override
	public void deleteDockerService(final String selectedDomain, final String userAccount, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "delete-docker-service");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts endpointId to delete-endpoint. unsetAgentEndpoint takes an agent id as well as the
	 * endpoint id.
	 */
	@Override
	public void deleteEndpoint(final String selectedDomain, final String userAccount, final long endpointId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("endpointId", String.valueOf(endpointId));
		try {
			execWebQuery(postParameters, "delete-endpoint");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts enviromentId to delete-enviroment, spelled the same way as the other enviroment keys.
	 */
	@Override
	public void deleteEnviroment(final String selectedDomain, final String userAccount, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "delete-enviroment");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts groupRoleId to delete-group-role. The same key is used by the enable, disable, rename
	 * and describe calls.
	 */
	@Override
	public void deleteGroupRole(final String selectedDomain, final String userAccount, final long groupRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		try {
			execWebQuery(postParameters, "delete-group-role");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts portMapId to delete-port-map and discards the body.
	 */
	@Override
	public void deletePortMap(final String selectedDomain, final String userAccount, final long portMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("portMapId", String.valueOf(portMapId));
		try {
			execWebQuery(postParameters, "delete-port-map");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts serviceId to delete-posix-service, mirroring deleteDockerService.
	 */
	@Override
	public void deletePosixService(final String selectedDomain, final String userAccount, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "delete-posix-service");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts reportedPropertyId to delete-reported-property. unsetAgentReportedProperty takes an
	 * agent id as well.
	 */
	@Override
	public void deleteReportedProperty(final String selectedDomain, final String userAccount,
			final long reportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		try {
			execWebQuery(postParameters, "delete-reported-property");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts serviceId to delete-ssh-tunnel-service, mirroring the docker and posix delete calls.
	 */
	@Override
	public void deleteSshTunnelService(final String selectedDomain, final String userAccount, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "delete-ssh-tunnel-service");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Unlike createTenantDomain, this sends workingDomain together with the numeric domainId to
	 * delete-tenant-domain.
	 */
	@Override
	public void deleteTenantDomain(final String selectedDomain, final String userAccount, final long domainId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("domainId", String.valueOf(domainId));
		try {
			execWebQuery(postParameters, "delete-tenant-domain");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends both serviceId and tunnelId to delete-tunnel-in-ssh-tunnel-service, while
	 * getTunnelInSshTunnelService sends only the tunnelId.
	 */
	@Override
	public void deleteTunnelInSshTunnelService(final String selectedDomain, final String userAccount,
			final long serviceId, final long tunnelId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("tunnelId", String.valueOf(tunnelId));
		try {
			execWebQuery(postParameters, "delete-tunnel-in-ssh-tunnel-service");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the operator's id under the key permissionRoleId to delete-user-role. createUserRole
	 * returns a GarsatorOperator for that role.
	 */
	@Override
	public void deleteUserRole(final String selectedDomain, final String userAccount, final long permissionRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		try {
			execWebQuery(postParameters, "delete-user-role");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts volumeId to delete-volume and discards the body.
	 */
	@Override
	public void deleteVolume(final String selectedDomain, final String userAccount, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "delete-volume");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts agentId to disable-agent. No enable-agent call exists in this class; approveAgent
	 * posts to a different path.
	 */
	@Override
	public void disableAgent(final String selectedDomain, final String userAccount, final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			execWebQuery(postParameters, "disable-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts deviceMapId to disable-device-map. enableDeviceMap reverses it, and isDeviceMapEnabled
	 * reads the state back.
	 */
	@Override
	public void disableDeviceMap(final String selectedDomain, final String userAccount, final long deviceMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		try {
			execWebQuery(postParameters, "disable-device-map");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts enviromentId to disable-enviroment. enableEnviroment and isEnviromentEnabled form the
	 * rest of the set.
	 */
	@Override
	public void disableEnviroment(final String selectedDomain, final String userAccount, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "disable-enviroment");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts groupRoleId to disable-group-role. isGroupRoleEnabled reports the resulting state.
	 */
	@Override
	public void disableGroupRole(final String selectedDomain, final String userAccount, final long groupRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		try {
			execWebQuery(postParameters, "disable-group-role");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts portMapId to disable-port-map; paired with enablePortMap and isPortMapEnabled.
	 */
	@Override
	public void disablePortMap(final String selectedDomain, final String userAccount, final long portMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("portMapId", String.valueOf(portMapId));
		try {
			execWebQuery(postParameters, "disable-port-map");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts permissionRoleId to disable-user-role. The matching check is named
	 * isPermissionRoleEnabled and posts to is-permission-role-enabled, not to a user-role path.
	 */
	@Override
	public void disableUserRole(final String selectedDomain, final String userAccount, final long permissionRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		try {
			execWebQuery(postParameters, "disable-user-role");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts volumeId to disable-volume; paired with enableVolume and isVolumeEnabled.
	 */
	@Override
	public void disableVolume(final String selectedDomain, final String userAccount, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "disable-volume");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts deviceMapId to enable-device-map and discards the body.
	 */
	@Override
	public void enableDeviceMap(final String selectedDomain, final String userAccount, final long deviceMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		try {
			execWebQuery(postParameters, "enable-device-map");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts enviromentId to enable-enviroment and discards the body.
	 */
	@Override
	public void enableEnviroment(final String selectedDomain, final String userAccount, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "enable-enviroment");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts groupRoleId to enable-group-role and discards the body.
	 */
	@Override
	public void enableGroupRole(final String selectedDomain, final String userAccount, final long groupRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		try {
			execWebQuery(postParameters, "enable-group-role");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts portMapId to enable-port-map and discards the body.
	 */
	@Override
	public void enablePortMap(final String selectedDomain, final String userAccount, final long portMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("portMapId", String.valueOf(portMapId));
		try {
			execWebQuery(postParameters, "enable-port-map");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts permissionRoleId to enable-user-role and discards the body.
	 */
	@Override
	public void enableUserRole(final String selectedDomain, final String userAccount, final long permissionRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		try {
			execWebQuery(postParameters, "enable-user-role");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts volumeId to enable-volume and discards the body.
	 */
	@Override
	public void enableVolume(final String selectedDomain, final String userAccount, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "enable-volume");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Builds a multipart POST to url + "/operator/" + commandPath with one text part per map
	 * entry, sends it with the shared client, and returns the body only for statuses 200 to 299.
	 * With base URL B and path get-agent, the target is B/operator/get-agent. A status of 404,
	 * say, drains the body and throws GarsatorManageException with the status and URI, while
	 * connection failures reach the caller's catch as IOException.
	 */
	private String execWebQuery(final Map<String, String> postParameters, final String commandPath)
			throws GarsatorManageException, ParseException, IOException {
		String queryReply = null;
		HttpPost request = new HttpPost(url + "/operator/" + commandPath);
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		// getUser passes null, and this check lets it send an empty form with no parts.
		if (postParameters != null) {
			// Parts follow HashMap iteration order, not the order of the put calls, so the
			// receiver can rely only on the field names.
			for (Map.Entry<String, String> data : postParameters.entrySet()) {
				// ContentType.DEFAULT_TEXT makes each part text/plain in ISO-8859-1.
				multipartEntityBuilder.addPart(data.getKey(), new StringBody(data.getValue(), ContentType.DEFAULT_TEXT));
			}
		}
		request.setEntity(multipartEntityBuilder.build());
		CloseableHttpResponse response = httpclient.execute(request);
		// Any status from 200 to 299 counts as success; redirects and every other status take the
		// error branch.
		if (response.getStatusLine().getStatusCode() >= 200 && response.getStatusLine().getStatusCode() < 300) {
			// EntityUtils.toString reads the whole body and decodes it with the charset from the
			// response Content-Type, or ISO-8859-1 when none is given.
			queryReply = EntityUtils.toString(response.getEntity());
		} else {
			// Draining the entity before throwing lets the connection manager release the
			// connection for the next request.
			EntityUtils.consumeQuietly(response.getEntity());
			// The message carries the status and the full URI but not the response body.
			throw new GarsatorManageException("post request error with status "
					+ response.getStatusLine().getStatusCode() + " [" + request.getURI() + "]");
		}
		return queryReply;
	}

	/**
	 * Posts agentId to get-agent and binds the body to GarsatorAgent; an empty body makes Jackson
	 * throw, and that error is logged and wrapped.
	 */
	@Override
	public GarsatorAgent getAgent(final String selectedDomain, final String userAccount, final long agentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Parses the reply as a JSON array with org.json, then serialises each element back to text
	 * and binds it with Jackson. An empty array gives an empty list, and the list keeps the
	 * array's order. A reply that is not an array makes org.json throw its unchecked
	 * JSONException, which this catch does not handle.
	 */
	@Override
	public Collection<GarsatorEndpoint> getAgentEndpoints(final String selectedDomain, final String userAccount,
			final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorEndpoint> resultArray = new ArrayList<>();
			JSONArray endpoints = new JSONArray(execWebQuery(postParameters, "get-agent-endpoints"));
			for (Object single : endpoints) {
				// A JSON null element prints as "null", which Jackson binds to null, so the list
				// would then hold a null entry.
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
	 * Same array-then-element parsing as getAgentEndpoints, applied to get-agent-permissions, with
	 * each element bound to GarsatorOperator.
	 */
	@Override
	public Collection<GarsatorOperator> getAgentPermissions(final String selectedDomain, final String userAccount,
			final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorOperator> resultArray = new ArrayList<>();
			JSONArray agentPermissions = new JSONArray(execWebQuery(postParameters, "get-agent-permissions"));
			for (Object single : agentPermissions) {
				GarsatorOperator agentPermission = new ObjectMapper().readValue(single.toString(),
						GarsatorOperator.class);
				resultArray.add(agentPermission);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Fetches the agent's reported properties from get-agent-reported-properties as a JSON array
	 * and binds each element to GarsatorReportedProperty in array order.
	 */
	@Override
	public Collection<GarsatorReportedProperty> getAgentReportedProperties(final String selectedDomain,
			final String userAccount, final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorReportedProperty> resultArray = new ArrayList<>();
			JSONArray agentReportedProperties = new JSONArray(
					execWebQuery(postParameters, "get-agent-reported-properties"));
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
	 * Returns the stored CA text, which can differ from what the client was built with if
	 * setCaCertPem was called after construction.
	 */
	public String getCaCertPem() {
		return caCertPem;
	}

	/**
	 * Returns the stored client certificate text; like the CA text, it may have been replaced
	 * after the client was built.
	 */
	public String getClientCertPem() {
		return clientCertPem;
	}

	/**
	 * Returns the private key PEM text exactly as it was read or passed in, not a parsed key.
	 */
	public String getClientPrivateKey() {
		return clientPrivateKey;
	}

	/**
	 * Posts serviceId to get-docker-service and binds the body to GarsatorDockerService.
	 */
	@Override
	public GarsatorDockerService getDockerService(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Reads the destroy command of a docker service by serviceId from
	 * get-docker-service-destroy-command, as a GarsatorDockerCommand.
	 */
	@Override
	public GarsatorDockerCommand getDockerServiceDestroyCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Reads the prepare command of a docker service from get-docker-service-prepare-command; same
	 * shape as the destroy and run getters.
	 */
	@Override
	public GarsatorDockerCommand getDockerServicePrepareCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Reads the run command of a docker service from get-docker-service-run-command and binds it
	 * to GarsatorDockerCommand.
	 */
	@Override
	public GarsatorDockerCommand getDockerServiceRunCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Lists every endpoint visible to the account in the domain, with no agent filter, using the
	 * same array parsing as getAgentEndpoints.
	 */
	@Override
	public Collection<GarsatorEndpoint> getEndpoints(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorEndpoint> resultArray = new ArrayList<>();
			JSONArray endpoints = new JSONArray(execWebQuery(postParameters, "get-endpoints"));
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
	 * Posts the domain and account to get-groups and binds each array element to GarsatorGroup.
	 */
	@Override
	public Collection<GarsatorGroup> getGroups(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorGroup> resultArray = new ArrayList<>();
			JSONArray groups = new JSONArray(execWebQuery(postParameters, "get-groups"));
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
	 * Posts serviceId to get-posix-service and binds the body to GarsatorPosixService.
	 */
	@Override
	public GarsatorPosixService getPosixService(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Reads the posix destroy command by serviceId and binds it to GarsatorPosixCommand.
	 */
	@Override
	public GarsatorPosixCommand getPosixServiceDestroyCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Reads the posix prepare command by serviceId from get-posix-service-prepare-command.
	 */
	@Override
	public GarsatorPosixCommand getPosixServicePrepareCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Reads the posix run command by serviceId from get-posix-service-run-command.
	 */
	@Override
	public GarsatorPosixCommand getPosixServiceRunCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Lists all reported properties in the domain, unlike getAgentReportedProperties, which
	 * filters by agentId.
	 */
	@Override
	public Collection<GarsatorReportedProperty> getReportedProperties(final String selectedDomain,
			final String userAccount) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorReportedProperty> resultArray = new ArrayList<>();
			JSONArray reportedProperties = new JSONArray(execWebQuery(postParameters, "get-reported-properties"));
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
	 * Posts serviceId to get-ssh-tunnel-service and binds the body to GarsatorSshService.
	 */
	@Override
	public GarsatorSshService getSshTunnelService(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * Identifies the tunnel by tunnelId alone, without the serviceId that
	 * deleteTunnelInSshTunnelService also sends.
	 */
	@Override
	public GarsatorSshTunnel getTunnelInSshTunnelService(final String selectedDomain, final String userAccount,
			final long tunnelId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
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
	 * The only operation without a domain or account. It posts an empty form to get-user and
	 * returns the body as raw text without JSON parsing.
	 */
	@Override
	public String getUser() throws GarsatorManageException {
		try {
			return execWebQuery(null, "get-user");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the domain and account to get-users and binds each array element to GarsatorOperator,
	 * the same type getAgentPermissions returns.
	 */
	@Override
	public Collection<GarsatorOperator> getUsers(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorOperator> resultArray = new ArrayList<>();
			JSONArray users = new JSONArray(execWebQuery(postParameters, "get-users"));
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
	 * Returns true only when the whole body equals "true" ignoring case: "TRUE" gives true, while
	 * "true\n", "1" or an empty body give false.
	 */
	@Override
	public boolean isDeviceMapEnabled(final String selectedDomain, final String userAccount, final long deviceMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		try {
			String value = execWebQuery(postParameters, "is-device-map-enabled");
			return value.equalsIgnoreCase("true");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Same string comparison as isDeviceMapEnabled, applied to the reply from
	 * is-enviroment-enabled for the given enviromentId.
	 */
	@Override
	public boolean isEnviromentEnabled(final String selectedDomain, final String userAccount, final long enviromentId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			String value = execWebQuery(postParameters, "is-enviroment-enabled");
			return value.equalsIgnoreCase("true");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts groupRoleId to is-group-role-enabled and maps only a case-insensitive "true" to true.
	 */
	@Override
	public boolean isGroupRoleEnabled(final String selectedDomain, final String userAccount, final long groupRoleId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		try {
			String value = execWebQuery(postParameters, "is-group-role-enabled");
			return value.equalsIgnoreCase("true");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends permissionRoleId to is-permission-role-enabled, the read-back for enableUserRole and
	 * disableUserRole; any body other than "true" in any case gives false.
	 */
	@Override
	public boolean isPermissionRoleEnabled(final String selectedDomain, final String userAccount,
			final long permissionRoleId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("permissionRoleId", String.valueOf(permissionRoleId));
		try {
			String value = execWebQuery(postParameters, "is-permission-role-enabled");
			return value.equalsIgnoreCase("true");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts portMapId to is-port-map-enabled and compares the body with "true", ignoring case.
	 */
	@Override
	public boolean isPortMapEnabled(final String selectedDomain, final String userAccount, final long portMapId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("portMapId", String.valueOf(portMapId));
		try {
			String value = execWebQuery(postParameters, "is-port-map-enabled");
			return value.equalsIgnoreCase("true");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts volumeId to is-volume-enabled; a body such as "false" or "yes" gives false.
	 */
	@Override
	public boolean isVolumeEnabled(final String selectedDomain, final String userAccount, final long volumeId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			String value = execWebQuery(postParameters, "is-volume-enabled");
			return value.equalsIgnoreCase("true");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists the docker services attached to one agent through list-agent-docker-services, binding
	 * each element to GarsatorDockerService in array order.
	 */
	@Override
	public Collection<GarsatorDockerService> listAgentDockerServices(final String selectedDomain,
			final String userAccount, final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorDockerService> resultArray = new ArrayList<>();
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
	 * Lists the posix services attached to one agent through list-agent-posix-services.
	 */
	@Override
	public Collection<GarsatorPosixService> listAgentPosixServices(final String selectedDomain,
			final String userAccount, final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorPosixService> resultArray = new ArrayList<>();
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
	 * Lists all agents in the domain as GarsatorAgent objects; an empty JSON array gives an empty
	 * collection, not null.
	 */
	@Override
	public Collection<GarsatorAgent> listAgents(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorAgent> resultArray = new ArrayList<>();
			JSONArray agents = new JSONArray(execWebQuery(postParameters, "list-agents"));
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
	 * Lists the ssh tunnel services attached to one agent through list-agent-ssh-tunnel-services.
	 */
	@Override
	public Collection<GarsatorSshService> listAgentSshTunnelServices(final String selectedDomain,
			final String userAccount, final long agentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		try {
			Collection<GarsatorSshService> resultArray = new ArrayList<>();
			JSONArray sshTunnelServices = new JSONArray(
					execWebQuery(postParameters, "list-agent-ssh-tunnel-services"));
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
	 * Lists all device maps in the domain, with no command filter.
	 */
	@Override
	public Collection<GarsatorDeviceMap> listDeviceMaps(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorDeviceMap> resultArray = new ArrayList<>();
			JSONArray deviceMaps = new JSONArray(execWebQuery(postParameters, "list-device-maps"));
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
	 * Lists only the device maps attached to one docker command, addressed by commandId.
	 */
	@Override
	public Collection<GarsatorDeviceMap> listDockerCommandDeviceMaps(final String selectedDomain,
			final String userAccount, final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorDeviceMap> resultArray = new ArrayList<>();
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
	 * Lists the enviroment entries attached to one docker command, binding each to
	 * GarsatorEnviroment.
	 */
	@Override
	public Collection<GarsatorEnviroment> listDockerCommandEnviroments(final String selectedDomain,
			final String userAccount, final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorEnviroment> resultArray = new ArrayList<>();
			JSONArray enviroments = new JSONArray(execWebQuery(postParameters, "list-docker-command-enviroments"));
			for (Object single : enviroments) {
				GarsatorEnviroment enviroment = new ObjectMapper().readValue(single.toString(),
						GarsatorEnviroment.class);
				resultArray.add(enviroment);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists the port maps attached to one docker command through list-docker-command-port-maps.
	 */
	@Override
	public Collection<GarsatorPortMap> listDockerCommandPortMaps(final String selectedDomain,
			final String userAccount, final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorPortMap> resultArray = new ArrayList<>();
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
	 * Lists the volumes attached to one docker command through list-docker-command-volumes.
	 */
	@Override
	public Collection<GarsatorVolume> listDockerCommandVolumes(final String selectedDomain, final String userAccount,
			final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorVolume> resultArray = new ArrayList<>();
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
	 * Lists every docker service in the domain, whatever agent each is attached to.
	 */
	@Override
	public Collection<GarsatorDockerService> listDockerServices(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorDockerService> resultArray = new ArrayList<>();
			JSONArray services = new JSONArray(execWebQuery(postParameters, "list-docker-services"));
			for (Object single : services) {
				GarsatorDockerService service = new ObjectMapper().readValue(single.toString(),
						GarsatorDockerService.class);
				resultArray.add(service);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists every enviroment entry in the domain, with no command filter.
	 */
	@Override
	public Collection<GarsatorEnviroment> listEnviroments(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorEnviroment> resultArray = new ArrayList<>();
			JSONArray enviroments = new JSONArray(execWebQuery(postParameters, "list-enviroments"));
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
	 * Lists every port map in the domain, with no command filter.
	 */
	@Override
	public Collection<GarsatorPortMap> listPortMaps(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorPortMap> resultArray = new ArrayList<>();
			JSONArray portMaps = new JSONArray(execWebQuery(postParameters, "list-port-maps"));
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
	 * Lists the enviroment entries attached to one posix command; the path keeps the enviroment
	 * spelling even though the locals here use environment.
	 */
	@Override
	public Collection<GarsatorEnviroment> listPosixCommandEnviroments(final String selectedDomain,
			final String userAccount, final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorEnviroment> resultArray = new ArrayList<>();
			JSONArray environments = new JSONArray(execWebQuery(postParameters, "list-posix-command-enviroments"));
			for (Object single : environments) {
				GarsatorEnviroment environment = new ObjectMapper().readValue(single.toString(),
						GarsatorEnviroment.class);
				resultArray.add(environment);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists the volumes attached to one posix command through list-posix-command-volumes.
	 */
	@Override
	public Collection<GarsatorVolume> listPosixCommandVolumes(final String selectedDomain, final String userAccount,
			final long commandId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		try {
			Collection<GarsatorVolume> resultArray = new ArrayList<>();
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
	 * Lists every posix service in the domain through list-posix-services.
	 */
	@Override
	public Collection<GarsatorPosixService> listPosixServices(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorPosixService> resultArray = new ArrayList<>();
			JSONArray services = new JSONArray(execWebQuery(postParameters, "list-posix-services"));
			for (Object single : services) {
				GarsatorPosixService service = new ObjectMapper().readValue(single.toString(),
						GarsatorPosixService.class);
				resultArray.add(service);
			}
			return resultArray;
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists every ssh tunnel service in the domain through list-ssh-tunnel-services.
	 */
	@Override
	public Collection<GarsatorSshService> listSshTunnelServices(final String selectedDomain,
			final String userAccount) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorSshService> resultArray = new ArrayList<>();
			JSONArray services = new JSONArray(execWebQuery(postParameters, "list-ssh-tunnel-services"));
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
	 * Puts userAccount before workingDomain, but because the parts follow HashMap order the
	 * request is the same as in the other list calls.
	 */
	@Override
	public Collection<GarsatorTenantDomain> listTenantDomains(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("userAccount", userAccount);
		postParameters.put("workingDomain", selectedDomain);
		try {
			Collection<GarsatorTenantDomain> resultArray = new ArrayList<>();
			JSONArray domains = new JSONArray(execWebQuery(postParameters, "list-tenant-domains"));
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
	 * Lists the tunnels of one ssh tunnel service by serviceId, binding each element to
	 * GarsatorSshTunnel.
	 */
	@Override
	public Collection<GarsatorSshTunnel> listTunnelsInSshTunnelService(final String selectedDomain,
			final String userAccount, final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			Collection<GarsatorSshTunnel> resultArray = new ArrayList<>();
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
	 * Lists every volume in the domain through list-volumes.
	 */
	@Override
	public Collection<GarsatorVolume> listVolumes(final String selectedDomain, final String userAccount)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		try {
			Collection<GarsatorVolume> resultArray = new ArrayList<>();
			JSONArray volumes = new JSONArray(execWebQuery(postParameters, "list-volumes"));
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
	 * Creates an empty in-memory JKS store, which must be initialised with load(null, null) before
	 * entries can be set, and adds each certificate block as a trusted entry. A text without
	 * blocks gives a keystore with no entries.
	 */
	private KeyStore loadCaKeyStore(final String certificatePem) throws IOException, GeneralSecurityException {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		keyStore.load(null, null);
		List<X509Certificate> certificateChain = readCertificateChain(certificatePem);
		for (X509Certificate certificate : certificateChain) {
			X500Principal principal = certificate.getSubjectX500Principal();
			// The alias is the subject DN in RFC 2253 form. Two certificates with the same subject
			// share an alias, so the later one replaces the earlier.
			keyStore.setCertificateEntry(principal.getName("RFC2253"), certificate);
		}
		return keyStore;
	}

	/**
	 * Builds an in-memory JKS store holding one private key entry plus its certificate chain, for
	 * use as client key material. The key is parsed first, so a bad key is reported before a bad
	 * certificate.
	 */
	private KeyStore loadKeyStore(final String privateKey, final String certificate)
			throws IOException, GeneralSecurityException {
		PKCS8EncodedKeySpec encodedKeySpec = readPrivateKey(privateKey);
		PrivateKey key;
		try {
			// Tries RSA first and, only on InvalidKeySpecException, tries DSA. A key of any other
			// algorithm also fails the DSA attempt, and that exception propagates to createClient.
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			key = keyFactory.generatePrivate(encodedKeySpec);
		} catch (InvalidKeySpecException ignore) {
			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			key = keyFactory.generatePrivate(encodedKeySpec);
		}
		List<X509Certificate> certificateChain = readCertificateChain(certificate);
		// setKeyEntry needs a chain for a private key, so an empty list is rejected here with an
		// explicit message; the message includes the full certificate PEM text.
		if (certificateChain.isEmpty()) {
			throw new CertificateException("Certificate file does not contain any certificates: " + certificate);
		}
		KeyStore keyStore = KeyStore.getInstance("JKS");
		keyStore.load(null, null);
		// The whole chain is stored in file order under the alias "key", so the certificate that
		// matches the key has to be the first block in the file for TLS to present it correctly.
		keyStore.setKeyEntry("key", key, PASSWORD_KEYSTORE.toCharArray(),
				certificateChain.stream().toArray(Certificate[]::new));
		return keyStore;
	}

	/**
	 * Walks the CERT_PATTERN matches from left to right and decodes each body as one X.509
	 * certificate. For a file holding certificate A and then certificate B, the result is [A, B].
	 * No blocks give an empty list, and a malformed body makes generateCertificate throw
	 * CertificateException.
	 */
	private List<X509Certificate> readCertificateChain(final String contents)
			throws IOException, GeneralSecurityException {
		Matcher matcher = CERT_PATTERN.matcher(contents);
		int start = 0;
		CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
		List<X509Certificate> certificates = new ArrayList<>();
		// find(start) resets the matcher and searches from start; setting start to the previous
		// match end skips the block just read, so each block is decoded once.
		while (matcher.find(start)) {
			byte[] buffer = base64Decode(matcher.group(1));
			certificates.add((X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(buffer)));
			start = matcher.end();
		}
		return certificates;
	}

	/**
	 * Updates only the field. The HTTP client was configured in the constructor and is not
	 * rebuilt, so this changes toString output, not TLS behaviour.
	 */
	public void setAcceptAllServerCertificate(final boolean acceptAllServerCertificate) {
		this.acceptAllServerCertificate = acceptAllServerCertificate;
	}

	/**
	 * faultBehaviour is sent as free text; nothing on this side limits it to a set of values.
	 */
	@Override
	public void setAgentFaultBehaviour(final String selectedDomain, final String userAccount, final long agentId,
			final String faultBehaviour) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("faultBehaviour", faultBehaviour);
		try {
			execWebQuery(postParameters, "set-agent-fault-behaviour");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends the secret as an ordinary text part to set-agent-preconfigured-secret and discards the
	 * body.
	 */
	@Override
	public void setAgentPreconfiguredSecret(final String selectedDomain, final String userAccount, final long agentId,
			final String secret) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("secret", secret);
		try {
			execWebQuery(postParameters, "set-agent-preconfigured-secret");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends maxDelayMs as a decimal long; nothing here checks it against the value given to
	 * setAgentReportedPropertyMinDelayMs.
	 */
	@Override
	public void setAgentReportedPropertyMaxDelayMs(final String selectedDomain, final String userAccount,
			final long agentId, final long maxDelayMs) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("maxDelayMs", String.valueOf(maxDelayMs));
		try {
			execWebQuery(postParameters, "set-agent-reported-property-max-delay-ms");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * messageSize is an int sent in decimal, for example 4096 as "4096", to
	 * set-agent-reported-property-message-size.
	 */
	@Override
	public void setAgentReportedPropertyMessageSize(final String selectedDomain, final String userAccount,
			final long agentId, final int messageSize) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("messageSize", String.valueOf(messageSize));
		try {
			execWebQuery(postParameters, "set-agent-reported-property-message-size");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends minDelayMs in decimal to set-agent-reported-property-min-delay-ms; the order of the
	 * min and max calls is not enforced here.
	 */
	@Override
	public void setAgentReportedPropertyMinDelayMs(final String selectedDomain, final String userAccount,
			final long agentId, final long minDelayMs) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("minDelayMs", String.valueOf(minDelayMs));
		try {
			execWebQuery(postParameters, "set-agent-reported-property-min-delay-ms");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Moves an agent to another tenant domain by numeric domainId, while workingDomain still
	 * carries the currently selected domain name.
	 */
	@Override
	public void setAgentTenantDomain(final String selectedDomain, final String userAccount, final long agentId,
			final long domainId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("domainId", String.valueOf(domainId));
		try {
			execWebQuery(postParameters, "set-agent-tenant-domain");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends the jar URL unchanged to set-agent-update-java-jar-url; no URL check is made on this
	 * side.
	 */
	@Override
	public void setAgentUpdateJavaJarUrl(final String selectedDomain, final String userAccount, final long agentId,
			final String updateJavaJarUrl) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("updateJavaJarUrl", updateJavaJarUrl);
		try {
			execWebQuery(postParameters, "set-agent-update-java-jar-url");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Replaces only the stored CA text; the trust material of the live client stays as it was
	 * built.
	 */
	public void setCaCertPem(final String caCertPem) {
		this.caCertPem = caCertPem;
	}

	/**
	 * Replaces only the stored client certificate text, with the same limitation as setCaCertPem.
	 */
	public void setClientCertPem(final String clientCertPem) {
		this.clientCertPem = clientCertPem;
	}

	/**
	 * Replaces only the stored key text; the key already loaded into the SSLContext is unaffected.
	 */
	public void setClientPrivateKey(final String clientPrivateKey) {
		this.clientPrivateKey = clientPrivateKey;
	}

	/**
	 * status true or false goes out as "true" or "false" to set-docker-service-status.
	 */
	@Override
	public void setDockerServiceStatus(final String selectedDomain, final String userAccount, final long serviceId,
			final boolean status) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("status", String.valueOf(status));
		try {
			execWebQuery(postParameters, "set-docker-service-status");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Assigns the agent to a group by name through agentGroup, a string, rather than by a numeric
	 * group id.
	 */
	@Override
	public void setGroupAgent(final String selectedDomain, final String userAccount, final long agentId,
			final String agentGroup) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("agentGroup", agentGroup);
		try {
			execWebQuery(postParameters, "set-group-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts groupRoleId and the new description to set-group-role-description.
	 */
	@Override
	public void setGroupRoleDescription(final String selectedDomain, final String userAccount, final long groupRoleId,
			final String description) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		postParameters.put("description", description);
		try {
			execWebQuery(postParameters, "set-group-role-description");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts groupRoleId and the new name under the key groupName, the same key createGroupRole
	 * uses.
	 */
	@Override
	public void setGroupRoleName(final String selectedDomain, final String userAccount, final long groupRoleId,
			final String groupName) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("groupRoleId", String.valueOf(groupRoleId));
		postParameters.put("groupName", groupName);
		try {
			execWebQuery(postParameters, "set-group-role-name");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posix counterpart of setDockerServiceStatus; the boolean goes out as "true" or "false".
	 */
	@Override
	public void setPosixServiceStatus(final String selectedDomain, final String userAccount, final long serviceId,
			final boolean status) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("status", String.valueOf(status));
		try {
			execWebQuery(postParameters, "set-posix-service-status");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * limitValueSize is an int sent in decimal to set-reported-property-limit-value-size.
	 */
	@Override
	public void setReportedPropertyLimitValueSize(final String selectedDomain, final String userAccount,
			final long reportedPropertyId, final int limitValueSize) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		postParameters.put("limitValueSize", String.valueOf(limitValueSize));
		try {
			execWebQuery(postParameters, "set-reported-property-limit-value-size");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * maxHistoricalMessages is an int sent in decimal, for example 100 as "100".
	 */
	@Override
	public void setReportedPropertyMaxHistoricalMessages(final String selectedDomain, final String userAccount,
			final long reportedPropertyId, final int maxHistoricalMessages) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		postParameters.put("maxHistoricalMessages", String.valueOf(maxHistoricalMessages));
		try {
			execWebQuery(postParameters, "set-reported-property-max-historical-messages");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * timeoutMessagesMs is a long sent in decimal to set-reported-property-timeout-messages-ms.
	 */
	@Override
	public void setReportedPropertyTimeoutMessagesMs(final String selectedDomain, final String userAccount,
			final long reportedPropertyId, final long timeoutMessagesMs) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		postParameters.put("timeoutMessagesMs", String.valueOf(timeoutMessagesMs));
		try {
			execWebQuery(postParameters, "set-reported-property-timeout-messages-ms");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Sends the tunnel service password as a text part under the key password, the same key
	 * setSshTunnelServiceSockProxyPassword uses; only the path tells the two apart.
	 */
	@Override
	public void setSshTunnelServicePassword(final String selectedDomain, final String userAccount, final long serviceId,
			final String password) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("password", password);
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-password");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts remoteEndpoint unchanged to set-ssh-tunnel-service-remote-endpoint.
	 */
	@Override
	public void setSshTunnelServiceRemoteEndpoint(final String selectedDomain, final String userAccount,
			final long serviceId, final String remoteEndpoint) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("remoteEndpoint", remoteEndpoint);
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-remote-endpoint");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * remotePort is an int sent in decimal; no range check is made on this side.
	 */
	@Override
	public void setSshTunnelServiceRemotePort(final String selectedDomain, final String userAccount,
			final long serviceId, final int remotePort) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("remotePort", String.valueOf(remotePort));
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-remote-port");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the proxy host under the key host to set-ssh-tunnel-service-sock-proxy-host.
	 */
	@Override
	public void setSshTunnelServiceSockProxyHost(final String selectedDomain, final String userAccount,
			final long serviceId, final String host) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("host", host);
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-sock-proxy-host");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Same password key as setSshTunnelServicePassword, sent to the proxy path
	 * set-ssh-tunnel-service-sock-proxy-password.
	 */
	@Override
	public void setSshTunnelServiceSockProxyPassword(final String selectedDomain, final String userAccount,
			final long serviceId, final String password) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("password", password);
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-sock-proxy-password");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the proxy username under the key username, the key setSshTunnelServiceUsername also
	 * uses; only the path differs.
	 */
	@Override
	public void setSshTunnelServiceSockProxyUsername(final String selectedDomain, final String userAccount,
			final long serviceId, final String username) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("username", username);
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-sock-proxy-username");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the boolean status as "true" or "false" to set-ssh-tunnel-service-status.
	 */
	@Override
	public void setSshTunnelServiceStatus(final String selectedDomain, final String userAccount, final long serviceId,
			final boolean status) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("status", String.valueOf(status));
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-status");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Posts the tunnel service username to set-ssh-tunnel-service-username.
	 */
	@Override
	public void setSshTunnelServiceUsername(final String selectedDomain, final String userAccount,
			final long serviceId, final String username) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("username", username);
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-service-username");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * The path set-ssh-tunnel-sock-proxy-port, like the method name, lacks the word "service"
	 * found in the other proxy setters; the int port goes out in decimal.
	 */
	@Override
	public void setSshTunnelSockProxyPort(final String selectedDomain, final String userAccount, final long serviceId,
			final int port) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		postParameters.put("port", String.valueOf(port));
		try {
			execWebQuery(postParameters, "set-ssh-tunnel-sock-proxy-port");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Takes effect on the next request, because execWebQuery reads url each time, unlike the
	 * certificate setters.
	 */
	public void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * Posts remoteTarget unchanged for the given volumeId to set-volume-remote-target.
	 */
	@Override
	public void setVolumeRemoteTarget(final String selectedDomain, final String userAccount, final long volumeId,
			final String remoteTarget) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("volumeId", String.valueOf(volumeId));
		postParameters.put("remoteTarget", remoteTarget);
		try {
			execWebQuery(postParameters, "set-volume-remote-target");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Lists the url when set, the trust flag and both certificate PEM texts in full, and never the
	 * private key. With url B, the flag false and both certificate fields null, the result is
	 * "GarsatorManagementClient [url=B, acceptAllServerCertificate=false, ]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GarsatorManagementClient [");
		if (url != null) {
			builder.append("url=");
			builder.append(url);
			builder.append(", ");
		}
		builder.append("acceptAllServerCertificate=");
		builder.append(acceptAllServerCertificate);
		builder.append(", ");
		if (caCertPem != null) {
			builder.append("caCertPem=");
			builder.append(caCertPem);
			builder.append(", ");
		}
		if (clientCertPem != null) {
			builder.append("clientCertPem=");
			builder.append(clientCertPem);
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Removes an endpoint from an agent by posting both ids to unset-agent-endpoint; this reverses
	 * addAgentEndpoint.
	 */
	@Override
	public void unsetAgentEndpoint(final String selectedDomain, final String userAccount, final long agentId,
			final long endpointId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("endpointId", String.valueOf(endpointId));
		try {
			execWebQuery(postParameters, "unset-agent-endpoint");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addAgentReportedProperty with the same agentId and reportedPropertyId pair.
	 */
	@Override
	public void unsetAgentReportedProperty(final String selectedDomain, final String userAccount, final long agentId,
			final long reportedPropertyId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("reportedPropertyId", String.valueOf(reportedPropertyId));
		try {
			execWebQuery(postParameters, "unset-agent-reported-property");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addDeviceMapToDockerCommand. Its path uses the verb "from" where the add call uses
	 * "to".
	 */
	@Override
	public void unsetDeviceMapFromDockerCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long deviceMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("deviceMapId", String.valueOf(deviceMapId));
		try {
			execWebQuery(postParameters, "unset-device-map-from-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Clears the destroy command of a docker service by serviceId alone.
	 */
	@Override
	public void unsetDockerServiceDestroyCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-docker-service-destroy-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addDockerServiceToAgent with the same agentId and serviceId pair.
	 */
	@Override
	public void unsetDockerServiceFromAgent(final String selectedDomain, final String userAccount, final long agentId,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-docker-service-from-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Clears the prepare command of a docker service by serviceId.
	 */
	@Override
	public void unsetDockerServicePrepareCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-docker-service-prepare-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Clears the run command of a docker service by serviceId.
	 */
	@Override
	public void unsetDockerServiceRunCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-docker-service-run-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addEnviromentToDockerCommand with the same commandId and enviromentId.
	 */
	@Override
	public void unsetEnviromentFromDockerCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "unset-enviroment-from-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addEnviromentToPosixCommand with the same commandId and enviromentId.
	 */
	@Override
	public void unsetEnviromentFromPosixCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long enviromentId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("enviromentId", String.valueOf(enviromentId));
		try {
			execWebQuery(postParameters, "unset-enviroment-from-posix-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addPortMapToDockerCommand with the same commandId and portMapId.
	 */
	@Override
	public void unsetPortMapFromDockerCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long portMapId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("portMapId", String.valueOf(portMapId));
		try {
			execWebQuery(postParameters, "unset-port-map-from-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Clears the destroy command of a posix service by serviceId.
	 */
	@Override
	public void unsetPosixServiceDestroyCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-posix-service-destroy-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addPosixServiceToAgent with the same agentId and serviceId pair.
	 */
	@Override
	public void unsetPosixServiceFromAgent(final String selectedDomain, final String userAccount, final long agentId,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-posix-service-from-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Clears the prepare command of a posix service by serviceId.
	 */
	@Override
	public void unsetPosixServicePrepareCommand(final String selectedDomain, final String userAccount,
			final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-posix-service-prepare-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Clears the run command of a posix service by serviceId.
	 */
	@Override
	public void unsetPosixServiceRunCommand(final String selectedDomain, final String userAccount, final long serviceId)
			throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-posix-service-run-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addSshTunnelServiceToAgent with the same agentId and serviceId pair.
	 */
	@Override
	public void unsetSshTunnelServiceFromAgent(final String selectedDomain, final String userAccount,
			final long agentId, final long serviceId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("agentId", String.valueOf(agentId));
		postParameters.put("serviceId", String.valueOf(serviceId));
		try {
			execWebQuery(postParameters, "unset-ssh-tunnel-service-from-agent");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addVolumeToDockerCommand with the same commandId and volumeId.
	 */
	@Override
	public void unsetVolumeFromDockerCommand(final String selectedDomain, final String userAccount,
			final long commandId, final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "unset-volume-from-docker-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}

	/**
	 * Reverses addVolumeToPosixCommand with the same commandId and volumeId.
	 */
	@Override
	public void unsetVolumeFromPosixCommand(final String selectedDomain, final String userAccount, final long commandId,
			final long volumeId) throws GarsatorManageException {
		Map<String, String> postParameters = new HashMap<>();
		postParameters.put("workingDomain", selectedDomain);
		postParameters.put("userAccount", userAccount);
		postParameters.put("commandId", String.valueOf(commandId));
		postParameters.put("volumeId", String.valueOf(volumeId));
		try {
			execWebQuery(postParameters, "unset-volume-from-posix-command");
		} catch (IOException e) {
			logger.severe(LogUtils.stackTraceToString(e, 8));
			throw new GarsatorManageException(e);
		}
	}
}
