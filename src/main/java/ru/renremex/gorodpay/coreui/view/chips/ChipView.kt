/*
 * A text chip whose padding is fixed when it is built. populate applies the title, background and
 * an optional trailing icon. A single text color is resolved once and used both for the text and
 * as the icon tint, so the icon always matches the label. Each populate call replaces the previous
 * icon, text and colors.
 */
package ru.renremex.gorodpay.coreui.view.chips

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px

private const val VERTICAL_PADDING_IN_DP = 8

private const val HORIZONTAL_PADDING_IN_DP = 16

private const val COMPOUND_PADDING_IN_DP = 12

open class ChipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        // Inside with, this is the vertical padding in pixels. Left and right get the horizontal
        // value, and top and bottom get the vertical one.
        with(dp2px(VERTICAL_PADDING_IN_DP)) {
            val hPadding = dp2px(HORIZONTAL_PADDING_IN_DP)
            setPadding(hPadding, this, hPadding, this)
        }

        compoundDrawablePadding = dp2px(COMPOUND_PADDING_IN_DP)
    }

    fun populate(title: ResourceString, @DrawableRes iconRes: Int?, backgroundRes: Int, textColorRes: Int) {
        val color = context.getColor(textColorRes)
        setBackgroundResource(backgroundRes)
        text = title.getString(resources)
        // The icon goes in the end (right) slot. A null iconRes passes null, which removes any
        // icon left from an earlier populate.
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, iconRes?.let { getDrawable(it) }, null
        )
        setTextColor(color)
        // The tint is applied after the drawable is set, so it covers the icon just added.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    private fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
