/*
 * Dagger module with no bindings of its own; it only pulls in AnalyticsModule.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data;

import dagger.Module;

@Module(
    includes = {
        AnalyticsModule.class
    }
)
public final class HiltWrapper_AnalyticsModule {
}
