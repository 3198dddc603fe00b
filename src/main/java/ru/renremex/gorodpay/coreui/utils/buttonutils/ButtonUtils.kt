/*
 * Adds a CompoundButton extension that replaces any existing checked-change listener with a
 * DistinctCheckedChangeListener wrapping the given action.
 */
package ru.renremex.gorodpay.coreui.utils.buttonutils

import android.widget.CompoundButton

import ru.renremex.gorodpay.coreui.view.listener.DistinctCheckedChangeListener

fun CompoundButton.doOnCheckedUpdated(action: (Boolean?) -> Unit){
    this.setOnCheckedChangeListener(
        DistinctCheckedChangeListener(
            action
        )
    )
}
