/*
 * Core rules with branches that screens rest on: the card number input mask, the customer id read
 * from an access token, which registration ways a device may offer, the transport card names and
 * regions, the little-endian tag id of NFC cards and the paging state of notification lists.
 */
package ru.renremex.gorodpay.core

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType.MANUAL
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType.NFC
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getMainRegionNameByCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getRegistrationFlowTypes
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getTyPrepositionalName
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getTypeGenitiveName
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isShowMasterCardAttention
import ru.renremex.gorodpay.core.domain.pagination.PagingSource
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.core.domain.utils.stringutils.formatInputMask
import ru.renremex.gorodpay.core.domain.utils.stringutils.formatNumber
import ru.renremex.gorodpay.core.domain.utils.stringutils.getCustomerId

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun cardNumberMaskSpacesTheDigitsAndTokenGivesTheCustomerId() {
        // Each run of # becomes the same number of zeros in brackets, and the spaces between runs
        // are kept.
        val mask = formatInputMask("#### ## ####")

        assertEquals("[0000] [00] [0000]", mask)
        // A null mask format gives an empty mask.
        assertEquals("", formatInputMask(null))
        // The ten digits fill the 4, 2 and 4 slots, and the spaces of the mask are inserted
        // between them.
        assertEquals("1234 56 7890", "1234567890".formatNumber(mask))

        // The payload is unpadded URL-safe Base64 JSON, placed as the middle part of a
        // dot-separated token. getCustomerId returns its sub claim.
        val payload = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"sub":"customer-42"}""".toByteArray())
        assertEquals("customer-42", getCustomerId("header.$payload.signature"))
        // A string without the dot-separated parts gives null instead of throwing.
        assertNull(getCustomerId("not-a-token"))
    }

    @Test
    fun registrationOffersNfcOnlyOnDevicesWithNfc() {
        val offered = setOf(MANUAL, NFC)

        // With NFC support, the offered set comes back unchanged.
        assertEquals(offered, getRegistrationFlowTypes(offered, isNfcSupport = true))
        // Without NFC support, NFC is dropped.
        assertEquals(setOf(MANUAL), getRegistrationFlowTypes(offered, isNfcSupport = false))
        // isNfcFlowOnly drops MANUAL.
        assertEquals(setOf(NFC), getRegistrationFlowTypes(offered, isNfcSupport = true, isNfcFlowOnly = true))
        // With both rules, nothing is left, and the result is an empty set.
        assertEquals(emptySet<Any>(), getRegistrationFlowTypes(offered, isNfcSupport = false, isNfcFlowOnly = true))
    }

    @Test
    fun transportCardNamesFallBackToTheGenericWord() {
        assertEquals("Тройки", TransportCardType("Troika").getTypeGenitiveName())
        assertEquals("об ОТК", TransportCardType("samara").getTyPrepositionalName())
        assertEquals("ТТС", TransportCardType("TumenUm").getTypeGenitiveName())
        // A type the lookup does not know gets the generic genitive word and no main region.
        assertEquals("карты", TransportCardType("Unknown").getTypeGenitiveName())
        assertNull(TransportCardType("Unknown").getMainRegionNameByCardType())
        // The attention flag is set per type: true for one type, false for another.
        assertTrue(TransportCardType("angarsk").isShowMasterCardAttention())
        assertFalse(TransportCardType("Troika").isShowMasterCardAttention())
    }

    @Test
    fun tagBytesReadLittleEndianAndUnsigned() {
        // Bytes 01 02 read little-endian: 0x02 × 256 + 0x01 = 513. A single ff byte reads as 255
        // unsigned, not −1.
        assertEquals(513L, HexString("0102").toDecimalOrNull())
        assertEquals(255L, HexString("ff").toDecimalOrNull())
        // The byte −91 is written as its unsigned value 165, which is a5, and 15 as 0f. Each byte
        // gives two lowercase digits in array order.
        assertEquals("a50f", HexString.fromByteArray(byteArrayOf(-91, 15)).value)
    }

    @Test
    fun forcedRefreshRestartsPagingAndAnEmptyPageEndsIt() {
        // Amount serves only as the item type. After two loaded pages, the next page to load is 3,
        // so page numbers start at 1.
        val twoPages = PagingSource<Amount>()
            .dataLoading(force = false).pageLoaded(listOf(Amount(1)))
            .dataLoading(force = false).pageLoaded(listOf(Amount(2)))
        assertEquals(3, twoPages.currentPageForLoading)

        // A forced load resets the page to 1 before any data arrives.
        val refreshing = twoPages.dataLoading(force = true)
        assertEquals(1, refreshing.currentPageForLoading)

        val refreshed = refreshing.pageLoaded(listOf(Amount(3)))
        // The refreshed page replaces the old items instead of being appended to them.
        assertEquals(listOf(Amount(3)), refreshed.data)
        assertEquals(2, refreshed.currentPageForLoading)

        // An empty page marks the end: further loading is refused unless it is forced.
        val ended = refreshed.dataLoading(force = false).pageLoaded(emptyList())
        assertFalse(ended.newLoadingAvailable(force = false))
        assertTrue(ended.newLoadingAvailable(force = true))
    }
}
