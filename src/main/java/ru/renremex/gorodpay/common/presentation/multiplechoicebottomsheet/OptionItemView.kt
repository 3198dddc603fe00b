/*
 * Row view that shows one OptionItem as an icon, a title and a checked or unchecked box. Its
 * children are looked up by id the first time populate runs, so option_image, option_title and
 * option_check_box must already be inflated inside it.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class OptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val optionImage by unsafeLazy {
        findViewById<View>(R.id.option_image) as ImageView
    }

    private val optionTitle by unsafeLazy {
        findViewById<View>(R.id.option_title) as TextView
    }

    private val optionCheckBox by unsafeLazy {
        findViewById<View>(R.id.option_check_box) as ImageView
    }

    fun populate(model: OptionItem) {
        optionImage.setImageResource(model.icon.res)
        // The title is resolved against this view's resources again on every populate.
        optionTitle.text = model.title.getString(resources)
        // Selection only swaps the checkbox drawable; the view itself keeps no checked state.
        val checkBoxIcon = if (model.isSelected) {
            R.drawable.ic_item_checked
        } else {
            R.drawable.ic_item_unchecked
        }
        optionCheckBox.setImageResource(checkBoxIcon)
    }
}
