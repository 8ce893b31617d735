/*
 * Lets the signed-in user change their avatar, nickname, signature, sex and birthday. Each edit
 * becomes a UserUpdateRequestBody that is passed to UserEditViewModel.userInfoUpdate together with
 * an edit type, and every outcome comes back through userUpdateLiveData into handleUIState.
 * Nickname and signature are edited in UserInfoEditActivity and returned through the
 * activity-result launcher. Sex and birthday arrive from dialogs or fragment-result callbacks, and
 * the avatar goes through pick, crop, upload and then a full update. After a successful update the
 * profile is fetched again, merged into AccountManager's cached user, saved, and redrawn.
 */
package com.allarel.dawn.aigc.personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.personal.databinding.ActivityUserEditBinding
import com.allarel.dawn.aigc.personal.edit.dialog.BaseBirthdayDialog
import com.allarel.dawn.aigc.personal.edit.dialog.SexDialog
import com.allarel.dawn.aigc.personal.edit.model.UserEditViewModel
import com.allarel.dawn.aigc.personal.edit.state.UserEditState
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.TitleBarStyle
import java.io.File

class UserEditPanelActivity : BaseActivity() {

    /**
     * Intent keys and edit-type codes exchanged with UserInfoEditActivity; the code travels under
     * EDIT_TYPE_KEY and is also passed to the view model so replies can be matched to the edit.
     */
    companion object {
        private const val TAG = "UserEditPage"
        const val EDIT_TYPE_KEY = "edit_type_key"
        const val USER_INFO_KEY = "user_info_key"
        const val EDIT_INFO_KEY = "edit_info_key"
        const val NICK_NAME_TYPE = 101
        const val SEX_EDIT_TYPE = 102
        const val BIRTHDAY_EDIT_TYPE = 103
        const val SIGNATURE_EDIT_TYPE = 104
        const val HEAD_EDIT_TYPE = 105
    }

    /**
     * Starts as the UserInfo parcel from the launching intent; handleResponse replaces it with the
     * refreshed cached user, and onNickNameClikc uses it to prefill the editor.
     */
    private var userInfo: UserInfo? = null
    private lateinit var viewModel: UserEditViewModel
    private lateinit var binding: ActivityUserEditBinding
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private fun handleActivityOnResult(activityResult: ActivityResult) {
        Logger.d(TAG, "handleActivityOnResult() resultCode = ${activityResult.resultCode}")
        // Only RESULT_OK with a data intent is handled; a missing type reads as 0, which matches
        // neither branch and is ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            data?.let {
                val type = it.getIntExtra(EDIT_TYPE_KEY, 0)
                if (type == NICK_NAME_TYPE) {
                    handleNickNameResult(it)
                } else if (type == SIGNATURE_EDIT_TYPE) {
                    handleSignatureResult(it)
                }
            }
        }
    }

    /**
     * Reached from both the BaseBirthdayDialog listener and the "fragment_request_birthday"
     * result; without a cached user the request is sent with userId "0".
     */
    private fun handleBirthdaySelected(birthday: String) {
        Logger.d(TAG, "onBirthdaySelected() birthday = $birthday")
        val userInfo = AccountManager.userInfo
        val userId = userInfo?.id ?: "0"
        val requestBody = UserUpdateRequestBody(
            birthday = birthday,
            userId = userId
        )
        viewModel.userInfoUpdate(requestBody, BIRTHDAY_EDIT_TYPE)
        showDialog(true)
    }

    /**
     * A missing extra is sent as an empty nickname rather than skipping the request.
     */
    private fun handleNickNameResult(it: Intent) {
        val userInfo = AccountManager.userInfo
        val editInfo = it.getStringExtra(EDIT_INFO_KEY)
        Logger.d(TAG, "handleNickNameResult() $editInfo")
        val userId = userInfo?.id ?: "0"
        val requestBody = UserUpdateRequestBody(
            nickname = editInfo ?: "", userId = userId
        )
        viewModel.userInfoUpdate(requestBody, NICK_NAME_TYPE)
        showDialog(true)
    }

    private fun handleResponse(userInfo: UserInfo, editType: Int) {
        Logger.i(TAG, "handleResponse()")
        // 更新信息
        val user = AccountManager.userInfo
        // Only these five fields are copied onto the cached object, so id, email and userNo keep
        // their cached values; if no user is cached, nothing is saved but the success toast still
        // shows.
        user?.let {
            it.birthday = userInfo.birthday
            it.nickname = userInfo.nickname
            it.signature = userInfo.signature
            it.sex = userInfo.sex
            it.imgUrl = userInfo.imgUrl
            this.userInfo = it
            loadUserInfo(it)
            AccountManager.saveUserInfo(it, true)
        }

        showToast(getString(R.string.GAILogin_CreateUsernamePage_updateSuc))
    }

    /**
     * sexType is the parsed value from the "fragment_request_sex" callback, for example "2"
     * becomes 2.
     */
    private fun handleSexResultClick(sexType: Int) {
        Logger.d(TAG, "onSexResultClick() sexType = $sexType")
        val userInfo = AccountManager.userInfo
        val userId = userInfo?.id ?: "0"
        val requestBody = UserUpdateRequestBody(sex = sexType, userId = userId)
        viewModel.userInfoUpdate(requestBody, SEX_EDIT_TYPE)
        showDialog(true)
    }

    private fun handleSignatureResult(it: Intent) {
        val userInfo = AccountManager.userInfo
        val editInfo = it.getStringExtra(EDIT_INFO_KEY)
        Logger.d(TAG, "handleNickNameResult() $editInfo")
        val userId = userInfo?.id ?: "0"
        val requestBody = UserUpdateRequestBody(
            signature = editInfo ?: "", userId = userId
        )
        viewModel.userInfoUpdate(requestBody, SIGNATURE_EDIT_TYPE)
        showDialog(true)
    }

    /**
     * Closes the loading indicator first for every state, so each request opened with
     * showDialog(true) is closed by whichever state answers it.
     */
    private fun handleUIState(userEditState: UserEditState) {
        Logger.d(TAG, "handleUIState() userEditState = $userEditState")
        showDialog(false)
        when (userEditState) {
            is UserEditState.UserEditSuccess -> {
                // A successful update does not carry the new profile, so it is fetched again;
                // UserInfoSuccess then applies it and the edit type is passed through.
                userEditState.userUpdateRequestBody.userId?.let {
                    viewModel.getUserInfo(it, userEditState.editType)
                }
            }

            is UserEditState.UserEditFailed -> {
                if (userEditState.error.isNetworkError()) {
                    showToast(R.string.gaiyunxin_network_error)
                } else {
                    showToast(userEditState.error.errorMsg)
                }
            }

            is UserEditState.UplaodSuccess -> {
                var userInfo = AccountManager.userInfo
                val userPwd = AccountManager.getPassword()
                val userId = userInfo?.id ?: "0"
                // The upload returns only a URL, so the update resends every cached field together
                // with the stored password; missing values become empty strings or sex 0.
                val requestBody = UserUpdateRequestBody(
                    birthday = userInfo?.birthday ?: "",
                    email = userInfo?.email ?: "",
                    imgUrl = userEditState.url,
                    nickname = userInfo?.nickname ?: "",
                    password = userPwd ?: "",
                    sex = userInfo?.sex ?: 0,
                    signature = userInfo?.signature ?: "",
                    userId = userId
                )
                viewModel.userInfoUpdate(requestBody, HEAD_EDIT_TYPE)
            }

            is UserEditState.UplaodFailed -> {
                showToast(getString(R.string.upload_error))
            }

            is UserEditState.UserInfoSuccess -> {
                handleResponse(userEditState.userInfo, userEditState.editType)
            }

            is UserEditState.UserInfoFailed -> {
                Logger.i(TAG, "UserInfoFailed")
            }
        }
    }

    internal fun inBackClick(view: View?) {
        finish()
    }

    private fun initData() {
        Logger.d(TAG, "initData()")
        // The view model must exist before the observer below is attached.
        initViewModel()

        // Android 13 and later use the typed getParcelableExtra overload; older versions fall back
        // to the generic one.
        userInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(USER_INFO_KEY, UserInfo::class.java)
        } else {
            intent?.getParcelableExtra<UserInfo>(USER_INFO_KEY)
        }
        Logger.d(TAG, "userinfo = $userInfo")
        userInfo?.let {
            loadUserInfo(it)
        }
        // Registered during onCreate (via initData), which the activity-result API requires before
        // the activity is started.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleActivityOnResult(it)
            }
        viewModel.userUpdateLiveData.observe(this) {
            handleUIState(it)
        }
    }

    private fun initView() {
        // Each row's handler is attached through the doubleClick extension rather than
        // setOnClickListener.
        binding.apply {
            ivBack.doubleClick { inBackClick(it) }
            rlNickName.doubleClick { onNickNameClikc(it) }
            rlSignature.doubleClick { onSignatureClick(it) }
            rlSex.doubleClick { onSexClick(it) }
            rlBirthday.doubleClick { onBirthdayClick(it) }
            avatar.doubleClick { onUserAvatarClick(it) }
        }
    }

    private fun initViewModel() {
        // The factory builds UserEditViewModel with no arguments; because it is keyed to this
        // activity's viewModelStore, the same instance survives configuration changes.
        viewModel =
            ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return UserEditViewModel() as T
                }
            }).get(UserEditViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        // The views are wired before initData so that loadUserInfo can fill the already bound
        // layout.
        initView()
        initData()

        FragmentUtils.setFragmentCallback<Any?>(this,
            "fragment_request_birthday") {
            // A null or empty result is ignored; otherwise the value is treated as the birthday
            // string.
            val birthday = result as CharSequence?
            if (birthday.isNullOrEmpty()) {
                return@setFragmentCallback
            }
            handleBirthdaySelected(result as String)
        }
        FragmentUtils.setFragmentCallback<Any?>(this,
            "fragment_request_sex") {
            (result as String?)?.toIntOrNull()?.let { sexType ->
                handleSexResultClick(sexType)
            }
        }
    }

    private fun loadUserInfo(userInfo: UserInfo) {
        Logger.d(TAG, "loadUserInfo()")
        // The circular crop is applied on load; ic_default_head shows while loading and when the
        // load fails.
        Glide.with(this).load(userInfo.imgUrl)
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
            .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.avatar)

        // Empty or null nickname, signature and birthday leave whatever the layout already shows.
        userInfo.nickname?.let {
            if (it.isNotEmpty()) {
                binding.teNickName.setText(userInfo.nickname)
            }
        }
        userInfo.signature?.let {
            if (it.isNotEmpty()) {
                binding.teSignature.setText(userInfo.signature)
            }
        }
        binding.teSex.setText(
            when (userInfo.sex) {
                0 -> getString(R.string.GAIInfra_Account_unknown)
                1 -> getString(R.string.GAIVirtualRoleEdit_GenderSelectSubpage_genderWoman)
                2 -> getString(R.string.GAIVirtualRoleEdit_GenderSelectSubpage_genderMan)
                3 -> getString(R.string.GAIInfra_Account_notDisplay)
                else -> getString(R.string.GAIInfra_Account_unknown)
            }
        )
        userInfo.birthday?.let {
            if (it.isNotEmpty()) {
                binding.teBirthday.setText(userInfo.birthday)
            }
        }
        binding.tvId.setText(userInfo.userNo)
    }

    internal fun onBirthdayClick(view: View?) {
        Logger.d(TAG, "onBirthdayClick()")
        showSafe(
            BaseBirthdayDialog(object : BaseBirthdayDialog.BirthdaySelectedListener {
                // The parts are joined with hyphens as given, for example year "1990", month "05",
                // day "12" becomes "1990-05-12".
                override fun onBirthSelected(birthday: String, year: String, month: String, day: String) =
                    handleBirthdaySelected("$year-$month-$day")
            }),
            supportFragmentManager,
            ""
        )
    }

    internal fun onNickNameClikc(view: View?) {
        Logger.d(TAG, "onNickNameClikc()")
        // Prefills the editor with the intent-provided or refreshed userInfo; the reply comes back
        // through handleActivityOnResult.
        val intent = Intent(this, UserInfoEditActivity::class.java).apply {
            putExtra(EDIT_TYPE_KEY, NICK_NAME_TYPE)
            putExtra(EDIT_INFO_KEY, userInfo?.nickname)
        }
        activityResultLauncher.launch(intent)
    }

    internal fun onSexClick(view: View?) {
        Logger.d(TAG, "onSexClick()")
        showSafe(
            SexDialog(),
            supportFragmentManager,
            ""
        )
    }

    internal fun onSignatureClick(view: View?) {
        Logger.d(TAG, "onSignatureClick()")
        // Unlike the nickname path, the prefill is read from AccountManager's cached user.
        val intent = Intent(this, UserInfoEditActivity::class.java).apply {
            val userInfo = AccountManager.userInfo
            putExtra(EDIT_TYPE_KEY, SIGNATURE_EDIT_TYPE)
            putExtra(EDIT_INFO_KEY, userInfo?.signature)
        }
        activityResultLauncher.launch(intent)
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_USER_EDIT_FRAGMENT
    }

    internal fun onUserAvatarClick(view: View?) {
        PicSelectBuilder()
            .setActivity(this)
            .setChooseMode(SelectMimeType.ofImage())
            .setCropAble(true)
            .setParamBlock({
                // Single selection without camera or GIFs, returning immediately after one image
                // is picked.
                val model = it.setSelectionMode(1).isDisplayCamera(false)
                    .isDirectReturnSingle(true).isGif(false)
                val selectorUIStyle = PictureSelectorStyle()
                selectorUIStyle.setTitleBarStyle(TitleBarStyle())
                selectorUIStyle.titleBarStyle.setTitleBackgroundColor(
                    getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
                )
                // Zero enter and exit animation values are passed for the selector window.
                selectorUIStyle.setWindowAnimationStyle(
                    PictureWindowAnimationStyle(
                        0, 0
                    )
                )
                model.setSelectorUIStyle(selectorUIStyle)
            })
            .setCropBlock({ options, crop ->
                options.setCircleDimmedLayer(true)
                options.setShowCropFrame(false)
                options.setShowCropGrid(false)
                options.setDimmedLayerColor(-0x67000000)
                options.setCircleStrokeColor(-0x67000000)
                // Forces a square crop no larger than 400 by 400, shown inside a circular frame.
                crop.withAspectRatio(1f, 1f).withMaxResultSize(400, 400)
            })
            .setResultBlock {
                // An empty result is ignored, and only the first item is uploaded, and only when
                // it was cropped.
                if (it.isEmpty()) {
                    return@setResultBlock
                }
                val media = it[0]
                if (media.isCut) {
                    media.cutPath.let {
                        uploadAvatar(File(it))
                    }
                }
            }
            .build()

    }

    private fun showDialog(isShow: Boolean) {
        Logger.d(TAG, "showDialog() isShow = $isShow")
        // Shows or closes the base activity's loading indicator; every update, fetch and upload
        // request is opened with showDialog(true) except the follow-up update after an avatar
        // upload.
        if (isShow) showBlackTipLoading() else closeLoading()
    }

    private fun uploadAvatar(file: File) {
        // The outcome returns as UplaodSuccess or UplaodFailed through userUpdateLiveData.
        showDialog(true)
        viewModel.uploadFile(file, this)
    }
}
