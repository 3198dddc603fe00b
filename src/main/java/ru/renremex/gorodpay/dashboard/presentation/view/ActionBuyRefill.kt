/*
 * A dashboard tile showing an icon and a label from an ActionBuyRefillItem. It forwards taps to a
 * lambda supplied by the caller and lets an ActionState switch whether it is clickable.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.ActionBuyRefillItem

class ActionBuyRefill @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val icon by unsafeLazy { this.findViewById<View>(R.id.action_icon) as ImageView }
    private val actionText by unsafeLazy { this.findViewById<View>(R.id.action_text) as TextView }

    init {
        // Passing this as root attaches the inflated children to this view, so the lazy lookups
        // above can find them. Those lookups cannot run earlier, because init finishes during
        // construction.
        LayoutInflater.from(context).inflate(R.layout.action_buy_refill, this)
    }

    fun populate(model: ActionBuyRefillItem) {
        this.icon.setImageResource(model.iconRes)
        this.actionText.text = model.text.getString(resources)
    }

    fun setOnCLickAction(action: () -> Unit) {
        this.setOnClickListener { action.invoke() }
    }

    fun setActionState(state: ActionState) {
        // View.setOnClickListener makes a view clickable again, so this state must be applied
        // after setOnCLickAction or the listener undoes it.
        isClickable = state.toIsAvailable()
    }
}
