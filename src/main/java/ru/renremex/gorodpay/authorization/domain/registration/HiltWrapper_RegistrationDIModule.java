/*
 * Empty module that exists only to include RegistrationDIModule's bindings.
 */
package ru.renremex.gorodpay.authorization.domain.registration;

import dagger.Module;

@Module(
    includes = RegistrationDIModule.class
)
public final class HiltWrapper_RegistrationDIModule {
}
