/*
 * Contract for the popup view. It renders no model, since the model type is Any, and only
 * dispatches store intents, with UiLabel as its one-off event type.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import com.dravotra.mvi.BaseView

import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenStore

/**
 * Класс для описания всех состояний [UiLabel]
 *
 * Label - это механизм для отправки одноразовых событий или команд. Например, навигация, отображение
 * диалога, снэк-бар и т.п.
 */
interface NewDocumentsPopupScreenView : BaseView<Any, NewDocumentsPopupScreenStore.Intent> {

    sealed interface UiLabel {
        data object ActionButtonClicked : UiLabel
    }
}
