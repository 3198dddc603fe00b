/*
 * Collects View extension helpers for unit conversion, lazy view lookup, throttled clicks, custom
 * snackbars, drawable tinting, the soft keyboard and sizing. Both snackbar helpers build a stock
 * Snackbar, strip its default content and restyle its root. They then inflate their own layout,
 * whose text view carries the title and an optional start icon. DEFAULT_TIME_OUT is the delay
 * shared by the click throttle and showKeyboard. The sizing helpers expect the view to already
 * have layout params.
 */
package ru.renremex.gorodpay.coreui.utils.viewutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

/**
 * Milliseconds; used as the default click throttle window and as the delay before the keyboard is
 * shown.
 */
const val DEFAULT_TIME_OUT = 400L

/**
 * Convert DP to PX unit by current context
 */
@Px
fun View.dp2px(value: Int): Int = context.dp2px(value)

/**
 * Lazy find view by current view
 */
inline fun <reified T> View.bind(@IdRes idRes: Int): Lazy<T> = unsafeLazy { findViewById<View>(idRes) as T }

/**
 * Set throttle click with default timeout
 */
fun View.setThrottleClickListener(action: (() -> Unit)?) {
    setThrottleClickListener(DEFAULT_TIME_OUT, action)
}

/**
 * Set throttle click listener
 */
fun View.setThrottleClickListener(delayMs: Long = DEFAULT_TIME_OUT, action: (() -> Unit)?) {
    // A null action clears the listener and makes the view non-clickable. Otherwise a fresh
    // listener with an empty click history is installed.
    val isClickable = action != null
    if (isClickable) {
        val throttleClickListener = getThrottleClickListener(delayMs, action!!)
        setOnClickListener(throttleClickListener)
    } else {
        setOnClickListener(null)
    }
    setClickable(isClickable)
}

/**
 * Return view OnClickListener with throttle
 *
 * @param delayMs value in ms for delay
 * @param action click action
 */
private fun getThrottleClickListener(delayMs: Long, action: () -> Unit): View.OnClickListener {
    // Each listener keeps its own last click time, so throttling is per listener, never shared
    // between views.
    return object : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            val currentClickTime = SystemClock.uptimeMillis()
            // The first click always runs. A later click runs only if more than delayMs have
            // passed since the last accepted click, and ignored clicks do not restart the window.
            // With 400 ms, clicks at 1000, 1300 and 1401 run the first and third.
            if (lastClickTime == 0L || currentClickTime - lastClickTime > delayMs) {
                lastClickTime = currentClickTime
                action()
            }
        }
    }
}

/**
 * Show top snack bar
 */
fun View.showTopSnackBar(
    @StringRes title: Int,
    @DrawableRes icon: Int?,
    maxLines: Int = 1
) {
    // Create snack bar
    val snackBar = Snackbar.make(this, title, Snackbar.LENGTH_SHORT).apply {
        animationMode = Snackbar.ANIMATION_MODE_SLIDE
    }

    // Customize background view
    val group = (snackBar.view as? ViewGroup)?.apply {
        // Drops the Snackbar's own message and action views so only the inflated layout shows.
        removeAllViews()
        // The cast requires FrameLayout.LayoutParams; TOP gravity pins the bar to the top of its
        // parent.
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.TOP
        }
        setBackgroundResource(R.drawable.background_secondary_rounded_20)
    }

    // Add icon
    val drawable = icon?.let { ContextCompat.getDrawable(context, it) }

    // Add text view
    LayoutInflater.from(context)
        .inflate(R.layout.top_snack_view, group)
        ?.findViewById<AppCompatTextView>(R.id.snack_text_view)?.apply {
            // Inflating into group attaches the layout and returns group, where the text view is
            // then found.
            setMaxLines(maxLines)
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
            }
            setText(title)
            drawable?.let { setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
        }

    snackBar.show()
}

/**
 * Show regular gorodPay snackbar
 */
fun View.showSnackBar(
    @StringRes title: Int,
    @DrawableRes icon: Int? = null,
    @DrawableRes background: Int = R.drawable.background_primary_black_rounded_10,
    @ColorRes textColor: Int = R.color.gpb_text_static_white,
    @ColorRes iconColor: Int? = null,
    textGravity: Int = Gravity.START,
    bottomMargin: Int? = null,
    maxLines: Int = 2
) {
    // Create snack bar
    val snackBar = Snackbar.make(this, title, Snackbar.LENGTH_SHORT).apply {
        animationMode = Snackbar.ANIMATION_MODE_SLIDE
    }

    // Customize background view
    val group = (snackBar.view as? ViewGroup)?.apply {
        removeAllViews()
        // Margins change only when bottomMargin is given. Then the sides become 16 dp, the top
        // becomes 0 and the bottom becomes bottomMargin dp converted to px.
        if (bottomMargin != null) {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(
                    16.dp2px(),
                    0,
                    16.dp2px(),
                    bottomMargin.dp2px()
                )
            }
        }
        setBackgroundResource(background)
    }

    // Add icon
    val drawable = icon?.let { ContextCompat.getDrawable(context, it) }.also { iconDrawable ->
        iconColor?.let { iconDrawable.setColor(context, it) }
    }

    // Add text view
    LayoutInflater.from(context)
        .inflate(R.layout.snack_view, group)
        ?.findViewById<AppCompatTextView>(R.id.snack_text_view)?.apply {
            setMaxLines(maxLines)
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                this.gravity = textGravity
            }
            // The color resource is resolved with this view's theme, so themed colors follow it.
            setTextColor(
                this@showSnackBar.resources.getColor(textColor, this@showSnackBar.context.theme)
            )
            setText(title)
            drawable?.let { setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
        }
    snackBar.show()
}

/**
 * Set Drawable tint color
 */
fun Drawable?.setColor(context: Context, @ColorRes colorId: Int) {
    this?.let {
        // Mutating before tinting keeps the tint off other drawables from the same resource, which
        // share state by default.
        DrawableCompat.wrap(this).apply {
            mutate()
            DrawableCompat.setTint(
                this,
                ContextCompat.getColor(context, colorId)
            )
        }
    }
}

/**
 * Show keyboard with delay
 */
fun View.showKeyboard() {
    // Focus is requested at once, while the keyboard request is posted DEFAULT_TIME_OUT ms later.
    requestFocus()
    postDelayed({
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }, DEFAULT_TIME_OUT)
}

/**
 * Hide system keyboard
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Set image view size
 */
fun View.setImageSize(imageSize: ImageSize) {
    // The ImageSize value is treated as dp and applied to both sides, so the view becomes square.
    layoutParams.width = imageSize.size.dp2px()
    layoutParams.height = imageSize.size.dp2px()
}

/**
 * Get color from Context
 */
@ColorInt
fun View.setColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

/**
 * Customize view height
 *
 * @param height value in px
 */
fun View.setHeight(@Px height: Int) {
    // Reassigning layoutParams, not just editing them, makes the view request a new layout.
    layoutParams = layoutParams.apply { this.height = height }
}

/**
 * Update view margins. Null values keep the current margins.
 *
 * @param leftPx value for left margin
 * @param topPx value for top margin
 * @param rightPx value for right margin
 * @param bottomPx value for bottom margin
 */
fun View.updateMargins(
    @Px leftPx: Int? = null,
    @Px topPx: Int? = null,
    @Px rightPx: Int? = null,
    @Px bottomPx: Int? = null
) {
    // Each null argument keeps its current margin; for example, updateMargins(topPx = 8) changes
    // only the top. The params must be MarginLayoutParams.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(
            leftPx ?: leftMargin,
            topPx ?: topMargin,
            rightPx ?: rightMargin,
            bottomPx ?: bottomMargin
        )
    }
}
