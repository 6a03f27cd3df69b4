/*
 * Answers questions about a list of DailyHours: whether every entry has the same hours string,
 * whether Tuesday–Friday match Monday, and which entry belongs to a given Calendar day. Day
 * lookups turn the Calendar constant into a lowercase English name and match it against each
 * entry's getDay. The list is kept by reference, not copied, so later changes by the caller change
 * the answers.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.DailyHours;

public final class OpeningHoursChecker {
    // Keys are java.util.Calendar day-of-week values
    private static final Map<Integer, String> DAY_NAMES = MapsKt.mapOf(
            TuplesKt.to(Calendar.MONDAY, "monday"),
            TuplesKt.to(Calendar.TUESDAY, "tuesday"),
            TuplesKt.to(Calendar.WEDNESDAY, "wednesday"),
            TuplesKt.to(Calendar.THURSDAY, "thursday"),
            TuplesKt.to(Calendar.FRIDAY, "friday"),
            TuplesKt.to(Calendar.SATURDAY, "saturday"),
            TuplesKt.to(Calendar.SUNDAY, "sunday")
    );

    private final List<DailyHours> hours;

    public OpeningHoursChecker(List<? extends DailyHours> dailyHours) {
        Intrinsics.checkNotNullParameter(dailyHours, "dailyHours");
        // The unchecked cast only narrows the wildcard type; no copy is made.
        hours = (List<DailyHours>) dailyHours;
    }

    public final boolean allHoursIdentical() {
        if (hours.isEmpty()) {
            // An empty list is rejected here rather than reported as identical.
            throw new IllegalArgumentException("Daily hours can't be empty");
        }
        Iterator<DailyHours> it = hours.iterator();
        while (it.hasNext()) {
            // Every entry, including the first, is compared to the first with null-safe equality.
            // For example, "10-20","10-20" gives true, and a list where every hours value is null
            // also gives true.
            if (!Intrinsics.areEqual(it.next().getHours(), this.hours.get(0).getHours())) {
                return false;
            }
        }
        return true;
    }

    // Compares Monday's hours with Tuesday through Friday
    public final boolean hasSameWeekdayHours() {
        // Returns false when Monday has no entry or its hours are null. IntRange is inclusive, so
        // TUESDAY..FRIDAY covers four days. A missing day gives null there and so differs from Monday.
        String mondayHours;
        DailyHours hoursForMonday = getHoursForDay(Calendar.MONDAY);
        if (hoursForMonday != null && (mondayHours = hoursForMonday.getHours()) != null) {
            Iterable<Integer> range = new IntRange(Calendar.TUESDAY, Calendar.FRIDAY);
            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                Iterator<Integer> it = range.iterator();
                while (it.hasNext()) {
                    DailyHours hoursForDay = getHoursForDay(it.next());
                    // Example: Monday "10-20", Tuesday–Thursday "10-20", Friday "10-18" gives
                    // false when Friday is reached.
                    if (!Intrinsics.areEqual(hoursForDay != null ? hoursForDay.getHours() : null, mondayHours)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final DailyHours getHoursForDay(int day) {
        // A day outside MONDAY..SUNDAY gives a null name, which then matches the first entry whose
        // getDay is null.
        String dayName = DAY_NAMES.get(day);
        for (DailyHours hoursForDay : hours) {
            // With duplicate day names, the first matching entry in list order is returned.
            if (Intrinsics.areEqual(hoursForDay.getDay(), dayName)) {
                return hoursForDay;
            }
        }
        return null;
    }
}
