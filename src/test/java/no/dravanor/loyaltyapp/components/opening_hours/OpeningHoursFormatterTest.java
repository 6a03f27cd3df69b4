/*
 * Runs OpeningHoursFormatter on JSON parsed with Gson and flattens the sections into lines, a
 * title followed by "entry | hours" for each entry, to check merging of equal days, per-day
 * listing, pass-through of hours it cannot read, dropping of empty sections, and the two display
 * modes.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.loyalty.app.components.openinghours.config.DisplayMode;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.DailyHours;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.OpeningHoursResponse;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursChecker;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursFormatter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursSection;

@RunWith(RobolectricTestRunner.class)
public class OpeningHoursFormatterTest {

    private static List<String> format(DisplayMode mode, String json) {
        OpeningHoursResponse hours = new Gson().fromJson(json, OpeningHoursResponse.class);
        List<String> lines = new ArrayList<>();
        for (OpeningHoursSection section : new OpeningHoursFormatter(RuntimeEnvironment.getApplication(), mode).buildSections(hours)) {
            lines.add(section.getTitle());
            for (OpeningHoursSection.Entry entry : section.getEntries()) {
                lines.add(entry.getTitle() + " | " + entry.getHours());
            }
        }
        return lines;
    }

    private static String week(String days) {
        // A response with only regular hours; the other lists are empty rather than absent.
        return "{\"openingHours\":[" + days + "],\"exceptionalDays\":[],\"exceptionalShops\":[],\"todayExceptionalShops\":[]}";
    }

    @Test
    public void todayModeListsTodaysShopHours() {
        // TODAY mode titles the shop section for today and takes its single hours line from
        // todayExceptionalShops instead of the weekly shop list.
        assertEquals(Arrays.asList("Regular hours", "Monday - Friday | 9:00 am - 9:00 pm",
                        "Saturday | 10:00 am - 6:00 pm", "Sunday | Closed", "Exceptional days",
                        "Christmas Eve | 9:00 am - 2:00 pm", "Shops with other hours today", "Cinema | 12:00 pm - 11:00 pm"),
                format(DisplayMode.TODAY, OpeningHoursActivityTest.HOURS));
    }

    @Test
    public void allDaysAlikeGiveOneLineAndEmptySectionsAreDropped() {
        // Only Monday and Sunday are given, yet equal hours give one All days line, and the empty
        // exceptional sections leave no titles behind.
        assertEquals(Arrays.asList("Regular hours", "All days | 10:00 am - 8:00 pm"), format(DisplayMode.SCHEDULE,
                week("{\"day\":\"monday\",\"hours\":\"10:00-20:00\"},{\"day\":\"sunday\",\"hours\":\"10:00-20:00\"}")));
    }

    @Test
    public void scheduleModeShopWithNoLinesStillListed() {
        // The shop entry stays listed even though its hours text comes out empty.
        assertEquals(Arrays.asList("Regular hours", "All days | 10:00 am - 8:00 pm", "Shops with other hours", "Florist | "),
                format(DisplayMode.SCHEDULE, "{\"openingHours\":[{\"day\":\"monday\",\"hours\":\"10:00-20:00\"}],"
                        + "\"exceptionalDays\":[],\"todayExceptionalShops\":[],\"exceptionalShops\":[{\"name\":\"Florist\","
                        + "\"hours\":[{\"day\":\"saturday\",\"hours\":\"10:00-16:00\"},{\"day\":\"sunday\",\"hours\":\"10:00-16:00\"}]}]}"));
    }

    @Test
    public void differingWeekdaysAreListedDayByDayWithUnparsableHoursAsGiven() {
        // With differing days each given day gets its own line in input order, days not given are
        // left out, and hours not in the H:MM-H:MM form, such as "9-17", are shown as given.
        assertEquals(Arrays.asList("Regular hours", "Monday | 9:00 am - 5:00 pm", "Tuesday | 9-17",
                        "Friday | late", "Sunday | Closed"),
                format(DisplayMode.SCHEDULE, week("{\"day\":\"monday\",\"hours\":\"9:00-17:00\"},"
                        + "{\"day\":\"tuesday\",\"hours\":\"9-17\"},{\"day\":\"friday\",\"hours\":\"late\"},"
                        + "{\"day\":\"sunday\",\"closed\":true}")));
    }

    @Test
    public void checkerRejectsEmptyHours() {
        try {
            // allHoursIdentical needs at least one day; an empty list must throw rather than count
            // as all equal.
            new OpeningHoursChecker(Collections.<DailyHours>emptyList()).allHoursIdentical();
            throw new AssertionError("empty hours accepted");
        } catch (IllegalArgumentException expected) {
            // "Daily hours can't be empty"
        }
    }
}
