/*
 * Runs a camera barcode-scanning screen. The MVI binder emits UI labels that show dialogs, check
 * camera permission or start the camera. After the camera starts, each preview frame becomes an ML
 * Kit InputImage and is offered to a channel. A coroutine started in onViewCreated reads that
 * channel while the fragment is resumed, runs the scanner and dispatches the first raw value it
 * finds. The isCodeScanned flag ties this together: a hit sets it so later frames are skipped, and
 * a camera start or a cancelled dialog result clears it so scanning resumes.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import ru.renremex.gorodpay.barcodescanner.R
import ru.renremex.gorodpay.barcodescanner.databinding.FragmentBarcodeScannerBinding
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerScreenModel
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionInfoDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionResult
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class BarcodeScannerFragment : Hilt_BarcodeScannerFragment<BarcodeScannerView>(R.layout.fragment_barcode_scanner) {

    @Inject
    internal lateinit var componentBuilder: BarcodeScannerComponentBuilder

    @Inject
    lateinit var permissionHelper: PermissionHelper

    private val binding: FragmentBarcodeScannerBinding by viewBinding(FragmentBarcodeScannerBinding::bind)

    private val args: BarcodeScannerScreenModel by unsafeLazy { getArgs() }

    /**
     * ViewModelLazy only calls the factory when the viewModelStore has no binder yet. The factory
     * builds the feature component from the router and screen arguments, then takes the binder
     * provider through the entry point.
     */
    override val binder: BarcodeScannerBinder by ViewModelLazy(
        BarcodeScannerBinder::class,
        { viewModelStore },
        {
            val binderProvider = EntryPoints.get(
                componentBuilder.router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl: BarcodeScannerViewImpl by viewFrom { BarcodeScannerViewImpl { binding } }

    private var isCodeScanned = false

    /**
     * The barcode formats depend on scannerCardType. QRCODE accepts only QR codes, and every other
     * type accepts Code 128 and EAN-13. Because the client is built lazily, args are first read
     * when the first frame is processed. The client is closed when the fragment is destroyed.
     */
    private val scannerLazy = lazy {
        when (args.scannerCardType) {
            ScannerCardType.QRCODE -> {
                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()
                BarcodeScanning.getClient(options)
            }

            else -> {
                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_CODE_128,
                        Barcode.FORMAT_EAN_13
                    )
                    .build()
                BarcodeScanning.getClient(options)
            }
        }
    }
    private val scanner by scannerLazy

    /**
     * With no capacity given, this is a rendezvous channel, so a send only succeeds while the
     * consumer is waiting for a frame.
     */
    private val imageChannel = Channel<InputImage>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            when (it) {
                is BarcodeScannerView.UiLabel.ShowDialog -> {
                    // Setting the target fragment makes the dialog's result arrive in
                    // onActivityResult under the label's requestCode.
                    val dialog = it.dialogProvider()
                    dialog.setTargetFragment(this, it.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
                is BarcodeScannerView.UiLabel.CheckCameraPermission ->
                    checkCameraPermission(it.permissionInfoDialog, it.goToSettingsDialog)
                is BarcodeScannerView.UiLabel.StartCamera -> startCamera()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                processImageChannel()
            }
        }
    }

    /**
     * checkPermission suspends until the outcome is known. Granted and SettingsOpened each map to
     * their own store intent. Any other result is handled as a back press, which leaves the
     * screen.
     */
    private fun checkCameraPermission(permissionInfoDialog: PermissionInfoDialogModel, goToSettingsDialog: GoToSettingsDialogModel) {
        lifecycleScope.launch {
            val permissionResult = permissionHelper.checkPermission(
                Manifest.permission.CAMERA,
                this@BarcodeScannerFragment,
                permissionInfoDialog,
                goToSettingsDialog
            )

            if (permissionResult is PermissionResult.Granted) {
                viewImpl.dispatch(BarcodeScannerStore.Intent.OnCameraPermissionGranted)
            } else if (permissionResult is PermissionResult.SettingsOpened) {
                viewImpl.dispatch(BarcodeScannerStore.Intent.OnSettingsOpened)
            } else {
                viewImpl.dispatchBackPressed()
            }
        }
    }

    private fun startCamera() {
        with(binding.cameraView) {
            setLifecycleOwner(this@BarcodeScannerFragment)
            // The flag is reset before opening so that frames from this camera session are scanned
            // again.
            isCodeScanned = false
            open()

            // The callback never blocks. If the consumer is still busy processing an earlier
            // image, trySend fails and this frame is simply dropped.
            addFrameProcessor { frame ->
                imageChannel.trySend(
                    InputImage.fromByteArray(
                        /* byteArray = */ (frame.getData<Any>() as ByteArray).copyOf(),
                        /* width = */ frame.size.width,
                        /* height = */ frame.size.height,
                        /* rotation = */ frame.rotationToView,
                        /* format = */ frame.format
                    )
                )
            }
        }
    }

    /**
     * The loop keeps draining frames after a hit but skips them until isCodeScanned is cleared
     * again.
     */
    private suspend fun processImageChannel() {
        for (inputImage in imageChannel) {
            if (!isCodeScanned) {
                // A frame the scanner fails on is skipped like one with no code.
                val barcodes = try {
                    scanner.process(inputImage).await()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    continue
                }
                // Barcodes with a null rawValue are skipped. For example, if the results are
                // [null, "123"], then "123" is dispatched. An empty result list dispatches nothing
                // and leaves the flag false.
                barcodes.firstOrNull { it.rawValue != null }?.rawValue?.let {
                    isCodeScanned = true
                    viewImpl.dispatch(BarcodeScannerStore.Intent.OnCodeScanned(it))
                }
            }
        }
    }

    override fun onDestroy() {
        if (scannerLazy.isInitialized()) scanner.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The store is notified on every resume, including a return from system settings.
        viewImpl.dispatch(BarcodeScannerStore.Intent.OnResumed)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled dialog result only re-enables scanning. Any other result code with request
        // code 1 reports that the error dialog was confirmed, and other request codes are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            isCodeScanned = false
        } else {
            when (requestCode) {
                1 -> {
                    viewImpl.dispatch(BarcodeScannerStore.Intent.OnErrorDialogConfirmed)
                }
            }
        }
    }
}
