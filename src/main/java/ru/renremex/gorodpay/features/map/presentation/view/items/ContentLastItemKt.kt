/*
 * Builds a ContentLastItem and wraps the time string as ResourceString.Raw; a null time stays
 * null, which hides the time view.
 */
@file:JvmName("ContentLastItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

internal fun toContentLastItem(name: ResourceString?, time: String?): ContentLastItem {
    return ContentLastItem(
        title = name,
        time = time?.let { ResourceString.Raw(time) }
    )
}
