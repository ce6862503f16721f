/*
 * Test helper for Robolectric tests. start runs a MockWebServer that answers any path beginning
 * with /player_api.php with the given body and everything else with 404. It puts the server's base
 * URL in the system property smartgotv.panel and stores username "ann" and password "pw" in the
 * "user_info" prefs. query returns the query string of the next request, and waitFor drives the
 * main looper until a condition holds.
 */
package com.britetro.smartgotv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/** The panel answered by a MockWebServer, behind a login: the prefs that one would have stored. */
public final class Panel {
    public static MockWebServer start(String body) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so the prefix test matches requests with any
                // parameters.
                return request.getPath().startsWith("/player_api.php")
                        ? new MockResponse().setBody(body) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("smartgotv.panel", server.url("/").toString());
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit()
                .putString("username", "ann").putString("password", "pw").commit();
        return server;
    }

    public static String query(MockWebServer server) throws Exception {
        // takeRequest returns null if no request arrives within 5 seconds, and the next line then
        // throws.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        return request.getRequestUrl().query();
    }

    /** Runs the main looper until the answer has been handled. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper so that
        // posted callbacks, such as Retrofit's, run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
