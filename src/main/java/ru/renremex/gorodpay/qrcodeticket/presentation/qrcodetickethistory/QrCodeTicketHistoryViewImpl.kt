/*
 * Private horizontal padding constants, edge and inner, for this file.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

private const val HORIZONTAL_EDGE_PADDING = 16
private const val HORIZONTAL_INNER_PADDING = 6
