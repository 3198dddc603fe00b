/*
 * One drum card: a required background color, with optional text and an optional image resource
 * id.
 */
package ru.renremex.gorodpay.coreui.view.banner

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class DrumItem(
    val backgroundColor: ResourceColor,
    val text: ResourceString? = null,
    val image: Int? = null
)
