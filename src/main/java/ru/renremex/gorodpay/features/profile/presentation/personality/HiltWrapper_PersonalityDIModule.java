/*
 * Empty Dagger module whose only effect is including PersonalityDIModule.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality;

@dagger.Module(
    includes = PersonalityDIModule.class
)
public final class HiltWrapper_PersonalityDIModule {
}
