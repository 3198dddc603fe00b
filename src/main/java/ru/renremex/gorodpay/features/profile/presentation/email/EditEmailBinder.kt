/*
 * Connects the edit email store to its view. Store states are mapped to view models on the default
 * dispatcher, and view events go back to the store as intents. Store labels become navigation,
 * logout or message actions. Labels the view must handle itself, such as dialogs and email text,
 * are pushed into labelSubject for the view to consume.
 */
package ru.renremex.gorodpay.features.profile.presentation.email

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
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

internal class EditEmailBinder @Inject constructor(
    @FragmentRouter(EditEmailFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: EditEmailStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<
        EditEmailStore.Intent,
        EditEmailStore.State,
        EditEmailStore.Label,
        EditEmailStore.Intent,
        EditEmailView.Model,
        EditEmailView>(store, dispatchers) {

    /**
     * Carries one-shot UI labels from handleLabel and the dialog helpers to the view.
     */
    internal val labelSubject = UnicastSubject<EditEmailView.UiLabel>()

    /**
     * Runs on the default dispatcher. Only the title depends on the state, through the current
     * email and its confirmation flag. The subtitle and input error text are fixed resources.
     */
    private val stateToModel: suspend (EditEmailStore.State) -> EditEmailView.Model = { state ->
        withContext(dispatchers.default) {
            EditEmailView.Model(
                getScreenTitle(
                    email = state.currentEmail,
                    isEmailConfirmed = state.isEmailConfirmed
                ),
                state.isEmailEnabled,
                state.isEmailValid,
                ResourceString.Res(R.string.add_email_subtitle),
                ResourceString.Res(R.string.common_email_input_error),
                state.saveButtonState,
                state.isAttentionVisible,
                state.confirmedButtonState.toIsAvailable()
            )
        }
    }

    override fun modelFlow(): Flow<EditEmailView.Model> {
        // mapLatest cancels a model mapping still running when a newer state arrives, so the view
        // gets only the model for the latest state.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<EditEmailStore.Label> {
        return store.labels
    }

    override fun intentFlow(view: EditEmailView): Flow<EditEmailStore.Intent> {
        return view.events
    }

    private fun getScreenTitle(
        email: String?,
        isEmailConfirmed: Boolean,
    ): ResourceString {
        // For example, a non-blank email that is not confirmed gives the not-confirmed title. A
        // null, blank or confirmed email gives the add email title.
        return if (email.isNullOrBlank().not() && isEmailConfirmed.not()) {
            ResourceString.Res(R.string.edit_email_not_confirmed_title)
        } else {
            ResourceString.Res(R.string.add_email_title)
        }
    }

    /**
     * Labels not listed here fall to the empty else branch and are ignored.
     */
    override fun handleLabel(label: EditEmailStore.Label) {
        when (label) {
            is EditEmailStore.Label.Back -> {
                router.exit()
            }

            is EditEmailStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }

            is EditEmailStore.Label.ShowPopup -> {
                showDialog(label.model)
            }

            is EditEmailStore.Label.ShowMessage -> {
                messageService.showDialog(label.model)
            }

            is EditEmailStore.Label.ShowConfirmEmailDialog -> {
                showConfirmEmailBottomDialog(label.model)
            }

            is EditEmailStore.Label.SetInitEmail -> {
                labelSubject.onNext(EditEmailView.UiLabel.SetInitEmail(label.email))
            }

            is EditEmailStore.Label.SetCurrentEmail -> {
                labelSubject.onNext(EditEmailView.UiLabel.SetCurrentEmail(label.email))
            }

            is EditEmailStore.Label.CloseWithDeleteResult -> {
                // The delete result is sent under RESULT_EMAIL_DELETE with true before the screen
                // exits.
                router.sendResult("RESULT_EMAIL_DELETE", true)
                router.exit()
            }

            else -> {}
        }
    }

    /**
     * The dialog is created only when the view runs the lambda, and it is set not cancelable so it
     * cannot be dismissed by back or an outside tap. A missing request code becomes -1.
     */
    private fun showConfirmEmailBottomDialog(model: GpbConfirmBottomSheetModel) {
        labelSubject.onNext(
            EditEmailView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getGpbConfirmBottomDialog(model).apply {
                    isCancelable = false
                }
            }
        )
    }

    /**
     * Works like the confirm dialog, but the popup keeps its default cancelable setting. A missing
     * request code also becomes -1.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            EditEmailView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

}
