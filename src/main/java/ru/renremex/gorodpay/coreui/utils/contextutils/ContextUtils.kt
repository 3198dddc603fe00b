/*
 * Context extensions that convert dp to pixels, measure the usable screen width, load tinted
 * drawables and build single-color state lists, all from the context's resources or window
 * service.
 */
package ru.renremex.gorodpay.coreui.utils.contextutils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The product is truncated toward zero: with density 2.75, 10 dp gives 27.5 and then 27 px.
 */
fun Context.dp2px(value: Int) = (value * resources.displayMetrics.density).toInt()

fun Context.getDeviceWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // On API 30 and later the width is the current window bounds minus the left and right
    // system-bar insets, counted even while the bars are hidden; older versions read widthPixels
    // of the default display.
    return if (Build.VERSION.SDK_INT >= 30) {
        wm.currentWindowMetrics.let { it.bounds.width() - it.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).left - it.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).right }
    } else {
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

fun Context.getDrawableWithColor(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)?.mutate()?.apply {
        DrawableCompat.setTint(this, ContextCompat.getColor(this@getDrawableWithColor, colorRes))
    }

fun Context.colorStateListProvider(@ColorRes resId: Int): ColorStateList {
    return ColorStateList.valueOf(ContextCompat.getColor(this, resId))
}
