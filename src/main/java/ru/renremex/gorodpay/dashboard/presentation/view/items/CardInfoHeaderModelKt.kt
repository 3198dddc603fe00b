/*
 * Maps transport and bank cards onto the card header model. Transport cards copy their name, image
 * URL and formatted number, and take the balance from the caller. Bank cards build their
 * description by branching on whether they are local, choose a remote image or a built-in icon,
 * and add an attention item.
 */
@file:JvmName("CardInfoHeaderModelKt")

package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.bankcards.toCardIcon
import ru.renremex.gorodpay.cards.presentation.getAttentionItem
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.dashboard.R

/**
 * The balance defaults to null, which leaves the header without a balance.
 */
fun TransportCard.toCardInfoHeaderModel(
    balance: String? = null
) = CardInfoHeaderModel(
    cardName = ResourceString.Raw(name),
    cardDescription = ResourceString.Res(R.string.transport_card_type),
    imageSource = ImageSource.Url(imageUrl),
    balance = balance,
    cardNumber = ResourceString.Raw(formattedNumber)
)

fun BankCard.toCardInfoHeaderModel(): CardInfoHeaderModel {
    val name = this.name
    // A non-local card shows its masked number in the description. A local card shows its
    // registration number when it has one, and otherwise shows the plain local text.
    val description = if (!isLocalCard) {
        ResourceString.Res(
            resId = R.string.bank_card_type_with_masked,
            args = listOf(
                cardInfo.maskedNumber.toMaskedPanGpb()
            )
        )
    } else {
        // Both null and an empty string fall through to the plain local text. The elvis below only
        // supplies a non-null argument.
        if (!localCardRegistrationNumber.isNullOrEmpty()) {
            ResourceString.Res(
                resId = R.string.bank_card_type_local_with_registration_number,
                args = listOf(localCardRegistrationNumber ?: "")
            )
        } else {
            ResourceString.Res(resId = R.string.bank_card_type_local)
        }
    }

    // Bank card headers never set a balance or card number, so both stay null.
    return CardInfoHeaderModel(
        cardName = name,
        cardDescription = description,
        imageSource = if (localCardImageUrl != null) {
            ImageSource.Url(localCardImageUrl)
        } else {
            ImageSource.Resource(
                res = cardInfo.cardType.toCardIcon(
                    isVirtualCard = isVirtualCard,
                    isLocalCard = isLocalCard
                )
            )
        },
        attentionItem = getAttentionItem()
    )
}
