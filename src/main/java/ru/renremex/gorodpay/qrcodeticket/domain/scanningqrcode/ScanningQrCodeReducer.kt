/*
 * Applies executor results to State. Each result replaces exactly one field with copy and leaves
 * the others as they were. An UpdateErrorState carrying null clears the error screen.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ScanningQrCodeReducer : Reducer<ScanningQrCodeStore.State, ScanningQrCodeStore.Result> {

    override fun ScanningQrCodeStore.State.reduce(result: ScanningQrCodeStore.Result): ScanningQrCodeStore.State = when (result) {
        is ScanningQrCodeStore.Result.UpdateErrorState -> copy(errorState = result.state)
        is ScanningQrCodeStore.Result.UpdatePermissionGranted -> copy(isPermissionGranted = result.isGranted)
    }

}
