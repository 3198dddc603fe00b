/*
 * Builds the domain bank card model, turning a missing masked number into an empty string; id is
 * not carried over.
 */
package ru.renremex.gorodpay.cards.data.response

import ru.renremex.gorodpay.cards.data.common.dto.toFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardInfoModel

fun CardInfoResponse.toFlowModel() = BankCardInfoModel(
    cardType = cardType.toFlowType(),
    maskedNumber = maskedNumber.orEmpty(),
    status = status.toFlowType()
)
