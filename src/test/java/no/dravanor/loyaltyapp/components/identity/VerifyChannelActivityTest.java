/*
 * Opens the verify-channel link against a MockWebServer and checks what is sent and shown: with a
 * session, one authorised form request per link, msisdn taking precedence over email; without a
 * session or token, nothing is sent. The launcher is expected to start with RESULT_OK even after
 * an HTTP error or without a session.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.ServedApi;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VerifyChannelActivityTest {
    @Rule
    public final ServedApi api = new ServedApi();
    private final MockWebServer server = api.server;
    private ActivityController<VerifyChannelActivity> controller;

    @After
    public void destroy() {
        // Every test calls open, so controller is set by the time this runs.
        controller.pause().stop().destroy();
    }

    private static void logIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Runs the app's post-authentication step with a session, so the activity sees a logged-in
        // user holding token-1.
        app.appComponent().getPostAuthenticationOperation().execute(new Session("token-1"));
    }

    private VerifyChannelActivity open(String query) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mall.example/verify-channel?" + query));
        controller = Robolectric.buildActivity(VerifyChannelActivity.class, link).create();
        // Only create() is run; finishing marks the end of the request round trip, whose answer
        // comes on an io thread.
        ServedApi.idleUntil(controller.get()::isFinishing);
        return controller.get();
    }

    private static void assertLauncherOpenedWithOk(Activity activity) {
        // Finishing alone is not enough: the launcher must have been started and the result set to
        // OK.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void verifiesMsisdnAndOpensLauncher() throws Exception {
        logIn();
        // An empty 204 reply is enough for the "Verified" toast.
        server.enqueue(new MockResponse().setResponseCode(204));
        VerifyChannelActivity activity = open("msisdn=4791234567&email=a%40b.example&token=t1");

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/identity/verify/msisdn", request.getPath());
        assertEquals("token-1", request.getHeader("Authorization"));
        // The token goes in the Authorization header as is, with no scheme, and the email from the
        // link is not sent alongside the msisdn.
        assertEquals("msisdn=4791234567&token=t1", request.getBody().readUtf8());
        assertEquals(1, server.getRequestCount());
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
        assertLauncherOpenedWithOk(activity);
    }

    @Test
    public void httpErrorShowsItsMessageAndStillFinishes() throws Exception {
        logIn();
        server.enqueue(new MockResponse().setResponseCode(500));
        // Without msisdn the email path is used; the toast shows the HTTP status and reason, and
        // the activity still finishes through the launcher.
        VerifyChannelActivity activity = open("email=a%40b.example&token=t1");

        assertEquals("/identity/verify/email", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        assertLauncherOpenedWithOk(activity);
    }

    @Test
    public void loggedOutSendsNothingAndAsksForLogin() throws Exception {
        VerifyChannelActivity activity = open("msisdn=4791234567&token=t1");

        // Without a session no request leaves the app, yet the launcher still opens with
        // RESULT_OK.
        assertEquals(0, server.getRequestCount());
        assertEquals("Log in to verify this link.", ShadowToast.getTextOfLatestToast());
        assertLauncherOpenedWithOk(activity);
    }

    @Test
    public void linkWithoutTokenSendsNothing() throws Exception {
        logIn();
        open("msisdn=4791234567");

        // A link with no token is dropped silently: no request and no toast.
        assertEquals(0, server.getRequestCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
