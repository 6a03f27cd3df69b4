// Stand-in for a web-view library's base activity: a small WebView screen.
package webview.lib.core.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a WebView that loads [getUrl], with [getExtraHeaders] when there are any. The action bar
 * shows only when [shouldShowToolbar] is true.
 */
abstract class BaseWebActivity : AppCompatActivity() {

    abstract fun getPageId(): String

    abstract fun getUrl(): String

    abstract fun getExtraHeaders(): Map<String, String>?

    open fun shouldShowToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldShowToolbar()) supportActionBar?.show() else supportActionBar?.hide()
        val webView = WebView(this)
        setContentView(webView)
        val headers = getExtraHeaders()
        if (headers.isNullOrEmpty()) webView.loadUrl(getUrl()) else webView.loadUrl(getUrl(), headers)
    }
}
