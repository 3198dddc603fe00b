/*
 * A logout button that starts GidSdk's logout screen when a touch is released within its bounds.
 * The screen opens in a browser or in a WebView, chosen by openMode from the gid styled attribute.
 * Touch and click handling work as in the login button. The container intercepts ACTION_UP and
 * calls performClick, which falls back to the WebView intent when no activity handles the browser
 * one.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.log.GidLogger

/**
 * Кастомная view-кнопка выхода из сессии ГИД.
 */
class GidLogoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Режим открытия ссылки выхода в веб-браузере.
         */
        const val BROWSER = 0

        /**
         * Режим открытия ссылки выхода в WebView.
         */
        const val WEBVIEW = 1
    }

    private val view: View = inflate(context, R.layout.button_gid_logout, this)
    /**
     * BROWSER is the default; any other value takes the WebView path.
     */
    var openMode = BROWSER

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.gid, 0, 0)

        openMode = attributes.getInteger(R.styleable.gid_openMode, BROWSER)
        attributes.recycle()
    }

    override fun performClick(): Boolean {
        try {
            context.startActivity(
                if (openMode == BROWSER) {
                    GidSdk.createLogoutBrowserIntent()
                } else {
                    GidSdk.createLogoutWebViewIntent()
                })
        } catch (ex: ActivityNotFoundException) {
            // The error is logged and then the WebView intent is started; a failure there
            // propagates to the caller.
            GidLogger.e(ex)
            context.startActivity(GidSdk.createLogoutWebViewIntent())
        }
        return super.performClick()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only the release is taken from the children; every other action reaches them unchanged.
        if (ev.action == MotionEvent.ACTION_UP) {
            val outRect = Rect()
            getHitRect(outRect)
            // Converts local event coordinates into parent coordinates to match the hit rect.
            ev.offsetLocation(outRect.left.toFloat(), outRect.top.toFloat())
            if (outRect.contains(ev.x.toInt(), ev.y.toInt())) {
                performClick()
            }
            return true
        }
        return false
    }

}
