/*
 * Draws one agreement row, a checkbox icon next to a title, inflated from a layout into this
 * ConstraintLayout. populate sets the title's text, colour and text style from an item. It also
 * stores isMaster, which updateIsSelected uses later to pick the unchecked icon. Because of this,
 * populate should run before updateIsSelected is called on its own. Click handling is attached
 * separately: one listener on the whole row and one on a tail of the title text.
 */
package ru.renremex.gorodpay.authorization.presentation.view.agreementCheckBoxView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.setClickableText
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

class AgreementCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var isMaster = false

    /**
     * The view is looked up lazily, so its first access has to come after init has inflated the
     * layout.
     */
    private val optionCheckBox: ImageView by unsafeLazy {
        findViewById<View>(R.id.agreement_check_box) as ImageView
    }

    private val optionTitle: TextView by unsafeLazy {
        findViewById<View>(R.id.agreement_title) as TextView
    }

    init {
        inflate(context, R.layout.agreement_check_box, this)
    }

    fun populate(model: AgreementCheckBoxItem) {
        isMaster = model.isMaster
        val color = if (model.isMaster) R.color.gpb_text_primary else R.color.gpb_text_secondary
        val style = if (model.isMaster) R.style.RobotoMedium_14 else R.style.RobotoRegular_14
        optionTitle.text = model.title.getString(optionTitle.context)
        optionTitle.setTextColor(optionTitle.context.getColor(color))
        optionTitle.setTextAppearance(style)
        updateIsSelected(model.isSelected)
    }

    fun updateIsSelected(isSelected: Boolean) {
        optionCheckBox.setImageResource(
            when {
                isSelected -> R.drawable.ic_item_checked
                isMaster -> R.drawable.ic_item_unchecked
                else -> R.drawable.ic_item_unchecked_secondary
            }
        )
    }

    fun setOnCheckBoxClickListener(onClick: () -> Unit) {
        // The listener is set on the whole row view, not only on the icon.
        setThrottleClickListener {
            onClick()
        }
    }

    fun setClickableTextListener(startIndex: Int, onClick: () -> Unit) {
        // The range ends at the title's current length, so this should be called after populate
        // has set the text. For example, startIndex 10 on a 30-character title passes 10 and 30.
        optionTitle.setClickableText(
            startIndex = startIndex,
            endIndex = optionTitle.length(),
            colorRes = R.color.gpb_text_accent
        ) { onClick() }
    }
}
