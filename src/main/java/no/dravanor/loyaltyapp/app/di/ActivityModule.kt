/*
 * Each analytics() call makes a new Analytics over a fresh EventCache, so views recorded through
 * one instance are never flushed by another.
 */
package no.dravanor.loyaltyapp.app.di

import android.app.Activity
import no.dravanor.loyaltyapp.app.Analytics
import no.dravanor.loyaltyapp.components.analytics.events.EventCache
import webview.lib.core.ui.activity.BaseWebActivity

class ActivityModule(private val activity: Activity) {

    /** Web pages are tracked under their page id, every other screen as the launcher. */
    fun analytics(): Analytics =
        Analytics(EventCache((activity as? BaseWebActivity)?.getPageId() ?: "launcher"))
}
