/*
 * Shows a web page through BaseWebActivity, supplying a fixed address, the page id "gam", a
 * visible toolbar and no extra headers. Analytics is injected from a WebComponent built on the
 * App's component, counts each opening, and is flushed when the screen is destroyed.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.ActivityModule
import no.dravanor.loyaltyapp.app.di.components.WebComponent
import webview.lib.core.ui.activity.BaseWebActivity

class GameWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: Analytics

    override fun getPageId(): String = "gam"

    override fun shouldShowToolbar() = true

    override fun getUrl(): String {
        return "https://loyaltygames.vendor.example/games/client/mall"
    }

    override fun getExtraHeaders(): Map<String, String>? {
        return null
    }

    private fun injectDependencies() {
        WebComponent.builder()
            .appComponent((application as App).appComponent())
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything reads analytics, because a lateinit property read before assignment
        // throws.
        injectDependencies()
        super.onCreate(savedInstanceState)

        analytics.trackWebPageOpened()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance gets here instead of onCreate, so the opening is counted again.
        analytics.trackWebPageOpened()
    }

    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }
}
