/*
 * Header view that takes its text from a HeaderTextItem, resolved with this view's resources. It
 * can only be built with a non-null AttributeSet.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.renremex.gorodpay.dashboard.presentation.view.items.HeaderTextItem

class HeaderTextView(
    context: Context,
    attributeSet: AttributeSet,
) : AppCompatTextView(
    context,
    attributeSet,
) {

    internal fun populate(model: HeaderTextItem) {
        text = model.text.getString(resources)
    }
}
