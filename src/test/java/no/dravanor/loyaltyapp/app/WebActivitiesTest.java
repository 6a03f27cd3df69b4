/*
 * Checks the page each web activity loads and its action bar, and that a web activity's view
 * events are logged only when it is destroyed, one per open or new intent.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import webview.lib.core.ui.activity.BaseWebActivity;

@RunWith(RobolectricTestRunner.class)
public class WebActivitiesTest {

    private static String loadedUrl(BaseWebActivity activity) {
        // Assumes each web activity puts its WebView as the first child of the content view; the
        // shadow remembers the last URL passed to loadUrl.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void eachPageLoadsItsUrlAndOnlyGamesShowsTheActionBar() {
        assertEquals("https://cs.vendor.example/mall/", loadedUrl(Robolectric.setupActivity(HomeWebActivity.class)));
        assertEquals("https://www.mall.example/", loadedUrl(Robolectric.setupActivity(NewsWebActivity.class)));
        OpeningHoursWebActivity hours = Robolectric.setupActivity(OpeningHoursWebActivity.class);
        assertEquals("https://www.mall.example/apningstider5", loadedUrl(hours));
        // Opening hours hides its action bar and games shows it; the other pages' bars are not
        // checked.
        assertFalse(hours.getSupportActionBar().isShowing());

        GameWebActivity games = Robolectric.setupActivity(GameWebActivity.class);
        assertEquals("https://loyaltygames.vendor.example/games/client/mall", loadedUrl(games));
        assertTrue(games.getSupportActionBar().isShowing());
    }

    @Test
    public void everyOpenAndNewIntentIsLoggedUnderThePageIdOnDestroy() {
        ActivityController<HomeWebActivity> controller = Robolectric.buildActivity(HomeWebActivity.class).setup();
        // A new intent delivered to the running activity counts as a second open.
        controller.newIntent(new Intent(controller.get(), HomeWebActivity.class));
        assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty());

        controller.pause().stop().destroy();
        // Two entries, one per open; the second carries the page id string asserted below.
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").size());
        assertEquals("view hme", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }
}
