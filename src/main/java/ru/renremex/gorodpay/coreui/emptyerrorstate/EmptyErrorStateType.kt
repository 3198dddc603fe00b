/*
 * Selects which of the three placeholder layouts EmptyErrorStateView shows.
 */
package ru.renremex.gorodpay.coreui.emptyerrorstate

enum class EmptyErrorStateType {
    GLOBAL,
    LOCAL,
    LOCAL_LIST
}
