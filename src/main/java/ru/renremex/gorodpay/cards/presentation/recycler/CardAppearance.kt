/*
 * Describes how a card looks: by default the number is empty and the image is a fixed drawable
 * resource.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource

data class CardAppearance(
    val number: String = "",
    val image: ImageSource = ImageSource.Resource(R.drawable.ic_payment_type_uncertian)
)
