package ru.renremex.gorodpay.barcodescanner.domain

/**
 * Empty internal interface that declares no members, so implementers take on nothing from it.
 */
internal interface BarcodeScannerComponent {
}
