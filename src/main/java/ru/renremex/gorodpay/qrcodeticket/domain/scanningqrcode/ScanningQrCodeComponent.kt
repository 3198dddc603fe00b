/*
 * Empty interface for the scanning feature; it declares no members.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

interface ScanningQrCodeComponent
