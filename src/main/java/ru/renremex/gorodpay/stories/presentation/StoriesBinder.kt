/*
 * Turns store labels into navigation and one-off UI events for the stories screen. SimpleBinder
 * passes each label to handleLabel. That method either acts at once through the router and
 * FeaturesMediator, or pushes a UiLabel into labelSubject. The fragment observes labelSubject to
 * show dialogs and open deeplinks.
 */
package ru.renremex.gorodpay.stories.presentation

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.stories.domain.StoriesStore

class StoriesBinder @Inject constructor(
    @FragmentRouter(StoriesFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: StoriesStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<
    StoriesStore.Intent,
    StoriesStore.State,
    StoriesStore.Label,
    StoriesView>(store, dispatchers) {

    /**
     * Carries the events that need the fragment. StoriesFragment subscribes to it in
     * onViewCreated.
     */
    val labelSubject = UnicastSubject<StoriesView.UiLabel>()

    override fun handleLabel(label: StoriesStore.Label) {
        when (label) {
            StoriesStore.Label.CloseScreen -> {
                // The screen is exited before the close result goes to the global router. The
                // payload is a bare Any(), so only the key carries meaning.
                router.exit()
                featuresMediator.sendResultToGlobalRouter("RESULT_STORIES_PREVIEW_CLOSED", Any())
            }

            is StoriesStore.Label.ShowPopup -> showDialog(label.model)
            is StoriesStore.Label.NavigateScreenLink -> featuresMediator.navigateToHome(label.page)
            is StoriesStore.Label.OpenAppByLink -> labelSubject.onNext(StoriesView.UiLabel.DispatchDeeplink(deeplink = label.url))
            is StoriesStore.Label.NavigateHyperLink -> featuresMediator.run {
                // A hyperlink opens inside the web action screen that the mediator builds for it,
                // not through an intent.
                navigateToScreen(getWebActionScreen(label.link))
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A null requestCode becomes -1, which the fragment passes to setTargetFragment. The popup
        // is built only when the fragment runs this lambda.
        labelSubject.onNext(StoriesView.UiLabel.ShowDialog(model.requestCode ?: -1) {
            featuresMediator.getLceStatePopupScreen(model)
        })
    }
}
