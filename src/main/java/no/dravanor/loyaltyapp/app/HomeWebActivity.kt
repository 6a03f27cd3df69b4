/*
 * Presents a fixed web page in BaseWebActivity under page id "hme", with no extra request headers.
 * Its analytics dependency comes from a per-activity WebComponent, which records a page open at
 * creation and on each new intent and is flushed in onDestroy.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.ActivityModule
import no.dravanor.loyaltyapp.app.di.components.WebComponent
import webview.lib.core.ui.activity.BaseWebActivity

class HomeWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: Analytics

    override fun getPageId(): String = "hme"

    override fun getUrl(): String {
        return "https://cs.vendor.example/mall/"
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
        injectDependencies()
        super.onCreate(savedInstanceState)

        analytics.trackWebPageOpened()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        analytics.trackWebPageOpened()
    }

    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }
}
