/*
 * Adapts a FilterChipItem model to the shared ChipView by forwarding its title together with its
 * icon, background and text color resources to the inherited populate method.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import ru.renremex.gorodpay.cards.presentation.recycler.FilterChipItem
import ru.renremex.gorodpay.coreui.view.chips.ChipView

class FilterChipItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ChipView(context, attributeSet, defStyleAttr) {

    fun populate(model: FilterChipItem) {
        super.populate(model.title, model.iconRes, model.backgroundRes, model.textColorRes)
    }
}
