/*
 * Dagger module whose only role is to include EnterCodeDIModule's bindings.
 */
package ru.renremex.gorodpay.authorization.domain.entercode;

import dagger.Module;

@Module(
    includes = EnterCodeDIModule.class
)
public final class HiltWrapper_EnterCodeDIModule {
}
