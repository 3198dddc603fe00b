/*
 * Empty interface with no members, so implementers need provide nothing.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

interface EcartaRefillStatusComponent {

}
