/*
 * Turns store labels for the replenish-type bottom sheet into UI effects. The base SimpleBinder is
 * built from the store and dispatchers and passes each Label to handleLabel. A Label either only
 * asks the fragment to close through labelSubject, or also opens the replenish screen through
 * featuresMediator.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Inject
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore.State
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetView.UiLabel
import ru.renremex.gorodpay.transportcardreplenish.presentation.transportCardReplenishScreen

class ChoosingReplenishTypeBottomSheetBinder @Inject constructor(
    @FragmentRouter(ChoosingReplenishTypeBottomSheetFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChoosingReplenishTypeBottomSheetStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<Intent, State, Label, ChoosingReplenishTypeBottomSheetView>(
    store,
    dispatchers,
) {

    /**
     * One-shot UI events for the fragment, which subscribes in onViewCreated. Both label kinds
     * push Dismiss here, so the sheet closes on every path out.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    override fun handleLabel(label: Label) {
        // The when covers both Label cases with no else branch, so a new Label subtype has to be
        // handled here.
        when (label) {
            is Label.Back -> labelSubject.onNext(UiLabel.Dismiss)
            is Label.OpenReplenishScreen -> {
                // Dismiss is pushed first, and then the replenish screen is built from the label's
                // tariff and card without changes. The sheet closes and the next screen opens from
                // the same label.
                labelSubject.onNext(UiLabel.Dismiss)
                val screen =
                    transportCardReplenishScreen(
                        tariff = label.tariff,
                        transportCard = label.card,
                    )
                // The transition goes through featuresMediator, the shared navigator, and not
                // through this sheet's own router.
                featuresMediator.navigateToScreen(screen)
            }
        }
    }
}
