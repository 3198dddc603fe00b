/*
 * Dagger module whose only role is to include DomainDIModule in the graph.
 */
package ru.renremex.gorodpay.domain;

import dagger.Module;

@Module( includes = DomainDIModule.class )
public final class HiltWrapper_DomainDIModule {
}
