/*
 * A horizontal button that shows login text, a logo and a title, and when tapped starts GidSdk's
 * OAuth2 sign-in screen in a browser or in a WebView. Styled attributes read in init set logo
 * visibility, openMode, compact mode and custom text, in that order. While no custom text is set,
 * each measure pass switches compact mode on when the parts no longer fit the width. The container
 * intercepts touches and turns a release inside its bounds into performClick. performClick
 * launches the intent and falls back to the WebView intent when no activity can handle the first
 * one.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.log.GidLogger

/**
 * Кастомная view-кнопка для авторизации ГИД.
 */
class GidLoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Режим открытия ссылки на авторизацию в веб-браузере.
         */
        const val BROWSER = 0

        /**
         * Режим открытия ссылки на авторизацию в WebView.
         */
        const val WEBVIEW = 1
    }

    /**
     * inflate attaches the layout to this view and returns this, so the findViewById lookups below
     * search the button's own children.
     */
    private val view: View = inflate(context, R.layout.button_gid_login, this)
    private val loginText: TextView = view.findViewById(R.id.button_gid_login_text)
    private val logo: ImageView = view.findViewById(R.id.button_gid_logo_image)
    private val title: TextView = view.findViewById(R.id.button_gid_title)
    /**
     * Read lazily on first use; it is added to the content widths when checking for overflow.
     */
    private val logoMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.gid_login_button_logo_margin_left)
    }
    /**
     * Guard for setCompactMode, so views are only touched when the mode actually changes.
     */
    private var compactModeEnabled: Boolean = false
    /**
     * True while a non-null custom text is shown; it stops onMeasure from switching compact mode.
     */
    private var customTextEnabled: Boolean = false
    /**
     * Any value other than BROWSER takes the WebView path in performClick.
     */
    var openMode = BROWSER

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.gid, 0, 0)

        logo.visibility =
            if (attributes.getBoolean(R.styleable.gid_showGidIcon, true))
                View.VISIBLE
            else
                View.GONE

        // Defaults to BROWSER when the attribute is absent.
        openMode = attributes.getInteger(R.styleable.gid_openMode, BROWSER)

        setCompactMode(
            attributes.getBoolean(R.styleable.gid_compactMode, false))

        // This sets logo and title visibility itself, so those views follow whether custom text
        // was given or compact mode is on; a hidden icon is applied again afterwards.
        setText(
            attributes.getString(R.styleable.gid_customText))

        if (!attributes.getBoolean(R.styleable.gid_showGidIcon, true))
            logo.visibility = View.GONE

        attributes.recycle()
    }

    /**
     * Отображение/скрытие логотипа ГИД на кнопке.
     */
    fun showGidIcon(value: Boolean) {
        logo.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Включение/выключение компактного режима.
     */
    fun setCompactMode(value: Boolean) {
        // Skips work when the mode is unchanged, so repeated calls from onMeasure don't reset the
        // text on every pass.
        if (compactModeEnabled != value) {
            compactModeEnabled = value
            loginText.setText(if (compactModeEnabled) {
                R.string.caption_gid_login_button_compact
            } else {
                R.string.caption_gid_login_button
            })
            logo.visibility = if (compactModeEnabled) View.GONE else View.VISIBLE
            title.visibility = if (compactModeEnabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * Задает идентификатор ресурса с текстом кнопки.
     */
    fun setText(resId: Int) {
        setText(resources.getText(resId).toString())
    }

    /**
     * Задает текст кнопки.
     */
    fun setText(text: String?) {
        // A null text turns custom text off, so onMeasure goes back to choosing compact mode.
        customTextEnabled = (text != null)
        logo.visibility = if (customTextEnabled || compactModeEnabled) View.GONE else View.VISIBLE
        title.visibility = if (customTextEnabled || compactModeEnabled) View.GONE else View.VISIBLE
        if (text != null) {
            loginText.text = text
        } else {
            setCompactMode(compactModeEnabled)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Check text overflow
        if (!customTextEnabled) {
            // The widths come from the previous measure pass, because super.onMeasure runs after
            // this check. For example, a 280 px button holding 180 px text, a 40 px logo, a 60 px
            // title and a 16 px margin needs 296 px, so it turns compact; at 300 px it stays full.
            setCompactMode(
                view.measuredWidth < loginText.measuredWidth + logo.measuredWidth
                        + title.measuredWidth + logoMargin)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun performClick(): Boolean {
        try {
            context.startActivity(
                if (openMode == BROWSER) {
                    GidSdk.createOAuth2BrowserIntent()
                } else {
                    GidSdk.createOAuth2WebViewIntent()
                })
        } catch (ex: ActivityNotFoundException) {
            // When no activity handles the first intent, the error is logged and the WebView
            // intent is started; an exception from that second start is not caught.
            GidLogger.e(ex)
            context.startActivity(GidSdk.createOAuth2WebViewIntent())
        }
        // super.performClick still runs, so any OnClickListener and the accessibility click event
        // fire after the launch.
        return super.performClick()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_UP is intercepted; returning true takes the gesture away from the children,
        // and other actions pass through to them.
        if (ev.action == MotionEvent.ACTION_UP) {
            val outRect = Rect()
            getHitRect(outRect)
            // Shifts the event from this view's local coordinates into the parent's, the space
            // getHitRect returns, so the contains check compares like with like.
            ev.offsetLocation(outRect.left.toFloat(), outRect.top.toFloat())
            if (outRect.contains(ev.x.toInt(), ev.y.toInt())) {
                performClick()
            }
            return true
        }
        return false
    }

}
