/*
 * Maps each API link kind one-to-one onto LinkFlowType; the exhaustive when stops compilation if a
 * new LinkType is left unmapped.
 */
@file:JvmName("LinkTypeKt")

package ru.renremex.gorodpay.core.data.api.stories

import ru.renremex.gorodpay.core.domain.model.storiesmodel.LinkFlowType

fun LinkType.toFlowType(): LinkFlowType = when (this) {
    LinkType.NONE -> LinkFlowType.NONE
    LinkType.HYPERLINK -> LinkFlowType.HYPERLINK
    LinkType.SCREEN -> LinkFlowType.SCREEN
    LinkType.DEEPLINK -> LinkFlowType.DEEPLINK
}
