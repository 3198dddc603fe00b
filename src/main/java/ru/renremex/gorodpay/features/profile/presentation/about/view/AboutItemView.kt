/*
 * Text view that shows the title of an about row; the row creator calls populate on each bind.
 */
package ru.renremex.gorodpay.features.profile.presentation.about.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

internal class AboutItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    fun populate(model: AboutItem) {
        // Passing an Int to setText treats it as a string resource id.
        setText(model.aboutType.titleRes)
    }

}
