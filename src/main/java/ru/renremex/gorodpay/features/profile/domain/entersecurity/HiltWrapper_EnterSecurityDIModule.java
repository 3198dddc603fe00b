/*
 * Declares a Dagger module whose only content is the bindings it includes from
 * EnterSecurityDIModule.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity;

@dagger.Module(
    includes = EnterSecurityDIModule.class
)
public final class HiltWrapper_EnterSecurityDIModule {
}
