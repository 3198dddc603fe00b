/*
 * Connects the multiple-choice bottom sheet view to its store. Store states become view models on
 * the default dispatcher, view events go to the store as intents, and store labels become UI
 * labels pushed into labelSubject. Because mapLatest is used, a mapping still running is dropped
 * when a newer state arrives, so the view only gets the latest state. The button state comes from
 * the same item list as the rows.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceItemModel
import ru.renremex.gorodpay.coreui.view.button.GbpButtonItem
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Above this many selected items the button drops its counter and changes its text, while exactly
 * three still shows the counter "3".
 */
private const val MAX_VISIBLE_COUNTER = 3

/**
 * Связывает View и Store
 */
class MultipleChoiceBottomSheetBinder @Inject constructor(
    @FragmentRouter(clazz = MultipleChoiceBottomSheetFragment::class) store: MultipleChoiceBottomSheetStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
        MultipleChoiceBottomSheetStore.Intent,
        MultipleChoiceBottomSheetStore.State,
        MultipleChoiceBottomSheetStore.Label,
        MultipleChoiceBottomSheetStore.Intent,
        MultipleChoiceBottomSheetView.Model,
        MultipleChoiceBottomSheetView
        >(store, dispatchers) {

    /**
     * Команды View
     */
    val labelSubject = UnicastSubject<MultipleChoiceBottomSheetView.UiLabel>()

    /**
     * Преобразование State в Model
     */
    private val stateToModel: suspend (MultipleChoiceBottomSheetStore.State) -> MultipleChoiceBottomSheetView.Model = { state ->
        withContext(dispatchers.default) {
            // Rows keep the order of state.items, and the button is computed from that same list,
            // so the counter always agrees with the rows shown.
            MultipleChoiceBottomSheetView.Model(
                title = state.title,
                items = state.items.map { it.toItem() },
                buttonState = getButtonState(state.items)
            )
        }
    }

    /**
     * Поток для получения Model
     */
    override fun modelFlow(): Flow<MultipleChoiceBottomSheetView.Model> =
        store.states.mapLatest(stateToModel)

    /**
     * Поток для получения Label
     */
    override fun labelFlow(): Flow<MultipleChoiceBottomSheetStore.Label> = store.labels

    /**
     * Поток для получения Intent
     */
    override fun intentFlow(view: MultipleChoiceBottomSheetView): Flow<MultipleChoiceBottomSheetStore.Intent> =
        view.events

    /**
     * Обработка Label для View
     */
    override fun handleLabel(label: MultipleChoiceBottomSheetStore.Label) =
        when (label) {
            is MultipleChoiceBottomSheetStore.Label.ReturnResult -> {
                // The selected ids from the store label are handed to the view unchanged.
                labelSubject.onNext(
                    MultipleChoiceBottomSheetView.UiLabel.PublishResult(
                        label.selectedItemsIds
                    )
                )
            }
            is MultipleChoiceBottomSheetStore.Label.ReturnCancel -> {
                // A cancel carries no data, so a single shared UI label is enough.
                labelSubject.onNext(
                    MultipleChoiceBottomSheetView.UiLabel.PublishCancel
                )
            }
        }

    /**
     * Описание кнопки
     */
    private fun getButtonState(items: List<MultipleChoiceItemModel>): GbpButtonItem {
        // For example, 2 of 5 items selected gives an enabled button with "Выбрано" and counter
        // "2". With 4 selected it shows "Выбрать" and no counter. With none selected it is
        // disabled, yet its counter is "0".
        val count = (items.count { it.isSelected })
        val isButtonEnabled = count != 0
        val buttonText = if (count > MAX_VISIBLE_COUNTER) "Выбрать" else "Выбрано"
        val buttonCount = if (count > MAX_VISIBLE_COUNTER) null else count.toString()

        return GbpButtonItem(
            text = buttonText,
            counter = buttonCount,
            isEnabled = isButtonEnabled
        )
    }
}
