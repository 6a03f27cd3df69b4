/*
 * Turns the "uri" extra into a view intent that setPackage limits to this app's own activities;
 * with no extra nothing is started, and finish() runs either way.
 */
package no.dravanor.loyaltyapp.components.pusher

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens a push message's "uri" inside this app, then finishes.
 */
class PushHandlingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("uri")?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(packageName))
        }
        finish()
    }
}
