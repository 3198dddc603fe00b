/*
 * Connects PersonalityStore to PersonalityView through the BaseBinder flow. View events reach the
 * store unchanged as intents, and each store state becomes a view model holding only the current
 * name. Store labels are turned into navigation, logout, popups or UI signals. UI-only signals
 * travel through labelSubject, which the view side reads separately from the model flow.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityStore
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class PersonalityBinder @Inject constructor(
    @FragmentRouter(PersonalityFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: PersonalityStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
        PersonalityStore.Intent,
        PersonalityStore.State,
        PersonalityStore.Label,
        PersonalityStore.Intent,
        PersonalityView.Model,
        PersonalityView
        >(
    store = store,
    dispatchers = dispatchers
) {

    // Carries one-off view commands, such as hiding the keyboard or showing a dialog, apart from
    // the state-driven model.
    internal val labelSubject = UnicastSubject<PersonalityView.UiLabel>()

    // The conversion runs on the default dispatcher, and only currentName from the state reaches
    // the model.
    private val stateToModel: suspend PersonalityStore.State.() -> PersonalityView.Model =
        { withContext(dispatchers.default) { PersonalityView.Model(currentName) } }

    // mapLatest cancels a conversion still running when a newer state arrives, so only the newest
    // state's model is emitted.
    override fun modelFlow(): Flow<PersonalityView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<PersonalityStore.Label> = store.labels

    override fun intentFlow(view: PersonalityView): Flow<PersonalityStore.Intent> = view.events

    override fun handleLabel(label: PersonalityStore.Label) {
        when (label) {
            is PersonalityStore.Label.Back -> {
                // The keyboard signal is sent before the screen is left.
                labelSubject.onNext(PersonalityView.UiLabel.HideKeyboard)
                router.exit()
            }
            is PersonalityStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }
            is PersonalityStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
            is PersonalityStore.Label.PersonalityChanged -> {
                router.exit()
                // The result is sent to the global router under this key only after this screen
                // has been exited.
                featuresMediator.sendResultToGlobalRouter("RESULT_PERSONALITY_SAVED", Any())
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1, and the popup screen is built only when the consumer
        // calls the dialog lambda.
        labelSubject.onNext(
            PersonalityView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }
}
