/*
 * Empty interface with no members, usable only as a marker type.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

interface EnteringCodeComponent
