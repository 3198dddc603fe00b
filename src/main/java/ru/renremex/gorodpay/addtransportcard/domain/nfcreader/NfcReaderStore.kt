/*
 * Declares the MVI contract for the NFC card reader screen: a store that takes lifecycle and
 * button intents, holds a parcelable state, and emits one-off labels for dialogs, popups,
 * navigation and published results, with an Init action to start it.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.nfc.NfcTagValidator

interface NfcReaderStore :
	Store<NfcReaderStore.Intent, NfcReaderStore.State, NfcReaderStore.Label> {

	/**
	 * Parcelable so the factory can save it under a key and later rebuild the store from it
	 * instead of from the screen model.
	 */
	@Parcelize
	data class State(
		val cardType: TransportCardType,
		val tagValidator: NfcTagValidator,
		val flowType: NfcReaderFlowType,
	) : Parcelable

	sealed interface Intent {
		data object OnResume : Intent
		data object OnPause : Intent
		data object OnPrimaryButtonClicked : Intent
		data object OnSecondaryButtonClicked : Intent
		data object OnBackPressed : Intent
	}

	sealed class Label {
		data class ShowDialog(val model: DialogMessage) : Label()
		data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
		data class OpenEnterRequisites(val cardType: TransportCardType) : Label()
		data class PublishResult(val id: String) : Label()
		data object OpenDashboard : Label()
		data object Back : Label()
	}

	sealed interface Action {
		/**
		 * Sent once by the factory's bootstrapper when the store is created.
		 */
		data object Init : Action
	}

	sealed interface Result
}
