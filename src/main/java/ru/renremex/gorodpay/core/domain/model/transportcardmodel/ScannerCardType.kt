/*
 * Names the two kinds of code a camera scanner can read.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

enum class ScannerCardType {
    BARCODE, QRCODE
}
