/*
 * Rules of topping up a transport card that its screens rest on: the hint shown when a wallet sum
 * leaves the tariff's limits, how the Mifare keys from the server become the sectors the NFC writer
 * reads and writes, which e-card tickets the tariff list shows and marks, which subtitle the
 * warning about a different card gets, and a tariff row's price with its kopecks.
 */
package ru.renremex.gorodpay.transportcardreplenish

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.cards.data.transportcards.dto.KeyType
import ru.renremex.gorodpay.cards.data.transportcards.dto.MifareKeyResponse
import ru.renremex.gorodpay.cards.domain.transportcards.DefaultTariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.getSumInputErrorText
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.toTariffItem
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcMismatchDataWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.toDomain
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler.mapToEcartaTariffItems

/**
 * Runs on Robolectric so R strings and ResourceString values resolve on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ReplenishRulesTest {

    /**
     * Two distinct keys, so each assertion can tell which response filled which slot.
     */
    private val keyOne = HexString.fromByteArray(byteArrayOf(0x01, 0x02))
    private val keyTwo = HexString.fromByteArray(byteArrayOf(0x0A, 0x0B))

    @Test
    fun walletSumOutsideTheInclusiveLimitsGetsTheRangeHint() {
        // The limits 10_000 and 1_500_000 appear in the hint divided by 100, as Amount(100) and
        // Amount(15_000).
        val tariff = tariff(id = "1", min = 10_000, max = 1_500_000)

        // An empty input (null) and a zero sum both give no hint.
        assertNull(tariff.getSumInputErrorText(null))
        assertNull(tariff.getSumInputErrorText(0))
        // Both limits are inclusive: exactly 10_000 and exactly 1_500_000 pass.
        assertNull(tariff.getSumInputErrorText(10_000))
        assertNull(tariff.getSumInputErrorText(1_500_000))
        // 9_999, one below the minimum, gets the range hint.
        assertEquals(
            ResourceString.Res(
                R.string.transport_card_replenish_help,
                listOf(Amount(100).spacedCurrencyValueString, Amount(15_000).spacedCurrencyValueString)
            ),
            tariff.getSumInputErrorText(9_999)
        )
    }

    @Test
    fun keysAreGroupedIntoSectorsInTheOrderTheyCome() {
        // A single A key for a sector fills both key A and key B.
        val single = listOf(MifareKeyResponse(4, keyOne, KeyType.A)).toDomain()
        assertEquals(listOf(4), single.map { it.number })
        assertEquals(keyOne, single[0].keys.keyA)
        assertEquals(keyOne, single[0].keys.keyB)

        // Sector 1 gets A then B from separate responses. The typeless key fills both slots of
        // sector 2. Sectors come out in order of first appearance.
        val sectors = listOf(
            MifareKeyResponse(1, keyOne, KeyType.A),
            MifareKeyResponse(2, keyTwo, null),
            MifareKeyResponse(1, keyTwo, KeyType.B),
        ).toDomain()
        assertEquals(listOf(1, 2), sectors.map { it.number })
        assertEquals(keyOne, sectors[0].keys.keyA)
        assertEquals(keyTwo, sectors[0].keys.keyB)
        assertEquals(keyTwo, sectors[1].keys.keyA)
        assertEquals(keyTwo, sectors[1].keys.keyB)
    }

    @Test
    fun keysThatDoNotMakeOneSectorAreRejected() {
        // An empty key list yields no sector and throws.
        assertThrows(IllegalStateException::class.java) { emptyList<MifareKeyResponse>().toDomain() }
        // two A keys leave key B missing
        assertThrows(IllegalStateException::class.java) {
            listOf(MifareKeyResponse(1, keyOne, KeyType.A), MifareKeyResponse(1, keyTwo, KeyType.A)).toDomain()
        }
        // A third key for a sector that already has both A and B is rejected.
        assertThrows(IllegalStateException::class.java) {
            listOf(
                MifareKeyResponse(1, keyOne, KeyType.A),
                MifareKeyResponse(1, keyTwo, KeyType.B),
                MifareKeyResponse(1, keyTwo, null),
            ).toDomain()
        }
    }

    @Test
    fun ecartaTicketsWithoutIdAreLeftOutAndTheOthersMarked() {
        // Tariff ids 7, null and 8; tariff 8 also has no message.
        val items = listOf(
            tariff(id = "7", message = "Месяц"),
            tariff(id = null, message = "Без номера"),
            tariff(id = "8", message = null),
        ).mapToEcartaTariffItems(selectedTariffId = "8", currentTariffIds = setOf("7"))

        // The tariff without an id is left out.
        assertEquals(listOf("7", "8"), items.map { it.tariffId })
        // Selection follows selectedTariffId, while the current mark follows currentTariffIds.
        assertEquals(listOf(false, true), items.map { it.isSelected })
        assertEquals(listOf(true, false), items.map { it.isCurrent })
        // A null message becomes an empty raw description.
        assertEquals(ResourceString.Raw(""), items[1].description)
    }

    @Test
    fun differentCardWarningHasItsOwnSubtitleForSamara() {
        // The lowercase "samara" type gets its own subtitle.
        assertEquals(
            ResourceString.Res(R.string.nfc_warning_mismatch_data_samara_subtitle),
            getNfcMismatchDataWarning(TransportCardType("samara")).text
        )
        // Any other type, such as Troika, gets the common subtitle.
        assertEquals(
            ResourceString.Res(R.string.nfc_warning_mismatch_data_common_subtitle),
            getNfcMismatchDataWarning(TransportCardType("Troika")).text
        )
    }

    /**
     * Fixture for an ecarta tariff whose limits default to 100 and 100; only the id, message and
     * limits vary.
     */
    private fun tariff(id: String?, min: Int = 100, max: Int = 100, message: String? = null) = DefaultTariff(
        transportCardType = TransportCardType("ecarta"),
        minSumRefill = min,
        maxSumRefill = max,
        unusedBalance = 0,
        message = message,
        tariffId = id,
        ticketId = null,
        startDate = null,
        endDate = null,
        termsLink = null,
        requestEmail = false,
        parsedMessageInfo = null
    )

    @Test
    fun aTariffRowShowsItsPriceWithTheKopecks() {
        // Built positionally, with 4_250 as both the minimum and maximum sum and the Unified type.
        val tariff = TypedTariff(
            TransportCardType("Troika"), 4_250, 4_250, 0, "Единый на 90 минут", "11", null, null, null, null,
            TypedTariff.Type.Unified, null
        )

        // 4_250 is shown as 42.50, dividing by 100 and keeping the kopecks.
        assertEquals(ResourceString.Raw(Amount(BigDecimal("42.50")).spacedCurrencyValueString), tariff.toTariffItem(null).price)
    }
}
