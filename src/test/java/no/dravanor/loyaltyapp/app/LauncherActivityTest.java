/*
 * Drives the launcher through Robolectric and checks where it routes: welcome first on a fresh
 * install, then login; straight to offers with a stored session; push handling when a uri extra is
 * given; the version screen ahead of everything when VcsChecker requires it; and a view event that
 * is logged only on destroy.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.vcs.VcsChecker;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @After
    public void resetChecks() {
        // VcsChecker is a singleton flag, so a test that sets it must not leave it set for the
        // tests after it.
        VcsChecker.INSTANCE.setRequired(false);
    }

    private static String nextClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Stores an access token with commit(), which writes before returning, and creates
     * WelcomeActivity once, whose onCreate marks the welcome as shown; together they put the
     * launcher on its logged-in path.
     */
    private static void storeSessionAndSeeWelcome() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SessionProvider.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(SessionProvider.KEY_ACCESS_TOKEN, "token-1").commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
    }

    @Test
    public void freshInstallShowsWelcomeThenLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The welcome screen is started for a result, and the launcher moves on to login only once
        // that result comes back OK.
        ShadowActivity.IntentForResult welcome = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(WelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());

        shadowOf(launcher).receiveResult(welcome.intent, Activity.RESULT_OK, null);
        assertEquals("no.dravanor.loyaltyapp.components.identity.login.LoginActivity", nextClass(launcher));
    }

    @Test
    public void cancelledWelcomeFinishesLauncher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent welcome = shadowOf(launcher).getNextStartedActivity();
        // A cancelled welcome ends the launcher instead of moving on to login.
        shadowOf(launcher).receiveResult(welcome, Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void storedSessionLogsInAndOpensOffers() {
        storeSessionAndSeeWelcome();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals("no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity", nextClass(launcher));
        assertTrue(launcher.isFinishing());
        // The stored token must have reached the app's Authenticator, not just stayed in the
        // preferences.
        Authenticator authenticator = ((App) RuntimeEnvironment.getApplication()).appComponent().getAuthenticator();
        assertEquals("token-1", authenticator.getAccessToken());
    }

    @Test
    public void uriWithSessionOpensPushHandling() {
        storeSessionAndSeeWelcome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("uri", "https://www.mall.example/offers/7");
        // finish() in onCreate: Android goes on to no onResume, so the test stops at create too.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).create().get();

        // The launcher passes the uri on unchanged, as the same extra, to the push-handling
        // activity.
        Intent push = shadowOf(launcher).getNextStartedActivity();
        assertEquals("no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity", push.getComponent().getClassName());
        assertEquals("https://www.mall.example/offers/7", push.getStringExtra("uri"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void requiredVersionCheckComesFirst() {
        storeSessionAndSeeWelcome();
        // Set after the session and welcome are in place, so the test shows the version check wins
        // over the logged-in route.
        VcsChecker.INSTANCE.setRequired(true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("no.dravanor.loyaltyapp.components.vcs.VcsActivity", nextClass(launcher));
    }

    @Test
    public void launcherShownReachesLogOnDestroy() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Nothing is logged while the launcher is shown; the view event is written only when it is
        // destroyed.
        assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty());
        controller.pause().stop().destroy();
        assertEquals("view launcher", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }
}
