/*
 * Loads a fixed web address in BaseWebActivity as page "hrs", sending no extra headers. Injection
 * through WebComponent fills analytics, which then records one page open per onCreate and per
 * onNewIntent and is flushed when the activity is destroyed.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.ActivityModule
import no.dravanor.loyaltyapp.app.di.components.WebComponent
import webview.lib.core.ui.activity.BaseWebActivity

class OpeningHoursWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: Analytics

    override fun getPageId(): String = "hrs"

    override fun getUrl(): String {
        return "https://www.mall.example/apningstider5"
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
        // Must precede super.onCreate so that analytics is set before the page-open call below.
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
