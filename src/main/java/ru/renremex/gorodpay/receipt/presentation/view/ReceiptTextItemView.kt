/*
 * Renders one receipt text row as a vertical title and value pair, filled from a
 * ReceiptItem.TextItem. The value text is resolved against resources and styled by the item type.
 * When the item is a link, the value is shown in the accent color.
 */
package ru.renremex.gorodpay.receipt.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSuffixSpannableText
import ru.renremex.gorodpay.receipt.R
import ru.renremex.gorodpay.receipt.presentation.dto.ReceiptItem

class ReceiptTextItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Both children are looked up by id on first access, so the layout must already contain these
     * ids when populate runs, or the cast fails.
     */
    private val titleTextView: TextView by unsafeLazy {
        findViewById<View>(R.id.receipt_info_title) as TextView
    }
    private val valueTextView: TextView by unsafeLazy {
        findViewById<View>(R.id.receipt_info_text) as TextView
    }

    private val linkColor: Int = context.getColor(R.color.gpb_text_accent)

    init {
        orientation = VERTICAL
    }

    fun populate(model: ReceiptItem.TextItem) {
        val titleText = model.titleText
        // A null title clears the text, so no earlier value is left behind.
        if (titleText == null) {
            titleTextView.text = null
        } else {
            titleTextView.setText(titleText)
        }
        // Visibility depends only on hasHeader, not on whether a title exists.
        titleTextView.isVisible = model.hasHeader
        valueTextView.setTextAppearance(model.itemType.valueTextStyle)
        val value = model.value.getString(valueTextView.resources)
        if (model.isLink) {
            // Falls back to the real value when no masking text is given.
            val maskedText: String = model.linkMaskingText
                ?.getString(valueTextView.resources) ?: value
            // The empty first argument sends the whole masked text in as the suffix, styled with
            // the accent color.
            valueTextView.setSuffixSpannableText(
                "",
                maskedText,
                linkColor,
            )
        } else {
            valueTextView.text = value
        }
    }
}
