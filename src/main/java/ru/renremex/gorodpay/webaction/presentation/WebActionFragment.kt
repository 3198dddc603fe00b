/*
 * Hosts a web page screen. The fragment creates its own WebView and builds the screen component
 * from the router and screen arguments. It gets the binder from that component as a view model and
 * passes the WebView to the view implementation. Popup labels from the binder are shown as dialogs
 * that target this fragment, and a result with request code 2 becomes a back-press intent. The
 * WebView outlives the view: it is made in onCreate, detached in onDestroyView and destroyed in
 * onDestroy.
 */
package ru.renremex.gorodpay.webaction.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.backpress.BaseBackFragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.webaction.R
import ru.renremex.gorodpay.webaction.databinding.FragmentWebActionBinding
import ru.renremex.gorodpay.webaction.domain.WebActionStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class WebActionFragment :
    Hilt_WebActionFragment<WebActionView>(R.layout.fragment_web_action) {

    @Inject
    internal lateinit var componentBuilder: WebActionComponentBuilder

    override val binder: WebActionBinder by ViewModelLazy(
        WebActionBinder::class,
        { viewModelStore },
        {
            // Runs when the binder is first accessed, by which point the arguments and router are
            // available. The component then supplies the binder provider through
            // FeatureEntryPoint.
            val component = componentBuilder
                .router(router())
                .model(webActionModel)
                .build()
            ViewModelFactory(
                EntryPoints.get(component, FeatureEntryPoint::class.java).getBinder()
            )
        }
    )

    private var webView: WebView? = null

    private val webActionModel by unsafeLazy {
        getArgs<WebActionScreenModel>()
    }

    private val binding by viewBinding(FragmentWebActionBinding::bind)

    override val viewImpl by viewFrom {
        // Re-attaches the WebView kept since onCreate to the new view's container. This works
        // because onDestroyView detaches it from the previous one.
        binding.webViewContainer.addView(webView)
        WebActionViewImpl(
            view = webView,
            model = webActionModel,
            binding = ::binding
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = createWebView()
    }

    private fun createWebView(): WebView {
        // JavaScript and DOM storage are on for the page. File access is off, and LOAD_NO_CACHE
        // makes loads skip the cache.
        return WebView(requireContext(), null, 0).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                domStorageEnabled = true
                displayZoomControls = false
                allowFileAccess = false
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is WebActionView.UiLabel.ShowDialog -> {
                    // Builds a fresh dialog for each label and targets it at this fragment, so its
                    // result comes back through onActivityResult with the label's request code.
                    label.dialogProvider.invoke().apply {
                        @Suppress("DEPRECATION")
                        setTargetFragment(this@WebActionFragment, label.requestCode)
                        show(this@WebActionFragment.parentFragmentManager, null)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 triggers a back press. Other codes, including the -1 used for popups
        // without a code, are ignored.
        if(requestCode == 2) {
            viewImpl.dispatch(WebActionStore.Intent.OnBackPressed)
        }
    }


    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The WebView survives view destruction, so it is removed from its parent here to let the
        // next view adopt it.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Released only together with the fragment. The field is cleared afterwards, so later
        // null-safe calls skip it.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
