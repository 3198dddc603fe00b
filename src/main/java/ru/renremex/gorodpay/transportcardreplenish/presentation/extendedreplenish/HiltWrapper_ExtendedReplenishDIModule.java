/*
 * Dagger module with no bindings of its own; it only includes ExtendedReplenishDIModule.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish;

@dagger.Module(
    includes = ExtendedReplenishDIModule.class
)
public final class HiltWrapper_ExtendedReplenishDIModule {
}
