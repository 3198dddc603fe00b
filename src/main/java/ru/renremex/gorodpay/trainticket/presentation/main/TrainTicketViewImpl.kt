/*
 * Private layout constants for ticket cards, their padding and snack bar margins.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

private const val TICKET_CARD_WIDTH = 276
private const val TICKET_ITEM_EDGE_PADDING_DP = 16
private const val TICKET_ITEM_INNER_PADDING = 6

private const val SNACK_BAR_MARGIN = 90
private const val SNACK_BAR_MARGIN_DEFAULT = 46
