/*
 * Shows a camera preview, passes its frames to an ML Kit QR scanner and turns scan results and
 * camera-permission outcomes into intents for the MVI store. Labels from the binder drive the
 * camera in the other direction: they check the permission, open the camera, toggle the torch,
 * show dialogs and show the reading-error toast. Frames move from the CameraView frame processor
 * through a channel to a coroutine that decodes one image at a time. The isCodeScanned flag gates
 * both the sending and the decoding side. The camera is closed in onStop and reopened only when
 * the store sends StartCamera again.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.controls.Flash
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionInfoDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionResult
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentScanningQrCodeBinding
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore
import javax.inject.Inject

@AndroidEntryPoint(BaseBackFragment::class)
internal class ScanningQrCodeFragment :
    Hilt_ScanningQrCodeFragment<ScanningQrCodeView>(R.layout.fragment_scanning_qr_code) {

    private val binding: FragmentScanningQrCodeBinding by viewBinding(FragmentScanningQrCodeBinding::bind)

    @Inject
    internal lateinit var componentBuilder: ScanningQrCodeComponentBuilder

    // Set while a frame is being decoded or a result is handled, so further frames are skipped
    private var isCodeScanned = false

    @Inject
    internal lateinit var permissionHelper: PermissionHelper

    /**
     * This channel has no buffer, so trySend succeeds only while processImageChannel is waiting.
     * Frames that arrive during decoding are dropped, not queued.
     */
    private val imageChannel = Channel<InputImage>()

    /**
     * The client is limited to the QR format. It is created on the first decoded frame and reused
     * for every later frame, then closed when the fragment is destroyed.
     */
    private val scannerLazy = lazy {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        BarcodeScanning.getClient(options)
    }
    private val scanner by scannerLazy

    /**
     * The binder comes from the Hilt component, which is built with the router and with the screen
     * model read from the fragment arguments. Because it lives in this fragment's viewModelStore,
     * it survives configuration changes.
     */
    override val binder: ScanningQrCodeBinder by ViewModelLazy(
        ScanningQrCodeBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints
                    .get(
                        componentBuilder
                            .router(router())
                            .model(getArgs<ScanningQrCodeScreenModel>())
                            .build(),
                        FeatureEntryPoint::class.java
                    )
                    .getBinder()
            )
        }
    )

    override val viewImpl by viewFrom { ScanningQrCodeViewImpl(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is ScanningQrCodeView.UiLabel.CheckCameraPermission -> {
                    checkCameraPermission(label.permissionInfoDialog, label.goToSettingsDialog)
                }
                is ScanningQrCodeView.UiLabel.ShowDialog -> {
                    label.dialogProvider.invoke().apply {
                        // The target fragment and the label's request code let the dialog send its
                        // result back to this fragment.
                        setTargetFragment(this@ScanningQrCodeFragment, label.requestCode)
                    }.show(parentFragmentManager, null)
                }
                is ScanningQrCodeView.UiLabel.StartCamera -> {
                    startCamera()
                }
                is ScanningQrCodeView.UiLabel.SetCameraFlash -> {
                    setCameraFlash()
                }
                is ScanningQrCodeView.UiLabel.ShowQrReadingErrorToast -> {
                    lifecycleScope.launch { showScanningErrorToast() }
                }
            }
        }
        // Images are taken from the channel only while the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                processImageChannel()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is sent on every start and pairs with stopCamera in onStop, so the flow starts
        // again each time the screen becomes visible.
        viewImpl.dispatch(ScanningQrCodeStore.Intent.OnStarted)
    }

    override fun onStop() {
        stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // A client that no frame ever needed is not created just to be closed.
        if (scannerLazy.isInitialized()) scanner.close()
        super.onDestroy()
    }

    /**
     * The flag is raised before ML Kit is awaited, so the frame processor stops sending. If no
     * barcode has a raw value, the flag is cleared and scanning goes on. If one does, the flag
     * stays raised until startCamera or the toast delay clears it.
     */
    private suspend fun processImageChannel() {
        for (element in imageChannel) {
            if (!isCodeScanned) {
                isCodeScanned = true
                val result = try {
                    scanner.process(element).await()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    isCodeScanned = false
                    continue
                }
                // This takes the first barcode with a non-null rawValue. For example, raw values
                // [null, "A", "B"] give "A".
                val code = result!!.find { it.rawValue != null }?.rawValue
                if (code != null) {
                    isCodeScanned = true
                    viewImpl.dispatch(ScanningQrCodeStore.Intent.OnCodeScanned(code))
                } else {
                    isCodeScanned = false
                }
            }
        }
    }

    private fun checkCameraPermission(
        permissionInfoDialog: PermissionInfoDialogModel,
        goToSettingsDialog: GoToSettingsDialogModel
    ) {
        lifecycleScope.launch {
            when (val result = permissionHelper.checkPermission(Manifest.permission.CAMERA, this@ScanningQrCodeFragment, permissionInfoDialog, goToSettingsDialog)) {
                is PermissionResult.Denied -> {
                    viewImpl.dispatch(ScanningQrCodeStore.Intent.OnCameraPermissionDenied)
                }
                is PermissionResult.DeniedPermanently -> {
                    // A permanent denial closes the screen with the same intent as the close
                    // button.
                    viewImpl.dispatch(ScanningQrCodeStore.Intent.OnCloseButtonClicked)
                }
                is PermissionResult.Granted -> {
                    // dialogWasShown tells the store whether the info dialog appeared before the
                    // permission was granted.
                    viewImpl.dispatch(ScanningQrCodeStore.Intent.OnCameraPermissionGranted(result.dialogWasShown))
                }
                is PermissionResult.SettingsOpened -> {
                    viewImpl.dispatch(ScanningQrCodeStore.Intent.OnSettingsOpened)
                }
            }
        }
    }

    private fun startCamera() {
        // Clearing the flag lets a new session accept frames after an earlier successful scan.
        isCodeScanned = false
        binding.cameraView.open()
        binding.cameraView.addFrameProcessor { frame ->
            synchronized(this) {
                if (!isCodeScanned) {
                    // The raw bytes are wrapped with the frame's size, its rotation relative to
                    // the view and its format, so ML Kit reads the frame as it is displayed.
                    val image = InputImage.fromByteArray(
                        (frame.getData<Any>() as ByteArray).copyOf(),
                        frame.size.width,
                        frame.size.height,
                        frame.rotationToView,
                        frame.format
                    )
                    // trySend never blocks the camera thread. It fails while the consumer is busy
                    // or paused, and that frame is lost.
                    imageChannel.trySend(image)
                }
            }
        }
    }

    private fun stopCamera() {
        synchronized(this) {
            binding.cameraView.close()
            binding.cameraView.clearFrameProcessors()
            // This takes one pending image, if there is one, without suspending.
            imageChannel.tryReceive().getOrNull()
        }
    }

    private fun setCameraFlash() {
        // Any flash mode other than OFF is switched to OFF, and OFF is switched to TORCH.
        if (binding.cameraView.flash == Flash.OFF) {
            binding.cameraView.flash = Flash.TORCH
        } else {
            binding.cameraView.flash = Flash.OFF
        }
    }

    private suspend fun showScanningErrorToast() {
        viewImpl.showReadingErrorToast()
        // Frames stay ignored for 2000 ms after the toast, so the same unreadable code is not
        // reported again at once.
        delay(2000)
        isCodeScanned = false
    }
}
