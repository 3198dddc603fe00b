/*
 * Empty Dagger module that only pulls in PersonalityDIModule's bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.personality;

import dagger.Module;

@Module(
    includes = PersonalityDIModule.class
)
public final class HiltWrapper_PersonalityDIModule {
}
