/*
 * Rules with branches that the payment method screens rest on: which saved methods of the backend
 * become payment methods, which payment is preselected from the last one made, and in which order
 * and wording the payment method sheet offers the methods.
 */
package ru.renremex.gorodpay.paymentcards

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppResponse
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.paymentcards.data.response.LastPaymentInfo
import ru.renremex.gorodpay.paymentcards.data.response.PaymentMethodsResponse
import ru.renremex.gorodpay.paymentcards.data.response.toDomain
import ru.renremex.gorodpay.paymentcards.data.response.toPaymentData
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethod
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentMethodBottomSheetItem
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.toPaymentMethodsItems

@RunWith(RobolectricTestRunner::class)
class PaymentCardsRulesTest {

    /**
     * Banks that subscriptions are looked up in. Bank id "100000000001" is matched to the first
     * entry; the second entry has no logo URL.
     */
    private val banks = listOf(
        BankAppResponse(name = "Первый", schema = "bank100000000001", logoURL = "https://logo.example/1.png"),
        BankAppResponse(name = "Без логотипа", schema = "bank100000000002"),
    )

    /**
     * Each response is a MIR card with the same number; only the id, type string, name and bank id
     * differ.
     */
    private fun method(id: String, type: String?, bankId: String? = null, name: String? = null) =
        PaymentMethodsResponse(id, type, CardType.MIR, "2200123412345678", name, bankId)

    @Test
    fun savedMethodsAreCardsAndSubscriptionsOfAKnownBank() {
        // One saved method per case the mapping tells apart: a card type, a subscription of each
        // bank, one-time SBP, Gazprom Pay, no type at all, and a named card.
        val methods = listOf(
            method("1", "Spek"),
            method("2", "SbpSubscription", bankId = "100000000001"),
            method("3", "SbpSubscription", bankId = "100000000002"),
            method("4", "Sbp"),
            method("5", "GazpromPay"),
            method("6", null),
            method("7", "Vtb", name = "Зарплатная"),
        ).toDomain(banks)

        // Only the Spek card, the first bank's subscription and the Vtb card survive. The
        // logo-less bank's subscription, Sbp, GazpromPay and the null type are dropped.
        assertEquals(listOf("1", "2", "7"), methods.map { it.id })
        val card = methods[0] as PaymentMethod.PaymentCard
        // With no name the card gets the generic name. Its number is masked to a bullet and the
        // last four digits: 2200123412345678 gives "• 5678".
        assertEquals("Платежная карта" to "• 5678", card.name to card.maskedPan)
        assertEquals(BankCardFlowType.MIR, card.cardType)
        val subscription = methods[1] as PaymentMethod.SbpSubscription
        // A subscription is named "СБП " plus the bank's name and takes the bank's logo.
        assertEquals("СБП Первый" to "https://logo.example/1.png", subscription.name to subscription.logoUrl)
        assertEquals("Зарплатная", (methods[2] as PaymentMethod.PaymentCard).name)
    }

    /**
     * The payment time is now and the card id defaults to "42"; the positions left out are null.
     */
    private fun lastPayment(type: String, cardId: String? = "42", pan: String? = null, bankId: String? = null) =
        LastPaymentInfo(Date(), type, cardId, null, pan, null, bankId)

    @Test
    fun lastPaymentBecomesThePreselectedPaymentByItsType() {
        // A Spek payment keeps the card id and shows the masked number. The default type passed is
        // not used because the type is known.
        assertEquals(
            PaymentData("42", PaymentType.Spek, "• 5678"),
            lastPayment("Spek", pan = "2200123412345678").toPaymentData(banks, PaymentType.Sbp),
        )
        assertEquals(
            PaymentData("42", PaymentType.SbpSubscription, "СБП Первый"),
            lastPayment("SbpSubscription", bankId = "100000000001").toPaymentData(banks, PaymentType.Sbp),
        )
        // One-time SBP gets a fixed id and name whatever the card id.
        assertEquals(
            PaymentData("sbp_payment_id", PaymentType.Sbp, "СБП разовый платеж"),
            lastPayment("Sbp", cardId = null).toPaymentData(banks, PaymentType.Spek),
        )
        // a type the app does not know falls back to the default payment type
        assertEquals(
            PaymentData("gpb_payment_id", PaymentType.GazpromPay, "Gazprom Pay"),
            lastPayment("Cash").toPaymentData(banks, PaymentType.GazpromPay),
        )
    }

    @Test
    fun lastPaymentWithoutItsCardOrBankSelectsNothing() {
        // A card type without a number, a subscription of a bank not in the list, and an unknown
        // type with Sbp as default all select nothing. This differs from "Cash" with GazpromPay as
        // default.
        assertNull(lastPayment("Vtb", pan = null).toPaymentData(banks, PaymentType.Sbp))
        assertNull(lastPayment("SbpSubscription", bankId = "100000000009").toPaymentData(banks, PaymentType.Sbp))
        assertNull(lastPayment("Unknown").toPaymentData(banks, PaymentType.Sbp))
    }

    @Test
    fun sheetOffersSbpThenGazpromPayThenSavedMethodsThenANewCard() {
        val saved = listOf(
            PaymentMethod.SbpSubscription("s1", PaymentType.SbpSubscription, "СБП Первый", "https://logo.example/1.png"),
            PaymentMethod.PaymentCard("c1", PaymentType.Vtb, "Карта", BankCardFlowType.MIR, "• 5678"),
        )

        // Every type but Vtb is offered, and s1 is the current payment.
        val all = saved.toPaymentMethodsItems(
            availablePaymentTypes = listOf(PaymentType.Spek, PaymentType.GazpromPay, PaymentType.SbpSubscription, PaymentType.Sbp),
            currentPaymentId = "s1",
        )
        // The order is one-time SBP, Gazprom Pay, the saved subscription, then the new-card entry.
        // The Vtb card c1 is missing because Vtb is not offered.
        assertEquals(listOf("sbp_payment_id", "gpb_payment_id", "s1", "new_payment_card_id"), all.map { it.id })
        assertEquals(listOf(false, false, true, false), all.map { it.isSelected })
        // the card of a type that is not offered is left out, so the new card is the first one
        val newCard = all.last() as PaymentMethodBottomSheetItem.NewPaymentCardItem
        assertEquals(ResourceString.Res(R.string.payment_type_first_card_name), newCard.name)

        // With only Vtb offered, no SBP or Gazprom Pay entries appear and the subscription is left
        // out, leaving the card and the new-card entry.
        val cardsOnly = saved.toPaymentMethodsItems(listOf(PaymentType.Vtb), currentPaymentId = null)
        assertEquals(listOf("c1", "new_payment_card_id"), cardsOnly.map { it.id })
        val anotherCard = cardsOnly.last() as PaymentMethodBottomSheetItem.NewPaymentCardItem
        // The new-card entry takes the offered card type and, since a card is already listed, the
        // wording for another card.
        assertEquals(PaymentType.Vtb to ResourceString.Res(R.string.payment_type_new_card_name), anotherCard.paymentType to anotherCard.name)
    }
}
