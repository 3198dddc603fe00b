/*
 * Declares no members, so implementing it requires nothing.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

interface BankCardDetailsComponent {

}
