package ru.renremex.gorodpay.barcodescanner.domain

/**
 * Empty interface that declares no members, so implementers take on nothing from it.
 */
interface BarcodeScannerComponent {
}
