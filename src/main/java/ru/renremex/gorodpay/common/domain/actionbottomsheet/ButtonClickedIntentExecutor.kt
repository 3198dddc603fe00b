/*
 * Handles the bottom sheet's button-click intent by echoing its key back as a label for whoever
 * collects the store's labels.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

class ButtonClickedIntentExecutor @Inject constructor() : IntentExecutorDelegate<
	ActionBottomSheetStore.Intent,
	Any,
	Any,
	ActionBottomSheetStore.Label
	> {

	override suspend fun executeIntent(
		intent: ActionBottomSheetStore.Intent,
		executor: SuspendDelegationExecutor<
				in ActionBottomSheetStore.Intent,
				*,
				Any,
				Any,
				ActionBottomSheetStore.Label
				>
	) {
		when (intent) {
			is ActionBottomSheetStore.Intent.ButtonClicked -> {
				// The key is passed on unchanged: for example, ButtonClicked("pay") publishes
				// ReturnActionKey("pay").
				executor.publish(ActionBottomSheetStore.Label.ReturnActionKey(intent.key))
			}
		}
	}
}
