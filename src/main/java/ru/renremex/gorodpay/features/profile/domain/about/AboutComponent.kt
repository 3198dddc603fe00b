/*
 * Declares AboutComponent as an interface with no members, adding no contract.
 */
package ru.renremex.gorodpay.features.profile.domain.about

interface AboutComponent
