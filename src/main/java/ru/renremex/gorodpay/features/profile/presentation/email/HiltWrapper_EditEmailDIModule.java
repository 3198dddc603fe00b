/*
 * Empty Dagger module whose only job is to bring in the bindings of EditEmailDIModule wherever it
 * is installed.
 */
package ru.renremex.gorodpay.features.profile.presentation.email;

@dagger.Module(
    includes = EditEmailDIModule.class
)
public final class HiltWrapper_EditEmailDIModule {
}
