/*
 * Wraps a Mifare Classic sector write in a suspend block, so the caller chooses when and in which
 * coroutine scope it runs.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import android.nfc.tech.MifareClassic

import kotlinx.coroutines.CoroutineScope

import ru.renremex.gorodpay.core.domain.nfc.MifareDataWriter
import ru.renremex.gorodpay.core.domain.nfc.NfcKey
import ru.renremex.gorodpay.core.domain.source.datasource.HexString

/**
 * The arguments are only captured here, and the tag is not touched until the returned block runs.
 */
internal fun writeSectorActionResultAction(
    mifareTag: MifareClassic,
    keys: NfcKey,
    updatedMifareString: HexString,
    sectorIndex: Int,
    isWriteToValueBlock: Boolean,
): suspend CoroutineScope.() -> MifareDataWriter.Result {
    return {
        // The writer's Result is the block's value, returned unchanged.
        MifareDataWriter.writeSector(
            mifareTag,
            keys,
            updatedMifareString,
            3, // number of blocks to write
            sectorIndex,
            isWriteToValueBlock,
        )
    }
}
