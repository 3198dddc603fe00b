/*
 * Empty interface naming the NFC reader component type; it declares no members.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

interface NfcReaderComponent
