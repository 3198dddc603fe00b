/*
 * An empty interface that declares no members, so it exposes no bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

interface EcartaNfcReaderComponent {
}
