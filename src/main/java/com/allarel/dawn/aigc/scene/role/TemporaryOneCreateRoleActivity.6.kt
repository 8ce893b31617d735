package com.allarel.dawn.aigc.scene.role

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.PersonalityDescViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import java.io.File

class TemporaryOneCreateRoleActivity : BaseActivity(), CreateBottomSheetDialog.OnButtonClickListener, GenderTypeBottomSheetDialog.GenderSelectionListener{
    private lateinit var personalityDescViewModel: PersonalityDescViewModel
    private lateinit var stsPicViewModel: StsPicViewModel
    lateinit var binding: OneFragmentRoleBinding
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    /**
     * Starts at 0 until an option is picked. After that it holds 1, 2 or 3, one value per gender
     * button.
     */
    var genderType: Int = 0
        private set
    private var localstylesUrl = ""
    private var localProfileUrl: String = ""
    /**
     * Forwards the current ugcType. Nothing happens while callback is null.
     */
    override fun onRight3Click() {
        callback?.videoPicCallBack(ugcType)
    }

    val DIC = HashMap<String, Drawable?>()

    private val genderSelectionListener: GenderTypeBottomSheetDialog.GenderSelectionListener = this
    /**
     * Each ViewModelProvider keeps one instance per activity across configuration changes, so the
     * factory only runs when no instance exists yet.
     */
    private fun initViewModel() {
        personalityDescViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PersonalityDescViewModel() as T
        })
            .get(PersonalityDescViewModel::class.java)
        stsPicViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = StsPicViewModel() as T
        })
            .get(StsPicViewModel::class.java)


    }

    /**
     * An existing role has its gender locked to the stored value. A new role gets three click
     * handlers that act as a single-choice group.
     */
    private fun initgender() {
        val genderType1 = this@TemporaryOneCreateRoleActivity.queryNpcDetailBean?.genderType
        // An existing role keeps its gender: show it greyed out and skip the click handlers
        if (queryNpcDetailBean != null){
            binding.genderNotEditable.visibility = View.VISIBLE
            binding.tvBoy.isClickable = false
            binding.tvFamale.isClickable = false
            binding.tvOther.isClickable = false

            // Only 1 and 2 map to their own buttons. Any other stored value, including a null
            // genderType, is shown as the third option and stored as 3.
            if(genderType1 == 1){
                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvBoy.background = getDrawable(R.drawable.rounded_10_515155_2d2d32_background)
                genderType = 1


                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.setTextColor(getColor(R.color.color_666666))

            }else if(genderType1 == 2){

                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.background = getDrawable(R.drawable.rounded_10_515155_2d2d32_background)
                genderType = 2

                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.setTextColor(getColor(R.color.color_666666))

            }else{

                binding.tvOther.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.background = getDrawable(R.drawable.rounded_10_515155_2d2d32_background)

                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.setTextColor(getColor(R.color.color_666666))
                genderType = 3

            }
            return
        }
        // Each handler highlights the tapped option, resets the other two, and sets genderType
        // before setSureButton, so the button state sees the new choice.
        binding.tvBoy.doubleClick {
            StatisticsUtil.clickEvent(this, GENDER_SELECTION)
            binding.tvBoy.setTextColor(getColor(R.color.color_00D9D1))
            binding.tvBoy.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)

            binding.tvFamale.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvFamale.background = getDrawable(R.drawable.rounded_background)

            binding.tvOther.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvOther.background = getDrawable(R.drawable.rounded_background)

            genderType = 1
            setSureButton()
        }
        binding.tvFamale.doubleClick {
            StatisticsUtil.clickEvent(this, GENDER_SELECTION)
            binding.tvBoy.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvBoy.background = getDrawable(R.drawable.rounded_background)

            binding.tvFamale.setTextColor(getColor(R.color.color_00D9D1))
            binding.tvFamale.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            binding.tvOther.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvOther.background = getDrawable(R.drawable.rounded_background)

            genderType = 2
            setSureButton()
        }
        binding.tvOther.doubleClick {
            StatisticsUtil.clickEvent(this, GENDER_SELECTION)
            binding.tvBoy.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvBoy.background = getDrawable(R.drawable.rounded_background)

            binding.tvFamale.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvFamale.background = getDrawable(R.drawable.rounded_background)

            binding.tvOther.setTextColor(getColor(R.color.color_00D9D1))
            binding.tvOther.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)

            genderType = 3
            setSureButton()
        }
    }



    private var callback: IPicViewInterface? = null
    var selectList: MutableList<LocalMedia>? = null
    private var ugcType: Int = 0
    private fun uploadAvatar(file: File) {
        val name = file.name
        // The extension is the text after the last dot, e.g. "a.b.PNG" gives "PNG", which
        // lowercases to image/png. A name with no dot gives -1 + 1 = 0, so the whole name becomes
        // the extension.
        val ext = name.substring(name.lastIndexOf(".") + 1)
        // Matching ignores case. Any unrecognised extension is sent as application/octet-stream.
        val contentType = when (ext.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "svg" -> "image/svg+xml"
            else -> "application/octet-stream"
        }

        val request = FileUploadRequestBean(name, ext, contentType)

        // The upload runs as a fixed chain. Authorization yields tccText first, then
        // uploadFileWithUrl yields bucket, region and host, and only then does the STS upload run
        // with that same tccText.
        stsPicViewModel.fileAlyAyuthorization(request) { tccText ->
            stsPicViewModel.uploadFileWithUrl(mapOf(), tccText, file) { bucket, region, host ->
                val parts = stsPicViewModel.extractFileName(bucket)
                // Both strings come from the parsed bucket. If extractFileName returns null,
                // string templates turn each missing part into the text "null".
                val newBucket = "${parts?.appid}"
                val key = "${parts?.filePath}${parts?.fileName}"
                if (!host.startsWith("https://")) {
                    stsPicViewModel.getImageUrl(host) { realUrl ->
                        stsPicViewModel.uploadFileWithSts(region, realUrl, newBucket, key, tccText, file = file) { imageUrl ->
                            runOnUiThread {
                                callback!!.selectImgSucCallBack(
                                    CreateTempAvatarBean(
                                        imgHeadUrl = imageUrl,
                                        imgStyleUrl = localstylesUrl,
                                        type = ugcType
                                    )
                                )
                            }
                        }
                    }
                } else {
                    stsPicViewModel.uploadFileWithSts(region, host, newBucket, key, tccText, file = file) { imageUrl ->
                        runOnUiThread {
                            callback!!.selectImgSucCallBack(
                                CreateTempAvatarBean(
                                    imgHeadUrl = imageUrl,
                                    imgStyleUrl = localstylesUrl,
                                    type = ugcType
                                )
                            )
                        }
                    }
                }
            }
        }
    }


    private fun showMoreInfo(view: View) {
        // Opening the extra-info panel hides linSite, so only one of the two panels is visible at
        // a time.
        binding.linMore.visibility = View.VISIBLE
        binding.linSite.visibility = View.GONE
    }
    private fun exitOnClick() {
        showExitConfirmation()
    }

    companion object {
        private lateinit var GENDER_SELECTION: String

        fun Activity.routeToTemporaryOneCreateRole(
            title: String, content: String,
            gender: String,
            image: String?,
            prologue: String?,
            chatId: String?,
            chatUrl: String?,
            chatTitle: String?,
            systemSetting: String?,
            npcId: String,
            style: String,
            speakerKey: String,
            speakerType: String,
            languageCode: String,
            backdropStyle: String
        ) {
            val intent = Intent(this, TemporaryOneCreateRoleActivity::class.java).apply {
                // image, prologue, chatId, chatUrl, chatTitle and systemSetting may be null.
                // bundleOf stores those keys with null values rather than dropping them.
                putExtras(bundleOf(
                    "backdropStyle" to backdropStyle,
                    "languageCode" to languageCode,
                    "speakerType" to speakerType,
                    "speakerKey" to speakerKey,
                    "style" to style,
                    "title" to title,
                    "content" to content,
                    "image" to image,
                    "systemSetting" to systemSetting,
                    "prologue" to prologue,
                    "chatUrl" to chatUrl,
                    "chatId" to chatId,
                    "chatTitle" to chatTitle,
                    "npcId" to npcId,
                    "gender" to gender,

                ))
            }
            startActivity(intent)
        }
    }



}
