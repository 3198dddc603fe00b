/*
 * Fills a bullet row by resolving the resource string with the row root's context and showing it.
 */
@file:JvmName("InfoItemViewKt")

package ru.renremex.gorodpay.dashboard.presentation.view

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.databinding.ItemBulletListBinding

internal fun ItemBulletListBinding.populate(
    bullet: ResourceString
) {
    bulletText.text = bullet.getString(root.context)
}
