/*
 * Dagger module with no bindings; it only includes TicketDetailsDIModule.
 */
package ru.renremex.gorodpay.rates.presentation.ticket;

import dagger.Module;

@Module(includes = TicketDetailsDIModule.class)
public final class HiltWrapper_TicketDetailsDIModule {
}
