/*
 * Shows one promotion banner as HTML inside a WebView sized to the screen width. populate computes
 * the size from the item's aspect ratio, configures the WebView and loads the HTML. The custom
 * client intercepts every navigation and hands the URL to the callback set through
 * setPromotionUrlClicked.
 */
package ru.renremex.gorodpay.features.promotions.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.renremex.gorodpay.coreui.utils.contextutils.getDeviceWidth
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.features.promotions.databinding.ItemPromotionBinding

/**
 * Horizontal space in dp taken off the device width before the banner is sized.
 */
private const val WIDTH_PADDING = 32

class PromotionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {

    private var onUrlClicked: ((String) -> Unit)? = null

    fun populate(
        item: PromotionItem
    ) {
        // Fits the banner to the screen width while keeping its aspect ratio
        val viewWidth = context.getDeviceWidth() - WIDTH_PADDING.dp2px()
        // This uses integer math. For example, if 32 dp is 96 px on a 1080 px screen, viewWidth is
        // 984, and an item with height 300 and width 600 yields 984 * 300 / 600 = 492.
        val viewHeight = viewWidth * item.height / item.width

        with(ItemPromotionBinding.bind(this)) {
            setOnLongClickListener { return@setOnLongClickListener true }
            isLongClickable = false
            isHapticFeedbackEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER

            webViewPromotion.apply {
                layoutParams = layoutParams.also {
                    it.height = viewHeight
                    it.width = viewWidth
                }

                isVerticalScrollBarEnabled = false
                overScrollMode = OVER_SCROLL_NEVER

                with(settings) {
                    javaScriptEnabled = true
                    builtInZoomControls = false
                    domStorageEnabled = true
                    displayZoomControls = false
                    allowFileAccess = false
                    // With no caching, the banner content is fetched fresh on each load.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }

                webViewClient = promotionWebViewClient

                item.html?.let {
                    // Zero margin and padding let the content fill the computed size exactly, over
                    // a fixed background colour. Base64 keeps a '#' or '%' in the HTML from being
                    // read as part of a URL.
                    loadData(
                        Base64.encodeToString(
                            ("<body style=\"margin: 0; padding: 0; " +
                                    "background-color: rgb(242, 242, 246)\">" +
                                    it +
                                    "</body>").toByteArray(), Base64.NO_PADDING
                        ),
                        "text/html; charset=utf-8", "base64"
                    )
                }
            }
        }
    }

    /**
     * Returning true cancels every navigation, so links never open inside the banner. The URL goes
     * only to onUrlClicked, and nothing happens when no callback is set.
     */
    private val promotionWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.url?.let {
                onUrlClicked?.invoke(it.toString())
            }
            return true
        }
    }

    fun setPromotionUrlClicked(action: (String) -> Unit) {
        onUrlClicked = action
    }

}
