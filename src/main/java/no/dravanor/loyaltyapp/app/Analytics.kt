/*
 * Both track calls add the same view entry to the cache, and nothing is logged until flush, which
 * empties it.
 */
package no.dravanor.loyaltyapp.app

import no.dravanor.loyaltyapp.components.analytics.events.EventCache

/**
 * Screen views of one activity, kept in an [EventCache] named after the screen.
 */
class Analytics(private val cache: EventCache) {

    fun trackLauncherShown() = cache.recordView()

    fun trackWebPageOpened() = cache.recordView()

    fun flush() = cache.flush()
}
