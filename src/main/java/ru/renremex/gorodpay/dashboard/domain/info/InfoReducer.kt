/*
 * Folds executor results into InfoStore.State by copying it with either the NFC support flag or
 * the transport card settings replaced, leaving all other fields unchanged.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import com.arkivanov.mvikotlin.core.store.Reducer

internal class InfoReducer : Reducer<InfoStore.State, InfoStore.Result> {
    override fun InfoStore.State.reduce(result: InfoStore.Result): InfoStore.State {
        return when (result) {
            is InfoStore.Result.NfcSupportUpdated -> copy(nfcSupport = result.hasSupport)
            is InfoStore.Result.TransportCardSettingsUpdated -> copy(transportCardSettings = result.settings)
        }
    }
}
