/*
 * Opens a web page in BaseWebActivity from a stored address, with page id "nws" and no extra
 * headers. A WebComponent injects analytics before super.onCreate. Page opens are tracked on
 * creation and on new intents, and pending analytics is flushed before the base class tears down.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.ActivityModule
import no.dravanor.loyaltyapp.app.di.components.WebComponent
import webview.lib.core.ui.activity.BaseWebActivity

class NewsWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: Analytics

    private val pageUrl: String = "https://www.mall.example/"

    override fun getPageId(): String = "nws"

    override fun getUrl(): String {
        return pageUrl
    }

    /**
     * Nothing? admits only null, so this override can never supply headers.
     */
    override fun getExtraHeaders(): Nothing? {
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
