/*
 * Dagger module with no bindings of its own; its includes pull in every binding of
 * RegistrationDIModule.
 */
package ru.renremex.gorodpay.authorization.presentation.registration;

@dagger.Module(includes = RegistrationDIModule.class)
public final class HiltWrapper_RegistrationDIModule {}
