/*
 * Forwards checked-state changes to action only when the value differs from the last one
 * forwarded.
 */
package ru.renremex.gorodpay.coreui.view.listener

import android.widget.CompoundButton

class DistinctCheckedChangeListener(
    private val action: ((isChecked: Boolean) -> Unit)
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Null at first, so the first callback always passes.
     */
    private var lastValue: Boolean? = null

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (lastValue != isChecked) {
            lastValue = isChecked
            action(isChecked)
        }
    }
}
