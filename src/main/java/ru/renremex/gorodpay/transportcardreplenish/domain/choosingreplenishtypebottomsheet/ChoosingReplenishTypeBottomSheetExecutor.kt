/*
 * Turns the bottom sheet's intents into one-off labels and never changes state. A back press
 * becomes Back. A tariff click becomes OpenReplenishScreen, carrying the current card and the
 * tapped tariff.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

internal class ChoosingReplenishTypeBottomSheetExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<ChoosingReplenishTypeBottomSheetStore.Intent, Nothing, ChoosingReplenishTypeBottomSheetStore.State, Nothing, ChoosingReplenishTypeBottomSheetStore.Label>(
    dispatchersProvider,
) {

    override suspend fun executeIntent(
        intent: ChoosingReplenishTypeBottomSheetStore.Intent,
        getState: () -> ChoosingReplenishTypeBottomSheetStore.State,
    ) {
        when (intent) {
            is ChoosingReplenishTypeBottomSheetStore.Intent.OnBackPressed -> publish(
                ChoosingReplenishTypeBottomSheetStore.Label.Back
            )
            is ChoosingReplenishTypeBottomSheetStore.Intent.OnTariffItemClicked -> {
                // The index is used as it comes, so it must lie inside the state's tariffs. With
                // three tariffs, index 2 picks the last one and index 3 throws
                // IndexOutOfBoundsException.
                publish(
                    ChoosingReplenishTypeBottomSheetStore.Label.OpenReplenishScreen(
                        card = getState().card,
                        tariff = getState().tariffs[intent.index],
                    )
                )
            }
        }
    }

}
