/*
 * Builds the popup models shown after a transport-card top-up, or when a delayed payment is
 * pending. The extension on ReplenishResultModel picks the title, subtitle, icon and button from
 * three inputs: isWroteOnCard, whether the tariff has a fixedPrice, and the card type together
 * with the TypedTariff kind. The two plain functions cover the recorded case and the
 * delayed-payment case, and the delayed-payment popup changes with NFC state. Each builder only
 * wraps resource ids into an LceStatePopupScreenModel and passes requestCode through unchanged.
 */
package ru.renremex.gorodpay.cards.presentation

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isAngarskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isEcartaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isMurmanskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isPodorozhnikTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isSamaraTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isSiticardTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTumenTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * In every when block here, isWroteOnCard is tested first, so a written result never reaches the
 * tariff-specific or card-specific texts meant for unwritten results.
 */
fun ReplenishResultModel.toReplenishSuccessPopupScreenModel(requestCode: Int): LceStatePopupScreenModel {
    // Written results always get the unified written title. Unwritten results with a TypedTariff
    // get the payment title for Wallet and the ticket title for any other type. All remaining
    // results get the unified success title.
    val successTitle = when {
        isWroteOnCard -> ResourceString.Res(R.string.unified_transport_card_payment_wrote_success_title)
        !isWroteOnCard && tariff is TypedTariff -> if (tariff.type == TypedTariff.Type.Wallet) {
            ResourceString.Res(R.string.troika_payment_transport_card_payment_success_title)
        } else {
            ResourceString.Res(R.string.troika_ticket_transport_card_payment_success_title)
        }

        else -> ResourceString.Res(R.string.unified_transport_card_payment_success_title)
    }

    val successSubtitle = when {
        // A written top-up with no fixed price shows the entered amount, and enteredSum is divided
        // by 100 before formatting, so 15000 becomes Amount(150). Samara cards use their own
        // template and all other cards use the unified one.
        isWroteOnCard && tariff.fixedPrice == null -> {
            if (transportCard.type.isSamaraTransportCard()) {
                ResourceString.Mask(
                    R.string.samara_payment_transport_card_payment_wrote_success_subtitle,
                    Amount(enteredSum / 100).spacedCurrencyValueString
                )
            } else {
                ResourceString.Mask(
                    R.string.unified_payment_transport_card_payment_wrote_success_subtitle,
                    Amount(enteredSum / 100).spacedCurrencyValueString
                )
            }
        }

        // For a written ticket with a fixed price, Troika cards choose by TypedTariff type
        // (Unified or Tat). A Troika card with another type, or with a tariff that is not typed,
        // falls through to the Samara check and then to the unified ticket text.
        isWroteOnCard && tariff.fixedPrice != null -> {
            when {
                transportCard.type
                    .isTroikaTransportCard() && this.tariff is TypedTariff && (this.tariff as? TypedTariff)?.type == TypedTariff.Type.Unified -> ResourceString.Res(
                    R.string.troika_unified_ticket_transport_card_payment_ticket_wrote_success_subtitle
                )

                transportCard.type
                    .isTroikaTransportCard() && this.tariff is TypedTariff && (this.tariff as? TypedTariff)?.type == TypedTariff.Type.Tat -> ResourceString.Res(
                    R.string.troika_tat_ticket_transport_card_payment_ticket_wrote_success_subtitle
                )

                transportCard.type.isSamaraTransportCard() ->
                    ResourceString.Res(
                        R.string.samara_ticket_transport_card_payment_ticket_wrote_success_subtitle
                    )

                else -> ResourceString.Res(R.string.unified_ticket_transport_card_payment_wrote_success_subtitle)
            }
        }

        else -> {
            // For an unwritten result, a Troika card with a TypedTariff chooses between the wallet
            // text and the ticket text. Other card types are checked in this order, and the first
            // match wins.
            if (transportCard.type
                    .isTroikaTransportCard() && tariff is TypedTariff
            ) {
                if (tariff.type == TypedTariff.Type.Wallet) {
                    ResourceString.Res(R.string.troika_payment_transport_card_payment_success_subtitle)
                } else {
                    ResourceString.Res(R.string.troika_ticket_transport_card_payment_success_subtitle)
                }
            } else if (transportCard.type.isEcartaTransportCard()) {
                ResourceString.Res(R.string.ecarta_transport_card_payment_success_subtitle)
            } else if (transportCard.type.isAngarskTransportCard()) {
                ResourceString.Res(R.string.angarsk_transport_card_payment_success_subtitle)
            } else if (transportCard.type.isSamaraTransportCard()) {
                ResourceString.Res(R.string.samara_transport_card_payment_success_subtitle)
            } else if (transportCard.type.isPodorozhnikTransportCard()) {
                ResourceString.Res(R.string.podorozhnik_transport_card_payment_success_subtitle)
            } else if (transportCard.type.isTumenTransportCard()) {
                ResourceString.Res(R.string.tumen_transport_card_payment_success_subtitle)
            } else if (transportCard.type.isSiticardTransportCard()) {
                ResourceString.Res(R.string.siticard_transport_card_payment_success_subtitle)
            } else if (transportCard.type.isMurmanskTransportCard()) {
                ResourceString.Res(R.string.murmansk_transport_card_payment_success_subtitle)
            } else {
                // A card type outside the listed ones yields a null subtitle, so the popup is
                // built without a subtitle.
                null
            }
        }
    }

    // A written result leads to the dashboard, while an unwritten one only offers an
    // acknowledgement button.
    val buttonText = if (isWroteOnCard) {
        ResourceString.Res(R.string.common_to_dashboard_button)
    } else {
        ResourceString.Res(R.string.common_understand_button)
    }

    return LceStatePopupScreenModel(
        title = successTitle,
        text = successSubtitle,
        image = if (!isWroteOnCard && transportCard.type.isTroikaTransportCard()) {
            // The deferred icon appears only for unwritten Troika results. Every other case,
            // including unwritten non-Troika results, shows the success icon.
            R.drawable.ic_deferred
        } else {
            R.drawable.ic_success_state_gpb
        },
        buttonText = buttonText,
        requestCode = requestCode
    )
}

/**
 * Builds a fixed success popup whose title and subtitle differ only for Samara cards. The icon and
 * the dashboard button are the same for every card type.
 */
fun toRecordedPopupScreenModel(type: TransportCardType, requestCode: Int): LceStatePopupScreenModel {
    val title = if (type.isSamaraTransportCard()) {
        ResourceString.Res(R.string.samara_transport_card_payment_wrote_unrecorded_success_title)
    } else {
        ResourceString.Res(R.string.transport_card_payment_wrote_unrecorded_success_title)
    }
    val subtitle = if (type.isSamaraTransportCard()) {
        ResourceString.Res(R.string.samara_transport_card_payment_wrote_unrecorded_success_subtitle)
    } else {
        ResourceString.Res(R.string.transport_card_payment_wrote_unrecorded_success_subtitle)
    }

    return LceStatePopupScreenModel(
        title = title,
        text = subtitle,
        image = R.drawable.ic_success_state_gpb,
        buttonText = ResourceString.Res(R.string.common_to_dashboard_button),
        requestCode = requestCode
    )
}

/**
 * Here requestCode is nullable, unlike in the other builders. With NFC enabled, both the subtitle
 * and the button use the write variants. With NFC disabled, the button only acknowledges. The
 * error icon and the centred button never change.
 */
fun toHasDelayedPopupScreenModel(isNfcEnabled: Boolean, requestCode: Int?): LceStatePopupScreenModel {
    val title = ResourceString.Res(R.string.transport_card_has_delayed_payment_title)
    val subtitle = if (isNfcEnabled) {
        ResourceString.Res(R.string.transport_card_has_delayed_payment_write_subtitle)
    } else {
        ResourceString.Res(R.string.transport_card_has_delayed_payment_subtitle)
    }
    val buttonText = if (isNfcEnabled) {
        ResourceString.Res(R.string.transport_card_has_delayed_payment_write_button_text)
    } else {
        ResourceString.Res(R.string.common_understand_button)
    }
    return LceStatePopupScreenModel(
        title = title,
        text = subtitle,
        image = R.drawable.ic_error_state_gpb,
        buttonText = buttonText,
        requestCode = requestCode
    )
}
