/*
 * Applies executor results to the sheet state. UpdateScreenState is the only result, and it
 * replaces just the state field through copy. The card and any other fields keep their values.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

import com.arkivanov.mvikotlin.core.store.Reducer

class ChoosingEcartaFlowTypeBottomSheetReducer : Reducer<
        ChoosingEcartaFlowTypeBottomSheetStore.State,
        ChoosingEcartaFlowTypeBottomSheetStore.Result> {
    override fun ChoosingEcartaFlowTypeBottomSheetStore.State.reduce(result: ChoosingEcartaFlowTypeBottomSheetStore.Result): ChoosingEcartaFlowTypeBottomSheetStore.State {
        return when (result) {
            is ChoosingEcartaFlowTypeBottomSheetStore.Result.UpdateScreenState -> {
                copy(screenState = result.state)
            }
        }
    }
}
