/*
 * Builds a bottom-sheet share poster from a ShareResponse and lets the user save it to the device.
 * init fills two matching sets of views, the visible poster and the *Save copy inside
 * rlPosterSave, with the cover, a QR code for linkUrl, the nickname and a title taken from the
 * JSON description. The share row holds one entry of type 2. Tapping it requests READ_MEDIA_IMAGES
 * on API 33+ or WRITE_EXTERNAL_STORAGE below that, and calls savePic once granted. A denial shows
 * a PermissionDialog that can send the user to app settings, and startStorageSet checks the
 * permission again when they return.
 */
package com.allarel.dawn.aigc.share.spi.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.PermissionDialog
import com.allarel.dawn.aigc.base.transformation.RoundedCornersTransformationNew
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.getResColor
import com.allarel.dawn.aigc.base.utils.loadImage
import com.allarel.dawn.aigc.base.utils.closeDialog
import com.allarel.dawn.aigc.base.utils.dismissSafely
import com.allarel.dawn.aigc.base.utils.onSingleClick
import com.allarel.dawn.aigc.base.utils.DensityUtils
import com.allarel.dawn.aigc.base.utils.ImageLoadUtils
import com.allarel.dawn.aigc.base.utils.QrCodeUtils
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.databinding.DialogPosterShareBinding
import com.allarel.dawn.aigc.share.spi.adapter.ShareAdapter
import com.allarel.dawn.aigc.share.spi.bean.ShareResponse
import com.allarel.dawn.aigc.share.spi.utils.ViewToBitmapUtils
import com.allarel.dawn.aigc.videofeed.controller.module.bean.DescriptionBean
import com.permissionx.guolindev.PermissionX

/**
 * The response comes in through the constructor, and a null value makes the dialog close itself as
 * soon as its view exists.
 */
class SharePosterDialog(
    private var shareResponse: ShareResponse? = null,
) : BaseBottomSheetDialog() {

    private lateinit var binding: DialogPosterShareBinding
    /**
     * Inflates each item with item_share and receives its data from shareBeans in init.
     */
    private var shareAdapter: ShareAdapter = ShareAdapter(R.layout.item_share)
    /**
     * setShareDatas appends to this list and init passes it to the adapter; it has no other
     * writer.
     */
    private val shareBeans = ArrayList<ShareBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DialogPosterShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null response skips init, so none of the poster views, click listeners or share items
        // are set up before closing.
        if (shareResponse == null) {
            closeDialog(this, true)
        } else {
            init()
        }
        // When the colour equals white the method returns early and leaves the window's own
        // navigation bar untouched; any other colour is applied to the bar and, on API 28+, to its
        // divider.
        val setWindow = dialog?.window
        if (setWindow != null) {
            if (getNavigationBarColor() == Color.WHITE) {
                return
            }
            setWindow.navigationBarColor = getNavigationBarColor()
            // 9.0及以上
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                setWindow.navigationBarDividerColor = getNavigationBarColor()
            }
        }
    }

    /**
     * Reads the colour from a resource, and onViewCreated calls this up to three times.
     */
    override fun getNavigationBarColor(): Int {
        return getResColor(com.allarel.dawn.aigc.res.R.color.color_F5F6FA)
    }

    // Saves the poster once the permission is granted after returning from the app settings
    private val startStorageSet: ActivityResultLauncher<Intent> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                // A detached fragment has no context, so nothing is checked or saved.
                if (this@SharePosterDialog.context != null) {
                    if (ContextCompat.checkSelfPermission(
                            this@SharePosterDialog.context!!,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        savePic()
                    }
                }
            }
        } else {
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (this@SharePosterDialog.context != null) {
                    if (ContextCompat.checkSelfPermission(
                            this@SharePosterDialog.context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        savePic()
                    }
                }
            }
        }

    /**
     * Only allGranted is consulted, so a partial grant is treated the same as a full denial.
     */
    private fun getPermissions(vararg permission: String) {
        PermissionX.init(this@SharePosterDialog)
            .permissions(listOf<String>(*permission))
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    savePic()
                } else {
                    // The explanation text follows the same API 33 split as the permission
                    // requested in init.
                    val permissionDialog = PermissionDialog()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionDialog.showReadMediaPermission(this@SharePosterDialog.context)
                    } else {
                        permissionDialog.showStoragePermission(this@SharePosterDialog.context)
                    }
                    permissionDialog.setOnPermissionListener(object :
                        PermissionDialog.PermissionDialogListener {
                        override fun onLeftClick() {
                            dismissSafely(permissionDialog.bottomDialog)
                        }

                        // Opens this app's details screen in system settings; the return is
                        // handled by startStorageSet.
                        override fun onRightClick() {
                            dismissSafely(permissionDialog.bottomDialog)
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data =
                                Uri.parse("package:" + this@SharePosterDialog.context?.packageName)
                            startStorageSet.launch(intent)
                        }
                    })
                }

            }
    }

    private fun init() {
        shareResponse?.let {
            // Rounds only the top corners with a 12f radius, and shows ic_default_poster until the
            // cover loads or if it fails.
            ImageLoadUtils.loadRoundImage(
                binding.ivPoster,
                it.coverUrl,
                12f.toFloat(),
                RoundedCornersTransformationNew.CornerType.TOP,
                R.drawable.ic_default_poster
            )
            loadImage(
                binding.ivPosterSave,
                it.coverUrl, com.allarel.dawn.aigc.res.R.drawable.ic_default_poster_save
            )

            // For example, 48dp on a density-3 screen gives 144px, used as both the QR width and
            // height.
            val size = DensityUtils.dp2px(context, 48f)
            var qrCode: Bitmap? = null
            // A null or empty link produces no bitmap, so both code views keep their layout
            // default.
            if (it.linkUrl.isNullOrEmpty().not()) {
                qrCode = QrCodeUtils.createQRCode(it.linkUrl!!, size, size)
            }
            if (qrCode != null) {
                ImageLoadUtils.loadBitmap(binding.ivAuthorCode, qrCode)
                ImageLoadUtils.loadBitmap(binding.ivAuthorCodeSave, qrCode)
            }

            binding.teAuthorName.text = "@" + it.nickname
            binding.teAuthorNameSave.text = "@" + it.nickname

            // The TypeToken keeps the generic list type for Gson. For input such as
            // [{"type":"image"},{"type":"text","value":"Hi\nthere"}], the title becomes "Hi
            // there".
            val type = object : TypeToken<ArrayList<DescriptionBean>>() {}.type
            val descriptionList = GsonUtils.fromJson<ArrayList<DescriptionBean?>>(it.description, type)
            // Null or empty parsed lists, or a list with no "text" entry holding a non-empty
            // value, leave both title views unchanged.
            if (descriptionList != null && descriptionList.isNotEmpty()) {
                // The first "text" entry becomes the poster title
                val textValue = descriptionList.firstOrNull { bean -> bean?.type == "text" }?.value
                if (!textValue.isNullOrEmpty()) {
                    val value = textValue.replace("\n"," ")
                    binding.tePostsTitle.text = value
                    binding.tePostsTitleSave.text = value
                }
            }
        }

        // onSingleClick wraps the close handler, so the dismiss goes through that helper.
        binding.icClose.onSingleClick {
            dismissSafely(this)
        }

        binding.run {
            rvShare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvShare.adapter = shareAdapter
        }
        // The list is filled before setNewInstance so the adapter receives the album entry on its
        // first bind.
        setShareDatas()
        shareAdapter.setNewInstance(shareBeans)
        // Only shareType 2 has a branch, and items of any other type do nothing when tapped.
        shareAdapter.setOnItemClickListener { adapter, view, position ->
            when (shareAdapter.getItem(position).shareType) {
                2 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
        }
    }

    /**
     * The context check keeps requireContext from throwing when the fragment has detached. The
     * hidden save layout, not the visible poster, is handed to ViewToBitmapUtils, and then the
     * dialog dismisses itself.
     */
    private fun savePic() {
        if (context != null) {
            ViewToBitmapUtils.getViewSaveBitmap(requireContext(), binding.rlPosterSave)
            dismissSafely(this@SharePosterDialog)
        }
    }

    /**
     * Adds a single type-2 album entry, which matches the only branch the item click handler acts
     * on.
     */
    private fun setShareDatas() {
        shareBeans.add(
            ShareBean(
                2,
                getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePage_item1),
                R.drawable.ic_album
            ))
    }
}
