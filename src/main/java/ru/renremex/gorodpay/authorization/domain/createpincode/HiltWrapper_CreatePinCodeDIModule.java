/*
 * Dagger module whose only role is to include CreatePinCodeDIModule's bindings.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode;

import dagger.Module;

@Module(
    includes = CreatePinCodeDIModule.class
)
public final class HiltWrapper_CreatePinCodeDIModule {
}
