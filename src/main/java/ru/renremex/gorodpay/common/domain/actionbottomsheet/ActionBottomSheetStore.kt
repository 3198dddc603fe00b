/*
 * Defines a stateless store contract: a clicked button's key comes in as an intent and goes out
 * unchanged as a label.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet

import com.arkivanov.mvikotlin.core.store.Store

interface ActionBottomSheetStore : Store<ActionBottomSheetStore.Intent, Any, ActionBottomSheetStore.Label> {
	sealed class Intent {
		data class ButtonClicked(val key: String) : Intent()
	}

	sealed class Label {
		data class ReturnActionKey(val key: String) : Label()
	}
}
