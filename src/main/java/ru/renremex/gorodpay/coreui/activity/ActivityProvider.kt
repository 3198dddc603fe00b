/*
 * Keeps the latest activity paired with an attached flag in one state flow, so callers can read it
 * now or suspend until an activity is attached.
 */
package ru.renremex.gorodpay.coreui.activity

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

@Singleton
class ActivityProvider @Inject constructor() {

    private val activityStateMutableFlow: MutableStateFlow<Pair<AppCompatActivity?, Boolean>> =
        MutableStateFlow(null to false)

    val activityStateFlow: StateFlow<Pair<AppCompatActivity?, Boolean>> = activityStateMutableFlow

    val activity: AppCompatActivity?
        get() = activityStateMutableFlow.value.first

    fun attachActivity(activity: AppCompatActivity) {
        activityStateMutableFlow.value = activity to true
    }

    fun detachActivity(activity: AppCompatActivity) {
        // Keeps the reference and only clears the flag, so the activity getter still returns this
        // activity after detach. An activity that is no longer the attached one changes nothing,
        // so a newer activity attached before an older one is destroyed stays attached.
        activityStateMutableFlow.compareAndSet(activity to true, activity to false)
    }

    suspend fun awaitActivity(): AppCompatActivity {
        return activityStateMutableFlow
            .filter { it.second && it.first != null }
            .first()
            .first!!
    }
}
