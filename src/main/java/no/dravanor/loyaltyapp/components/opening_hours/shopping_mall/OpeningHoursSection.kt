/*
 * A section with no entries reports isEmpty; an Entry's title may be null.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall

/**
 * A titled group of opening hours lines.
 */
class OpeningHoursSection(val title: String, val entries: List<Entry>) : OpeningHoursItem {

    fun isEmpty(): Boolean = entries.isEmpty()

    class Entry(val title: String?, val hours: String)
}
