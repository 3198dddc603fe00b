/*
 * Defines the confirm sheet's view contract and the two outcomes it can signal: positive or
 * negative.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetStore

interface GpbConfirmBottomSheetView : BaseView<Any, GpbConfirmBottomSheetStore.Intent> {

    sealed interface UiLabel {

        data object ReturnPositiveClicked : UiLabel

        data object ReturnNegativeClicked : UiLabel
    }
}
