/*
 * Declares an empty interface with no members or behavior of its own.
 */
package ru.renremex.gorodpay.features.profile.domain.region

interface RegionSettingsComponent
