/*
 * Provides PersonalityStore to Dagger; the binding is unscoped, so each injection calls
 * factory.create.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import dagger.Module
import dagger.Provides

@Module
object PersonalityDIModule {

    @Provides
    internal fun providePersonalityStore(factory: PersonalityStoreFactory): PersonalityStore {
        return factory.create()
    }
}
