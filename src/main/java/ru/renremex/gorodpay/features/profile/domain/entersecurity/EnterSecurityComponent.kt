/*
 * Declares an empty marker interface with no members of its own.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

interface EnterSecurityComponent
