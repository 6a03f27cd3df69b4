/*
 * Gives a LauncherActivity its own Analytics, plus the SessionProvider and
 * PostAuthenticationOperation that AppComponent shares app-wide; inject must run before the
 * activity uses them.
 */
package no.dravanor.loyaltyapp.app.di.components

import no.dravanor.loyaltyapp.app.LauncherActivity
import no.dravanor.loyaltyapp.app.di.ActivityModule

class ActivityInjector(private val appComponent: AppComponent, private val activityModule: ActivityModule) {

    fun inject(activity: LauncherActivity) {
        activity.analytics = activityModule.analytics()
        activity.sessionProvider = appComponent.sessionProvider
        activity.postAuthenticationOperation = appComponent.postAuthenticationOperation
    }
}
