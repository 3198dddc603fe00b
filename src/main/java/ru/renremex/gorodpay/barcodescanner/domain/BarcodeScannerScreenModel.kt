/*
 * Parcelable pair of transport card type and scanner type, so the scanner screen's setup can
 * travel in a Bundle or in saved state.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

@Parcelize
data class BarcodeScannerScreenModel constructor(
    val cardType: TransportCardType,
    val scannerCardType: ScannerCardType
) : Parcelable
