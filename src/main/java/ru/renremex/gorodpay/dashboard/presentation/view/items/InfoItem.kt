/*
 * Info row model with a required title and an optional description, bullet list and action; a
 * clickable part of the description and the action text are each paired with an InfoStore.Intent.
 * Builds the item lists for the dashboard's info screens: one for a bank card, one for a transport
 * card, and fixed lists for tickets, payment types and two QR variants. Every builder follows the
 * same shape: an InfoHeaderListItem first, then InfoItem sections, then a closing ButtonListItem
 * with fixed text. Section text is held as ResourceString.Res ids, some with format arguments.
 * Sections that have a button carry an InfoStore intent as their clickAction. The transport
 * builder is the only one that varies: private helpers return an InfoItem or null per card type,
 * and listOfNotNull drops the nulls, so the section count depends on the type predicates and the
 * NFC flags.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.*
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.button.GbpButtonItem
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore.Intent.OnAboutClicked
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore.Intent.OnAddCardClick
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore.Intent.OnCreateSubscriptionClicked
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore.Intent.OnHelpClicked
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore.Intent.OnRefillClicked
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

internal data class InfoItem(
    val title: ResourceString,
    val description: ResourceString? = null,
    val descriptionClickableTextStartIndex: Int? = null,
    val descriptionClickableTextIntent: InfoStore.Intent? = null,
    val bulletListItems: List<ResourceString?>? = null,
    val actionText: ResourceString? = null,
    val actionIntent: InfoStore.Intent? = null
) : BaseListItem {

    override val type: Int
        get() = R.layout.item_info_view

    /**
     * The id depends only on the title, so items with equal titles but different content get the
     * same id.
     */
    override val itemId: Long
        get() = title.hashCode().toLong()
}

/**
 * Always yields the same ten items: the header, the eight common sections, then the confirmation
 * button.
 */
internal fun BankCard.getBankInfoItemsList(): List<BaseListItem> {
    // The explicit BaseListItem type argument lets header, section and button items of different
    // classes share one list.
    return buildList<BaseListItem> {
        add(
            InfoHeaderListItem(
                header =
                    ResourceString.Res(R.string.info_item_bank_card_screen_title)
            )
        )

        // The sections sit between the header and the button, and their order in
        // getCommonBankCardItems is their order in the result.
        addAll(getCommonBankCardItems())

        // Unlike the sections, the button text is a plain string literal, repeated identically in
        // every builder in this file, so changing it means editing each copy.
        add(
            ButtonListItem(
                buttonState =
                    GbpButtonItem(
                        text = "Понятно"
                    )
            )
        )
    }
}

/**
 * All eight entries are non-null, so listOfNotNull keeps every one. Only the first and the last
 * carry a button: the first dispatches OnAddCardClick and the last OnHelpClicked.
 */
private fun getCommonBankCardItems() = listOfNotNull(
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_control_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_control_description),
        actionText =
            ResourceString.Res(R.string.info_item_bank_card_control_button),
        actionIntent = OnAddCardClick
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_attention_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_attention_description)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_tickets_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_tickets_description)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_aggregation_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_aggregation_description)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_discount_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_discount_description)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_stop_list_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_stop_list_description)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_solvency_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_solvency_description)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_bank_card_more_title),
        description =
            ResourceString.Res(R.string.info_item_bank_card_more_description),
        actionText = ResourceString.Res(R.string.info_item_bank_card_more_button),
        actionIntent = OnHelpClicked
    )
)

/**
 * isNfcEnabled is passed on only as isNfcHardwareSupport for the NFC section. Because this
 * defaulted parameter comes first, a caller relying on its default must pass transportCardSettings
 * by name. A null settings value swaps the header name for the literal fallback and also turns the
 * NFC section off.
 */
internal fun TransportCard.getTransportInfoItemsList(
    isNfcEnabled: Boolean = false,
    transportCardSettings: TransportCardSettings?
): List<BaseListItem> =
    buildList<BaseListItem> {
        // The header template gets exactly one argument: the settings' cardTypeName, or the
        // literal fallback when either the settings or the name is null.
        add(
            InfoHeaderListItem(
                header =
                    ResourceString.Res(
                        R.string.info_item_screen_title,
                        listOf(transportCardSettings?.cardTypeName ?: "Транспортная карта")
                    )
            )
        )

        // Troika cards get their two tariff-specific refill sections ahead of the common ones; for
        // any other type nothing is added here.
        if (type.isTroikaTransportCard()) {
            addAll(getTroikaInfoItems())
        }

        // Trace for a Troika card with NFC off: the common helpers yield only replenish and more
        // details, giving header, two Troika items, replenish, more details and button, six items.
        // A non-Troika card with NFC off gets header, balance, replenish, status, cost control,
        // more details and button, seven items.
        addAll(
            getCommonTransportCardItems(
                cardType = type,
                settings = transportCardSettings,
                isNfcEnabled = isNfcEnabled
            )
        )

        add(
            ButtonListItem(
                buttonState =
                    GbpButtonItem(
                        text = "Понятно"
                    )
            )
        )
    }

/**
 * The argument order fixes the section order. Each helper returns null to omit its section, and
 * listOfNotNull removes those nulls. A missing settings object counts as NFC refill disabled.
 */
private fun getCommonTransportCardItems(
    cardType: TransportCardType,
    settings: TransportCardSettings?,
    isNfcEnabled: Boolean
) = listOfNotNull(
    getBalanceInfoItem(cardType),
    getNfcInfoItem(
        cardType = cardType,
        isNfcReplenishEnabled = settings?.isNfcReplenishEnabled ?: false,
        isNfcHardwareSupport = isNfcEnabled
    ),
    getReplenishInfoItem(cardType),
    getCardStatusInfoItem(cardType),
    getCostControlInfoItem(cardType),
    getMoreDetailsInfoItem(cardType)
)

/**
 * The predicates are tested top to bottom and the first match wins. Troika gets no section here
 * because its refill buttons come from getTroikaInfoItems with a typed tariff; every other branch
 * dispatches an untyped OnRefillClicked().
 */
private fun getBalanceInfoItem(cardType: TransportCardType) = if (cardType.isTroikaTransportCard()) {
    null
} else if (cardType.isSiticardTransportCard()) {
    // Siticard and Tumen cards each have their own fixed description, with no card-type argument.
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_refill_title),
        description =
            ResourceString.Res(R.string.info_item_refill_description_siticard),
        actionText = ResourceString.Res(R.string.info_item_refill_button),
        actionIntent = OnRefillClicked()
    )
} else if (cardType.isTumenTransportCard()) {
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_refill_title),
        description =
            ResourceString.Res(R.string.info_item_refill_description_tumen),
        actionText = ResourceString.Res(R.string.info_item_refill_button),
        actionIntent = OnRefillClicked()
    )
} else {
    // This is the fallback for every other type: the shared template is filled with the name
    // returned by getTypeGenitiveName.
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_refill_title),
        description =
            ResourceString.Res(
                R.string.info_item_refill_description,
                listOf(cardType.getTypeGenitiveName())
            ),
        actionText = ResourceString.Res(R.string.info_item_refill_button),
        actionIntent = OnRefillClicked()
    )
}

/**
 * The section appears only when both the device flag and the settings flag are true. For example,
 * hardware support with isNfcReplenishEnabled false yields null, and the section is dropped. When
 * present it has no button, only text filled with getTypeAccusativeName.
 */
private fun getNfcInfoItem(
    cardType: TransportCardType,
    isNfcReplenishEnabled: Boolean,
    isNfcHardwareSupport: Boolean
) = if (isNfcHardwareSupport && isNfcReplenishEnabled) {
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_nfc_title),
        description =
            ResourceString.Res(
                R.string.info_item_nfc_description,
                listOf(cardType.getTypeAccusativeName())
            )
    )
} else {
    null
}

/**
 * Unlike the balance helper, this one never returns null, so every transport card gets exactly one
 * of these sections. As there, the first matching predicate decides, so Ecarta is checked before
 * Troika.
 */
private fun getReplenishInfoItem(cardType: TransportCardType) = if (cardType.isEcartaTransportCard()) {
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_deferred_title),
        description =
            ResourceString.Res(R.string.info_item_deferred_ecarta_description)
    )
} else if (cardType.isTroikaTransportCard()) {
    // Troika is the only branch with its own title; all the others share info_item_deferred_title.
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_deferred_troika_title),
        description =
            ResourceString.Res(R.string.info_item_deferred_troika_description)
    )
} else if (cardType.isPodorozhnikTransportCard() || cardType.isSamaraTransportCard()) {
    // Podorozhnik and Samara cards share the with-metro template, filled with
    // getTypeNominativeName.
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_deferred_title),
        description =
            ResourceString.Res(
                R.string.info_item_deferred_with_metro_description,
                listOf(cardType.getTypeNominativeName())
            )
    )
} else if (cardType.isMurmanskTransportCard()) {
    // Murmansk cards get a fixed description with no card-type argument.
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_deferred_title),
        description =
            ResourceString.Res(R.string.info_item_deferred_murmansk_description)
    )
} else {
    // All remaining types use the without-metro template, also filled with getTypeNominativeName.
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_deferred_title),
        description =
            ResourceString.Res(
                R.string.info_item_deferred_without_metro_description,
                listOf(cardType.getTypeNominativeName())
            )
    )
}

/**
 * Omitted for Troika; every other type gets a status section whose template takes
 * getTypeDativeName.
 */
private fun getCardStatusInfoItem(cardType: TransportCardType) = if (cardType.isTroikaTransportCard()) {
    null
} else {
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_status_title),
        description =
            ResourceString.Res(
                R.string.info_item_status_description,
                listOf(cardType.getTypeDativeName())
            )
    )
}

/**
 * Omitted for Troika; for every other type the text is fixed and does not depend on the card type.
 */
private fun getCostControlInfoItem(cardType: TransportCardType) = if (cardType.isTroikaTransportCard()) {
    null
} else {
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_control_title),
        description =
            ResourceString.Res(R.string.info_item_control_description)
    )
}

/**
 * This helper has no null branch, so every transport list ends with this help section directly
 * before the button. Its template is filled with getTyPrepositionalName, and its button dispatches
 * OnHelpClicked.
 */
private fun getMoreDetailsInfoItem(cardType: TransportCardType) =
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_help_title),
        description =
            ResourceString.Res(
                R.string.info_item_help_description,
                listOf(
                    cardType.getTyPrepositionalName()
                )
            ),
        actionText =
            ResourceString.Res(R.string.info_item_help_button),
        actionIntent = OnHelpClicked
    )

/**
 * Returns two sections, wallet then unified. Each has a three-bullet checklist and a refill button
 * whose OnRefillClicked carries the matching TypedTariff.Type, unlike the untyped refill used for
 * other cards. A new list is built on each call.
 */
internal fun getTroikaInfoItems() = listOf(
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_troika_wallet_title),
        description =
            ResourceString.Res(R.string.info_item_troika_wallet_description),
        bulletListItems = getTroikaBullets(isWallet = true),
        actionText =
            ResourceString.Res(R.string.info_item_troika_wallet_button),
        actionIntent = OnRefillClicked(TypedTariff.Type.Wallet)
    ),
    InfoItem(
        title =
            ResourceString.Res(R.string.info_item_troika_unified_title),
        description =
            ResourceString.Res(R.string.info_item_troika_unified_description),
        bulletListItems = getTroikaBullets(isWallet = false),
        actionText =
            ResourceString.Res(R.string.info_item_troika_unified_button),
        actionIntent = OnRefillClicked(TypedTariff.Type.Unified)
    )
)

/**
 * Both lists start with the same add-Troika bullet and differ in the refill and confirm steps. The
 * default of false selects the travel-card bullets, though both call sites pass the flag
 * explicitly.
 */
private fun getTroikaBullets(isWallet: Boolean = false) = if (isWallet) {
    listOf(
        ResourceString.Res(R.string.info_item_troika_bullet_add_troika),
        ResourceString.Res(R.string.info_item_troika_bullet_wallet_refill),
        ResourceString.Res(R.string.info_item_troika_bullet_wallet_confirm)
    )
} else {
    listOf(
        ResourceString.Res(R.string.info_item_troika_bullet_add_troika),
        ResourceString.Res(R.string.info_item_troika_bullet_travel_card_refill),
        ResourceString.Res(R.string.info_item_troika_bullet_travel_card_confirm)
    )
}

/**
 * A fixed list: a header with the ticket image, seven sections, and the button. Only the first
 * section carries a button.
 */
internal fun getTicketInfoItemsList(): List<BaseListItem> =
    buildList<BaseListItem> {
        add(
            InfoHeaderListItem(
                header =
                    ResourceString.Res(R.string.info_item_screen_ticket_title),
                image = R.drawable.ic_ticket_success
            )
        )

        // The last two arguments follow named ones but are positional, so they bind to InfoItem's
        // third and fourth declared parameters. Reordering InfoItem's parameters would change
        // which parameters receive 292 and OnAboutClicked.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_buy_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_buy_ticket_description),
                292,
                OnAboutClicked
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_how_to_use_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_how_to_use_ticket_description)
            )
        )
        // This is the only section in the ticket list with a checklist; its three bullets are
        // shown in list order.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_ticket_validation_title),
                description =
                    ResourceString.Res(R.string.info_item_ticket_validation_description),
                bulletListItems =
                    listOf(
                        ResourceString.Res(R.string.info_item_train_ticket_bullet_open_ticket),
                        ResourceString.Res(R.string.info_item_train_ticket_bullet_swipe_barcode),
                        ResourceString.Res(R.string.info_item_train_ticket_bullet_active_ticket)
                    )
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_active_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_active_ticket_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_used_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_used_ticket_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_receipts_and_checks_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_receipts_and_checks_ticket_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_favorite_routes_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_favorite_routes_ticket_description)
            )
        )

        add(
            ButtonListItem(
                buttonState =
                    GbpButtonItem(
                        text = "Понятно"
                    )
            )
        )
    }

/**
 * A fixed list: a header with the note image, six sections, and the button. Only the subscription
 * and the final help sections have buttons.
 */
internal fun getPaymentTypesItemsList(): List<BaseListItem> =
    buildList<BaseListItem> {
        add(
            InfoHeaderListItem(
                header =
                    ResourceString.Res(R.string.info_item_screen_payment_type_title),
                image = R.drawable.ic_note
            )
        )

        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_type_title),
                description =
                    ResourceString.Res(R.string.info_item_payment_type_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_by_bank_card_title),
                description =
                    ResourceString.Res(R.string.info_item_payment_by_bank_card_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_by_sbp_title),
                description =
                    ResourceString.Res(R.string.info_item_payment_by_sbp_description)
            )
        )
        // This is the only place in the file that dispatches OnCreateSubscriptionClicked.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_by_subscription_title),
                description =
                    ResourceString.Res(R.string.info_item_payment_by_subscription_description),
                actionText =
                    ResourceString.Res(R.string.info_item_payment_by_subscription_button),
                actionIntent = OnCreateSubscriptionClicked
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_by_gazprompay_title),
                description =
                    ResourceString.Res(R.string.info_item_payment_by_gazprompay_description)
            )
        )
        // The button title reuses info_item_help_button, the same one the transport help section
        // uses, while both QR lists use info_item_payment_more_button.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_more_title),
                description =
                    ResourceString.Res(R.string.info_item_payment_more_description),
                actionText =
                    ResourceString.Res(R.string.info_item_help_button),
                actionIntent = OnHelpClicked
            )
        )

        add(
            ButtonListItem(
                buttonState =
                    GbpButtonItem(
                        text = "Понятно"
                    )
            )
        )
    }

/**
 * A fixed eleven-item list: the QR header, nine sections and the button. It shares the buy-ticket
 * title with the ticket list but uses a QR-specific description.
 */
internal fun getQrInfoItemsList(): List<BaseListItem> =
    buildList<BaseListItem> {
        add(
            InfoHeaderListItem(
                header =
                    ResourceString.Res(R.string.info_qr_screen_title),
                image = R.drawable.ic_qr_info
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_buy_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_buy_qr_ticket_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_buy_qr_ticket_sbp_title),
                description =
                    ResourceString.Res(R.string.info_item_buy_qr_ticket_sbp_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_use_qr_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_use_qr_ticket_description)
            )
        )

        // This is the only QR section with a checklist. Its three bullets differ from those in the
        // ticket list.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_ticket_description),
                bulletListItems =
                    listOf(
                        ResourceString.Res(R.string.info_item_validate_qr_ticket_bullet_open),
                        ResourceString.Res(R.string.info_item_validate_qr_ticket_bullet_check),
                        ResourceString.Res(R.string.info_item_validate_qr_ticket_bullet_controller_check)
                    )
            )
        )

        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_active_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_active_description)
            )
        )

        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_use_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_use_description)
            )
        )

        // The receipt section appears only in this QR list; getNspkQrInfoItemsList has no
        // counterpart.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_receipt_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_receipt_description)
            )
        )

        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_routes_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_routes_description)
            )
        )

        // The help section is identical in both QR lists: same title, description and button
        // title, dispatching OnHelpClicked.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_more_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_help_description),
                actionText =
                    ResourceString.Res(R.string.info_item_payment_more_button),
                actionIntent = OnHelpClicked
            )
        )

        add(
            ButtonListItem(
                buttonState =
                    GbpButtonItem(
                        text = "Понятно"
                    )
            )
        )
    }

/**
 * Shares its header and overall shape with getQrInfoItemsList, giving ten items. It swaps in
 * NSPK-specific descriptions for buying, paying, validation and used tickets, has no checklist on
 * the validation section, and drops the receipt section.
 */
internal fun getNspkQrInfoItemsList(): List<BaseListItem> =
    buildList<BaseListItem> {
        add(
            InfoHeaderListItem(
                header =
                    ResourceString.Res(R.string.info_qr_screen_title),
                image = R.drawable.ic_qr_info
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_buy_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_buy_qr_nspk_ticket_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_pay_qr_nspk_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_pay_qr_nspk_ticket_description)
            )
        )
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_use_qr_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_use_qr_ticket_description)
            )
        )

        // Same title as the QR validation section, but with an NSPK description and no checklist.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_ticket_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_nspk_ticket_description)
            )
        )

        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_active_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_active_description)
            )
        )

        // Reuses the QR use title with an NSPK-specific description.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_use_title),
                description =
                    ResourceString.Res(R.string.info_item_used_qr_nspk_ticket_description)
            )
        )

        // The routes section is shared unchanged with getQrInfoItemsList.
        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_validate_qr_routes_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_routes_description)
            )
        )

        add(
            InfoItem(
                title =
                    ResourceString.Res(R.string.info_item_payment_more_title),
                description =
                    ResourceString.Res(R.string.info_item_validate_qr_help_description),
                actionText =
                    ResourceString.Res(R.string.info_item_payment_more_button),
                actionIntent = OnHelpClicked
            )
        )

        add(
            ButtonListItem(
                buttonState =
                    GbpButtonItem(
                        text = "Понятно"
                    )
            )
        )
    }
