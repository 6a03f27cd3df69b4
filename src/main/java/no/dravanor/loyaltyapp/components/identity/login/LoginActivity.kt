/*
 * createIntent opens this screen with uri stored under EXTRA_URI; a null uri is still put as an
 * extra, so readers must expect null.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URI = "uri"

        fun createIntent(context: Context, uri: String?): Intent =
            Intent(context, LoginActivity::class.java).putExtra(EXTRA_URI, uri)
    }
}
