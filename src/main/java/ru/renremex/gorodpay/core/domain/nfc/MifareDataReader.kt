/*
 * Reads raw bytes from one sector of a MIFARE Classic card and reports the outcome as a Result
 * value instead of throwing. readSector connects to the tag and converts both keys. It then
 * authenticates with key A and falls back to key B, reads every block of the sector in order, and
 * keeps only the first readBlockCount blocks. Exceptions raised while working with the tag are
 * sorted into TagLost or ConnectionLost.
 */
package ru.renremex.gorodpay.core.domain.nfc

import android.nfc.TagLostException
import android.nfc.tech.MifareClassic
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import timber.log.Timber

private const val DEFAULT_BLOCK_COUNT = 4
/**
 * MIFARE Classic blocks hold 16 bytes each.
 */
private const val BLOCK_SIZE = 16

object MifareDataReader {

    sealed interface Result {
        data class Success(val decodedData: HexString) : Result

        data class TagLost(val exception: Exception) : Result
        data class ConnectionLost(val exception: Exception) : Result

        data object AuthFailed : Result

        data object InvalidKey : Result
        data object InvalidData : Result
    }

    /**
     * The expected result length is BLOCK_SIZE * readBlockCount; with the default of 4 blocks,
     * that is 64 bytes.
     */
    fun readSector(
        tag: MifareClassic,
        keys: NfcKey,
        sectorNumber: Int,
        readBlockCount: Int = DEFAULT_BLOCK_COUNT
    ): Result {
        try {
            tag.connect()

            // Both keys must convert to bytes before any authentication is tried, even if key A
            // alone would succeed; otherwise the result is InvalidKey.
            val keyA = keys.keyA.toByteArrayOrNull() ?: return Result.InvalidKey
            val keyB = keys.keyB.toByteArrayOrNull() ?: return Result.InvalidKey

            val sectorBlockCount = tag.getBlockCountInSector(sectorNumber)
            val sectorFirstBlock = tag.sectorToBlock(sectorNumber)

            var authenticated = tag.authenticateSectorWithKeyA(sectorNumber, keyA)

            Timber.d("Auth with A succeed = $authenticated")

            // Fall back to key B when key A is rejected
            if (!authenticated) {
                authenticated = tag.authenticateSectorWithKeyB(sectorNumber, keyB)
                Timber.d("Auth with B succeed = $authenticated")
            }

            return if (authenticated) {
                val data = decodeSector(sectorFirstBlock, sectorBlockCount, tag)
                    .take(BLOCK_SIZE * readBlockCount)
                    .toMutableList()

                tag.close()

                // A 4-block sector read with readBlockCount 4 gives 64 bytes, which is a Success.
                // With readBlockCount 5, take keeps only the 64 bytes available, which is fewer
                // than 80, so the result is InvalidData.
                if (data.size == BLOCK_SIZE * readBlockCount) Result.Success(HexString.fromList(data))
                else Result.InvalidData
            } else Result.AuthFailed

        } catch (e: TagLostException) {
            return Result.TagLost(e)
        } catch (e: SecurityException) {
            return Result.TagLost(e)
        } catch (e: Exception) {
            // Any other exception, from connect, authentication or readBlock, becomes
            // ConnectionLost.
            return Result.ConnectionLost(e)
        } finally {
            runCatching { tag.close() }
        }
    }

    private fun decodeSector(
        sectorFirstBlock: Int, sectorBlockCount: Int, tag: MifareClassic
    ): List<Byte> {
        val data = mutableListOf<Byte>()

        // Blocks are appended in ascending order from the sector's first block. The sector's last
        // block is its trailer, so trailer bytes reach the result only when readBlockCount covers
        // the whole sector.
        for (i in sectorFirstBlock until sectorFirstBlock + sectorBlockCount) {
            data.addAll(tag.readBlock(i)!!.toList())
        }

        return data
    }
}
