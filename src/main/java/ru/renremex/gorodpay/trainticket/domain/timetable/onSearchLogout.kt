/*
 * Publishes a Logout label carrying the scenario name it receives.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

internal suspend fun TimeTableExecutor.onSearchLogout(scenarioName: String?) {
    publish(TimeTableStore.Label.Logout(scenarioName))
}
