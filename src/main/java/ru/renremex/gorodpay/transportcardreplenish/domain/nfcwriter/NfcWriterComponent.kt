/*
 * Declares the member-less NfcWriterComponent interface for the NFC writer package.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

interface NfcWriterComponent
