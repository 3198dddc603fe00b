/*
 * Turns an item choice into the store's result label; it is registered as one of the delegates the
 * store's executor is built over.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

class ItemClickIntentExecutor @Inject constructor() :
    IntentExecutorDelegate<
            SingleChoiceBottomSheetStore.Intent,
            Any,
            Any,
            SingleChoiceBottomSheetStore.Label
            > {

    override suspend fun executeIntent(
        intent: SingleChoiceBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<
                in SingleChoiceBottomSheetStore.Intent, *, Any, Any, SingleChoiceBottomSheetStore.Label
                >
    ) {
        // NegativeClicked and any other intent fall into the empty branch, so this delegate
        // publishes nothing for them.
        when (intent) {
            is SingleChoiceBottomSheetStore.Intent.ItemChosen -> {
                // A null item yields ReturnNegativeCode, so consumers only ever receive a non-null
                // item inside ReturnPositiveCode.
                if (intent.item != null) executor.publish(
                    SingleChoiceBottomSheetStore.Label.ReturnPositiveCode(intent.item)
                )
                else executor.publish(SingleChoiceBottomSheetStore.Label.ReturnNegativeCode)
            }
            else -> {}
        }
    }
}
