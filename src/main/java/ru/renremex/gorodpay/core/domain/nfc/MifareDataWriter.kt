/*
 * Writes a run of 16-byte blocks into one sector of a MIFARE Classic tag. writeSector parses both
 * keys, then calls writeToSector with key B and, if that fails, with key A. Each attempt connects,
 * authenticates, cuts the hex payload into blocks, writes them and always closes the tag. The
 * sector's first block is treated as a value block and is skipped unless the caller asks for it.
 * Failures come back as Result variants, not as exceptions.
 */
package ru.renremex.gorodpay.core.domain.nfc

import android.nfc.TagLostException
import android.nfc.tech.MifareClassic
import java.nio.ByteBuffer
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import timber.log.Timber

// запись value-блока через decrement + transfer отключена
private const val USE_DECREMENT_FOR_VALUE_BLOCK = false

/**
 * Position of the value block relative to the sector's first block.
 */
private const val VALUE_BLOCK_INDEX = 0

/**
 * Number of leading bytes that getBlockValue reads as the value.
 */
private const val VALUE_SIZE = 4

/**
 * Bytes per MIFARE Classic block; payload length and chunking are measured in this unit.
 */
private const val BLOCK_SIZE = 16

object MifareDataWriter {
    /**
     * Outcome of a write; TagLost and ConnectionLost carry the caught exception for logging or
     * inspection.
     */
    sealed interface Result {
        data object Success : Result

        data object InvalidKey : Result

        data object InvalidData : Result

        data object AuthFailed : Result

        data class TagLost(val exception: Exception) : Result

        data class ConnectionLost(val exception: Exception) : Result
    }

    // пробует записать сектор сначала с ключом B, а потом с ключом A.
    fun writeSector(
        tag: MifareClassic,
        keys: NfcKey,
        stringData: HexString,
        blocksCount: Int,
        sectorNumber: Int,
        isWriteToValueBlock: Boolean,
    ): Result {
        // Both keys are parsed before any tag I/O, so one bad key ends the flow with InvalidKey
        // even if the other key would have worked.
        val keyBytesB = keys.keyB.toByteArrayOrNull() ?: return Result.InvalidKey
        val keyBytesA = keys.keyA.toByteArrayOrNull() ?: return Result.InvalidKey

        // Key B goes first; the Boolean tells writeToSector which authenticate call to use.
        val orderedAttempts = listOf(
            keyBytesB to false,
            keyBytesA to true,
        )

        var lastFailureResult: Result? = null

        for ((keyBytes, isKeyA) in orderedAttempts) {
            val attemptResult = writeToSector(
                tag = tag,
                targetSector = sectorNumber,
                sectorsCount = blocksCount,
                stringData = stringData,
                keyByteArray = keyBytes,
                shouldWriteToValueBlock = isWriteToValueBlock,
                isDataKeyA = isKeyA,
            )
            // Success ends the loop at once; otherwise the result is kept, so after both tries the
            // caller sees the key A failure.
            if (attemptResult == Result.Success) {
                return attemptResult
            }
            lastFailureResult = attemptResult
        }

        Timber.i("Both key failure")
        return lastFailureResult ?: Result.ConnectionLost(IllegalStateException("both key failure in write flow"))
    }

    private fun writeToSector(
        tag: MifareClassic,
        targetSector: Int,
        sectorsCount: Int,
        stringData: HexString,
        keyByteArray: ByteArray,
        shouldWriteToValueBlock: Boolean,
        isDataKeyA: Boolean,
    ): Result {
        // Every attempt opens its own connection and the finally block closes it, so the key A
        // retry starts on a fresh connection even after an exception.
        return try {
            Timber.d("Try to connect")
            tag.connect()

            val authResult = if (isDataKeyA) {
                val result = tag.authenticateSectorWithKeyA(targetSector, keyByteArray)
                Timber.d("Auth with A succeed = $result")
                result
            } else {
                val result = tag.authenticateSectorWithKeyB(targetSector, keyByteArray)
                Timber.d("Auth with B succeed = $result")
                result
            }

            if (!authResult) {
                return Result.AuthFailed
            }

            // The payload is checked only after authentication. Example: blocksCount 3 needs at
            // least 48 bytes; a 64-byte payload is cut to 48 bytes and split into three 16-byte
            // blocks, and the extra bytes are dropped.
            val rawData = stringData.toByteArrayOrNull()
            if (rawData == null || rawData.size < sectorsCount * BLOCK_SIZE) {
                return Result.InvalidData
            }

            val dataChunks = rawData
                .take(sectorsCount * BLOCK_SIZE)
                .chunked(BLOCK_SIZE)
                .map { chunk -> chunk.toByteArray() }

            // Chunk i lands on sectorToBlock(targetSector) + i, and blocks are written in order,
            // so an exception partway leaves the earlier blocks already written.
            dataChunks.forEachIndexed { index, data ->
                val absoluteBlockIndex = tag.sectorToBlock(targetSector) + index
                val isValueBlock = index == VALUE_BLOCK_INDEX

                // value-блок пишем, только если это явно запрошено
                if (isValueBlock && !shouldWriteToValueBlock) {
                    Timber.d("Value block $index [$absoluteBlockIndex]")
                    Timber.d("Skip value block $index [$absoluteBlockIndex]")
                    return@forEachIndexed
                }

                // Upper-case hex copy, used only in the log line below.
                val blockSizeAndData = HexString.fromByteArray(data).value.uppercase()

                // With the flag off this branch never runs; when it is on, the decrement happens
                // before the plain writeBlock of the same data.
                if (isValueBlock && USE_DECREMENT_FOR_VALUE_BLOCK) {
                    decrementValueBlock(tag, index, absoluteBlockIndex, data)
                }

                Timber.d("Try to writeBlock $index [$absoluteBlockIndex] $blockSizeAndData")
                tag.writeBlock(absoluteBlockIndex, data)
            }

            Result.Success
        } catch (exception: TagLostException) {
            // A lost tag and a SecurityException both map to TagLost; the generic catch after them
            // turns any other error into ConnectionLost.
            Result.TagLost(exception)
        } catch (exception: SecurityException) {
            Result.TagLost(exception)
        } catch (exception: Exception) {
            Result.ConnectionLost(exception)
        } finally {
            tag.close()
        }
    }

    // уменьшает текущее значение value-блока до значения из newBlockData:
    // считаем дельту с текущим значением -> decrement на дельту -> transfer.
    private fun decrementValueBlock(
        tag: MifareClassic,
        blockIndex: Int,
        absoluteBlockIndex: Int,
        newBlockData: ByteArray,
    ) {
        val currentData = tag.readBlock(absoluteBlockIndex)
        val currentValue = currentData.getBlockValue()
        val newValue = newBlockData.getBlockValue()
        // A positive delta means the tag holds more than requested; a zero or negative delta
        // changes nothing here, because only decrement is used.
        val deltaValue = currentValue - newValue

        Timber.d(
            "currentValue = $currentValue, newValue = $newValue, delta = $deltaValue",
        )

        if (deltaValue > 0) {
            Timber.d(
                "Try to decrement $blockIndex [$absoluteBlockIndex] with delta $deltaValue",
            )
            tag.decrement(absoluteBlockIndex, deltaValue)
            // transfer commits the decremented value from the tag's internal register back into
            // the block.
            tag.transfer(absoluteBlockIndex)
        } else {
            Timber.d("Decrement is not required")
        }
    }

    // значение value-блока: первые 4 байта в little-endian
    private fun ByteArray.getBlockValue(): Int {
        // Example: bytes 10 00 00 00 are reversed to 00 00 00 10, which ByteBuffer reads
        // big-endian as 16.
        return ByteBuffer.wrap(take(VALUE_SIZE).reversed().toByteArray()).getInt()
    }
}
