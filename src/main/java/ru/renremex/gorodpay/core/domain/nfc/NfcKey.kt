/*
 * Pair of hex sector keys; MifareDataWriter tries keyB before keyA.
 */
package ru.renremex.gorodpay.core.domain.nfc

import ru.renremex.gorodpay.core.domain.source.datasource.HexString

class NfcKey(
    val keyA: HexString,
    val keyB: HexString,
)
