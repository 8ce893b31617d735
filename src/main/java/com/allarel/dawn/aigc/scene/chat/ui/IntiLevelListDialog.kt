/*
 * Shows a character's intimacy level list. show() packs the arguments into a Bundle and starts
 * IntiLevelListActivity, and instance() makes this fragment with a given Bundle as its arguments.
 * onViewCreated reads those arguments back under the same keys. If the list data is missing it
 * finishes the host activity. Otherwise it binds the avatars, the intimacy value, the list adapter
 * and the explain click handlers, then limits the list's height once layout is done.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.role.Explain
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.adapter.IntiLevelListAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiListDialogBinding

/**
 * @Desc:聊天-密友等级列表页
 */
class IntiLevelListDialog : BaseFragment() {
    companion object {
        /**
         * 角色头像
         */
        const val KEY_NPC_IMG = "npc_img"

        /**
         * 封面
         */
        const val KEY_COVER_IMG = "cover_img"

        /**
         * 密友信息列表
         */
        const val KEY_INTI_DATA = "inti_data"
        const val KEY_MGM_INFO = "mgm_info"
        const val KEY_NPC_ID = "npc_id"
        const val KEY_NPC_NAME = "npc_name"
        /**
         * The keys written here must match the ones onViewCreated reads. A null memInfo or cover
         * is stored as null, and the reading side turns a null cover into an empty string.
         */
        fun show(
            context: Context, url: String, data: IntiListResp, memInfo: MgmInfo?,cover:String?,npcId:String,npcName:String
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_NPC_IMG, url)
            bundle.putParcelable(KEY_INTI_DATA, data)
            bundle.putString(KEY_COVER_IMG,cover)
            bundle.putString(KEY_NPC_ID, npcId)
            bundle.putString(KEY_NPC_NAME, npcName)
            bundle.putParcelable(KEY_MGM_INFO, memInfo)
            val intent = Intent(context,IntiLevelListActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Wraps the given Bundle, which may be null, as the arguments of a new fragment. A null
         * Bundle leads onViewCreated to finish the activity, because the list data is missing.
         */
        fun instance(bundle: Bundle?) = IntiLevelListDialog().apply {
            arguments = bundle
        }
    }


    private lateinit var binding: ChatIntiListDialogBinding

    private var npcId: String = ""
    /**
     * Adds a global layout listener that waits until the list has a positive height, then caps it
     * at the screen height minus 200dp. For example, on a 2000px screen at density 3, the cap is
     * 2000 - 600 = 1400, so a 1600px list becomes 1400px. The listener removes itself only after a
     * pass with a positive height, so zero-height passes keep it registered.
     */
    private fun setListHeight(){
        //1、先判断rv的高度是否铺满整个屏幕，如果铺满了需要给个高度
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                //布局完成后的回调
                if (binding.recyclerView.height>0) {
                    val height = ScreenUtil.getScreenHeight()-SizeUtils.dp2px(200f)

                    if (binding.recyclerView.height > height) {
                        val layoutParams = binding.recyclerView.layoutParams
                        layoutParams.height = height
                        binding.recyclerView.layoutParams = layoutParams
                    }
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            }

        })
    }

    /**
     * Does nothing and yields null if the fragment has no activity. A null cover is passed on as
     * an empty string.
     */
    private fun showExplain(data: Explain?,cover: String?) = activity?.supportFragmentManager?.let {
        IntimacyExplainActivity.start(it, data,cover ?: "")
    }

    override fun getStatisticPageId(): Int {
        //埋点-密友大盘
        return PageIds.PAGE_ID_INTI_LEVEL_LIST_DIALOG
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ChatIntiListDialogBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the list data nothing can be shown, so the host activity is closed and no view
        // is bound.
        val data = arguments?.getParcelable<IntiListResp>(KEY_INTI_DATA)
        if (data == null) {
            activity?.finish()
            return
        }
        binding.root.applyWindowInsets()

        val img = arguments?.getString(KEY_NPC_IMG) ?: ""
        //封面
        val coverImg = arguments?.getString(KEY_COVER_IMG) ?: ""
        val npcId = arguments?.getString(KEY_NPC_ID) ?: ""
        // Records the npc id in pageParams under the same key that was used for the arguments.
        pageParams.put(KEY_NPC_ID, npcId)
        val npcName = arguments?.getString(KEY_NPC_NAME) ?: ""
        val memInfo = arguments?.getParcelableCus(KEY_MGM_INFO, MgmInfo::class.java)
        binding.apply {
            roleAvatar.load(img)
            userAvatar.load(AccountManager.userInfo?.imgUrl)
            // A null intimacy is displayed as "0".
            intiValue.text = data.intimacy ?: "0"
            // requireNotNull throws if the fragment is not attached to an activity at this point.
            recyclerView.adapter = IntiLevelListAdapter(requireNotNull(activity), data, memInfo,npcId,npcName,coverImg)
            if (context != null) {
                // Three views open the same explanation. The text views use debounceClick, while
                // the image uses doubleClick.
                explainView.debounceClick {
                    showExplain(data.intimacyExplain,coverImg)
                }
                intiValue.debounceClick {
                    showExplain(data.intimacyExplain,coverImg)
                }
                explainImg.doubleClick {
                    showExplain(data.intimacyExplain,coverImg)
                }
            }
        }
        // Called last, so the first layout pass it observes already includes the adapter's items.
        setListHeight()
    }

    override fun initViewModel() {

    }
}
