/*
 * Filters the offered registration flows by NFC hardware support and an optional NFC-only mode.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

fun getRegistrationFlowTypes(
    types: Set<RegistrationFlowType>,
    isNfcSupport: Boolean,
    isNfcFlowOnly: Boolean = false
): Set<RegistrationFlowType> = when {
    // In NFC-only mode the result is {NFC} when NFC is both offered and supported, else empty;
    // otherwise an unsupported NFC is removed from a copy, e.g. {MANUAL, NFC} becomes {MANUAL}.
    isNfcFlowOnly && (RegistrationFlowType.NFC in types).and(isNfcSupport) -> setOf(RegistrationFlowType.NFC)
    isNfcFlowOnly && (RegistrationFlowType.NFC !in types || isNfcSupport.not()) -> setOf()
    isNfcSupport.not() && RegistrationFlowType.NFC in types -> types.toMutableSet().apply { remove(RegistrationFlowType.NFC) }
    else -> types
}
