/*
 * Test stand-in for a web view's place on the screen: Robolectric's web view shadow hands the
 * frame a layout gives a web view to its page engine, which it does not have, so the view keeps a
 * frame of 0×0 and a list of web views (the promotions' banners) can neither be seen nor scrolled
 * to its end. This shadow keeps the frame as any view does; the rest is Robolectric's web view.
 * Tests that lay out web views in lists name it in their @Config(shadows = ...).
 */
package ru.renremex.gorodpay.presentation

import android.view.View
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(WebView::class)
class ShadowFramedWebView : ShadowWebView() {

    @RealObject
    private lateinit var webView: WebView

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(ViewFrame::class.java, webView).setFrame(left, top, right, bottom)

    /** View's own setFrame, which the web view overrides. */
    @ForType(View::class)
    private interface ViewFrame {
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }
}
