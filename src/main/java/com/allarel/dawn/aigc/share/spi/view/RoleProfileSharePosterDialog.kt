/*
 * Shows a full-screen poster of a role profile (cover, blurred backdrop, QR code for the share
 * link, nickname and brief) above a five-column grid of share targets. The caller fills the public
 * fields, above all shareResponse, before the view is created; without shareResponse the dialog
 * dismisses itself at once. A tapped grid item logs a click event and goes to shareSaveImg, which
 * acts directly on Android Q and later but first requests WRITE_EXTERNAL_STORAGE below Q. The
 * action then either saves the shareSave view as an image through savePic, which also fires
 * onSaveClick and closes the dialog, or renders that view and hands it with the share text to
 * ShareUtils.
 */
package com.allarel.dawn.aigc.share.spi.view

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.CurrencyDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.transformation.BlurTransformation
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.QrCodeUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.isEllipsize
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.databinding.RoleDialogPosterShareBinding
import com.allarel.dawn.aigc.share.spi.adapter.ShareAdapter
import com.allarel.dawn.aigc.share.spi.bean.ShareResponse
import com.allarel.dawn.aigc.share.spi.utils.ViewToBitmapUtils
import com.allarel.dawn.aigc.videofeed.controller.module.bean.DescriptionBean
import com.google.gson.reflect.TypeToken
import com.permissionx.guolindev.PermissionX

class RoleProfileSharePosterDialog : BaseFullScreenDialog() {

    companion object {
        private const val TAG = "RoleProfileSharePosterDialog"
        /**
         * Action string for saving to the album; shareSaveImg, getPermissions and startStorageSet
         * compare against it, and any other action string goes to shareImgToThird.
         */
        const val SAVE_LOCAL = "save_local"
    }

    /**
     * Passed through ScreenUtil.dpToPx in init to give both the width and height of the square QR
     * code bitmap.
     */
    private val POSTER_CORNOR_RADIUS = getDp(54)
    private lateinit var binding: RoleDialogPosterShareBinding

    override fun getLayoutRes() = R.layout.role_dialog_poster_share

    var brief: String? = null
    var stylesUrl: String? = null
    var isHome = false
    /**
     * Chooses between the two frame backgrounds for ivPosterStrokeBac in init.
     */
    var isR18 = false
    var npcId: String? = null
    /**
     * Must be set before onViewCreated; supplies the cover, link, nickname, description, brief and
     * share text.
     */
    var shareResponse: ShareResponse? = null
    private var shareAdapter = ShareAdapter(R.layout.item_share)
    /**
     * Filled by setShareDatas in initSharePannel; the grid shows the items in insertion order.
     */
    private val shareBeans = arrayListOf<ShareBean>()
    /**
     * Invoked after the poster is saved and just before the dialog dismisses itself.
     */
    var onSaveClick: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared so the dialog no longer holds the caller's callback once it is closed.
        onSaveClick = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RoleDialogPosterShareBinding.bind(view)
        // Every poster field comes from shareResponse, so without it the dialog closes and init is
        // never run.
        if (shareResponse == null) {
            safeDismiss(true)
            return
        }
        applyWindowInsets(binding.root)
        init()
    }

    // Share choice that opened the app settings page, run again on return
    private var pendingShareType = SAVE_LOCAL

    // Returning from the app settings page: run the chosen action if storage access was granted there
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val startStorageSet =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returning from settings runs the share choice that started the request. If the
            // permission is still not granted, nothing happens.
            if (isWriteStoragePermissionGranted(context)) {
                if (pendingShareType == SAVE_LOCAL) {
                    savePic()
                } else
                    shareImgToThird(pendingShareType)
            }
        }

    /**
     * On full grant runs the action at once, routed like shareSaveImg. Otherwise it shows an
     * explanation dialog, with album wording on Android 13 and later and file wording below it,
     * whose right button opens this app's settings page.
     */
    private fun getPermissions(permission: Array<String>, shareType: String) {
        PermissionX.init(this)
            .permissions(permission.toList())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    if (shareType == SAVE_LOCAL) {
                        savePic()
                    } else
                        shareImgToThird(shareType)
                    return@request
                }
                val currencyDialog = CurrencyDialog()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    currencyDialog.showAlbumPermissionDialog(context)
                } else {
                    currencyDialog.showFilePermissionDialog(context)
                }
                currencyDialog.setDialogClickListener(object : CurrencyDialog.DialogClickListener {
                    override fun onLeftClick() {
                        currencyDialog.dialog.safeDismiss()
                    }

                    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
                    override fun onRightClick() {
                        currencyDialog.dialog.safeDismiss()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: URI tells the details settings page which app to show.
                        intent.data = Uri.parse("package:" + context?.packageName)
                        // Stored before launching so the startStorageSet callback knows which
                        // action to resume.
                        pendingShareType = shareType
                        startStorageSet.launch(intent)
                    }
                })
            }
    }

    private fun init() {
        if (isR18) {
            binding.ivPosterStrokeBac.setBackgroundResource(R.drawable.icon_role_profile_share_r18_bac)
        } else {
            binding.ivPosterStrokeBac.setBackgroundResource(R.drawable.icon_role_profile_share_bac)
        }
        // The same cover loads twice: sharp here and blurred for the backdrop below, both with
        // poster_default as placeholder and error image.
        Glide.with(binding.imgPoster).load(shareResponse?.coverUrl ?: "")
            .placeholder(R.drawable.poster_default).error(R.drawable.poster_default)
            .into(binding.imgPoster)
        Glide.with(binding.imgBlurPoster)
            .load(shareResponse?.coverUrl ?: "")
            .placeholder(R.drawable.poster_default).error(R.drawable.poster_default)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.imgBlurPoster)
        val roundsize = ScreenUtil.dpToPx(context, POSTER_CORNOR_RADIUS.toFloat())
        // No QR bitmap is made for a null or empty link, and imgSquareCode is then left untouched.
        val qrCode = if (shareResponse?.linkUrl.isNullOrEmpty()) {
            null
        } else {
            QrCodeUtil.generateQRCodeWithoutMargin(
                shareResponse?.linkUrl ?: "",
                roundsize, roundsize,
            )
        }
        qrCode?.let {
            Glide.with(binding.imgSquareCode)
                .load(qrCode)
                .into(binding.imgSquareCode)
        }
        // Posted, so the check runs after the nickname set below has been laid out; it only logs.
        binding.tvTitle.post {
            if (binding.tvTitle.isEllipsize()) {
                Logger.d(TAG, "onTextChanged() title isEllipsize true")
            }
        }
        shareResponse?.let {
            binding.tvTitle.text = it.nickname ?: ""
            // The plain brief is used only when description is null or empty; otherwise
            // initDescription may leave tvBrief with its layout text if no text entry is found.
            if (it.description.isNullOrEmpty()) {
                binding.tvBrief.text = it.brief
            } else {
                initDescription()
            }
        }

        binding.tvClose.doubleClick {
            this.safeDismiss()
        }

        // The two strings are joined with two spaces between them.
        binding.tvSave.text =
            getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePage_text1) + "  " +
                getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePage_text2)
        // 分享面板相关
        initSharePannel()
    }

    /**
     * Parses description as a JSON array of DescriptionBean and takes the value of the first entry
     * whose type is "text", with newlines turned into spaces. For example, an image entry followed
     * by a text entry with value "a\nb" gives "a b". The !! relies on init calling this only when
     * description is not empty.
     */
    private fun initDescription() {
        val listType = object : TypeToken<ArrayList<DescriptionBean>>() {}.type
        val data =
            GsonUtils.fromJson<ArrayList<DescriptionBean>>(shareResponse!!.description, listType)
        if (!data.isNullOrEmpty()) {
            val briefTextFilter = "text"
            var brief = ""
            for (bean in data) {
                if (bean?.type == briefTextFilter) {
                    brief = bean.value ?: ""
                    break
                }
            }
            if (!brief.isNullOrEmpty()) {
                brief = brief.replace("\n", " ")
                binding.tvBrief.text = brief
            }
        }
    }

    private fun initSharePannel() {

        // Five columns, so the five items from setShareDatas fit in one row.
        val linearLayoutManager = GridLayoutManager(context, 5)
        binding.rvShare.layoutManager = linearLayoutManager
        binding.rvShare.addItemDecoration(GridItemDecoration(0, getDp(22)))
        binding.rvShare.adapter = shareAdapter
        setShareDatas()
        shareAdapter.setNewInstance(shareBeans)

        // Each known code logs its event and then runs one action: 2 saves locally, while 13, 14,
        // 15 and 16 share to X, Line, Discord and the system sheet. Any other code does nothing.
        shareAdapter.setOnItemClickListener { _, _, position ->
            val link = shareAdapter.getItem(position)
            when (link.shareType) {
                2 -> {
                    setSharePoint("保存图片")
                    shareSaveImg(SAVE_LOCAL)
                }

                13 -> {
                    setSharePoint("x分享海报")
                    shareSaveImg("share_twitter")
                }

                14 -> {
                    setSharePoint("line分享海报")
                    shareSaveImg("share_line")
                }

                15 -> {
                    setSharePoint("discord分享海报")
                    shareSaveImg("share_discord")
                }

                16 -> {

                    setSharePoint("更多分享海报")
                    shareSaveImg("share_sys")
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun isWriteStoragePermissionGranted(context: Context?): Boolean {
        // A null context counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Without a context nothing happens, so onSaveClick is not invoked and the dialog stays open.
     */
    private fun savePic() {
        context?.let {
            ViewToBitmapUtils.getViewSaveBitmap(it, binding.shareSave)
            onSaveClick?.invoke()
            this.safeDismiss()
        }
    }

    /**
     * The codes added here must match the when in initSharePannel's click listener, or a tap does
     * nothing.
     */
    private fun setShareDatas() {
        //相册
        shareBeans.add(
            ShareBean(
                2,
                getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePage_item1),
                R.drawable.ic_album
            )
        )
        shareBeans.add(
            ShareBean(
                13,
                "X",
                com.allarel.dawn.aigc.res.R.drawable.icon_share_twitter
            )
        )
        shareBeans.add(
            ShareBean(
                14,
                "Line",
                com.allarel.dawn.aigc.res.R.drawable.icon_share_line
            )
        )
        shareBeans.add(
            ShareBean(
                15,
                "Discord",
                com.allarel.dawn.aigc.res.R.drawable.icon_share_discord
            )
        )
        //更多
        shareBeans.add(
            ShareBean(
                16,
                com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAISearch_RankingCell_more),
                com.allarel.dawn.aigc.res.R.drawable.icon_share_sys
            )
        )
    }

    /**
     * The argument is the analytics event name, not a share action. npc_id comes from a string
     * template, so an unset npcId is sent as "null"; page is left empty.
     */
    private fun setSharePoint(shareType: String) {
        val properties = mutableMapOf<String, String>()
        properties["npc_id"] = "$npcId"
        val pageReason = "角色详情页"
        properties["page_reason"] = pageReason
        StatisticsUtil.clickEvent(shareType, page = "", extParam = properties)
    }

    /**
     * Line gets only the image; X, Discord and the system sheet get text with the image; any other
     * type gets text only. The bitmap is taken from shareSave at call time, and the dialog stays
     * open afterwards.
     */
    private fun shareImgToThird(shareType: String) {
        context?.let {
            val bitmap = ViewToBitmapUtils.getViewBitmap(binding.shareSave)
            val shareTypeString = when (shareType) {
                "share_twitter" -> {
                    "share_type_text_img"
                }

                "share_line" -> {
                    "share_type_img"
                }

                "share_discord" -> {
                    "share_type_text_img"
                }

                "share_sys" -> {
                    "share_type_text_img"
                }

                else -> {
                    "share_type_text"
                }
            }
            ShareUtils.share(
                it,
                shareType,
                shareTypeString,
                shareResponse?.shareText ?: "",
                bitmap,
            )
        }
    }

    /**
     * From Android Q on the action runs without a permission request; below Q it waits for
     * getPermissions to get WRITE_EXTERNAL_STORAGE, which then routes the action the same way.
     */
    private fun shareSaveImg(shareType: String) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (shareType == SAVE_LOCAL) {
                    savePic()
                } else
                    shareImgToThird(shareType)
            }

            else -> {
                getPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    shareType,
                )
            }
        }
    }
}
