/*
 * Empty interface that declares no members, so it exposes nothing.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

interface NfcInformationComponent
