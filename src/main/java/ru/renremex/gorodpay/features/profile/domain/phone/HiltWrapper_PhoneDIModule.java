/*
 * Empty Dagger module that only pulls in PhoneDIModule's bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.phone;

import dagger.Module;

@Module(
    includes = PhoneDIModule.class
)
public final class HiltWrapper_PhoneDIModule {
}
