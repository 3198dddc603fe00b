/*
 * Builds the navigation screen for the barcode scanner, creating a new fragment each time the
 * screen is opened.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

fun barcodeScannerScreen_g2sfr00(cardType: String, scannerCardType: ScannerCardType) =
    FragmentScreen {
        BarcodeScannerFragment().apply {
            // The card type and scanner card type reach the fragment together, wrapped in one
            // BarcodeScannerScreenModel.
            setArgs(BarcodeScannerScreenModel(TransportCardType(cardType), scannerCardType))
        }
    }
