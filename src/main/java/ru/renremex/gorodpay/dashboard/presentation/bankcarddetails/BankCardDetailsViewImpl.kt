/*
 * Holds the paging and spacing constants for the card details screen.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

private const val NEXT_PAGE_LOAD_REMAIN_ITEMS_TRIGGER = 30

private const val CONTENT_RECYCLER_VERTICAL_SPACING_DP = 16
