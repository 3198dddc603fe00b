/*
 * Defines the contract between the multiple-choice sheet's screen and its store: the state to
 * render, and the labels the fragment reacts to.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.button.GbpButtonItem

interface MultipleChoiceBottomSheetView : BaseBackView<MultipleChoiceBottomSheetView.Model, MultipleChoiceBottomSheetStore.Intent> {
    data class Model(
        val title: ResourceString,
        val items: List<OptionItem>,
        val buttonState: GbpButtonItem,
    )

    /**
     * PublishResult carries the ids that the fragment returns to its caller. PublishCancel closes
     * the sheet without sending a result.
     */
    sealed interface UiLabel {
        data class PublishResult(val selectedItemsIds: List<String>): UiLabel

        data object PublishCancel: UiLabel
    }
}
