/*
 * Reads QR codes from camera frames and from one album picture, then routes the decoded text.
 * onCreate wires the buttons, observes the view model's UI state and requests the domain list
 * before starting the camera. Both sources pass their text to onScanned, which uses the handling
 * flag to act on one code at a time. A text with a non-empty qrId query starts the login request,
 * and the failure state clears the flag again. A host that matches a fetched domain opens the web
 * page and closes the screen, and any other text is shown as a toast.
 */
package com.allarel.dawn.aigc.scan.spi

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.camera.view.LifecycleCameraController
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.allarel.dawn.aigc.scan.R
import com.allarel.dawn.aigc.scan.databinding.ActivityScanningBinding
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.luck.picture.lib.config.SelectMimeType

/**
 * Scans a QR code (route "/gai/login/scan") from the camera or from a picture in the album: a
 * login code (with qrId) is confirmed for the device that shows it, a link on one of the app's
 * domains opens in the app's web page.
 */
class ScanningActivity : BaseActivity() {

    companion object {
        const val TAG = "ScanningActivity"

        /** The text of the QR code in [bitmap], or null when it holds none. */
        fun decode(bitmap: Bitmap): String? {
            // The bitmap is flattened into one ARGB int per pixel, so a 100×50 bitmap needs 5000
            // entries.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            return try {
                // TRY_HARDER asks ZXing for a slower, more thorough search; any exception,
                // including no code found, is caught and gives null.
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
            } catch (e: Exception) {
                null
            }
        }
    }

    private lateinit var binding: ActivityScanningBinding
    private val viewModel: ScanViewModel by viewModels()
    private var cameraController: LifecycleCameraController? = null
    private var domainUrlList: List<String> = emptyList()
    /**
     * Set once a code has led to a login request or a web jump, so later frames are ignored while
     * it is set; only a login failure resets it.
     */
    private var handling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { finish() }
        binding.ivFlash.setOnClickListener {
            // No controller exists until the camera permission is granted, so before that the
            // torch button does nothing.
            val controller = cameraController ?: return@setOnClickListener
            controller.enableTorch(!controller.isTorchOn)
            binding.ivFlash.setImageResource(if (controller.isTorchOn) R.drawable.icon_on else R.drawable.icon_off)
        }
        binding.ivAlbum.setOnClickListener { scanFromAlbum() }
        binding.rlStartCamera.setOnClickListener { startCamera() }
        viewModel.mUiState.observe(this) { onUiState(it) }
        viewModel.getDomainUrl()
        startCamera()
    }

    private fun startCamera() {
        // On refusal the start-camera button is shown so the user can ask again; on grant it is
        // hidden and a controller is bound to this activity's lifecycle.
        PermissionUtils.getPermissions(this, listOf(Manifest.permission.CAMERA), fail = {
            binding.rlStartCamera.visibility = View.VISIBLE
        }) {
            binding.rlStartCamera.visibility = View.GONE
            val controller = LifecycleCameraController(this)
            // Every analysed frame is tried; a frame without a code gives null and is dropped.
            controller.setImageAnalysisAnalyzer { frame -> decode(frame)?.let { onScanned(it) } }
            controller.bindToLifecycle(this)
            binding.previewView.controller = controller
            cameraController = controller
        }
    }

    private fun scanFromAlbum() {
        PicSelectBuilder()
            .setActivity(this)
            .setChooseMode(SelectMimeType.ofImage())
            .setCompressAble(false)
            .setResultBlock { list ->
                val media = list.firstOrNull() ?: return@setResultBlock
                val uri = Uri.parse(media.path)
                // A path without a scheme is read as a file at availablePath; a path with a scheme
                // is opened through the content resolver.
                val input = if (uri.scheme == null) java.io.File(media.availablePath).inputStream() else contentResolver.openInputStream(uri)
                // use closes the stream after decoding; a stream that cannot be opened leaves
                // bitmap and text null, which shows the tip.
                val bitmap = input?.use { BitmapFactory.decodeStream(it) }
                val text = bitmap?.let { decode(it) }
                // A picture without a QR code shows the file-scan tip.
                binding.lineFileScaneTip.visibility = if (text == null) View.VISIBLE else View.GONE
                text?.let { onScanned(it) }
            }
            .selectSingle()
    }

    private fun onScanned(text: String) {
        if (handling) return
        val uri = Uri.parse(text)
        val qrId = if (uri.isHierarchical) uri.getQueryParameter("qrId") else null
        when {
            !qrId.isNullOrEmpty() -> {
                handling = true
                viewModel.qrLogin(qrId)
            }
            uri.host != null && domainUrlList.any { uri.host == Uri.parse(it).host || uri.host == it } -> {
                handling = true
                AppUtil.jumpWebWithUrl(text)
                finish()
            }
            else -> showToast(text)
        }
    }

    private fun onUiState(state: ScanUIState) {
        when (state) {
            is ScanUIState.getDomainUrlSuccess -> domainUrlList = state.domainUrlList
            // With an empty list no link opens in the app, and every link without a qrId is shown
            // as a toast.
            ScanUIState.getDomainUrlFailed -> domainUrlList = emptyList()
            ScanUIState.qrLoginSuccess -> finish()
            is ScanUIState.qrLoginFailed -> {
                // The flag is cleared only here, so the next frame can retry after a failed login.
                handling = false
                showToast(state.error)
            }
            is ScanUIState.getMediaSuccess, ScanUIState.getMediaFailed -> {}
        }
    }
}
