/*
 * The rules the top-up jobs rest on, on the NFC card stand-in: the app's sector writer leaves the
 * sector's first (value) block alone and writes the blocks after it, tries key B before key A,
 * and reports a wrong key, data too short for the blocks and a card taken away as their own
 * results; the sector reader falls back to key B; and which invoice statuses the payment checks
 * take as paid, failed or still waiting.
 */
package ru.renremex.gorodpay.presentation.transportcardreplenish

import android.nfc.tech.MifareClassic
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renremex.gorodpay.cards.data.transportcards.dto.InvoiceResponse
import ru.renremex.gorodpay.core.domain.nfc.MifareDataReader
import ru.renremex.gorodpay.core.domain.nfc.MifareDataWriter
import ru.renremex.gorodpay.core.domain.nfc.NfcKey
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.stubs.nfc.MifareClassicCard
import ru.renremex.gorodpay.stubs.nfc.ShadowMifareClassic

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class ReplenishCardRulesTest {

    private val keyA = byteArrayOf(1, 2, 3, 4, 5, 6)
    private val keyB = byteArrayOf(7, 8, 9, 10, 11, 12)

    private fun card(uid: Byte): MifareClassicCard = MifareClassicCard(byteArrayOf(0x04, uid, 0x10, 0x20)).apply {
        setKeys(5, keyA, keyB)
        setSectorData(5, ByteArray(48) { 0x11 })
    }

    private fun image(vararg blocks: Int): HexString =
        HexString.fromByteArray(blocks.map { fill -> ByteArray(16) { fill.toByte() } }.reduce { a, b -> a + b })

    private fun write(card: MifareClassicCard, data: HexString, keys: NfcKey = NfcKey(HexString.fromByteArray(keyA), HexString.fromByteArray(keyB))) =
        MifareDataWriter.writeSector(MifareClassic.get(card.tag()), keys, data, blocksCount = 3, sectorNumber = 5, isWriteToValueBlock = false)

    @Test
    fun writerLeavesTheValueBlockAndWritesTheBlocksAfterIt() {
        val card = card(1)
        assertEquals(MifareDataWriter.Result.Success, write(card, image(0x21, 0x22, 0x23)))
        val sector = card.sectorData(5)
        assertArrayEquals(ByteArray(16) { 0x11 }, sector.copyOfRange(0, 16))
        assertArrayEquals(ByteArray(16) { 0x22 }, sector.copyOfRange(16, 32))
        assertArrayEquals(ByteArray(16) { 0x23 }, sector.copyOfRange(32, 48))
    }

    @Test
    fun writerReportsAWrongKeyShortDataAndALostCard() {
        val wrong = HexString.fromByteArray(ByteArray(6))
        assertEquals(MifareDataWriter.Result.AuthFailed, write(card(2), image(1, 2, 3), NfcKey(wrong, wrong)))
        assertEquals(MifareDataWriter.Result.InvalidData, write(card(3), image(1, 2)))
        val away = card(4).apply { takeAway() }
        assertTrue(write(away, image(1, 2, 3)) is MifareDataWriter.Result.TagLost)
        assertArrayEquals(ByteArray(48) { 0x11 }, away.sectorData(5))
    }

    @Test
    fun readerFallsBackToKeyB() {
        val keys = NfcKey(HexString.fromByteArray(ByteArray(6)), HexString.fromByteArray(keyB))
        val result = MifareDataReader.readSector(MifareClassic.get(card(5).tag()), keys, 5, readBlockCount = 3)
        assertEquals(MifareDataReader.Result.Success(HexString.fromByteArray(ByteArray(48) { 0x11 })), result)
    }

    @Test
    fun paymentChecksTakeBankAndTransportStatusesAsPaid() {
        for (status in listOf("BankPr", "TpsSynced", "Finished")) {
            assertTrue(status, InvoiceResponse("1", status).isInvoiceFinished)
        }
        assertTrue(InvoiceResponse("1", "PaymentFail").isInvoiceFailed)
        val waiting = InvoiceResponse("1", "Created")
        assertFalse(waiting.isInvoiceFinished || waiting.isInvoiceFailed)
    }
}
