/*
 * Link kinds a story component carries, parcelled by constant name.
 */
package ru.renremex.gorodpay.core.domain.model.storiesmodel

enum class LinkFlowType{
    NONE,
    HYPERLINK,
    SCREEN,
    DEEPLINK
}
