/*
 * Two local-card registration types, stored by name when parceled.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

enum class LocalCardRegistrationType {
    CardNumber,
    Phone
}
