/*
 * Exposes a Provider that supplies TimeTableBinder instances on demand.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<TimeTableBinder>
}
