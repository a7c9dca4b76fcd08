/*
 * Checks the remote config step of the application's onCreate. A JSON body is served from a local
 * HTTP server at the host, port and path of the app_main_url resource. A complete body from
 * stubs/config/config.json must overwrite every stored setting and adStatus. A body missing one
 * key must leave all settings as they were.
 */
package com.draririx;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remote config fetched at start, served here as the config server stand-in serves it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * JUnit builds a new instance for each test, so these fields are fresh per test.
     */
    private final DataHolderActivity app = (DataHolderActivity) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Serves the body at the app's config URL while the app starts again. */
    private void startWithServedConfig(String body) throws Exception {
        Uri url = Uri.parse(app.getString(R.string.app_main_url));
        // Binding to the URL's own host and port needs app_main_url to name a local address with
        // an explicit port; getPort gives -1 without one, which InetSocketAddress rejects.
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which can differ from the string length.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            // The server stops right after onCreate, so the tests rely on the fetch finishing
            // before onCreate returns.
            app.onCreate();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void servedConfigReplacesTheSettings() throws Exception {
        // The path is relative to the working directory, so the test must run from the directory
        // holding stubs.
        String served = new String(Files.readAllBytes(new File("stubs/config/config.json").toPath()), StandardCharsets.UTF_8);
        startWithServedConfig(served);
        JSONObject config = new JSONObject(served);
        for (String key : new String[] {"ad_status", "banner_ad", "interstitial_ad", "openapp_ad", "native_ad", "privacy_policy", "package_name"}) {
            assertEquals(key, config.getString(key), prefs.getString(key, null));
        }
        assertEquals(config.getString("ad_status"), app.adStatus);
    }

    @Test
    public void configLackingAKeyChangesNothing() throws Exception {
        // Snapshot of the seeded settings before the incomplete config is served.
        Map<String, ?> seeded = prefs.getAll();
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File("stubs/config/config.json").toPath()), StandardCharsets.UTF_8));
        // Dropping one key is expected to make the app reject the whole config rather than apply
        // the rest.
        config.remove("package_name");
        startWithServedConfig(config.toString());
        assertEquals(seeded, prefs.getAll());
        assertEquals(seeded.get("ad_status"), app.adStatus);
    }
}
