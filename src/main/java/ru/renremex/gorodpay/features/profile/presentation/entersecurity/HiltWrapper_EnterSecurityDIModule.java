/*
 * Empty Dagger module whose only effect is including EnterSecurityDIModule.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity;

@dagger.Module(
    includes = EnterSecurityDIModule.class
)
public final class HiltWrapper_EnterSecurityDIModule {
}
