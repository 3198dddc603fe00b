/*
 * Shows dialog messages from the shared message service on whichever activity is currently
 * resumed. An init coroutine watches activity state: on resume it starts one collection job for
 * that activity, which hands each message to the view, and on any non-resumed state it cancels and
 * forgets that job. While no activity is collecting, messages wait in the service.
 */
package ru.renremex.gorodpay.coreui.message

import androidx.appcompat.app.AppCompatActivity
import com.dravotra.mvi.common.DispatchersProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.coreui.activity.ActivityProvider
import timber.log.Timber

@Singleton
class MessageComponent @Inject constructor(
    private val messageService: MessageService,
    private val messageView: MessageView,
    dispatchersProvider: DispatchersProvider,
    private val activityProvider: ActivityProvider
) {

    /**
     * A SupervisorJob keeps one failed collector from cancelling the watcher or other collectors;
     * the main dispatcher puts dialog calls and map updates on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.main)

    /**
     * Holds at most one job per activity, and keeps the activity reachable until a non-resumed
     * state for it arrives.
     */
    private val collectMapMessageJobs = mutableMapOf<AppCompatActivity, Job>()

    init {
        scope.launch {
            activityProvider.activityStateFlow.collect { (activity, isResumed) ->
                if (activity == null) return@collect
                if (isResumed) {
                    // Skips a repeated resumed emission so the same activity never gets two
                    // collectors, which would split messages between them.
                    if (collectMapMessageJobs[activity] == null) {
                        collectMapMessageJobs[activity] = scope.launch { startCollectMessages(activity) }
                    }
                } else {
                    // Cancelling stops the collection, so later messages stay queued until a
                    // resumed activity collects again.
                    collectMapMessageJobs[activity]?.cancel()
                    collectMapMessageJobs.remove(activity)
                }
            }
        }
    }

    private suspend fun startCollectMessages(activity: AppCompatActivity) {
        messageService.messageFlow.collect { message: DialogMessage ->
            Timber.d("new dialog $message")
            messageView.showErrorDialog(activity, message)
        }
    }

}
