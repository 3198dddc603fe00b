/*
 * Applies the executor's settings results to scanner state; each of the two results copies the
 * state with only settingsOpened changed, so every other field passes through as it was.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import com.arkivanov.mvikotlin.core.store.Reducer

internal class BarcodeScannerReducer : Reducer<BarcodeScannerStore.State,
        BarcodeScannerStore.Result> {
    override fun BarcodeScannerStore.State.reduce(
        result: BarcodeScannerStore.Result
    ): BarcodeScannerStore.State =
        when (result) {
            is BarcodeScannerStore.Result.SettingsOpened -> copy(settingsOpened = true)
            is BarcodeScannerStore.Result.SettingsClosed -> copy(settingsOpened = false)
        }
}
