package com.allarel.dawn.aigc.scene.role.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.dialog.dialogTxtHor
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.LoggerUtils
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.ToastUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.GenerateNpcAvatarBean
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.EventTag
import com.allarel.dawn.aigc.scene.role.LableActivity
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CharacterCache
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private var npcCreateAttr: NpcCreateAttr? = null
    private var useCache: Boolean = false
    private lateinit var binding: OneFragmentRoleBinding
    private var interest: String = ""
    private lateinit var stsPicViewModel: StsPicViewModel
    private var pageId: Int = 0

    private var requestId = ""
    private var createConfigResult: CreateConfigResult? = null
    private var router_back = ""

    @SuppressLint("ClickableViewAccessibility")
    private fun initSecret() {
        // A non-null character is written as its toString(), both to the field and to interest.
        if (useCache && getCache().character != null) {
            binding.etSecret.editView.setText(getCache().character.toString())
            interest = getCache().character.toString()
        }
        /*仅修改从编辑界面进入的*/
        if (queryNpcDetailBean != null && queryNpcDetailBean?.extendInfo != null &&
            queryNpcDetailBean?.extendInfo?.personality != null
        ) {
            // This runs only when editing. useCache is false then, so it never competes with the
            // cached text above.
            binding.etSecret.editView.setText(
                queryNpcDetailBean?.extendInfo?.personality
            )
            interest = queryNpcDetailBean?.extendInfo?.personality.toString()
        }
        binding.imSecret.doubleClick {
            dialogTxtActionHor(
                getString(R.string.Creat_Role_birth_secret_note2),
                getString(R.string.Creat_Role_Character_setting_button),
                leftCall = {
                    it.safeDismiss(true)
                }, rightCall = {
                }).showSafe(
                childFragmentManager,
                ""
            )

        }
        // The listener is added after the initial setText calls, so pre-filling does not fire
        // setInterest or checkAiEditState.
        binding.etSecret.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, updates interest and re-checks the AI
                // edit state.
                setInterest(s.toString())
                checkAiEditState()
            }
        })

    }

    private fun initView() {
        initViewModel()
        //接收传递的值
        npcCreateAttr = arguments?.getParcelableCus(
            "role_create_attr",
            NpcCreateAttr::class.java
        )//识别
        npcCreateAttr?.let {
            if (it.localFilePath.isNullOrEmpty()) {
                val characterCache = OneCreateRoleActivity.characterCache
                if (!npcCreateAttr?.refImgUrl.isNullOrEmpty()) {
                    characterCache.imgLocalUrl = npcCreateAttr!!.refImgUrl!!
                }
                if (!npcCreateAttr?.imageDesc.isNullOrEmpty()) {
                    characterCache.txtDesc = npcCreateAttr!!.imageDesc!!
                }
            }
        }
        queryNpcDetailBean = arguments?.getParcelable("queryNpcDetailBean")//编辑
        router_back = arguments?.getString("routerBack") ?: ""
        // The cache is used only for a plain new role, meaning neither an edit bean nor create
        // attributes were passed. Every call that reads useCache must run after this line.
        useCache = queryNpcDetailBean == null && npcCreateAttr == null
        //如果不是从编辑页面进入的则使用缓存的数据
        OneCreateRoleActivity.characterCache =
            if (useCache && getCache().secondCache != null) getCache().secondCache ?: CharacterCache() else CharacterCache()
        pageId =
            if (queryNpcDetailBean == null) PageIds.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY else PageIds.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY

        //Sts图片
        lifecycleScope.launch {
            // Collection runs in the fragment's lifecycleScope and is cancelled when the fragment
            // is destroyed.
            stsPicViewModel.data.collect(StsDataCollectAction(this@CreateRoleFragment))
        }
        if (queryNpcDetailBean != null) {
            binding.toolbarTitle.text = getString(R.string.Edit_Role)
        }
        if (queryNpcDetailBean == null) {
            createConfigResult = arguments?.getParcelable("create_config_result")
            // In create mode the arguments must carry "create_config_result", or this throws.
            requestId = createConfigResult!!.requestId
        } else {
            // In edit mode the existing npc id serves as the request id.
            requestId = queryNpcDetailBean!!.npcId.toString()
        }
        //扣费项
        binding.clickFlowLayout.doubleClick {
            // The flow layout's click tag must be a String, or this cast throws.
            setPayItem(it.tag as String)
        }
        //添加标签
        binding.linAddLabel.doubleClick {
            activity?.let {
                startActivity(
                    Intent(it, LableActivity::class.java)
                )
            }
        }
        binding.fraLable.doubleClick {
            activity?.let {
                startActivity(
                    Intent(it, LableActivity::class.java)
                )
            }
        }

        //出生日期
        binding.replyLayoutBirthday.doubleClick {
            getBirthdayDialog().showSafe(
                childFragmentManager,
                ""
            )
        }
        // These initialisers must run after the arguments, useCache and the shared characterCache
        // are set above. initSecret and others read them.
        initgender()
        initCreateUI()
        initRoleName()
        initRoleharacter()
        initLable()
        initRoleCharacterDescription()
        initRolePermissions()
        initBirthday()//出生日期
        initAge()//年龄
        initSecret()//秘密
        ///初始化积分
        initPay()
        initOriginalCreation()
        binding.tvMore.doubleClick {
            // A cost has to be chosen before the generation check is requested.
            if (binding.fractionalNumber.text.toString().isEmpty()) {
                ToastUtils.showToast(getString(R.string.setting_role_cost))
                return@doubleClick
            }
            getGenerationCheck()
        }
        binding.ivBack.doubleClick {
            dialogTxtHor(
                getString(R.string.Aigc_Create_Back_Note5), leftCall = {
                    it.safeDismiss(true)
                }, rightCall = {
                    // 重置 perssion 和 自定义权限
                    OneCreateRoleActivity.characterCache = CharacterCache()
                    LiveEventBus.get(EventTag.CREATE_CRATE_BACK).post("")
                    activity?.finish()
                }
            ).showSafe(childFragmentManager, "")
        }
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, not the
        // fragment's.
        SingleLiveDataBus.getChannel<String>("finalWork")
            .observe(viewLifecycleOwner) {
                LoggerUtils.d("channel it=$it")
                binding.etOriginalCreation.editView.setText(it)
            }
        binding.changeRolePicture.doubleClick {
            LoggerUtils.e("发送")
            // An existing role regenerates its avatar by npc id. A new role uses the free avatar
            // path.
            if (queryNpcDetailBean != null) {
                avatarfixNpcAvatar(
                    GenerateNpcAvatarBean(
                        queryNpcDetailBean!!.npcId,
                        null,
                        0,
                        null,
                        3,
                        null,
                        2
                    )
                )
            } else {
                useFreeAvatar()
            }
        }
        binding.textNext.doubleClick {
            Selfdom()
        }

        val prefix = getString(R.string.app_Character_Original_create05)
        val highlighted = getString(R.string.app_Character_Original_create06)
        // The span offsets below depend on exactly two spaces sitting between prefix and
        // highlighted.
        val combinedText = "$prefix  $highlighted" // 插入空格
        val spannable = SpannableString(combinedText)
        // 设置前半部分颜色
        val prefixColor =
            ContextCompat.getColor(binding.root.context, com.allarel.dawn.aigc.scene.role.R.color.color_66999999)
        spannable.setSpan(
            ForegroundColorSpan(prefixColor),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置高亮部分颜色和下划线
        val highlightColor =
            ContextCompat.getColor(binding.root.context, com.allarel.dawn.aigc.scene.role.R.color.color_66DCDCDC)
        // Two added because the separator in combinedText is two spaces. With a 5-character
        // prefix, the highlight starts at index 7. Change both together.
        val highlightStart = prefix.length + 2 // 高亮部分的起始位置
        val highlightEnd = combinedText.length // 高亮部分的结束位置
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加下划线
        spannable.setSpan(
            UnderlineSpan(),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置到 TextView
        binding.tvCombined.text = spannable
        // The whole combined text is clickable, not only the underlined part.
        binding.tvCombined.setOnClickListener{
            showPermissionDialog()
        }

    }



}
