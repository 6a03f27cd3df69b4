/*
 * Gives each of the four web activities its own Analytics, which ActivityModule names after the
 * page id. appComponent is taken only so the shared Builder can construct this class, hence the
 * suppressed warning.
 */
package no.dravanor.loyaltyapp.app.di.components

import no.dravanor.loyaltyapp.app.GameWebActivity
import no.dravanor.loyaltyapp.app.HomeWebActivity
import no.dravanor.loyaltyapp.app.NewsWebActivity
import no.dravanor.loyaltyapp.app.OpeningHoursWebActivity
import no.dravanor.loyaltyapp.app.di.ActivityModule

@Suppress("UNUSED_PARAMETER")
class WebComponent(appComponent: AppComponent, private val activityModule: ActivityModule) {

    fun inject(activity: HomeWebActivity) {
        activity.analytics = activityModule.analytics()
    }

    fun inject(activity: GameWebActivity) {
        activity.analytics = activityModule.analytics()
    }

    fun inject(activity: NewsWebActivity) {
        activity.analytics = activityModule.analytics()
    }

    fun inject(activity: OpeningHoursWebActivity) {
        activity.analytics = activityModule.analytics()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write WebComponent.builder().
         */
        @JvmStatic
        fun builder() = ComponentFactory.Builder(::WebComponent)
    }
}
