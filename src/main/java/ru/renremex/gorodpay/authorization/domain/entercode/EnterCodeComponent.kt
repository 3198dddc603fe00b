/*
 * Marker interface for the enter-code feature that declares no members.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

interface EnterCodeComponent
