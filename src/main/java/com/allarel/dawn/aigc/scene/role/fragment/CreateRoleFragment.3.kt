package com.allarel.dawn.aigc.scene.role.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.PicSelectUtils
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    
    lateinit var binding: OneFragmentRoleBinding
    private var isChangeRolePicture = false
    private var isCrop = false
    private var npcCreateAttr: NpcCreateAttr? = null
    private var picViewCallback: IPicViewInterface? = null
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private var birthdayTimestamp = ""
    private var zodiacSign = ""
    private var age = ""
    private var finalWork = Works()
    private var stylesUrl = ""
    private var localstylesUrl = ""
    private var profileUrl = ""
    private var localProfileUrl = ""
    private var originalProfileUrl = ""
    private var imgUrl = ""
    private var useCache = false

    /**
     * 初始化年龄输入框
     */
    private fun initAge() {
        // 从缓存恢复年龄数据
        if (useCache && getCache().age != null) {
            binding.etAge.setText(getCache().age)
            age = getCache().age.toString()
        }
        
        // 如果详情数据中有年龄，优先使用详情数据
        if (queryNpcDetailBean?.npcDescLabel != null && queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle?.isNotEmpty() == true) {
            // Drops the final character of the label title before showing it. This runs after the
            // cache restore, so server detail overrides a cached age.
            val ageFromServer = queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle?.dropLast(1)
            binding.etAge.setText(ageFromServer)
            age = ageFromServer.toString()
        }

        binding.etAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable?) {

                // Eleven characters is one past the 10-character cap: warn here, then trim below.
                if (s!!.length == 11) {
                    showToast(
                        getString(
                            com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextView_textView,
                            10
                        )
                    )
                }
                if (s.length == 11) {

                    // setText calls afterTextChanged again with 10 characters, which neither warns
                    // nor trims, so this does not loop.
                    binding.etAge.setText(s.subSequence(0, 10))
                    binding.etAge.setSelection(binding.etAge.length())
                }
                setAge(s.toString())
                checkAiEditState()
            }
        })
    }

    /**
     * 初始化生日选择器
     */
    private fun initBirthday() {
        //时间戳
        val birthdayTimestamp = queryNpcDetailBean?.birthdayTimestamp
        //具体时间  格式 03-02
        val birthday = getCache().birthday

        // Returns only when there is no server timestamp and no usable cached birthday. A null
        // detail bean also leaves birthdayTimestamp null.
        if (queryNpcDetailBean == null || birthdayTimestamp == null) {
            if (!useCache || birthday == null) {
                return
            }
        }

        var month = ""
        var day = ""
        if (birthdayTimestamp != null) {
            val  date = Date(birthdayTimestamp)

            // Formatted in UTC so the calendar day read from the timestamp does not move with the
            // device time zone. In UTC-5, midnight UTC on 3 March would otherwise read as 03-02.
            month = SimpleDateFormat("MM", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)

            day = SimpleDateFormat("dd", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)

        } else if (birthday != null) {
            // The cached birthday is "MM-dd". "03-02" gives month "03" and day "02"; a missing
            // part becomes empty and is rejected below.
            val list = birthday.split("-")
            month = list.getOrNull(0) ?: ""
            day = list.getOrNull(1) ?: ""
        }

        if (month.isNullOrEmpty() || day.isNullOrEmpty()) {
            return
        }
        Log.w("生日", "-month-$month-day-$day")

        if (GaiLanguageUtils.isLanguage(GAILanguage.ENGLISH)) {
            val text = getEnglishMonth(month) + day
            handleBirthdaySelected(text)
        } else {
            val text =
                month + getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_month) + day + getString(
                    com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_date
                )
            handleBirthdaySelected(text)
        }
        // Stored in the same "MM-dd" shape as the cached birthday, e.g. "03-02".
        this.birthdayTimestamp = "$month-$day"
        binding.replyLayoutConstellation.visibility = View.VISIBLE
        binding.textConstellation.visibility = View.VISIBLE

        // "03" parses to 3. A non-numeric cached part would throw NumberFormatException here.
        binding.teConstellation.text = getZodiacSign(month.toInt(), day.toInt())
        this.zodiacSign = binding.teConstellation.text as String

    }

    /**
     * 显示底部弹窗
     */
    private fun initBottom(isRevise: Boolean) {
        val instance = CreateBottomSheetDialog.newInstance(isRevise)
        instance.setListener(this)
        instance.showSafe(childFragmentManager, "OneCreateRoleActivity")
    }


    /**
     * 初始化角色图片
     */
    private fun initCharacterImage(url: String, cacheInit: Boolean = false) {
        binding.linCreate.visibility = View.GONE
        binding.constraintLayoutHeader.visibility = View.VISIBLE

        // After a crop, the current stylesUrl is kept. Otherwise a changed picture uses url, an
        // unchanged one uses the server stylesUrl if present, and a cache start uses the cached
        // value.
        stylesUrl = if (cacheInit) {
            getCache().stylesUrl ?: ""
        } else {
            if (isChangeRolePicture) {
                if (isCrop) {
                    stylesUrl
                } else {
                    url
                }
            } else {
                if (queryNpcDetailBean != null && !TextUtils.isEmpty(queryNpcDetailBean?.stylesUrl)) {
                    if (isCrop) {
                        stylesUrl
                    } else {
                        queryNpcDetailBean?.stylesUrl!!
                    }
                } else {
                    if (isCrop) {
                        stylesUrl
                    } else {
                        url
                    }

                }

            }
        }

        profileUrl = if (cacheInit) getCache().profileUrl ?: "" else url
        // Cleared so the next call without a crop picks up the new url instead of keeping the old
        // stylesUrl.
        isCrop = false
        // The previews always load the local paths, not stylesUrl or profileUrl.
        Glide.with(AppUtil.getContext()).load(localstylesUrl).into(binding.imageviewPic)
        Glide.with(AppUtil.getContext()).load(localProfileUrl).into(binding.imageviewRoundPic)
        picViewCallback?.closePicView()
        binding.tvCropEdit.doubleClick {
            val currentIn = getActivity()
            if (currentIn != null) {
                // The crop always starts from localstylesUrl, so repeated crops begin from the
                // style image, not the previous crop.
                PicSelectUtils.startHeaderCrop(
                    currentIn as AppCompatActivity,
                    localstylesUrl,
                    400
                ) { media ->
                    if (!media.cutPath.isNullOrEmpty()) {

                        // Set before the upload starts so the next initCharacterImage keeps the
                        // existing stylesUrl.
                        isCrop = true
                        DialogUtil.showLoadingDialog(
                            currentIn as AppCompatActivity,
                            false,
                            getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title),
                            true
                        )
                        // Points the round preview at the cropped file.
                        localProfileUrl = media.cutPath
                        uploadAvatar(File(media.cutPath))
                    }
                }
            }
        }

    }



    /**
     * 初始化创建UI
     */
    private fun initCreateUI() {

        // Priority is server detail first, then create attributes, then the cache. Detail needs
        // both profile and style URLs to be non-empty.
        if (queryNpcDetailBean != null && !queryNpcDetailBean?.profileUrl.isNullOrEmpty() && !queryNpcDetailBean?.stylesUrl.isNullOrEmpty()) {
            originalProfileUrl = queryNpcDetailBean?.profileUrl!!
            isCrop = false
            localstylesUrl = queryNpcDetailBean?.stylesUrl!!
            localProfileUrl = queryNpcDetailBean?.profileUrl!!
            initCharacterImage(queryNpcDetailBean?.profileUrl!!)
        } else if (npcCreateAttr != null && !npcCreateAttr?.imgUrl.isNullOrEmpty()) {
            // A non-empty local file is used for the previews, while imgUrl is still passed on as
            // the profile url.
            if (!npcCreateAttr?.localFilePath.isNullOrEmpty()) {
                finalWork = Works(
                    resourceUrl = npcCreateAttr?.localFilePath ?: "",
                    local = true,
                    isLocalFile = true,
                )
                localProfileUrl = finalWork.resourceUrl
                localstylesUrl = finalWork.resourceUrl
                initCharacterImage(npcCreateAttr?.imgUrl ?: "")
            } else {
                finalWork = Works(
                    resourceUrl = npcCreateAttr?.imgUrl ?: "",
                    local = true,
                )
                localProfileUrl = finalWork.resourceUrl
                localstylesUrl = finalWork.resourceUrl
                initCharacterImage(finalWork.resourceUrl)
            }

        } else if (useCache) {
            val profileUrl = getCache().localProfileUrl
            val stylesUrl = getCache().localStyleUrl
            if (!profileUrl.isNullOrEmpty() && !stylesUrl.isNullOrEmpty()) {
                // In the cache path the original profile is the cached local path.
                originalProfileUrl = getCache().localProfileUrl ?: ""
                isCrop = false
                localstylesUrl = stylesUrl
                localProfileUrl = profileUrl
                initCharacterImage(profileUrl, true)
            }
        }

        binding.linCreate.doubleClick {
            if (useCache) {
                TrackDataApi.builder().setUserCreate(true).track()
            }
            // All four detail fields must be non-null, though empty strings still pass. Otherwise
            // the create-info flow opens instead.
            if (queryNpcDetailBean != null && queryNpcDetailBean?.profileUrl != null && queryNpcDetailBean?.stylesUrl != null && queryNpcDetailBean?.npcDescLabel != null) {
                // 已经生成形象，停留在形象页
                UserCreateRecordRepository.updateB23(
                    createRoleId = queryNpcDetailBean?.id ?: "",
                    b23Status = 3 //生成形象> 3
                )
                gotoRoleUserInfo()
            } else {
                npcCreateAttr?.let {
                    CreateRole.CreateRoleInfo.call(it, TTRoutePage.TRANSITION_ANIM_RIGHT)
                }
                // With no create attributes, they are rebuilt only from the cache. Both imgUrl and
                // localFilePath take the cached local profile path, and without the cache the
                // click does nothing further.
                if (npcCreateAttr == null ) {
                    if (useCache) {

                        // Assigned to the field, so a later click takes the npcCreateAttr let
                        // branch above instead of rebuilding.
                        npcCreateAttr = NpcCreateAttr(
                            imgUrl = getCache().localProfileUrl ?: "",
                            localFilePath = getCache().localProfileUrl ?: "",
                            isFrontCamera = false,
                            outfitPrompt = getCache().outfitPrompt,
                            outfitPromptCatchDataSourceId = getCache().outfitPromptId,
                            gender = getCache().sex ?: "",
                            f2FPrompt = getCache().f2FPrompt,
                            f2FPromptCatchDataSourceId = ""

                        )
                        CreateRole.CreateRoleInfo.call(
                            npcCreateAttr!!,
                            TTRoutePage.TRANSITION_ANIM_RIGHT
                        )
                    }

                }

            }
        }
    }

}
