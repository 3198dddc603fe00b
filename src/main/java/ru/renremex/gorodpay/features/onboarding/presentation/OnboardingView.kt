/*
 * Ties the onboarding view contract to the store's state and intent types, adding no members.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import com.dravotra.mvi.BaseView

import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore

interface OnboardingView: BaseView<OnboardingStore.State, OnboardingStore.Intent>
