/*
 * Runs Android runtime-permission checks for suspend callers. Each public check launches a
 * coroutine in the fragment's view lifecycle scope. That coroutine reads the current grant state,
 * asks the system through the activity result registry, and may show a rationale or go-to-settings
 * dialog in the fragment's child fragment manager. It then sends exactly one PermissionResult into
 * the helper's rendezvous channel, which the caller is waiting on. Results are matched to callers
 * only by arrival order, so each screen gets its own helper and its checks run one at a time.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.renremex.gorodpay.coreui.activity.ActivityProvider
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import javax.inject.Inject

class PermissionHelperImpl @Inject constructor(
    private val appContext: Context,
    private val activityProvider: ActivityProvider,
) : PermissionHelper {

    // Hands the outcome of the launched permission flow back to the suspended caller.
    private val permissionResult = Channel<PermissionResult>(Channel.RENDEZVOUS)

    /**
     * With ALL, every permission must be granted; with ANY, one is enough. For example, ANY over
     * two permissions where only the first is already granted returns Granted(false) without
     * asking. A refused request goes straight to the settings dialog, with no rationale step.
     */
    override suspend fun checkPermissions(
        permissions: Array<String>,
        fragment: Fragment,
        grantingStrategy: GrantingMultiplePermissionsStrategy,
        goToSettingsDialogModel: GoToSettingsDialogModel?,
    ): PermissionResult {

        // The caller never runs the flow itself. It only waits in receive below, while this job
        // does every check, request and dialog, and each path ends in a single send.
        fragment.viewLifecycleOwner.lifecycleScope.launch {

            val isGranted = when (grantingStrategy) {
                GrantingMultiplePermissionsStrategy.ALL -> permissions.all { isPermissionGranted(it) }
                GrantingMultiplePermissionsStrategy.ANY -> permissions.any { isPermissionGranted(it) }
            }

            if (isGranted) {
                permissionResult.send(PermissionResult.Granted(dialogWasShown = false))
                return@launch
            }

            val resultMap = requestPermissions(permissions)

            val isRequestGranted = when (grantingStrategy) {
                // The map comes from the system request. If it is empty, ALL counts as granted and
                // ANY as denied.
                GrantingMultiplePermissionsStrategy.ALL -> resultMap.all { it.value }
                GrantingMultiplePermissionsStrategy.ANY -> resultMap.any { it.value }
            }

            if (isRequestGranted) {
                permissionResult.send(PermissionResult.Granted(dialogWasShown = true))
            } else {
                showGoToSettingsDialog(fragment, goToSettingsDialogModel)
            }
        }

        // Rendezvous receive: this resumes only when the launched job sends its one result.
        return permissionResult.receive()
    }

    /**
     * Steps run in order. An already granted permission returns Granted(false). When no rationale
     * is due, the permission is requested at once. When a rationale is due but no dialog model is
     * given, or the user declines the rationale, the result is Denied. Otherwise the permission is
     * requested after the rationale dialog.
     */
    override suspend fun checkPermission(
        permission: String,
        fragment: Fragment,
        permissionInfoDialogModel: PermissionInfoDialogModel?,
        goToSettingsDialogModel: GoToSettingsDialogModel?,
    ): PermissionResult {

        fragment.viewLifecycleOwner.lifecycleScope.launch {

            if (isPermissionGranted(permission)) {
                permissionResult.send(PermissionResult.Granted(dialogWasShown = false))
                return@launch
            }

            // The rationale flag is false both before the first request and after a permanent
            // refusal. In both cases the request is made directly, and
            // processPermissionRequestResult tells the two apart afterwards.
            if (!shouldShowRequestPermissionRationale(permission)) {
                val isGranted = requestPermission(permission)
                processPermissionRequestResult(isGranted, permission, fragment, permissionInfoDialogModel, goToSettingsDialogModel)
                return@launch
            }

            if (permissionInfoDialogModel == null) {
                permissionResult.send(PermissionResult.Denied)
                return@launch
            }

            val shouldRequestPermission = showRationalDialog(fragment, permissionInfoDialogModel)
            if (!shouldRequestPermission) {
                permissionResult.send(PermissionResult.Denied)
                return@launch
            }

            val isGranted = requestPermission(permission)
            processPermissionRequestResult(isGranted, permission, fragment, permissionInfoDialogModel, goToSettingsDialogModel)
        }

        return permissionResult.receive()
    }

    private suspend fun isPermissionGranted(permission: String): Boolean {
        val activity = activityProvider.awaitActivity()
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    private suspend fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activityProvider.awaitActivity(), permission)
    }

    private suspend fun requestPermissions(permissions: Array<String>): Map<String, Boolean> {
        val activity = activityProvider.awaitActivity()

        return suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry
                .register(
                    permissions.toString(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { permissionsResult ->
                    launcher.unregister()
                    continuation.resume(permissionsResult, null)
                }
            launcher.launch(permissions)
            continuation.invokeOnCancellation { launcher.unregister() }
        }
    }

    private suspend fun requestPermission(permission: String): Boolean {
        val activity = activityProvider.awaitActivity()

        return suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<String>
            launcher = activity.activityResultRegistry
                .register(
                    permission,
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    launcher.unregister()
                    continuation.resume(granted, null)
                }
            launcher.launch(permission)
            continuation.invokeOnCancellation { launcher.unregister() }
        }
    }

    /**
     * After a refusal, a false rationale flag means the system will not ask again, so the flow
     * moves on to the settings dialog. A true flag shows the rationale and asks again, recursing
     * until the permission is granted, the rationale is declined or the refusal becomes permanent.
     * For example: first refusal, rationale accepted, second refusal with no further prompts, then
     * the settings dialog.
     */
    private suspend fun processPermissionRequestResult(
        isGranted: Boolean,
        permission: String,
        fragment: Fragment,
        permissionInfoDialogModel: PermissionInfoDialogModel?,
        goToSettingsDialogModel: GoToSettingsDialogModel?,
    ) {

        if (isGranted) {
            permissionResult.send(PermissionResult.Granted(dialogWasShown = true))
            return
        }

        if (!shouldShowRequestPermissionRationale(permission)) {
            showGoToSettingsDialog(fragment, goToSettingsDialogModel)
            return
        }

        // A missing rationale model is treated like a declined rationale and ends in Denied.
        val shouldRequestPermission = if (permissionInfoDialogModel == null) {
            false
        } else {
            showRationalDialog(fragment, permissionInfoDialogModel)
        }

        if (!shouldRequestPermission) {
            permissionResult.send(PermissionResult.Denied)
        } else {
            val isGrantedAfterRequest = requestPermission(permission)
            processPermissionRequestResult(isGrantedAfterRequest, permission, fragment, permissionInfoDialogModel, goToSettingsDialogModel)
        }
    }

    /**
     * Suspends until the dialog reports its choice; true means the permission should be requested
     * again.
     */
    private suspend fun showRationalDialog(fragment: Fragment, permissionInfoDialogModel: PermissionInfoDialogModel): Boolean {
        return suspendCancellableCoroutine { continuation ->
            PermissionInfoDialog().apply {
                setArgs(permissionInfoDialogModel)
                onResult = { shouldRequest ->
                    continuation.resume(shouldRequest, null)
                }
            }.show(fragment.childFragmentManager, null)
        }
    }

    /**
     * Sends DeniedPermanently when no model is given or the user declines, and SettingsOpened when
     * the user accepts.
     */
    private suspend fun showGoToSettingsDialog(fragment: Fragment, model: GoToSettingsDialogModel?) {

        if (model == null) {
            permissionResult.send(PermissionResult.DeniedPermanently)
            return
        }

        val shouldNavigateToSettings = suspendCancellableCoroutine<Boolean> { continuation ->
            GoToSettingsDialog().apply {
                setArgs(model)
                onResult = { shouldNavigate ->
                    continuation.resume(shouldNavigate, null)
                }
            }.show(fragment.childFragmentManager, null)
        }

        if (!shouldNavigateToSettings) {
            permissionResult.send(PermissionResult.DeniedPermanently)
            return
        }

        // Sent before the settings screen starts, so the caller resumes as soon as it receives
        // this, whether or not the screen then opens.
        permissionResult.send(PermissionResult.SettingsOpened)

        openSettings()
    }

    private suspend fun openSettings() {
        // The package URI targets this app's own details page. NEW_TASK is added because the
        // intent is built around the application context.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", appContext.packageName, null)
        }
        // Starts the activity only when some activity resolves the intent. If none does, nothing
        // opens, but the caller has already received SettingsOpened.
        if (appContext.packageManager.resolveActivity(intent, 0) != null) {
            ActivityCompat.startActivity(activityProvider.awaitActivity(), intent, null)
        }
    }
}
