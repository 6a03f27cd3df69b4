/*
 * Marks the welcome as shown in its private "welcome" preferences as soon as the activity is
 * created, before the user does anything there; shouldBeShown reads that key with false as
 * default.
 */
package no.dravanor.loyaltyapp.components.welcome

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences(this).edit().putBoolean(KEY_SHOWN, true).apply()
    }

    companion object {
        private const val KEY_SHOWN = "welcome_shown"

        private fun preferences(context: Context) = context.getSharedPreferences("welcome", Context.MODE_PRIVATE)

        /** True until the welcome screen has been shown once. */
        fun shouldBeShown(context: Context): Boolean = !preferences(context).getBoolean(KEY_SHOWN, false)
    }
}
