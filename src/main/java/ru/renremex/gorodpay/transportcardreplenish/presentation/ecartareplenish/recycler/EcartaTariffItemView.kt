/*
 * Renders one tariff row. populate copies an EcartaTariffItem onto the child views: it resolves
 * the description text, picks the background drawable and radio check state from isSelected, and
 * shows or hides the current-tariff label. Child views are looked up lazily on first use, so
 * populate needs the layout's children inflated first.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.R

class EcartaTariffItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup runs once and is then cached; a missing id fails at first access.
     */
    private val description by unsafeLazy { findViewById<View>(R.id.ticket_description) as TextView }
    private val selectedRadioButton by unsafeLazy { findViewById<View>(R.id.selected_radio_button) as RadioButton }
    private val currentTariffLabel by unsafeLazy { findViewById<View>(R.id.current_tariff_label) as TextView }

    fun populate(
        model: EcartaTariffItem
    ) {
        description.text = model.description.getString(context)
        // Selection is shown by both the background and the radio button, which always agree.
        background = if (model.isSelected) {
            AppCompatResources.getDrawable(context, R.drawable.background_ticket_selected)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.background_ticket)
        }

        selectedRadioButton.isChecked = model.isSelected
        // GONE rather than INVISIBLE, so a hidden label takes no space.
        currentTariffLabel.visibility = if (model.isCurrent) View.VISIBLE else View.GONE
    }
}
