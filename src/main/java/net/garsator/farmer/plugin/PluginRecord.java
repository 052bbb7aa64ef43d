package net.garsator.farmer.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.ssl.SSLContextBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osgi.framework.Bundle;

/**
 * One plugin of the app store: name, version, the bundle location that Felix installs and the
 * third party that made it. Records with the same four values are the same map key.
 */
public class PluginRecord {

    private static final Logger logger = Logger.getLogger(PluginRecord.class.getName());

    /**
     * Reads the app store's JSON list of records ({"name", "version", "bundleUrl",
     * "thirdPartyName"}) and returns them as keys without a bundle. A store that cannot be read
     * gives an empty map and a warning.
     */
    public static Map<PluginRecord, Bundle> loadAllDefinitions(final String url, final boolean acceptAllCertificates) {
	final Map<PluginRecord, Bundle> reply = new HashMap<>();
	try {
	    final URLConnection connection = new URL(url).openConnection();
	    if (acceptAllCertificates && connection instanceof HttpsURLConnection) {
		((HttpsURLConnection) connection).setSSLSocketFactory(
			new SSLContextBuilder().loadTrustMaterial(null, TrustAllStrategy.INSTANCE).build().getSocketFactory());
		((HttpsURLConnection) connection).setHostnameVerifier(NoopHostnameVerifier.INSTANCE);
	    }
	    try (InputStream input = connection.getInputStream()) {
		for (final Object single : new JSONArray(new String(input.readAllBytes(), StandardCharsets.UTF_8))) {
		    final JSONObject record = (JSONObject) single;
		    reply.put(new PluginRecord(record.getString("name"), record.optString("version", null),
			    record.getString("bundleUrl"), record.optString("thirdPartyName", null)), null);
		}
	    }
	} catch (IOException | JSONException | ClassCastException | GeneralSecurityException e) {
	    logger.warning("app store " + url + " not loaded: " + e);
	    reply.clear();
	}
	return reply;
    }

    private final String bundleUrl;
    private final String name;
    private final String thirdPartyName;
    private final String version;

    public PluginRecord(final String name, final String version, final String bundleUrl, final String thirdPartyName) {
	this.name = name;
	this.version = version;
	this.bundleUrl = bundleUrl;
	this.thirdPartyName = thirdPartyName;
    }

    @Override
    public boolean equals(final Object obj) {
	if (!(obj instanceof PluginRecord)) {
	    return false;
	}
	final PluginRecord other = (PluginRecord) obj;
	return Objects.equals(name, other.name) && Objects.equals(version, other.version)
		&& Objects.equals(bundleUrl, other.bundleUrl) && Objects.equals(thirdPartyName, other.thirdPartyName);
    }

    public String getBundleUrl() {
	return bundleUrl;
    }

    @Override
    public int hashCode() {
	return Objects.hash(name, version, bundleUrl, thirdPartyName);
    }

    @Override
    public String toString() {
	return "PluginRecord [name=" + name + ", version=" + version + ", bundleUrl=" + bundleUrl + ", thirdPartyName="
		+ thirdPartyName + "]";
    }

}
