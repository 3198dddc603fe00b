/*
 * Pairs a sector number with the keys used to access that sector.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import ru.renremex.gorodpay.core.domain.nfc.NfcKey

class NfcSector(
    val number: Int,
    val keys: NfcKey
)
