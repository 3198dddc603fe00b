/*
 * Builds the add-card options: a bank card valid in all regions, a municipality's local bank card,
 * and transport cards from municipality settings. Each option gets a string id that AddCardItem
 * hashes into its list id, so the fixed id and the prefix plus name keep the options apart.
 */
@file:JvmName("AddCardItemKt")

package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

/**
 * Used whole as the id, whereas LOCAL_CARD_ID below is only a prefix.
 */
private const val BANK_CARD_ID = "bank_card_"
private const val LOCAL_CARD_ID = "local_card_"

/**
 * Fixed entry that names all regions; it passes false to CardType.Bank where the local card passes
 * true.
 */
fun getBankCardItem(): AddCardItem = AddCardItem(
    id = BANK_CARD_ID,
    imageSource = ImageSource.Resource(R.drawable.ic_default_bank_card),
    regionName = ResourceString.Res(R.string.add_card_all_regions),
    title = ResourceString.Res(R.string.bank_card_type),
    description = ResourceString.Res(R.string.bank_card_add_description),
    cardType = CardType.Bank(false)
)

fun getLocalCardItem(
    municipalitySetting: MunicipalitySetting,
): AddCardItem = AddCardItem(
    id = LOCAL_CARD_ID + municipalitySetting.name,
    imageSource = ImageSource.Url(municipalitySetting.localCardOptions.imageUrl),
    regionName = ResourceString.Raw(municipalitySetting.name),
    title = ResourceString.Res(R.string.bank_card_type_local),
    description = ResourceString.Res(R.string.local_card_add_description),
    cardType = CardType.Bank(true)
)

/**
 * Takes the settings' own id with no prefix, and shows raw text from the settings rather than
 * resources; a null description becomes an empty string.
 */
fun TransportCardSettings.toAddCardItem(
    municipalityName: String
): AddCardItem = AddCardItem(
    id = this.id,
    imageSource = ImageSource.Url(imageUrl),
    regionName = ResourceString.Raw(municipalityName),
    title = ResourceString.Raw(this.cardTypeName),
    description = ResourceString.Raw(this.description ?: ""),
    cardType = CardType.Transport(this.cardType)
)
