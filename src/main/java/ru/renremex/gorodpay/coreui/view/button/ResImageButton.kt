/*
 * Fills a row that pairs an icon with a text label and an optional trailing chevron. populate is
 * the single entry point, and calling it again replaces all three.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R

/**
 * Кастомная вьюха для кнопки ResId иконки и ResourceString заголовка
 */
open class ResImageButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Resolved on first use, so child views with these ids must already be in this layout when
     * populate runs.
     */
    private val buttonIcon by unsafeLazy { findViewById<ImageView>(R.id.button_icon) }
    private val buttonTextView by unsafeLazy { findViewById<AppCompatTextView>(R.id.button_text) }

    /**
     * Принимает на вход ResourceString, который установим как текст кнопки, Drawable ImageRes - который установим как иконку,
     * boolean isChevronVisible - флаг для скрытия или показа иконки шеврона
     */
    fun populate(title: ResourceString, @DrawableRes iconRes: Int, isChevronVisible: Boolean = true) {
        val buttonTextViewContext = buttonTextView.resources
        // The ResourceString is resolved against the text view's resources.
        buttonTextView.text = title.getString(buttonTextViewContext)
        // Only the third, end-side compound slot is used. Passing null there removes a chevron
        // left by an earlier call, and intrinsic bounds keep the drawable's own size.
        buttonTextView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, if (isChevronVisible) {
                ContextCompat.getDrawable(
                    buttonTextView.context,
                    R.drawable.ic_chevron_right_24
                )
            } else {
                null
            }, null
        )
        buttonIcon.setImageResource(iconRes)
    }
}
