/*
 * Supplies the component from which the fragment's binder is obtained.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet

import ru.renremex.gorodpay.common.domain.actionbottomsheet.ActionBottomSheetComponent

interface ActionBottomSheetComponentBuilder {
    fun build(): ActionBottomSheetComponent
}
