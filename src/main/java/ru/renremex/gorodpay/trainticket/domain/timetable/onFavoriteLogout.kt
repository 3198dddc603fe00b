/*
 * Publishes a Logout label; onFavoriteLoadFailed passes it to processFail as handleLogout.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

internal suspend fun TimeTableExecutor.onFavoriteLogout(scenarioName: String?) {
    publish(TimeTableStore.Label.Logout(scenarioName))
}
