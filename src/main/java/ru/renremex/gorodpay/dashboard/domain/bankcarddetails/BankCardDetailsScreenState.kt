/*
 * Screen loading phases; the history failure handler resets to DATA_LOADED.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

enum class BankCardDetailsScreenState {
    DATA_IS_REFRESHING,

    NEXT_DATA_IS_LOADING,

    DATA_IS_LOADING,

    DATA_LOADED,

    RIDES_FILTERS_IS_APPLYING
}
