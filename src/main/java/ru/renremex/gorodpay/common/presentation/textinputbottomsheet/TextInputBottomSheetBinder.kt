/*
 * Connects the text input store to its view. It turns each store label into a UI label and pushes
 * it into labelSubject, which the fragment observes to return either the entered text or a
 * cancellation.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore
import javax.inject.Inject

class TextInputBottomSheetBinder @Inject constructor(
    store: TextInputBottomSheetStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<
        TextInputBottomSheetStore.Intent,
        TextInputBottomSheetStore.State,
        TextInputBottomSheetStore.Label,
        TextInputBottomSheetView,
        >(
    store,
    dispatchers,
) {

    val labelSubject: UnicastSubject<TextInputBottomSheetView.UiLabel> = UnicastSubject()

    /**
     * A positive label carries the typed text across unchanged, while the negative one carries
     * nothing.
     */
    override fun handleLabel(label: TextInputBottomSheetStore.Label) {
        when (label) {
            is TextInputBottomSheetStore.Label.ReturnPositiveCode ->
                labelSubject.onNext(TextInputBottomSheetView.UiLabel.ReturnPositiveResult(text = label.text))
            TextInputBottomSheetStore.Label.ReturnNegativeCode ->
                labelSubject.onNext(TextInputBottomSheetView.UiLabel.ReturnNegativeResult)
        }
    }
}
