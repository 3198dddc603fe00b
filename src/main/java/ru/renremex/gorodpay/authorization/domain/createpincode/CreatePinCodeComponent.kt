/*
 * Declares an empty marker interface for the PIN-creation feature, with no members.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

interface CreatePinCodeComponent
