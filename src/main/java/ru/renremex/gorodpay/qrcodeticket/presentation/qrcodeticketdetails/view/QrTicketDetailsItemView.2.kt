/*
 * Declares a file-private logo size constant, visible only within this file.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view

private const val LOGO_SIZE = 64
