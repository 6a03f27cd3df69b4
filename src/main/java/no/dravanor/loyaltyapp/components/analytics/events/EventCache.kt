/*
 * Entries stay in memory until flush writes each as one Log.i line under TAG and empties the list;
 * a view on screen home logs "view home".
 */
package no.dravanor.loyaltyapp.components.analytics.events

import android.util.Log

/**
 * Keeps the events of one screen until [flush] hands them to the log, the plain stand-in for an
 * analytics service.
 */
class EventCache(private val screen: String) {

    private val pending = mutableListOf<String>()

    fun recordView() {
        pending.add("view $screen")
    }

    fun flush() {
        pending.forEach { Log.i(TAG, it) }
        pending.clear()
    }

    companion object {
        const val TAG = "Analytics"
    }
}
