/*
 * Empty marker interface, declaring nothing for callers to use.
 */
package ru.renremex.gorodpay.authorization.domain.registration

interface RegistrationComponent
