/*
 * Checks that drive the loading indicators. Each is true only for its own phase, so DATA_LOADED
 * makes all four false.
 */
@file:JvmName("BankCardDetailsScreenStateKt")

package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

fun BankCardDetailsScreenState.isLoading() = this == BankCardDetailsScreenState.DATA_IS_LOADING

fun BankCardDetailsScreenState.isNextPageLoading() = this == BankCardDetailsScreenState.NEXT_DATA_IS_LOADING

fun BankCardDetailsScreenState.isRefreshing() = this == BankCardDetailsScreenState.DATA_IS_REFRESHING

fun BankCardDetailsScreenState.isFiltersApplying() = this == BankCardDetailsScreenState.RIDES_FILTERS_IS_APPLYING
