/*
 * Shows the authorization or logout page in a WebView with JavaScript and DOM storage enabled.
 * Anchor cookies are fetched from GidSdk and loaded for the base URL first. Only then is the URL
 * from the launching intent opened, so the page starts with those cookies. When the page navigates
 * to the redirect scheme, the current cookies are saved and the redirect is handed to the system
 * as an ACTION_VIEW intent.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.CookieController
import ru.ralveto.sdk.log.GidLogger

class WebActivity : AppCompatActivity() {

    companion object {
        private const val KEY_AUTH_URL = "auth_url"

        /**
         * Builds the intent that carries the URL this activity will load.
         */
        fun createWebActivityIntent(context: Context, authUrl: String): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra(KEY_AUTH_URL, authUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val scheme = request?.url?.scheme
                // The scheme is compared against the redirect scheme string resource; a null
                // request or URL gives a null scheme and falls through to default handling.
                return if (scheme == getString(R.string.gid_redirect_url_scheme)) {
                    // Stores the WebView's cookies for the base URL before handing off; returning
                    // true keeps the WebView from loading the redirect itself.
                    CookieController.saveCookies(getString(R.string.gid_base_url))
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = request?.url
                    startActivity(intent)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        GidSdk.fetchAnchorCookies { cookies, error ->
            if (cookies != null) {
                CookieController.loadCookies(getString(R.string.gid_base_url), cookies)
            } else if (error != null) {
                GidLogger.e(error)
            }
            // Runs whether or not cookies arrived, so a fetch error still lets the page load.
            loadUrlOrFinish(webView)
        }
    }

    private fun loadUrlOrFinish(webView: WebView) {
        // Without the URL extra there is nothing to show, so the activity closes.
        intent.getStringExtra(KEY_AUTH_URL)?.let {
            webView.loadUrl(it)
        } ?: run {
            finish()
        }
    }
}
