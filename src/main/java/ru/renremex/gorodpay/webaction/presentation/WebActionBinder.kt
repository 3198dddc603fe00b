/*
 * Turns store labels into navigation and popup actions for the web action screen. Labels from the
 * store arrive in handleLabel: a close label leaves the screen and sends its result back, while a
 * popup label becomes a UI label pushed into labelSubject. The fragment observes that subject and
 * shows the dialog.
 */
package ru.renremex.gorodpay.webaction.presentation

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.webaction.domain.WebActionStore
import ru.renremex.gorodpay.webaction.domain.WebActionStore.Intent
import ru.renremex.gorodpay.webaction.domain.WebActionStore.Label
import ru.renremex.gorodpay.webaction.domain.WebActionStore.State

class WebActionBinder @Inject constructor(
    @FragmentRouter(WebActionFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: WebActionStore,
    dispatchers: DispatchersProvider
) :
    SimpleBinder<Intent, State, Label, WebActionView>(store, dispatchers) {

    /**
     * One-off UI labels for the fragment, which observes this subject once its view is created.
     */
    val labelSubject = UnicastSubject<WebActionView.UiLabel>()

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.CloseWithResult -> {
                // Leaves the screen, then delivers the label's result model under the key
                // RESULT_WEB_ACTION_EXIT.
                router.exit()
                router.sendResult("RESULT_WEB_ACTION_EXIT", label.resultModel)
            }
            is Label.ShowPopup -> showDialog(label.model)
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // The dialog is only built when the fragment handles the label. A model without a request
        // code gets -1, which the fragment's result handling ignores because it acts only on code
        // 2.
        labelSubject.onNext(WebActionView.UiLabel.ShowDialog(
            requestCode = model.requestCode ?: -1,
            dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
        ))
    }
}
