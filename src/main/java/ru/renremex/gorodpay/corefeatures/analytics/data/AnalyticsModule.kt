/*
 * Dagger bindings that expose AnalyticsManagerImpl as the AnalyticsManager and gather three
 * delegates into the set it receives. Because each delegate is bound with @IntoSet, adding another
 * reporting target only needs one more such method here.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import ru.renremex.gorodpay.corefeatures.analytics.data.delagates.AnalyticsDelegate
import ru.renremex.gorodpay.corefeatures.analytics.data.delagates.AppMetricaDelegate
import ru.renremex.gorodpay.corefeatures.analytics.data.delagates.FirebaseAnalyticsDelegate
import ru.renremex.gorodpay.corefeatures.analytics.data.delagates.LoggerAnalyticsDelegate
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager

@Module
internal interface AnalyticsModule {

    @Binds
    @Singleton
    fun bindAnalyticsManager(analyticsManager: AnalyticsManagerImpl): AnalyticsManager

    @Binds
    @IntoSet
    @Singleton
    fun bindAppMetricaDelegate(delegate: AppMetricaDelegate): AnalyticsDelegate

    @Binds
    @IntoSet
    @Singleton
    fun bindFirebaseAnalyticDelegate(delegate: FirebaseAnalyticsDelegate): AnalyticsDelegate

    @Binds
    @IntoSet
    @Singleton
    fun bindLoggerAnalyticDelegate(delegate: LoggerAnalyticsDelegate): AnalyticsDelegate
}
