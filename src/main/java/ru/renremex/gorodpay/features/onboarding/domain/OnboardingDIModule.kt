/*
 * Dagger module that builds the onboarding store through its injected factory.
 */
package ru.renremex.gorodpay.features.onboarding.domain

import dagger.Module
import dagger.Provides

@Module
object OnboardingDIModule {

    @Provides
    internal fun provideOnboardingStore(factory: OnboardingStoreFactory): OnboardingStore = factory.create()
}
