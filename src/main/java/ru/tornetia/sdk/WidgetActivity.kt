/*
 * Hosts the payment widget: a WebView with JavaScript and DOM storage enabled opens the widget
 * page at BuildConfig.BASE_URL for the token the dashboard passes as the "EXTRA_TOKEN" extra (the
 * activity closes without one). The page and the app exchange MobileEvent messages, each one
 * serialized and Base64-encoded: the page posts its events to postMessage of the JavaScript object
 * "MobileEventBridge", and every event is handed on the main thread to the handlers in turn
 * (clipboard write, share URL, Google Pay readiness) until one takes it. Events the handlers send
 * back go to the page by calling its window.onMobileEvent with the encoded message.
 */
package ru.tornetia.sdk

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity

import ru.tornetia.sdk.handlers.ClipboardWriteEventHandler
import ru.tornetia.sdk.handlers.DefaultGooglePayEventHandler
import ru.tornetia.sdk.handlers.MobileEventDispatcher
import ru.tornetia.sdk.handlers.MobileEventHandler
import ru.tornetia.sdk.handlers.ShareUrlEventHandler
import ru.tornetia.sdk.model.MobileEvent

class WidgetActivity : ComponentActivity(), MobileEventDispatcher {

    companion object {
        const val EXTRA_TOKEN = "EXTRA_TOKEN"
        const val BRIDGE_NAME = "MobileEventBridge"
        private const val TAG = "WidgetActivity"
    }

    private lateinit var webView: WebView

    // The first handler whose handle returns true ends the walk.
    private val handlers: List<MobileEventHandler> by lazy {
        listOf(
            ClipboardWriteEventHandler(this),
            ShareUrlEventHandler(this),
            DefaultGooglePayEventHandler(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra(EXTRA_TOKEN) ?: run {
            finish()
            return
        }
        setContentView(R.layout.activity_widget)
        webView = findViewById(R.id.widget_web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(MobileEventBridge(), BRIDGE_NAME)
        webView.loadUrl(
            Uri.parse(BuildConfig.BASE_URL).buildUpon()
                .appendQueryParameter("token", token)
                .build()
                .toString()
        )
    }

    override fun send(event: MobileEvent) {
        val encoded = Base64.encodeToString(event.toByteArray(), Base64.NO_WRAP)
        webView.evaluateJavascript("window.onMobileEvent('$encoded')", null)
    }

    /**
     * The page's side of the exchange. The WebView calls postMessage on a thread of its own, so
     * the event is parsed there and handled on the main thread; a message that is not a
     * Base64-encoded MobileEvent is logged and dropped.
     */
    inner class MobileEventBridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            val event = runCatching { MobileEvent.parseFrom(Base64.decode(message, Base64.NO_WRAP)) }
                .onFailure { Log.w(TAG, "Dropped a widget message that is not a MobileEvent", it) }
                .getOrNull() ?: return
            runOnUiThread {
                if (handlers.none { it.handle(event) }) {
                    Log.d(TAG, "No handler for ${event.type}")
                }
            }
        }
    }
}
