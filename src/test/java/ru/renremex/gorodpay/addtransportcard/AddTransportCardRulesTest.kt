/*
 * Rules of adding a transport card that its screens rest on: which typed numbers the requisites
 * screen accepts (the municipality's masks and regexes, with the Luhn check when the first rule asks
 * for it), which ways of adding a card the chooser offers, and which name a new card is registered
 * under.
 */
package ru.renremex.gorodpay.addtransportcard

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.addtransportcard.data.toCardNameRequest
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.buildList
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.validator.CardNumberValidator
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

@RunWith(RobolectricTestRunner::class)
class AddTransportCardRulesTest {

    @Test
    fun numberIsValidWhenSomeRegexMatchesAndTheLuhnSumHolds() {
        val validator = CardNumberValidator(
            listOf(
                NumberValidation("0000 0000 000", Regex("\\d{11}"), isCheckLuna = true),
                NumberValidation("0000", Regex("\\d{4}"), isCheckLuna = false),
            )
        )

        assertTrue(validator.validate("79927398713"))
        // the regex matches, but the Luhn sum of the first rule fails
        assertFalse(validator.validate("79927398710"))
        // the second rule's regex matches, and the Luhn check of the first rule still applies
        assertFalse(validator.validate("1234"))
        assertFalse(validator.validate("7992739871"))
    }

    @Test
    fun withoutValidationRulesNoNumberIsValid() {
        assertFalse(CardNumberValidator(null).validate("79927398713"))
        assertFalse(CardNumberValidator(null).lengthValid("79927398713"))
    }

    @Test
    fun lengthCountsTheZerosOfAMaskOrAcceptsARegexMatch() {
        val validator = CardNumberValidator(
            listOf(NumberValidation("0000 0000", Regex("[A-F]{3}"), isCheckLuna = false))
        )

        assertTrue(validator.lengthValid("12345678"))
        assertTrue(validator.lengthValid("ABC"))
        assertFalse(validator.lengthValid("1234567"))
    }

    @Test
    fun chooserListsTheOfferedWaysInTheirOrder() {
        val items = buildList(linkedSetOf(RegistrationFlowType.QRCODE, RegistrationFlowType.NFC))

        assertEquals(listOf(RegistrationFlowType.QRCODE, RegistrationFlowType.NFC), items.map { it.type })
        assertEquals(ResourceString.Res(R.string.via_qrcode), items[0].title)
        assertEquals(R.drawable.ic_barcode_variant, items[0].icon)
        assertEquals(R.drawable.ic_nfc, items[1].icon)
        assertTrue(buildList(emptySet()).isEmpty())
    }

    @Test
    fun cardIsNamedAfterTheSettingsOfItsTypeOrGetsTheCommonName() {
        val troika = TransportCardType("Troika")
        val settings = listOf(settings(TransportCardType("Strelka"), "Стрелка"), settings(troika, "Тройка"))

        assertEquals("Тройка", troika.toCardNameRequest(settings))
        assertEquals("Транспортная карта", TransportCardType("Unknown").toCardNameRequest(settings))
        assertEquals("Транспортная карта", troika.toCardNameRequest(null))
    }

    private fun settings(type: TransportCardType, name: String) = TransportCardSettings(
        id = name,
        cardType = type,
        cardTypeName = name,
        imageUrl = "",
        paymentType = emptyList(),
        validation = emptyList(),
        availableRegistrationTypes = emptyList(),
        visualizationOptions = null,
        description = null,
        isNfcReplenishEnabled = false
    )
}
