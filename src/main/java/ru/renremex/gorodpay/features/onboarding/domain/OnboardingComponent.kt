/*
 * Empty interface with no members; it declares nothing callers can use.
 */
package ru.renremex.gorodpay.features.onboarding.domain

interface OnboardingComponent
