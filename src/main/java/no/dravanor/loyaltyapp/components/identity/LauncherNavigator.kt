/*
 * Starts LauncherActivity from the held context; FLAG_ACTIVITY_NEW_TASK lets that context be the
 * application rather than an activity.
 */
package no.dravanor.loyaltyapp.components.identity

import android.content.Context
import android.content.Intent
import no.dravanor.loyaltyapp.app.LauncherActivity

class LauncherNavigator(private val context: Context) {

    fun openLauncher() {
        context.startActivity(Intent(context, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
