/*
 * Pairs a title style resource with optional title text.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import androidx.annotation.StyleRes

data class TitleAttribute(
    @StyleRes val titleStyle: Int,
    val titleText: String? = null
)
