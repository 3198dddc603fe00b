/*
 * Names the transport card kinds, each paired with its name string; the enum is internal, so only
 * this module can use it.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

internal enum class Type(val typeName: String) {
    PODOROZHNIK(typeName = "Podorozhnik"),
    ECARTA(typeName = "ECard"),
    TUMEN(typeName = "Tumen"),
    TUMEN_UM(typeName = "TumenUm"),
    TROIKA(typeName = "Troika"),
    SAMARA(typeName = "samara"),
    SITICARD(typeName = "Siticard"),
    ANGARSK(typeName = "angarsk"),
    MURMANSK(typeName = "murmansk")
}
