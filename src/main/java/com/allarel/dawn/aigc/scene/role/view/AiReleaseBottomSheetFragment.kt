/*
 * Shows a bottom sheet of creation choices (create a role, publish a daily post, create an
 * adventure, open the AI edit screen), or, when jump is 3 or 4, shows nothing and forwards at
 * once. onCreate copies jump, isEnd and roleList from the arguments. onCreateView picks a layout
 * from them, and initView binds the matching views and attaches handlers. Each choice finishes the
 * hosting activity and routes through AiReleaseActivity.preActivity. jumpRoleClick settles which
 * role to use, from the list directly or from a selection dialog. selectPic can then add picked
 * media before the target page is started with the role, the whole list and isEnd.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.databinding.AiReleaseBottomCreateNoRoleBinding
import com.allarel.dawn.aigc.scene.role.databinding.AiReleaseBottomCreateRole2Binding
import com.allarel.dawn.aigc.scene.role.databinding.AiReleaseBottomCreateRoleBinding
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService
import kotlinx.coroutines.launch
import java.util.ServiceLoader

class AiReleaseBottomSheetFragment : BaseFragment(){
    /**
     * Read by the layout choice and the handlers. 0 gives the role-creation layouts, 3 and 4 skip
     * the UI, and 2 switches the daily and story analytics to role-profile events. Any other value
     * gets the no-role layout.
     */
    var jump : Int = 0
    var isEnd : Boolean = false
    var requestId : CreateConfigResult? = null
    /**
     * Filled once in onCreate. getLayoutRes and initView both test its emptiness, so the inflated
     * layout and the binding class agree only if the list is not changed in between.
     */
    var roleList : MutableList<CreateRoleBean> = ArrayList()
    companion object {
        const val TAG = "AiReleaseBottomSheetFragment"
        const val NPC_ID = "npc_id"
        const val CREATE_DAILY_NOW_ELEMENT = "创建日常"
        const val CREATE_STORY_ELEMENT = "创建故事"
        const val ROLE_PROFILE_PAGE_NAME = "角色详情页"
        // A null bundle still yields empty arguments, so onCreate falls back to jump 0, isEnd
        // false and an empty roleList.
        fun newInstance(bundle: Bundle?): AiReleaseBottomSheetFragment {
            val args  = Bundle()
            if (bundle !=null){
                args.putAll(bundle)
            }
            return AiReleaseBottomSheetFragment().apply {
                arguments = args
            }
        }


    }



    /**
     * These views are set only when the chosen layout has them. Later handlers use ?., so any view
     * left null simply gets no listener.
     */
    private var roleCreateIcon : View? = null
    private var roleCreateBg : View? = null
    private var dailyCreate : View? = null
    private var adventureCreate : View? = null
    private var blurView : View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            jump = it.getInt("jump")
            isEnd = it.getBoolean("isEnd")
            // Appends to the existing list rather than replacing it.
            it.getParcelableListCus("roleList",CreateRoleBean::class.java)?.let { it1 -> roleList.addAll(it1) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be called after onCreate has filled roleList, because getLayoutRes checks it for
        // jump 0.
        return inflater.inflate(getLayoutRes(jump), container, false)
    }

    private  fun initView(view: View) {
        when(jump) {
            3,4 -> {
                // Hidden sheet: jump straight on once the fragment is resumed
                view.visibility = View.INVISIBLE
                // withResumed holds the forward until the fragment reaches RESUMED. jumpRoleClick
                // calls requireActivity().finish(), which needs an attached activity.
                lifecycleScope.launch {
                    lifecycle.withResumed {
                        if (jump == 3) {
                            jumpRoleClick("/gai/publish/main")
                        } else {
                            jumpRoleClick("/gai/scene/create_adventure")
                        }
                    }
                }
                return
            }
            else -> {
                // With roles, the create_role layout also has daily and adventure entries. With an
                // empty list, the role2 layout has neither, so dailyCreate and adventureCreate
                // stay null and get no handlers.
                if (jump == 0) {
                    if (roleList.isNotEmpty()) {
                        val binding = AiReleaseBottomCreateRoleBinding.bind(view)
                        roleCreateIcon = binding.createRoleIcon
                        roleCreateBg = binding.createRoleBg
                        dailyCreate = binding.createDaliy
                        adventureCreate = binding.createAdventure
                        blurView = binding.blurView
                        binding.aieditLayout.doubleClick {
                            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CREATE_DIALOG, "创意文本")
                            GAIRouter.build("/gai/ai/edit_chat_history").start()
                            activity?.finish()
                        }
                    } else {
                        val binding = AiReleaseBottomCreateRole2Binding.bind(view)
                        roleCreateIcon = binding.createRoleIcon
                        roleCreateBg = binding.createRoleBg
                        blurView = binding.blurView
                        binding.aieditLayout.doubleClick {
                            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CREATE_DIALOG, "创意文本")
                            GAIRouter.build("/gai/ai/edit_chat_history").start()
                            activity?.finish()
                        }
                    }
                } else {
                    // This layout has no role icon or background, so those two stay null and only
                    // the daily and adventure handlers are attached.
                    val binding = AiReleaseBottomCreateNoRoleBinding.bind(view)

                    dailyCreate = binding.createDaliy
                    adventureCreate = binding.createAdventure
                    blurView = binding.blurView
                }

                // The icon reuses the background's listener through callOnClick, so both views run
                // the same analytics and routing.
                roleCreateIcon?.doubleClick {
                    roleCreateBg?.callOnClick()
                }

                roleCreateBg?.doubleClick {
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_CREATE_DIALOG, "创建角色")
                    // When preActivity is null, nothing happens at all, not even finishing this
                    // activity. Otherwise this activity finishes first and the create_role route
                    // is started from preActivity's coroutine scope.
                    AiReleaseActivity.preActivity?.let { preActivity ->
                        activity?.finish()
                        preActivity.lifecycleScope.launch {
                            lifecycle.withResumed {
                                GAIRouter.build("/gai/scene/create_role")
                                    .putExtra("gender_type", -1)
                                    .start()
                            }
                        }
                    }
                }

                dailyCreate?.doubleClick {
                    // The role-profile event carries the first role's npcId, or an empty string
                    // when it is null. Every other case logs the create-dialog event instead.
                    if (jump==2 && roleList.isNotEmpty()) {
                        val map = mutableMapOf<String, String>()
                        map[NPC_ID] =
                            roleList[0].npcId ?: ""
                        StatisticsUtil.clickEvent(
                            CREATE_DAILY_NOW_ELEMENT,
                            page = ROLE_PROFILE_PAGE_NAME,
                            extParam = map
                        )
                    }else{
                        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CREATE_DIALOG, "发布日常")
                    }
                    jumpRoleClick("/gai/publish/main")
                }
                adventureCreate?.doubleClick {
                    if (jump==2 && roleList.isNotEmpty()) {
                        val map = mutableMapOf<String, String>()
                        map[NPC_ID] =
                            roleList[0].npcId ?: ""
                        StatisticsUtil.clickEvent(
                            CREATE_STORY_ELEMENT,
                            page = ROLE_PROFILE_PAGE_NAME,
                            extParam = map
                        )
                    }else{
                        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CREATE_DIALOG, "创建故事")
                    }
                    // Passing false skips the media picker, so the adventure page opens with only
                    // the role data.
                    jumpRoleClick("/gai/scene/create_adventure", false)
                }
                // The blur applies only from API 31 (S), with a 150-pixel radius on both axes. Any
                // exception is printed and the sheet still shows without blur.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val renderEffect = RenderEffect.createBlurEffect(150f, 150f, Shader.TileMode.CLAMP)
                        blurView?.setRenderEffect(renderEffect)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Finishes the current activity before routing, so all further UI is hosted by preActivity,
     * which must still be alive or nothing is started. With exactly one role, that role is used
     * directly. With zero roles or two or more, the first IRoleSelectService found by
     * ServiceLoader opens a selection dialog; if no implementation is found, nothing happens.
     */
    private fun jumpRoleClick(page: String ,selectPic :Boolean = true) {
        val preActivity = AiReleaseActivity.preActivity
        requireActivity().finish()
        if (preActivity != null && !preActivity.isDestroyed && !preActivity.isFinishing) {
            if (roleList.size==1) {
                if(selectPic){
                    selectPic(preActivity,roleList[0],roleList,isEnd,page)
                }else{
                    // Same extras as selectPic, but without public_select_medias.
                    GAIRouter.build(page)
                        .putExtra("tag_publish_page_type", "role")
                        .putExtra("public_select_role", roleList[0])
                        .putParcelableArrayList("first_page_roles", ArrayList(roleList))
                        .putExtra("first_page_role_is_end", isEnd)
                        .start()
                }
            } else {
                // Several roles: let the user pick one first
                ServiceLoader.load(IRoleSelectService::class.java).elementAtOrNull(0)?.let { service ->
                    service.openRoleSelectDialog(
                        preActivity,
                        preActivity.supportFragmentManager,
                        roleList,
                        isEnd,
                        null,
                    ) { selectRoleBean ->
                        if(selectPic){
                            selectPic(preActivity,selectRoleBean,roleList,isEnd,page)
                        }else{
                            GAIRouter.build(page)
                                .putExtra("tag_publish_page_type", "role")
                                .putExtra("public_select_role", selectRoleBean)
                                .putParcelableArrayList("first_page_roles", ArrayList(roleList))
                                .putExtra("first_page_role_is_end", isEnd)
                                .start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a compressed media picker that allows up to 9 items, no camera, and durations from 5
     * to 300 (60 * 5) seconds. Only the result callback starts the page, so the route is never
     * built unless the picker returns a result.
     */
    private fun selectPic(
        activity: FragmentActivity,
        selectRoleBean : CreateRoleBean,
        roleList:List<CreateRoleBean>,
        isEnd:Boolean,
        page: String ,
    ) {

        PicSelectBuilder()
            .setCompressAble(true)
            .setParamBlock {
                it
                    .setMaxSelectNum(9)
                    .isDisplayCamera(false)
                    .setSelectMaxDurationSecond(60 * 5)
                    .setSelectMinDurationSecond(5)
            }
            .setActivity(activity)
            .setResultBlock { result ->
                GAIRouter.build(page)
                    .putExtra("tag_publish_page_type", "role")
                    .putExtra("public_select_role", selectRoleBean)
                    .putParcelableArrayList("first_page_roles", ArrayList(roleList))
                    .putExtra("first_page_role_is_end", isEnd)
                    .putParcelableArrayList("public_select_medias", result)
                    .start()
            }
            .build()
    }

    /**
     * Worked cases: jump 0 with an empty list gives create_role2, and jump 0 with two roles gives
     * create_role. jump 2 gives create_no_role. jumps 3 and 4 also inflate create_no_role, which
     * initView then hides.
     */
    fun getLayoutRes(jump: Int): Int {
        if (jump == 0) {
            if (roleList.isEmpty()) {
                return R.layout.ai_release_bottom_create_role2
            }
            return R.layout.ai_release_bottom_create_role
        }
        return R.layout.ai_release_bottom_create_no_role
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds views and handlers before the window insets are applied to the root view.
        initView(view)
        ScreenUtil.applyWindowInsets(null, view, -1)
    }

    /**
     * Left empty because this fragment uses no view model.
     */
    override fun initViewModel() {

    }
}
