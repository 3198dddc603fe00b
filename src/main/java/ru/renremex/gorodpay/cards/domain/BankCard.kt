/*
 * A parcelable bank card, a subtype of Card. It holds a display name, card info, prepaid tickets,
 * a monthly summary, debt and stop-list flags. The local-card fields default to false, an empty
 * number and null URLs, so non-local cards can leave them out. The companion builds a placeholder
 * virtual card that is marked with isEmptyCard.
 */
package ru.renremex.gorodpay.cards.domain

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardInfoModel
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class BankCard(
    val id: String,
    val name: ResourceString,
    val cardInfo: BankCardInfoModel,
    override val sortOrder: Int,
    val tickets: List<PrepaidTicket>,
    val summary: MonthSummary,
    val debt: Debt,
    val isInStopList: Boolean,
    val isStopListBySolvency: Boolean,
    val isStopListBySolvencyInProcess: Boolean,
    val isEmptyCard: Boolean = false,
    val isVirtualCard: Boolean,
    val isLocalCard: Boolean = false,
    val isLocalCardDeletable: Boolean = false,
    val localCardNumber: String = "",
    val localCardRegistrationNumber: String? = null,
    val localCardImageUrl: String? = null
): Card(sortOrder) {

    companion object{
        /**
         * Uses the given reference as the id, with an empty card number, UNCERTAIN flow type and
         * ACTIVE status. It has no tickets or debt and sortOrder 0. isEmptyCard is true, unlike
         * the default false of every other constructed card.
         */
        fun getEmptyVirtualCard(virtualCardReference: String) = BankCard(
            id = virtualCardReference,
            name = ResourceString.Res(R.string.virtual_card_ogon),
            cardInfo = BankCardInfoModel(
                cardType = BankCardFlowType.UNCERTAIN,
                maskedNumber = "",
                status = BankCardFlowStatus.ACTIVE,
            ),
            sortOrder = 0,
            tickets = listOf(),
            summary = MonthSummary(),
            debt = Debt.withoutDebt,
            isInStopList = false,
            isStopListBySolvency = false,
            isStopListBySolvencyInProcess = false,
            isEmptyCard = true,
            isVirtualCard = true
        )
    }
}
