/*
 * Forwards the given URL to the SettingsExecutor as a one-shot Logout label.
 */
package ru.renremex.gorodpay.features.profile.domain.main

internal class LogoutAction(private val executor: SettingsExecutor) {

    suspend operator fun invoke(url: String?) {
        executor.publish(SettingsStore.Label.Logout(url))
    }
}
