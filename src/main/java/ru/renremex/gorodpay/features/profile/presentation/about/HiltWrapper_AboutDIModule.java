/*
 * Empty Dagger module whose only job is to bring in the bindings of AboutDIModule wherever it is
 * installed.
 */
package ru.renremex.gorodpay.features.profile.presentation.about;

@dagger.Module(
    includes = AboutDIModule.class
)
public final class HiltWrapper_AboutDIModule {
}
