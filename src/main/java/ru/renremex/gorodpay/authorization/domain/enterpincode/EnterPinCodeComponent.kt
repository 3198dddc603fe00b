/*
 * Empty interface for the pin-code feature component that declares no members.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

interface EnterPinCodeComponent {

}
