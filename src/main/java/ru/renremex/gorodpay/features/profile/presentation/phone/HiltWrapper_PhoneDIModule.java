/*
 * A Dagger module with no bindings of its own; it only includes PhoneDIModule.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone;

@dagger.Module(
    includes = {PhoneDIModule.class}
)
public final class HiltWrapper_PhoneDIModule {
}
