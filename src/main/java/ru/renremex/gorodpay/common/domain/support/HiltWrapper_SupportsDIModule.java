/*
 * Dagger module that has no bindings of its own and only brings SupportsDIModule into the graph by
 * including it.
 */
package ru.renremex.gorodpay.common.domain.support;

import dagger.Module;

@Module(
    includes = SupportsDIModule.class
)
public final class HiltWrapper_SupportsDIModule {
}
