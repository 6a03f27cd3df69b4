/*
 * Turns a mall's opening hours into titled sections of display strings, with buildSections as the
 * entry point. It builds the regular hours and the exceptional days, plus one shop section that
 * displayMode selects, and then drops any section with no entries. Each week list is collapsed
 * through OpeningHoursChecker. When every day matches, the week becomes one "all days" row. When
 * only Monday to Friday match, they become one weekdays row, and otherwise each day gets its own
 * row, with Saturday and Sunday added after the weekdays. Every hours value passes through
 * formatHours, which rewrites a two-part range in the locale's short time style.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall

import android.content.Context
import lib.loyalty.app.components.openinghours.R
import lib.loyalty.app.components.openinghours.config.DisplayMode
import no.dravanor.loyaltyapp.components.opening_hours.api.model.OpeningHoursEntry
import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallOpeningHours
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * This class formats [ShoppingMallOpeningHours] to a list of [OpeningHoursSection].
 */
class OpeningHoursFormatter(private val context: Context, private val displayMode: DisplayMode) {

    companion object {
        /**
         * Both formats are shared by every instance: hourFormat reads range ends written as "H:mm"
         * (such as "9:00" or "21:30"), and timeFormat writes them back using the default locale
         * captured when the companion is first initialised.
         */
        private val hourFormat = SimpleDateFormat("H:mm")
        private val timeFormat = DateFormat.getTimeInstance(
            SimpleDateFormat.SHORT, Locale.getDefault()
        )
    }

    /**
     * Builds opening hours for a week.
     */
    private fun buildWeekEntries(hours: List<OpeningHoursEntry>): List<OpeningHoursSection.Entry> {
        val weekHours = mutableListOf<OpeningHoursSection.Entry>()

        val hoursChecker = OpeningHoursChecker(hours)
        // Early return, so an identical week yields exactly one row and the weekend rows below are
        // not added.
        if (hoursChecker.allHoursIdentical()) {
            return buildAllDaysEntries(hoursChecker)
        }

        if (hoursChecker.hasSameWeekdayHours()) {
            // If Monday has no hours, the weekdays row is left out entirely, even though the
            // weekdays matched.
            hoursChecker.getHoursForDay(Calendar.MONDAY)?.let {
                weekHours.add(
                    OpeningHoursSection.Entry(
                        title = context.getString(R.string.opening_hours_weekdays),
                        hours = formatHours(it)
                    )
                )
            }
        } else {
            val monday = buildDayEntry(Calendar.MONDAY, hoursChecker)
            val tuesday = buildDayEntry(Calendar.TUESDAY, hoursChecker)
            val wednesday = buildDayEntry(Calendar.WEDNESDAY, hoursChecker)
            val thursday = buildDayEntry(Calendar.THURSDAY, hoursChecker)
            val friday = buildDayEntry(Calendar.FRIDAY, hoursChecker)

            // buildDayEntry returns null for a day without hours, and those days are dropped
            // rather than shown as blank rows.
            weekHours.addAll(listOf(monday, tuesday, wednesday, thursday, friday).mapNotNull { it })
        }

        // Weekend days are appended in both branches, after the weekday rows, so Saturday then
        // Sunday always close the list.
        val saturday = buildDayEntry(Calendar.SATURDAY, hoursChecker)
        val sunday = buildDayEntry(Calendar.SUNDAY, hoursChecker)
        weekHours.addAll(listOf(saturday, sunday).mapNotNull { it })

        return weekHours
    }

    private fun buildDayEntry(day: Int, hoursChecker: OpeningHoursChecker): OpeningHoursSection.Entry? {
        return hoursChecker.getHoursForDay(day)?.let {
            OpeningHoursSection.Entry(dayName(day).capitalize(), formatHours(it))
        }
    }

    private fun buildExceptionalDays(source: ShoppingMallOpeningHours): OpeningHoursSection {
        return OpeningHoursSection(
            context.getString(R.string.opening_hours_exceptional_days),
            source.exceptionalDays.map {
                OpeningHoursSection.Entry(it.label, formatHours(it))
            }
        )
    }

    private fun buildExceptionalShops(source: ShoppingMallOpeningHours): OpeningHoursSection {
        return OpeningHoursSection(
            context.getString(R.string.opening_hours_exceptional_shops),
            source.exceptionalShops.map {
                // A shop's whole week collapses into one entry, and its hours text is the
                // newline-joined list of that shop's week rows.
                OpeningHoursSection.Entry(
                    it.name, joinEntries(buildWeekEntries(it.hours))
                )
            }
        )
    }

    private fun buildRegularHours(source: ShoppingMallOpeningHours): OpeningHoursSection {
        return OpeningHoursSection(
            context.getString(R.string.opening_hours_regular_hours),
            buildWeekEntries(source.openingHours)
        )
    }

    private fun buildAllDaysEntries(hoursChecker: OpeningHoursChecker): List<OpeningHoursSection.Entry> {
        // Monday's hours stand for all days; if Monday has none, the result is empty and
        // buildSections may then drop the regular section.
        return hoursChecker.getHoursForDay(Calendar.MONDAY)?.let {
            listOf(
                OpeningHoursSection.Entry(
                    context.getString(R.string.opening_hours_all_days),
                    formatHours(it)
                )
            )
        } ?: emptyList()
    }

    private fun buildTodayExceptionalShops(source: ShoppingMallOpeningHours): OpeningHoursSection {
        return OpeningHoursSection(
            context.getString(R.string.opening_hours_today_exceptional_shops),
            source.todayExceptionalShops.map {
                OpeningHoursSection.Entry(it.label, formatHours(it))
            }
        )
    }

    private fun formatHours(hours: OpeningHoursEntry): String {
        // Closed is checked first, so the closed text wins even when an hours string is also
        // present.
        if (hours.isClosed) return context.getString(R.string.opening_hours_closed)

        return hours.hours?.let {
            // For "10:00-20:00" the split gives two parts, which are parsed and reformatted. A
            // value with no dash or several dashes, or one that fails to parse, falls through and
            // is returned unchanged. A null hours value gives an empty string.
            val parts = it.split("-")
            if (parts.size == 2) {
                try {
                    // Lowercasing affects the whole result, including any AM/PM marker the locale
                    // adds.
                    return String.format(
                        "%s - %s",
                        timeFormat.format(hourFormat.parse(parts[0])),
                        timeFormat.format(hourFormat.parse(parts[1]))
                    ).toLowerCase()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            it
        } ?: ""
    }

    private fun joinEntries(entries: List<OpeningHoursSection.Entry>): String {
        val stringBuilder = StringBuilder()
        entries.forEach {
            stringBuilder.append(it.title).append(" ").append(it.hours).append("\n")
        }
        // Each row is written as "title hours" followed by a newline, and only the final newline
        // is trimmed. For example, two rows give "Monday 10:00 - 20:00\nSunday closed".
        return stringBuilder.removeSuffix("\n").toString()
    }

    private fun dayName(day: Int): String {
        // The day argument is a Calendar day constant; any other value gives an empty name.
        return when (day) {
            Calendar.SUNDAY -> context.getString(R.string.day_sunday)
            Calendar.MONDAY -> context.getString(R.string.day_monday)
            Calendar.TUESDAY -> context.getString(R.string.day_tuesday)
            Calendar.WEDNESDAY -> context.getString(R.string.day_wednesday)
            Calendar.THURSDAY -> context.getString(R.string.day_thursday)
            Calendar.FRIDAY -> context.getString(R.string.day_friday)
            Calendar.SATURDAY -> context.getString(R.string.day_saturday)
            else -> ""
        }
    }

    /**
     * Sections keep a fixed order: regular, exceptional days, then shops. Sections with no entries
     * are removed. displayMode chooses between today's shop hours and each shop's full week.
     */
    fun buildSections(mall: ShoppingMallOpeningHours): List<OpeningHoursSection> {
        return listOf(
            buildRegularHours(mall),
            buildExceptionalDays(mall),
            when (displayMode) {
                // TODAY uses each shop's label with only today's hours, while SCHEDULE lists each
                // shop's full week joined into one entry.
                DisplayMode.TODAY -> buildTodayExceptionalShops(mall)
                DisplayMode.SCHEDULE -> buildExceptionalShops(mall)
            }
        ).filterNot { it.isEmpty() }
    }
}
