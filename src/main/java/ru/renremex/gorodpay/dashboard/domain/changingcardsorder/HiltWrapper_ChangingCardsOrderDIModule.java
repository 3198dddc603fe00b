/*
 * Adds no bindings of its own and only includes ChangingCardsOrderDIModule.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder;

import dagger.Module;

@Module(
    includes = ChangingCardsOrderDIModule.class
)
public final class HiltWrapper_ChangingCardsOrderDIModule {
}
