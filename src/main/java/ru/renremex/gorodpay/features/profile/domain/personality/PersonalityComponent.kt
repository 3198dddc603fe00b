/*
 * Declares an interface with no members for the personality feature.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

interface PersonalityComponent {
}
