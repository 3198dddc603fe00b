/*
 * Route positions that decide a station row's divider step and colour.
 */
package ru.renremex.gorodpay.trainticket.presentation.route.items

enum class StationType {
    FIRST,
    MEDIUM,
    END,
    END_HIDDEN_ITEM
}
