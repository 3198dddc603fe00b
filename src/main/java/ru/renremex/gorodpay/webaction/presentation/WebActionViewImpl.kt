/*
 * Shows the web page of a web action in the WebView the fragment keeps, and turns what happens
 * in it into store intents. Every url the page navigates to goes to the store, which decides
 * whether it is the success or fail return address; a failed load of the page itself becomes a
 * WebViewError intent. The toolbar is shown or hidden as the screen model says, and its back
 * button, the back text button and the system back press all send OnBackPressed. The page is
 * loaded once, when the WebView has not loaded anything yet, so a recreated view keeps the page.
 */
package ru.renremex.gorodpay.webaction.presentation

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.webaction.databinding.FragmentWebActionBinding
import ru.renremex.gorodpay.webaction.domain.WebActionStore

internal class WebActionViewImpl(
    view: WebView?,
    model: WebActionScreenModel,
    binding: () -> FragmentWebActionBinding
) : BindingBackView<FragmentWebActionBinding, WebActionStore.State, WebActionStore.Intent>(binding),
    WebActionView {

    override val onBackPressedEvent: WebActionStore.Intent = WebActionStore.Intent.OnBackPressed

    private val viewBinding by unsafeLazy(binding)

    init {
        // Without the toolbar the back text button is the way back to the app.
        viewBinding.toolbarContainer.isVisible = model.toolbarVisible
        viewBinding.backTextButton.isVisible = !model.toolbarVisible
        viewBinding.toolbar.root.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.backTextButton.setOnClickListener { dispatchBackPressed() }

        view?.apply {
            webViewClient = object : WebViewClient() {
                // Loading goes on in the WebView; the store closes the screen when the url is a
                // return address.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    dispatch(WebActionStore.Intent.OnUrlReceived(request.url?.toString()))
                    return false
                }

                // Errors of images, scripts and frames inside the page leave the page usable, so
                // only a failed main page is reported.
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    if (request.isForMainFrame) {
                        dispatch(WebActionStore.Intent.WebViewError)
                    }
                }
            }
            if (url == null) {
                loadUrl(model.url)
            }
        }
    }

    /**
     * The state holds only the addresses the store compares urls with, so nothing is drawn from it.
     */
    override fun render(binding: FragmentWebActionBinding, model: WebActionStore.State) = Unit
}
