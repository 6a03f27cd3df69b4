/*
 * Starts a MockWebServer before each test and, after it, clears api.base.url before shutting the
 * server down; the property holds the server's root URL, which ends in a slash.
 */
package no.dravanor.loyaltyapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Serves the API on this machine for one test: the api.base.url setting points the app at it.
 */
public class ServedApi extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws IOException {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("api.base.url");
        try {
            server.shutdown();
        } catch (IOException e) {
            // after() cannot throw checked exceptions, so a failed shutdown is rethrown unchecked
            // and fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the answer, which comes on an io thread, has been handled. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus draining the main looper, about five seconds at
        // most; the closing assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
