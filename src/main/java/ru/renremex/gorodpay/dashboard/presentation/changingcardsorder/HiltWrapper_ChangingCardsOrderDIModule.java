/*
 * A Dagger module whose only role is to include ChangingCardsOrderDIModule.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder;

@dagger.Module(
    includes = {
        ChangingCardsOrderDIModule.class
    }
)
public final class HiltWrapper_ChangingCardsOrderDIModule {
}
