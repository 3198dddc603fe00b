/*
 * Turns the popup store's labels into a navigation result and a one-off UI event. When the store
 * emits ButtonClicked, the binder first publishes true under ON_AGREED_KEY_RESULT through
 * FeaturesMediator. It then pushes ActionButtonClicked into labelSubject, which the fragment
 * observes to close the dialog. The injected store carries the FragmentRouter qualifier for
 * NewDocumentsPopupScreenFragment, the same one the component builder puts on the fragment's
 * router.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject

import javax.inject.Inject

import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenStore
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Binder - это мост между слоем бизнес-логики и слоем UI.
 *
 * В основные функции Binder входит взаимодействие с BaseView и Store.
 *
 * Binder наследуется от SimpleBinder и реализует метод handleLabel.
 */
class NewDocumentsPopupScreenBinder @Inject constructor(
    @FragmentRouter(NewDocumentsPopupScreenFragment::class) store: NewDocumentsPopupScreenStore,
    dispatchers: DispatchersProvider,
    private val featuresMediator: FeaturesMediator,
) : SimpleBinder<NewDocumentsPopupScreenStore.Intent, Any, NewDocumentsPopupScreenStore.Label, NewDocumentsPopupScreenView>(
    store,
    dispatchers
) {

    /**
     * Carries one-off UI events to the fragment, because the screen's model is Any and holds no
     * state to render.
     */
    val labelSubject = UnicastSubject<NewDocumentsPopupScreenView.UiLabel>()

    /**
     * The result is sent before the UI label, so it is already out when the dialog dismisses
     * itself.
     */
    override fun handleLabel(label: NewDocumentsPopupScreenStore.Label) {
        when (label) {
            is NewDocumentsPopupScreenStore.Label.ButtonClicked -> {
                // Отправляет результат в глобальный роутер
                featuresMediator.sendResultToGlobalRouter(
                    ON_AGREED_KEY_RESULT,
                    true
                )
                // Сообщает диалоговому окну о том, что нажата кнопка действия
                labelSubject.onNext(NewDocumentsPopupScreenView.UiLabel.ActionButtonClicked)
            }
        }
    }

    companion object {
        //region Ключ для получения результата при возврате в навигационный граф
        const val ON_AGREED_KEY_RESULT = "ON_AGREED_KEY_RESULT"
        //endregion
    }
}
