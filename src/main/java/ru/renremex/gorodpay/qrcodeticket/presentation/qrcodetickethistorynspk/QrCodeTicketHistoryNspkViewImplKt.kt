/*
 * Private horizontal padding values, visible only inside this file.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

private const val HORIZONTAL_EDGE_PADDING = 16
private const val HORIZONTAL_INNER_PADDING = 6
