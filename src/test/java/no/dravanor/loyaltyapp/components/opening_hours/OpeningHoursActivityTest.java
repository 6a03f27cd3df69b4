/*
 * Serves canned opening-hours JSON to the activity and reads back what it shows: rows built
 * through the list's own adapter, the error view on a failed request, and when it fetches again,
 * which is on resume after a failure and after a new intent, but not on resume once loaded.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.ServedApi;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OpeningHoursActivityTest {
    /**
     * Shared with the formatter test: five identical weekdays, a different Saturday, a closed
     * Sunday, one exceptional day, and a shop listed both for the week and for today.
     */
    static final String HOURS = "{\"openingHours\":["
            + "{\"day\":\"monday\",\"hours\":\"9:00-21:00\"},{\"day\":\"tuesday\",\"hours\":\"9:00-21:00\"},"
            + "{\"day\":\"wednesday\",\"hours\":\"9:00-21:00\"},{\"day\":\"thursday\",\"hours\":\"9:00-21:00\"},"
            + "{\"day\":\"friday\",\"hours\":\"9:00-21:00\"},{\"day\":\"saturday\",\"hours\":\"10:00-18:00\"},"
            + "{\"day\":\"sunday\",\"closed\":true}],"
            + "\"exceptionalDays\":[{\"label\":\"Christmas Eve\",\"hours\":\"9:00-14:00\"}],"
            + "\"exceptionalShops\":[{\"name\":\"Cinema\",\"hours\":[{\"day\":\"monday\",\"hours\":\"12:00-23:00\"},"
            + "{\"day\":\"sunday\",\"hours\":\"12:00-23:00\"}]}],"
            + "\"todayExceptionalShops\":[{\"label\":\"Cinema\",\"hours\":\"12:00-23:00\"}]}";

    @Rule
    public final ServedApi api = new ServedApi();
    private final MockWebServer server = api.server;
    private ActivityController<OpeningHoursActivity> controller;

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private void waitUntilShown(int viewId) throws InterruptedException {
        // The view is looked up once; idleUntil then polls its visibility while draining the main
        // looper.
        View view = controller.get().findViewById(viewId);
        ServedApi.idleUntil(() -> view.getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> rows() {
        RecyclerView list = controller.get().findViewById(R.id.contentView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound through the adapter directly, so rows outside the
            // laid-out area are read too; a row that is itself a TextView is a section title, the
            // others have header and details views.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.header)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.details)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheMallsHoursInSections() throws Exception {
        server.enqueue(new MockResponse().setBody(HOURS));
        controller = Robolectric.buildActivity(OpeningHoursActivity.class).setup();
        waitUntilShown(R.id.contentView);

        // Monday to Friday share hours and merge into one line, 24-hour times become am/pm, and
        // the shop's equal Monday and Sunday hours come out as All days from the weekly shop list.
        assertEquals(Arrays.asList("Regular hours", "Monday - Friday | 9:00 am - 9:00 pm",
                "Saturday | 10:00 am - 6:00 pm", "Sunday | Closed",
                "Exceptional days", "Christmas Eve | 9:00 am - 2:00 pm",
                "Shops with other hours", "Cinema | All days 12:00 pm - 11:00 pm"), rows());
        assertEquals("/opening-hours", server.takeRequest().getPath());
    }

    @Test
    public void failedRequestShowsTheErrorMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        controller = Robolectric.buildActivity(OpeningHoursActivity.class).setup();
        waitUntilShown(R.id.errorView);

        TextView error = controller.get().findViewById(R.id.errorView);
        assertEquals("Something went wrong. Please try again.", error.getText().toString());
        // On failure the list is hidden, not left empty beside the error.
        assertEquals(View.GONE, controller.get().findViewById(R.id.contentView).getVisibility());
    }

    @Test
    public void resumeReloadsAndNewIntentClearsTheCache() throws Exception {
        // Replies are handed out in order: the first request fails and the next two succeed.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(HOURS));
        server.enqueue(new MockResponse().setBody(HOURS));
        controller = Robolectric.buildActivity(OpeningHoursActivity.class).setup();
        waitUntilShown(R.id.errorView);

        controller.pause().resume();
        waitUntilShown(R.id.contentView);
        // Once loaded, a further resume must not fetch again; idling lets any request it might
        // post go out before counting.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.getRequestCount());

        controller.pause().newIntent(new Intent(controller.get(), OpeningHoursActivity.class)).resume();
        for (int i = 0; i < 3; i++) {
            // Waits for each of the three requests in turn, so the one sent after the new intent
            // has arrived before counting.
            server.takeRequest(1, TimeUnit.SECONDS);
        }
        assertEquals(3, server.getRequestCount());
    }
}
