/*
 * Card rules with branches that the card screens rest on: which local card numbers the
 * registration accepts, which warning a bank card shows in card lists, how a transport card takes
 * its image, number format and top-up flow from the settings of its type, which popup a top-up
 * ends with, and how rides and top-ups become history rows.
 */
package ru.renremex.gorodpay.cards

import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.cards.data.common.dto.TransportCardResponse
import ru.renremex.gorodpay.cards.data.common.dto.toFlowModel
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting.ReplenishFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardInfoModel
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.cards.domain.localcards.validator.LocalCardNumberValidator
import ru.renremex.gorodpay.cards.domain.transportcards.DefaultTariff
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentModel
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentStatus
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.presentation.getAttentionItem
import ru.renremex.gorodpay.cards.presentation.recycler.RideOrPaymentItemType
import ru.renremex.gorodpay.cards.presentation.recycler.toPaymentItem
import ru.renremex.gorodpay.cards.presentation.recycler.toRideOrPaymentItem
import ru.renremex.gorodpay.cards.presentation.toReplenishSuccessPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.municipalitiessettings.domain.CardVisualizationOptions
import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    @Test
    fun localCardNumberPassesByMaskLengthOrByRegex() {
        // Without arguments the validator accepts this ten-character number and rejects the
        // nine-character one.
        val default = LocalCardNumberValidator()
        assertTrue(default.lengthValid("0123456789"))
        assertFalse(default.lengthValid("012345678"))

        // The mask has five zeros, so "A123456" with seven characters passes only through the
        // regex; "B123456" fails both the regex and the length.
        val byRegex = LocalCardNumberValidator(listOf(NumberValidation("00000", Regex("^A\\d+$"), false)))
        assertTrue(byRegex.lengthValid("A123456"))
        assertFalse(byRegex.lengthValid("B123456"))
    }

    @Test
    fun noValidationOptionRejectsEveryNumber() {
        // An empty option list rejects the number the default validator accepts, so empty does not
        // fall back to the default.
        assertFalse(LocalCardNumberValidator(emptyList()).lengthValid("0123456789"))
    }

    @Test
    fun bankCardWarningTakesProcessingThenSolvencyThenDebt() {
        // The same debt, 120 over two trips, is reused so that each case shows which warning takes
        // priority over it.
        val debt = Debt(debtCost = Amount(120), tripCount = 2)

        // An IN_PROCESS card shows the processing warning even though it has a debt.
        val inProcess = bankCard(status = BankCardFlowStatus.IN_PROCESS, debt = debt).getAttentionItem()!!
        assertEquals(ResourceString.Res(R.string.bank_card_in_process), inProcess.text)

        // A solvency stop list that is not in process shows the solvency check warning.
        val solvency = bankCard(bySolvency = true).getAttentionItem()!!
        assertEquals(ResourceString.Res(R.string.bank_card_in_solvency_check), solvency.text)

        // a solvency check in process with a debt being paid falls through to the debt warning
        val debtInProcess = bankCard(
            bySolvency = true,
            bySolvencyInProcess = true,
            debt = debt.copy(isInProcess = true),
        ).getAttentionItem()!!
        // The debt-in-process text is a mask filled with the debt amount formatted as currency.
        assertEquals(
            ResourceString.Mask(R.string.bank_card_debt_in_process, Amount(120).currencyValueString),
            debtInProcess.text,
        )

        // A debt that is not in process shows the stop-list text in the error colour.
        val unpaid = bankCard(debt = debt).getAttentionItem()!!
        assertEquals(ResourceString.Res(R.string.bank_card_in_stoplist), unpaid.text)
        assertEquals(R.color.gpb_text_error_code, unpaid.itemColor)

        // An active card without debt or stop-list flags shows no warning.
        assertNull(bankCard().getAttentionItem())
    }

    @Test
    fun transportCardTakesImageNumberFormatAndFlowFromItsTypeSettings() {
        val troika = TransportCardType("Troika")
        // One Troika settings entry gives the mask, the image for the "blue" visualization and NFC
        // top-up; the type "Other" has no entry.
        val settings = listOf(
            TransportCardSettings(
                id = "1",
                cardType = troika,
                cardTypeName = "Тройка",
                imageUrl = "https://cards/troika.png",
                paymentType = emptyList(),
                validation = listOf(NumberValidation("[0000] [000] [000]", Regex("^\\d{10}$"), false)),
                availableRegistrationTypes = emptyList(),
                visualizationOptions = listOf(
                    CardVisualizationOptions(Regex("^blue$"), "Синяя", "https://cards/troika-blue.png"),
                ),
                description = null,
                isNfcReplenishEnabled = true,
            ),
        )

        // The last argument "blue" matches the option's regex ^blue$, so the image comes from that
        // option instead of the settings' own image.
        val card = TransportCardResponse("0123456789", "Troika", "id-1", "Моя Тройка", 3, null, "blue")
            .toFlowModel(settings)
        assertEquals("https://cards/troika-blue.png", card.imageUrl)
        // The mask's groups of zeros split "0123456789" into 4, 3 and 3 digits; the brackets do
        // not appear in the result.
        assertEquals("0123 456 789", card.formattedNumber)
        // The Troika type takes the TROIKA top-up flow, with NFC top-up enabled from its settings
        // and building to email on.
        assertEquals(ReplenishFlowType.TROIKA, card.replenishSetting.replenishFlowType)
        assertTrue(card.replenishSetting.isNfcReplenishEnabled)
        assertTrue(card.replenishSetting.withBuildToEmail)

        // "red" does not match ^blue$, so the card keeps the settings' own image.
        val plain = TransportCardResponse("0123456789", "Troika", "id-1", "Моя Тройка", 3, null, "red")
            .toFlowModel(settings)
        assertEquals("https://cards/troika.png", plain.imageUrl)

        // A type with no settings gets no image, an unformatted number, the UNIFIED flow and no
        // NFC top-up.
        val unknown = TransportCardResponse("555", "Other", "id-2", "Карта", 4, null, null).toFlowModel(settings)
        assertNull(unknown.imageUrl)
        assertEquals("555", unknown.formattedNumber)
        assertEquals(ReplenishFlowType.UNIFIED, unknown.replenishSetting.replenishFlowType)
        assertFalse(unknown.replenishSetting.isNfcReplenishEnabled)
    }

    @Test
    fun topUpPopupDependsOnWritingOnTheCardAndOnTheTariff() {
        // Without any settings the card can still be built and used for the top-up popups.
        val card = TransportCardResponse("0123456789", "Troika", "id-1", "Моя Тройка", 3, null, null)
            .toFlowModel(null)

        // The amount is in hundredths: 15000 shows in the subtitle as Amount(150); requestCode 7
        // is passed through to the popup.
        val written = ReplenishResultModel(defaultTariff(card.type), 15000, card, isWroteOnCard = true)
            .toReplenishSuccessPopupScreenModel(requestCode = 7)
        assertEquals(ResourceString.Res(R.string.unified_transport_card_payment_wrote_success_title), written.title)
        assertEquals(
            ResourceString.Mask(
                R.string.unified_payment_transport_card_payment_wrote_success_subtitle,
                Amount(150).spacedCurrencyValueString,
            ),
            written.text,
        )
        assertEquals(R.drawable.ic_success_state_gpb, written.image)
        assertEquals(ResourceString.Res(R.string.common_to_dashboard_button), written.buttonText)
        assertEquals(7, written.requestCode)

        // A Wallet tariff whose result is not marked as written to the card ends in the deferred
        // popup, with its own title, subtitle and image.
        val wallet = TypedTariff(card.type, 100, 5000, 0, null, "w", null, null, null, null, TypedTariff.Type.Wallet, null)
        val deferred = ReplenishResultModel(wallet, 1000, card).toReplenishSuccessPopupScreenModel(requestCode = 8)
        assertEquals(ResourceString.Res(R.string.troika_payment_transport_card_payment_success_title), deferred.title)
        assertEquals(ResourceString.Res(R.string.troika_payment_transport_card_payment_success_subtitle), deferred.text)
        assertEquals(R.drawable.ic_deferred, deferred.image)
        assertEquals(ResourceString.Res(R.string.common_understand_button), deferred.buttonText)
    }

    @Test
    fun historyRowsKeepTheRideIdAndShowTheStatus() {
        // A DENIED ride gets the denied text and the error icon; its Int id 41 and transaction
        // 9001 become the Long values asserted below.
        val ride = RideModel(
            transportType = TransportFlowType.BUS,
            name = "Автобус 12",
            dateTime = null,
            carrierNameWithMunicipality = null,
            cost = Amount(50),
            ticketOriginalCost = Amount(50),
            paymentStatus = PaymentStatusFlowType.DENIED,
            routeNumber = "12",
            routeName = "Вокзал — Парк",
            id = 41,
            qrInvoiceId = null,
            qrProvider = null,
            transactionId = 9001,
            dbsProgram = null,
            dbsProgramId = null,
            aggregationId = null,
        ).toRideOrPaymentItem()
        assertEquals(41L, ride.rideId)
        assertEquals(9001L, ride.transactionId)
        assertEquals(RideOrPaymentItemType.RIDE, ride.itemType)
        assertEquals(ResourceString.Res(R.string.common_payment_status_denied), ride.attentionText)
        assertEquals(R.drawable.ic_state_error_gpb, ride.attentionIcon)
        assertNull(ride.description)

        // A payment of 300 becomes a bank-card row with the sum Amount(300), and a FINISHED status
        // gives it no attention text.
        val payment = PaymentModel(300, null, null, null, Date(0), null, null, status = PaymentStatus.FINISHED)
            .toPaymentItem()
        assertEquals(ResourceString.Res(R.string.bank_card_type), payment.title)
        assertEquals(Amount(BigDecimal.valueOf(300)), payment.sum)
        assertEquals(RideOrPaymentItemType.PAYMENT, payment.itemType)
        assertNull(payment.attentionText)
    }

    /**
     * The default tariff used for the top-up that was written to the card.
     */
    private fun defaultTariff(type: TransportCardType) =
        DefaultTariff(type, 100, 5000, 0, null, null, null, null, null, null, false, null)

    /**
     * The defaults give an active card with no debt and no stop-list flags, so each case sets only
     * the fields whose priority it checks.
     */
    private fun bankCard(
        status: BankCardFlowStatus = BankCardFlowStatus.ACTIVE,
        debt: Debt = Debt.withoutDebt,
        bySolvency: Boolean = false,
        bySolvencyInProcess: Boolean = false,
    ) = BankCard(
        id = "card",
        name = ResourceString.Raw("Карта"),
        cardInfo = BankCardInfoModel(BankCardFlowType.MIR, "2200 **** 1234", status),
        sortOrder = 0,
        tickets = emptyList(),
        summary = MonthSummary(),
        debt = debt,
        isInStopList = false,
        isStopListBySolvency = bySolvency,
        isStopListBySolvencyInProcess = bySolvencyInProcess,
        isVirtualCard = false,
    )
}
