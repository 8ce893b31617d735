/*
 * Shows a half-screen membership panel: a snapping horizontal pager of goods above a row of
 * tappable rights items and a detail area for the selected right. onCreate binds the layout, fills
 * the resource-code-to-drawable table and wires the listeners. After that, everything is driven by
 * messages. MSG_DATA_LOAD_SUCCESS stores the goods and rights, chooses which goods to show and
 * builds the item row. MSG_SELECT_GOOD_RIGHT switches the current good and restyles the panel in
 * either the plus or the normal palette. Snapping the pager to a different good posts that same
 * selection message.
 */
package com.allarel.dawn.aigc.my.member.module.half

import android.graphics.Rect
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import androidx.core.view.children
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.ColorUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.setGradientColor
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.RoleResourceVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.adapter.ItemClickListener
import com.allarel.dawn.aigc.my.member.adapter.RightGoodsDecoration
import com.allarel.dawn.aigc.my.member.adapter.RightsGoodsAdapter
import com.allarel.dawn.aigc.my.member.databinding.MemberHalfRightBinding
import com.allarel.dawn.aigc.res.R as ResR

class HalfViewModule : BaseHalfModule(), IHalfView {

    companion object{
        private const val TAG = "HalfViewModule"
    }

    /**
     * Assigned only in onCreate; onMessage checks isInitialized, so messages that arrive earlier
     * are dropped rather than crashing.
     */
    lateinit var binding : MemberHalfRightBinding
    private val goodsAdapter = RightsGoodsAdapter()
    /**
     * Index of the selected right, used both as the tag of an item view in rightsItemLiner and as
     * an index into the first rights group's resourceList; it stays 0 unless memberType matches a
     * code or the user taps an item.
     */
    var curSelectRightItemIndex = 0
    /**
     * The good whose plus or normal status decides every colour and drawable set in
     * updateSelectRight and updateSelectRightInfoItem.
     */
    var curGoodsBean : GoodInfo? = null
    /**
     * Goods currently shown in the pager; the snapped adapter position indexes into this list to
     * find the newly selected good.
     */
    var goodsBeans : List<GoodInfo>? =null
    /**
     * Rights groups from the load message: group 0 supplies the item row, names, descriptions and
     * normal constraint text, while group 1 supplies the constraint text shown for a plus good.
     */
    var memberRights: List<RoleResourceVo>?=null
    /**
     * Keyed by resourceCode; a code with no entry leaves that item's icon background untouched.
     */
    val resourceMap = mutableMapOf<String, MemberItemResource>()

    /**
     * Four drawable ids for one right icon: unselected and selected under the normal style, then
     * unselected and selected under the plus style.
     */
    data class MemberItemResource(
        val normalRes: Int,
        val normalFocusRes: Int,
        val plusRes: Int,
        val plusFocusRes: Int
    )

    /**
     * Several codes share the lock drawables for their normal-style pair and get distinct
     * drawables only in the plus style.
     */
    private fun initResource() {
        resourceMap["free.dialogue"] = MemberItemResource(R.drawable.member_rights_btn_0_normal,R.drawable.member_rights_btn_0_focus,R.drawable.member_rights_btn_0_plus_normal,R.drawable.member_rights_btn_0_plus_focus)
        resourceMap["story.dialogue"] = MemberItemResource(R.drawable.member_rights_btn_1_normal,R.drawable.member_rights_btn_1_focus,R.drawable.member_rights_btn_1_plus_normal,R.drawable.member_rights_btn_1_plus_focus)
        resourceMap["assist.dialogue"] = MemberItemResource(R.drawable.member_rights_btn_2_normal,R.drawable.member_rights_btn_2_focus,R.drawable.member_rights_btn_2_plus_normal,R.drawable.member_rights_btn_2_plus_focus)
        resourceMap["generated.image.all"] = MemberItemResource(R.drawable.member_rights_btn_3_normal,R.drawable.member_rights_btn_3_focus,R.drawable.member_rights_btn_3_plus_normal,R.drawable.member_rights_btn_3_plus_focus)
        resourceMap["return.image"] = MemberItemResource(R.drawable.member_rights_btn_5_normal,R.drawable.member_rights_btn_5_focus,R.drawable.member_rights_btn_5_plus_normal,R.drawable.member_rights_btn_5_plus_focus)
        resourceMap["exclusive.line"] = MemberItemResource(R.drawable.member_right_lock_normal,R.drawable.member_right_lock_focus,R.drawable.member_rights_btn_6_plus_normal,R.drawable.member_rights_btn_6_plus_focus)
        resourceMap["custom.service"] = MemberItemResource(R.drawable.member_right_lock_normal,R.drawable.member_right_lock_focus,R.drawable.member_rights_btn_7_plus_normal,R.drawable.member_rights_btn_7_plus_focus)
        resourceMap["dialogue.tts"] = MemberItemResource(R.drawable.member_rights_btn_8_normal_normal,R.drawable.member_rights_btn_8_normal_focus,R.drawable.member_rights_btn_8_plus_normal,R.drawable.member_rights_btn_8_plus_focus)
        resourceMap["memory.length"] = MemberItemResource(R.drawable.member_rights_btn_9_normal,R.drawable.member_rights_btn_9_focus,R.drawable.member_rights_btn_9_plus_normal,R.drawable.member_rights_btn_9_plus_focus)
        resourceMap["deep.think"] = MemberItemResource(R.drawable.member_right_lock_normal,R.drawable.member_right_lock_focus,R.drawable.member_rights_btn_11_plus_normal,R.drawable.member_rights_btn_11_plus_focus)
        resourceMap["xpro.model"] = MemberItemResource(R.drawable.member_right_lock_normal,R.drawable.member_right_lock_focus,R.drawable.member_rights_btn_12_plus_normal,R.drawable.member_rights_btn_12_plus_focus)
        resourceMap["lab.resource"] = MemberItemResource(R.drawable.member_right_lock_normal,R.drawable.member_right_lock_focus,R.drawable.member_rights_btn_13_plus_normal,R.drawable.member_rights_btn_13_plus_focus)
    }

    private fun initView() {
        // Closing finishes the whole hosting activity, not just this panel.
        binding.close.doubleClick {
            fragment?.activity?.finish()
        }
        // Finishes this activity and opens the member home page. selectIndex is 1 when the current
        // good is plus and 0 otherwise, and the COMPARE home type is added unless isNormalRight()
        // is true.
        binding.rightsCenter.doubleClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER_HALF,"会员中心")
            fragment?.activity?.finish()
            if(MemberModelManager.isGoodsPlus(curGoodsBean)){
                if(MemberModelManager.isNormalRight()){
                    GAIRouter.build("/gai/member/home").putExtra("selectIndex", 1).start()
                }else {
                    GAIRouter.build("/gai/member/home").putExtra("selectIndex", 1)
                        .putExtra("TAG_MEMBER_HOME_TYPE", "COMPARE")
                        .start()
                }
            }else{
                if (MemberModelManager.isNormalRight()) {
                    GAIRouter.build("/gai/member/home").putExtra("selectIndex", 0).start()
                }else {
                    GAIRouter.build("/gai/member/home").putExtra("selectIndex", 0)
                        .putExtra("TAG_MEMBER_HOME_TYPE", "COMPARE")
                        .start()
                }
            }
        }

        // The snap helper makes the pager settle on one good at a time, and the scroll listener
        // below asks it which view it settled on.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.rightListView)
        binding.rightListView.adapter = goodsAdapter
        goodsAdapter.itemClickListener = object : ItemClickListener{
            // Tapping a good only scrolls to it; the selection change happens afterwards, when the
            // scroll goes idle and the snap listener runs.
            override fun onClick(pos: Int, info: GoodInfo) {
                try {
                    binding.rightListView.smoothScrollToPosition(pos)
                }catch (e : Throwable){
                    e.printStackTrace()
                }
            }
        }
        binding.rightListView.addItemDecoration(RightGoodsDecoration())
        try {
            binding.rightListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    try {
                        Logger.d(TAG, "onScrollStateChanged newState=$newState")
                        // Selection is evaluated only once scrolling stops, so intermediate
                        // positions during a fling never switch the good.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val view: View? = helper.findSnapView(binding.rightListView.layoutManager)
                            // Stays -1 when no snap view is found, and getOrNull(-1) then yields
                            // null, so no selection message is posted.
                            var position: Int = -1
                            if (view != null) {
                                position = binding.rightListView.getChildAdapterPosition(view)
                            }
                            Logger.d(TAG, "onScrollStateChanged position=$position")
                            val curInfo = goodsBeans?.getOrNull(position)
                            // Goods are compared by roleId, so settling back on the current good
                            // does nothing, while a different good logs a statistics event
                            // labelled by its plus or normal status.
                            if (curInfo?.roleId != curGoodsBean?.roleId) {
                                StatisticsUtil.clickEvent(
                                    PageIds.PAGE_ID_MEMBER_HALF,
                                    if (MemberModelManager.isGoodsPlus(curInfo)) "会员权益-高级" else "会员权益-普通"
                                )
                                curInfo?.let {
                                    // 2: 切换当前商品
                                    val message = Message()
                                    message.what = HalfManagerModule.MSG_SELECT_GOOD_RIGHT
                                    message.obj = it
                                    post(message)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }catch (e : Throwable){
            e.printStackTrace()
        }
        // Japanese text gets a taller minimum height for the description box (68dp versus 47dp).
        if(GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)){
            binding.rightsDesc.minimumHeight = 68f.getDp()
        }else {
            binding.rightsDesc.minimumHeight = 47f.getDp()
        }

        // In mix mode the panel drops its shadow background and close button, loses its rounded
        // corners and moves the list up to a 4dp top margin; the cast assumes the list sits in a
        // RelativeLayout.
        if (pageStartParam.isMix){
            //混合模式隐藏背景和关闭按钮
            binding.shadow1.visibility = View.GONE
            binding.close.visibility = View.GONE
            binding.memberRoundLayout.setCornerSize(0f)
            //列表上边距改为4dp
            binding.rightListView.layoutParams?.let {
                it as RelativeLayout.LayoutParams
                it.topMargin = 4f.getDp()
                binding.rightListView.layoutParams = it
            }

        }
    }

    override fun onMessage(message: Message) {
        if (!::binding.isInitialized) {
            return
        }
        when(message.what){
            // 切换当前商品
            HalfManagerModule.MSG_SELECT_GOOD_RIGHT->{
                // Only the current good changes here; the item row and the selected index are
                // kept, and just the styling and detail text are redone.
                curGoodsBean = message.obj as GoodInfo
                updateSelectRight()
            }
            // 商品与权益数据
            HalfManagerModule.MSG_DATA_LOAD_SUCCESS->{
                val startParam = pageStartParam
                val memberTypeStr = startParam?.memberType
                var useList = false
                // The payload is expected to be goods first and rights groups second; this cast is
                // unchecked for the generic types.
                val data = message.obj as Pair<List<GoodInfo>, List<RoleResourceVo>>
                memberRights = data.second
                // For a non-premium user, useList becomes true when memberType is empty, when no
                // resource in group 0 has that code, or when that resource's constraintNum is
                // non-zero. For a premium user, useList stays false. Example: memberType
                // "deep.think" whose resource has constraintNum 0 gives useList false.
                if (!MemberModelManager.isPremiumRight()){
                    val rightItem = data.second.getOrNull(0)
                    val useItem = rightItem?.resourceList?.find { it.resourceCode == memberTypeStr }
                    if (useItem == null || useItem.constraintNum != 0 || memberTypeStr.isNullOrEmpty()){
                        useList = true
                    }
                }

                // When useList is true, all goods are shown and the first is selected. Otherwise
                // only the second good is shown, as a one-item list. With fewer than two goods,
                // curGoodsBean becomes null and goodsBeans keeps its previous value.
                if (useList){
                    curGoodsBean = data.first.getOrNull(0)
                    goodsBeans = data.first
                }else {
                    curGoodsBean = data.first.getOrNull(1)
                    curGoodsBean?.let {
                        goodsBeans = mutableListOf(it)
                    }
                }
                // The order matters: the adapter and content state come first, updateView then
                // rebuilds the item row and picks the selected index, and updateSelectRight styles
                // everything with that index.
                goodsAdapter.setData(goodsBeans)
                binding.stateLayout.showContent()
                updateView()
                updateSelectRight()

                if (startParam != null) {
                    // When showPlusGood is set and the full list is shown, the pager jumps to the
                    // second good after a 10ms delay and posts it as the selected good.
                    if (startParam.showPlusGood && useList) {
                        try {
                            val goodsInfo = data.first.getOrNull(1)
                            goodsInfo?.let {
                                binding.rightListView.postDelayed({
                                    binding.rightListView.scrollToPosition(1)
                                    val goodMessage = Message()
                                    goodMessage.what = HalfManagerModule.MSG_SELECT_GOOD_RIGHT
                                    goodMessage.obj = it
                                    post(goodMessage)
                                }, 10)
                            }
                        }catch (e : Throwable)
                        {
                            e.printStackTrace()
                        }
                    } else if (!useList){
                        try {
                            binding.rightListView.postDelayed({
                                val good = curGoodsBean ?: return@postDelayed
                                val goodMessage = Message()
                                goodMessage.what = HalfManagerModule.MSG_SELECT_GOOD_RIGHT
                                goodMessage.obj = good
                                post(goodMessage)
                            }, 10)
                        }catch (e : Throwable)
                        {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the IHalfView interface class as this module's key.
     */
    override fun getKey(): Class<IHalfView> {
        return IHalfView::class.java
    }

    /**
     * Restyles the item row first, then the shadows, title mark, title gradient, link colour and
     * arrow, and the divider lines for the plus or normal palette.
     */
    private fun updateSelectRight() {
        updateSelectRightInfoItem()
        if (MemberModelManager.isGoodsPlus(curGoodsBean)){
            binding.shadow1.setBackgroundResource(R.drawable.member_shadow_plus)
            binding.shadow2.setBackgroundResource(R.drawable.member_shadow_line_plus)
            binding.rightsTitleMark.setBackgroundResource(R.drawable.member_mark_plus)
            binding.rightsTitle.setGradientColor(arrayOf("#FAD7A8", "#F7DFBC"))
            binding.rightsCenter.setTextColor(ResR.color.color_B1A188.getColor())
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first, or the arrow would not be drawn at the right size.
            val drawable =  context.getDrawable(R.drawable.member_arraw_right_plus)
            drawable?.apply {
                bounds = Rect(0, 0, minimumWidth, minimumHeight)
            }
            binding.rightsCenter.setCompoundDrawables(null,null,drawable,null)
            //分割线颜色
            binding.line1.setBackgroundColor(ResR.color.color_836D50.getColor())
            binding.line2.setBackgroundColor(ResR.color.color_836D50.getColor())


        }else {
            binding.shadow1.setBackgroundResource(R.drawable.member_shadow_normal)
            binding.shadow2.setBackgroundResource(R.drawable.member_shadow_line_normal)
            binding.rightsTitleMark.setBackgroundResource(R.drawable.member_mark_normal)
            binding.rightsTitle.setGradientColor(arrayOf("#DBDCED", "#EBECF5"))
            binding.rightsCenter.setTextColor(ResR.color.color_7E7F8D.getColor())
            val drawable =  context.getDrawable(R.drawable.member_arraw_right_normal)
            drawable?.apply {
                bounds = Rect(0, 0, minimumWidth, minimumHeight)
            }
            binding.rightsCenter.setCompoundDrawables(null,null,drawable,null)
            binding.line1.setBackgroundColor(ResR.color.color_96969D.getColor())
            binding.line2.setBackgroundColor(ResR.color.color_96969D.getColor())
        }
    }


    /**
     * Walks every item view in the rights row. Each view's tag gives its index into group 0, which
     * supplies its text and its icon drawables through resourceMap. The item whose tag equals
     * curSelectRightItemIndex gets the focus background, icon and full-opacity text; the others
     * get the normal versions with text at 0.8 alpha.
     */
    private fun updateSelectRightInfoItem(){
        val plusGood = MemberModelManager.isGoodsPlus(curGoodsBean)
        val resourceList = memberRights?.getOrNull(0)?.resourceList
        val constraintResource = memberRights?.getOrNull(1)?.resourceList
        for (item in binding.rightsItemLiner.children){
            val bgViewFocus = item.findViewById<ImageView>(R.id.bgViewFocus)
            val bgViewNormal = item.findViewById<ImageView>(R.id.bgViewNormal)
            val icon = item.findViewById<ImageView>(R.id.icon)
            val textView = item.findViewById<TextView>(R.id.text)
            // An untagged view is treated as index 0 for its text and icon, but it still never
            // matches the selected-index check below, which compares the tag itself.
            val position = if (item.tag == null) 0 else item.tag as Int
            textView.text = resourceList?.getOrNull(position)?.resourceName
            // A missing resource falls back to an empty code, which has no entry in resourceMap,
            // so the icon is left as it was.
            val resourceCode = resourceList?.getOrNull(position)?.resourceCode ?: ""
            val resource = resourceMap[resourceCode]
            if(plusGood){
                if (item.tag == this.curSelectRightItemIndex) {
                    bgViewFocus?.visibility = View.VISIBLE
                    bgViewNormal?.visibility = View.GONE
                    bgViewFocus?.setImageResource(R.drawable.member_half_rights_plus_focus)
                    resource?.let {
                        icon?.setBackgroundResource(it.plusFocusRes)
                    }

                    textView.setTextColor(ResR.color.color_F5D4A8.getColor())
                } else {
                    bgViewNormal?.setImageResource(R.drawable.member_half_rights_plus_normal)
                    bgViewFocus?.visibility = View.GONE
                    bgViewNormal?.visibility = View.VISIBLE
                    resource?.let {
                        icon?.setBackgroundResource(it.plusRes)
                    }

                    textView.setTextColor(ColorUtils.setAlphaComponent(ResR.color.color_F5D4A8.getColor(), 0.8f))
                }
            }else{
                if (item.tag == this.curSelectRightItemIndex) {
                    bgViewFocus?.visibility = View.VISIBLE
                    bgViewNormal?.visibility = View.GONE
                    bgViewFocus?.setImageResource(R.drawable.member_half_rights_normal_focus)
                    resource?.let {
                        icon?.setBackgroundResource(it.normalFocusRes)
                    }
                    textView.setTextColor(ResR.color.color_E4E5EF.getColor())
                } else {
                    bgViewNormal?.setImageResource(R.drawable.member_half_rights_normal_normal)
                    bgViewFocus?.visibility = View.GONE
                    bgViewNormal?.visibility = View.VISIBLE
                    resource?.let {
                        icon?.setBackgroundResource(it.normalRes)
                    }
                    textView.setTextColor(ColorUtils.setAlphaComponent(ResR.color.color_E4E5EF.getColor(), 0.8f))
                }
            }
        }



        // In mix mode the current measured height is kept as the minimum, so switching to a
        // shorter description never shrinks the box; a height of 0 means the view is not yet laid
        // out and nothing is fixed.
        val height = binding.rightsDesc.height
        if (pageStartParam.isMix && height > 0) {
            binding.rightsDesc.minimumHeight = height
        }


        binding.rightsDesc.text = (resourceList?.getOrNull(curSelectRightItemIndex)?.resourceDesc ?: "")
        binding.rightsName.text = (resourceList?.getOrNull(curSelectRightItemIndex)?.resourceName ?: "")
        binding.starLineView.setStyle(plusGood)

        if (plusGood){
            binding.rightsName.setTextColor(ResR.color.color_F5D4A8.getColor())
            binding.rightsTime.setTextColor(ResR.color.color_C6A981.getColor())
            // A plus good takes its constraint text from group 1 at the selected index, while the
            // normal branch below reads it from group 0.
            binding.rightsTime.text = (constraintResource?.getOrNull(curSelectRightItemIndex)?.showConstranintText?: "")
            binding.rightsDesc.setTextColor(ResR.color.color_AB967A.getColor())
        }else {
            binding.rightsName.setTextColor(ResR.color.color_E4E5EF.getColor())
            binding.rightsTime.setTextColor(ResR.color.color_A3A4AF.getColor())
            binding.rightsTime.text = (resourceList?.getOrNull(curSelectRightItemIndex)?.showConstranintText?: "")
            binding.rightsDesc.setTextColor(ResR.color.color_96979F.getColor())

        }
    }

    /**
     * Rebuilds the rights row from group 0: one inflated item per resource, spaced 10dp apart
     * after the first, tagged with its index. The item whose code equals memberType becomes the
     * selected index. Each item's click sets the index and restyles only the row and detail area.
     */
    private fun updateView() {
        binding.rightsItemLiner.removeAllViews()
        val memberType = pageStartParam.memberType
        Logger.d(TAG, "updateView," + "inputMemberType=${memberType}")
        memberRights?.getOrNull(0)?.resourceList?.let {
            for (i in 0 until it.size){
                val view = LayoutInflater.from(context).inflate(R.layout.member_rights_item, binding.rightsItemLiner, false)
                val layoutParams: LinearLayout.LayoutParams = view.layoutParams as LinearLayout.LayoutParams
                if (i != 0) {
                    layoutParams.marginStart = 10f.getDp()
                }
                view.tag = i
                val code = it[i].resourceCode
                Logger.d(TAG, "updateView," + "inputMemberType=${memberType}，code=${code}")
                if (memberType == it[i].resourceCode){
                    curSelectRightItemIndex = i
                }
                binding.rightsItemLiner.addView(view, layoutParams)
                view.doubleClick {
                    curSelectRightItemIndex = view.tag as Int
                    updateSelectRightInfoItem()
                }
            }
        }

        // Items past index 3 may lie beyond the visible width of the horizontal scroll. Once the
        // selected child has a width, the scroll moves by its right edge minus the scroll view's
        // width. For example, a right edge at 900 in a 720-wide scroll moves it by 180. The
        // listener removes itself after that first measured layout.
        if (curSelectRightItemIndex > 3){
            Logger.d(TAG, "curSelectRightItemIndex=$curSelectRightItemIndex")
            val childAt = binding.rightsItemLiner.getChildAt(curSelectRightItemIndex)
            childAt.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    if (childAt.width > 0){
                        val rightOffset = childAt.right
                        val offset = rightOffset - binding.rightsItemScroll.width
                        Logger.d(TAG, "right=$rightOffset,offset=$offset")
                        if (offset > 0){
                            binding.rightsItemScroll.smoothScrollBy(offset, 0)
                        }
                        childAt.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }

    }

    /**
     * The binding must be assigned before initView, which touches its views, and the resource
     * table must be filled before any message triggers the item styling.
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = MemberHalfRightBinding.bind(parent)
        initResource()
        initView()
    }


}
