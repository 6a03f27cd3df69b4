/*
 * Two listing choices; AppComponent's OpeningHoursConfig fixes SCHEDULE, which reaches
 * OpeningHoursFormatter.
 */
package lib.loyalty.app.components.openinghours.config

/**
 * How exceptional shops are listed: their hours for today, or each shop's whole week.
 */
enum class DisplayMode {
    TODAY,
    SCHEDULE
}
