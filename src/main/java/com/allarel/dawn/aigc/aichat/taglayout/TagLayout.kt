/*
 * A flowing tag editor that turns a Block's TagBean tree into child tag views, lays them out left
 * to right with wrapping, and keeps the beans in step as tags are added, removed or selected.
 * setItems walks the beans recursively through addTagItem, which picks a view class by itemType.
 * It adds each view both as a child and to tagItems in the same order, so a child index and its
 * tagItems index match. Child views call back through ITagView to report input, clicks, selection,
 * adds and removes. Selection is forwarded to iTagLayoutView, which can route it back into
 * onBtnAddChange so hint views in tagHelpItems update.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.fragment.AiRoleRelationEditFragment
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.ui.AiCustomLanguageStyleDialog
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout

/**
 * The layout position of every child is computed by hand in onMeasure and onLayout. FrameLayout
 * only supplies the child measurements.
 */
class TagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),ITagView {
    val TAG="TagLayout"

    /**
     * The same spacing is used in both onMeasure and onLayout, so the measured height and the
     * placed rows use matching gaps.
     */
    val ITEM_HOR_DISTANCE = 8f.getDp()//Item水平间距
    val ITEM_VER_DISTANCE = 8f.getDp()//item垂直间距
    /**
     * Holds the laid-out tag views in the same order as the children. onViewRemove relies on this
     * and uses one index for both.
     */
    var tagItems= mutableListOf<BaseTagView>()//拿到页面所有的选项卡
    /**
     * Hint views are kept here only. They are never added as children, so they take no space in
     * the flow.
     */
    var tagHelpItems= mutableListOf<BaseTagView>()//拿到页面的提示卡
    var clickAble=true//是否可以点击
    var cusTxtSize=0f//可传入自定义大小
    var iTagLayoutView:ITagLayoutView?=null//对外暴露的view
    var curBlock:Block?=null//功能的块结构
    init{
        // Waits for the first layout pass with a real height, when the parent chain is attached,
        // then registers the keyboard watcher once and drops this listener.
        viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if(height>0){
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    registerKeyBordChange()//监听键盘变化
                }
            }
        })
    }
    /**
     * 绑定数据
     */
    fun setItems(block: Block){
        // Both lists and all children are reset first, so calling this again rebuilds from scratch
        // instead of appending.
        tagItems.clear()
        tagHelpItems.clear()
        curBlock=block
        removeAllViews()
        // Only top-level items go into tagItems here. Nested items reach the same list through the
        // recursion in addTagItem.
        block.items?.forEach{
            addTagItem(tagItems,it,null)
        }
        requestLayout()
    }

    /**
     * Builds the view for one bean and any nested beans. Nested children are added before the
     * group's own input view, so that input ends up after its options in the flow.
     */
    private fun addTagItem(list:MutableList<BaseTagView>,tagBean: TagBean,groupBean: TagBean?=null) {
        var tagView:BaseTagView?=null
        //默认利用换行处理方式但是对特殊属性进行处理
        var matchWidth=false//是否按照matchParent处理适用于选择输入框等占位
        when (tagBean.itemType) {
            1 -> { //输入框
                tagView = TagInputView(context).apply {
                    bindBean(tagBean, groupBean, this@TagLayout)
                }
            }

            2 -> { //下拉选择框
                tagView = TagSelectView(context).apply {
                    bindBean(tagBean, groupBean,this@TagLayout)
                }
            }

            3 -> { //单选按钮和之后的输入
                // A sample group turns each of its options into a full-width TagSampleView. Any
                // other group gets wrap-width TagBtnView buttons.
                matchWidth=groupBean?.itemStyle=="sample"
                tagView = if(groupBean?.itemStyle=="sample"){
                    TagSampleView(context)
                }else {
                    TagBtnView(context)
                }
                (tagView as? TagBtnView)?.apply {
                    bindBean(tagBean, groupBean, this@TagLayout)
                }
            }

            4 -> { //多选按钮和之后的输入
                Logger.d(TAG,"add group bean tagBean=$tagBean ")
                // Each option is forced to button type 3 and linked to this group's itemId, so
                // selecting it reports the group id and a single-choice check can find its
                // siblings.
                tagBean.items?.forEach {
                    it.itemType=3
                    it.refItemId=tagBean.itemId//关联到所在分组
                    addTagItem(list,it,tagBean)
                }
                //添加输入框和按钮点击输入框
                tagBean.inputItem?.also {
                    tagView =  TagInputView(context).apply {
                        bindBean(it, tagBean, this@TagLayout)
                    }
                }
            }

            5 -> { //关系图谱处理
                //处理已选取的关系和添加按钮字段
                // Relations added here live in items; only a bean not bound before builds them from relationItems.
                if (tagBean.items == null) {
                tagBean.items=mutableListOf()
                tagBean.relationItems?.forEach {relation->//将已选关系按照按钮样式绑定绘制出来
                    tagBean.items?.add(TagBean().apply {
                        this.relation=relation
                    })
                }
                }
                // Each relation bean is forced to type 6, so the recursion draws it as a
                // TagRelationView owned by this group.
                tagBean.items?.apply{
                    forEach {
                        it.itemType=6
                        addTagItem(list,it,tagBean)
                    }
                }
                tagBean.inputItem?.apply {
                    tagView = TagInputView(context).apply {
                        // A click on the add action of this input opens the relation picker. The
                        // same bean is passed as both item and group.
                        addBlock={
                            doRelationAdd(tagBean,tagBean)
                        }
                        bindBean(tagBean.inputItem!!, tagBean, this@TagLayout)
                    }
                }
            }

            6 -> {//关系图谱具体关系
                tagView = TagRelationView(context).apply {
                    bindBean(tagBean, groupBean, this@TagLayout)
                }
            }
            7 ->{ //关联提示部分处理
                //提示，只记录到提示卡中，不加入当前布局
                val helpView = if ((tagBean.refItemId ?: 0) > 0){
                    MarkRelationHelpView(context).apply {
                        tagHelpItems.add(this)
                        bindBean(tagBean, tagBean, this@TagLayout)
                    }
                }else{
                    null
                }
                //按钮
                tagBean.items?.apply{
                    forEach {
                        it.itemType=3
                        it.refItemId=tagBean.itemId//关联到所在分组
                        addTagItem(list,it,tagBean)
                    }
                }
                //添加输入框和按钮点击输入框
                tagBean.inputItem?.also {
                    tagView =  TagInputView(context).apply {
                        bindBean(it, tagBean, this@TagLayout)
                    }
                }
                //将已选择的内容绘制一边
                iTagLayoutView?.getRefItems(tagBean)?.forEach {
                    helpView?.onRefItemChange(it,true)
                }
            }
            else -> {//不支持类型
                tagView = TagUnSupportView(context)
            }
        }
        // A group type such as 4 with no inputItem adds no view of its own, only its nested
        // options.
        tagView?.also {
            addView(it, FrameLayout.LayoutParams(if(matchWidth) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            list.add(it)
        }
    }
    /**
     * Gathers the non-empty selection text of every tag whose own itemId or group itemId equals
     * the bean's refItemId. Views with a null or empty text are skipped.
     */
    fun getRefItem(tagBean: TagBean): List<String> {
        val refItemId=tagBean.refItemId
        val arr= mutableListOf<String>()
        tagItems.forEach {
            if(it.tagBean?.itemId==refItemId||it.groupBean?.itemId==refItemId){
                val selectTxt=it.getSelectTxt()
                if(selectTxt.isNullOrEmpty()){return@forEach}
                arr.add(selectTxt)
            }
        }
        return arr
    }

    /**
     * Delegates to the host view. Without a host, the answer is an empty list.
     */
    override fun getRefItems(tagBean: TagBean): List<String> {
        return iTagLayoutView?.getRefItems(tagBean)?:emptyList()
    }

    override fun onInputAdd(inputStr: String, tagView: BaseTagView,select:Boolean) {
        // The new button is inserted at the input's own index, which pushes the input one place
        // right, so typed entries appear just before it.
        val preIndex=indexOfChild(tagView)
        if(preIndex<0){return}
        val tagBean = TagBean().apply {
            this.itemType = 3
            this.content = inputStr
        }
        // The button is created with a delete control and bound to the input's group, so onViewAdd
        // files its bean under that group.
        TagBtnView(context).apply {
            showDelete=true
            bindBean(tagBean, tagView.groupBean, this@TagLayout)
            this@TagLayout.onViewAdd(this,preIndex,select)
        }
    }
    /**
     * Last seen bottom padding of the keyboard container. -1 means no baseline yet, and the first
     * layout after registering only records it.
     */
    var preParentPadding=-1
    //监听键盘容器的底部内边距变化
    private fun registerKeyBordChange(){
        // Climbs the parent chain to the nearest keyboard-aware container. The climb stops at the
        // first parent that is not a View, and then nothing is registered.
        var temp:View?=null
        var tempPre:View? =this
        while (temp==null){
            val tempPar=tempPre?.parent
            if(tempPar is View){
                if(tempPar is KeyboardAwareLinearLayout||tempPar is CustomKeyBordNestScrollView){
                    temp=tempPar
                    break
                }else{
                    tempPre=tempPar
                }
            }else{break}
        }
        (temp)?.also {
            val r=object:ViewTreeObserver.OnGlobalLayoutListener{//键盘变化回调
                override fun onGlobalLayout() {
                    if(it.height>0){
                        // The first callback only stores the baseline, so a keyboard already open
                        // at registration does not fire a show event.
                        if(preParentPadding<0){preParentPadding=it.paddingBottom;return}
                        // A change counts as the keyboard only if the padding moves by more than
                        // 300. Example: a baseline of 0 and then 800 fires show, while 0 and then
                        // 120 is ignored and keeps the baseline at 0.
                        if(preParentPadding>it.paddingBottom&&(Math.abs(it.paddingBottom-preParentPadding)>300)){//判定为隐藏键盘
                            doKeyboardHide()
                            preParentPadding=it.paddingBottom
                        }else if(preParentPadding<it.paddingBottom&&(Math.abs(it.paddingBottom-preParentPadding)>300)){
                            preParentPadding=it.paddingBottom
                            doKeyboardShow()
                        }
                    }
                }
            }
            it.viewTreeObserver.addOnGlobalLayoutListener(r)
            keyBordParent=it
            keyBordListener=r
        }
    }
    private var keyBordParent:View?=null
    private var keyBordListener:ViewTreeObserver.OnGlobalLayoutListener?=null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers only if a listener was set up before. The first registration is left to the
        // init block. The baseline is reset so stale padding does not trigger an event.
        if(keyBordListener!=null){
            preParentPadding=-1
            registerKeyBordChange()
        }
    }

    override fun onDetachedFromWindow() {
        // The listener reference is kept after removal, which is the signal onAttachedToWindow
        // uses to register again.
        keyBordListener?.also { keyBordParent?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }
    /**
     * 隐藏键盘
     */
    internal  fun doKeyboardHide(){
        try {
            // Iterates a copy, so a tag that adds or removes views in response cannot disturb the
            // loop. Hide errors are caught and printed, while show errors are not.
            tagItems.toList().forEach {
                it.onKeyBoardChange(false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 展示键盘
     */
    internal fun doKeyboardShow(){
        tagItems.toList().forEach {
            it.onKeyBoardChange(true)
        }
    }
    /**
     * 输入框点击处理，样例分组时弹出添加样例的对话框
     */
    override fun onInputClick(tagView: BaseTagView):Boolean {
        // Returning true tells the input not to run its own click handling. For sample groups, a
        // full group shows a toast with its max instead of the dialog.
        if (tagView.groupBean?.itemStyle == "sample") {//如果类型为样例文案部分
            if (!tagView.checkMaxSelect()) {
                doSampleAdd(tagView.tagBean, tagView.groupBean)
            } else {
                showToast(AppUtil.getContext().getString(R.string.Bounty_editer3_210, (tagView.groupBean?.max).toString()))
            }
            return true//拦截了点击分支
        }
        return false
    }

    private fun doSampleAdd(tagBean: TagBean?,groupBean: TagBean?){
        if(tagBean==null||groupBean==null){return}
        Logger.d(TAG,"doSampleAdd,tagBean=$tagBean,groupBean=$groupBean")
        // The dialog callback builds a sample button from the entered name and sample text.
        AiCustomLanguageStyleDialog(context) {name,sample->
            val tagBtnBean = TagBean()
            tagBtnBean.itemType = 3
            tagBtnBean.content = name
            tagBtnBean.sample = sample
            TagSampleView(context).apply {
                bindBean(tagBtnBean, groupBean, this@TagLayout)
                // Inserts at childCount-1, just before the last child, and with full width to
                // match the other sample views.
                this@TagLayout.onViewAdd(this, this@TagLayout.childCount - 1, false,true)
            }
        }.showCustomLanguageStyleDialog()
    }
    override fun getTagLayout(): TagLayout {
      return this
    }

    /**
     * 按钮选中状态变化
     * 单选分组时取消同组其他按钮的选中
     */
    override fun onBtnSelectChange(tagView: BaseTagView,isSelect:Boolean){

        Logger.d(TAG,"onBtnSelectChange,tagView=${tagView.tagBean},groupbean=${tagView.groupBean},isSelect=$isSelect")
        tagView.onBtnSelect(isSelect)
        notifyBtnSelectChange(tagView,isSelect)
        // Ungrouped tags and multi-choice groups leave the other tags as they are. Otherwise every
        // other selected tag with an equal groupBean is deselected and reported.
        if(tagView.groupBean!=null){
            if(tagView.groupBean?.multiChoose!=true){//如果设置点击时需要设置其他未点击的部分为未点击状态
                tagItems.forEach {
                    // Identity check with !== keeps the tag that was just selected from being
                    // cleared again.
                    if(it.groupBean==tagView.groupBean&&it!==tagView&&it.isSelected){
                        it.onBtnSelect(false)
                        notifyBtnSelectChange(it,false)
                    }
                }
            }
        }
    }

    /**
     * 移除视图回调
     */
    override fun onViewRemove(tagView: BaseTagView,notifyChange: Boolean){
        try {
            // A view that is no longer a child is ignored, which makes a second remove of the same
            // tag a no-op.
            val preIndex=indexOfChild(tagView)
            if(preIndex<0){return}
            removeViewAt(preIndex)
            // Uses the child index for tagItems as well, which holds only while both stay in the
            // same order.
            tagItems.removeAt(preIndex)
            if(tagView.groupBean!=null){
                // The bean is removed from its group's items or from the block's top-level items,
                // so the data matches the views. A null tagBean throws here and is caught below.
                tagView.groupBean?.items?.remove(tagView.tagBean!!)
            }else{
                curBlock?.items?.remove(tagView.tagBean!!)
            }
            if(notifyChange){
                notifyBtnSelectChange(tagView,false)
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    /**
     *  添加视图回调和相关参数处理
     */
    override fun onViewAdd(view:BaseTagView,index: Int,notifyChange: Boolean,isMatchParent:Boolean) {
        // Mirrors addTagItem by inserting the view into both the children and tagItems at the same
        // index.
        addView(view, index,FrameLayout.LayoutParams(if(isMatchParent) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        tagItems.add(index,view)
        if(view.groupBean!=null){
            // A group that started with no options gets an empty list, so the first added bean has
            // somewhere to go.
            if(view.groupBean?.items==null){
                view.groupBean?.items=mutableListOf()
            }
            view.groupBean?.items?.add(view.tagBean!!)
        }else{
            curBlock?.items?.add(view.tagBean!!)
        }
        // With notifyChange set, the new tag is selected through the normal path, which also
        // clears siblings in a single-choice group.
        if(notifyChange){
            onBtnSelectChange(view,true)
        }
    }

    private fun doRelationAdd(tagBean: TagBean, groupBean: TagBean?) {
       val relations= getRefItems(tagBean)
        Logger.d(TAG,"doRelationAdd,relations=$relations,tagBean=$tagBean,groupBean=$groupBean")
        // The picker needs at least two referenced names and a non-empty relation list on the
        // group. Otherwise only a toast is shown.
        if(relations.isNullOrEmpty()||relations.size<2||groupBean?.relations.isNullOrEmpty()){
            showToast(R.string.Bounty_relation_toast2_210.getString())
            return
        }
        AiRoleRelationEditFragment(relations,tagBean.relations, null) {
            val tagRelationBean = TagBean()
            tagRelationBean.itemType = 6
            tagRelationBean.relation=it
            TagRelationView(context).apply {
                bindBean(tagRelationBean, tagBean, this@TagLayout)
                // The new relation tag goes just before the last child, which is the group's add
                // input when it was the last view built.
                this@TagLayout.onViewAdd(this, this@TagLayout.childCount-1, false)
            }
        }.showSafe(iTagLayoutView?.getFragmentManager(),"AiRoleRelationEditFragment")
    }
    override fun checkClickAble():Boolean{
         // Clicks are blocked when turned off locally or while the host reports streaming. With no
         // host, streaming counts as false.
         return clickAble&&!(iTagLayoutView?.isStreaming?:false)
    }

    override val customTxtSize: Float
        get() = cusTxtSize

    //选择按钮进行处理
    private fun notifyBtnSelectChange(tagView: BaseTagView, isSelect: Boolean) {
        // Grouped tags report their group's id, and standalone tags report their own. Example: an
        // option in group 12 reports 12.
        val selectId=if(tagView.groupBean!=null) tagView.groupBean?.itemId else tagView.tagBean?.itemId
        // Null, zero or negative ids are not forwarded to the host.
        if((selectId?:0)>0){
            iTagLayoutView?.onBtnAddChange(selectId,tagView,isSelect)
        }
    }
    fun onBtnAddChange(refItemId:Int?,tagView: BaseTagView,isSelect:Boolean){
        val selectText=tagView.getValueTxt()
        Logger.d(TAG,"onBtnAddChange,tagBean=${tagView.tagBean},isSelect=$isSelect,selectText=$selectText,tagHelpItems=$tagHelpItems")
        // Only hint views linked to the reported id are updated. Hints with a null refItemId never
        // match.
        tagHelpItems.forEach {
            if(it.tagBean?.refItemId!=null&&it.tagBean?.refItemId==refItemId){
                it.onRefItemChange(selectText,isSelect)
            }
        }
    }
    //按流式方式逐行摆放子视图
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout places the children FrameLayout-style, and the loop below then lays every
        // child out again in flow positions.
        super.onLayout(changed, left, top, right, bottom)
        var hl=paddingLeft//左排列
        var ht=paddingTop//行排列
        var preChildHeight=0//上一个子视图的高度
        // Example with no padding, width 300 and spacing 8: widths 100, 150 and 80 go at 0–100,
        // then 108–258, and 258+8+80=346 > 300 moves the 80-wide view to a new row at 0–80.
        val contentWidth = width - paddingLeft - paddingRight
        for (i in 0 until childCount){
            val child=getChildAt(i)
            val childWidth=child.measuredWidth
            val childHeight=child.measuredHeight
            Logger.d(TAG,"onLayout,contentWidth=$contentWidth,childWidth=$childWidth,childHeight=$childHeight,child=$child,top=$ht")
            // The first child of a row is placed flush left without a leading gap, even if it is
            // wider than the row.
            if(hl==paddingLeft){//判定从顶部进行展开
                hl+=childWidth
                child.layout(paddingLeft,ht,hl,ht+childHeight)
            }else if(hl+ITEM_HOR_DISTANCE+childWidth>paddingLeft+contentWidth){//判定是否还能挤进去
                hl = paddingLeft+childWidth
                ht=ht+preChildHeight+ITEM_VER_DISTANCE
                child.layout(paddingLeft,ht,hl,ht+childHeight)
            }else{//直接在当前行更新一下
                hl+=ITEM_HOR_DISTANCE
                child.layout(hl,ht,hl+childWidth,ht+childHeight)
                hl+=childWidth
            }
            preChildHeight=childHeight
        }
    }

    /**
     * 处理布局大小，当绑定完数据后回执执行此内容.保证布局没有大小问题
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures the children and fixes the width. Only the height is replaced
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        //获取宽度的内容
        val contentWidth = widthSize - paddingLeft - paddingRight
        var preWidth = 0
        val childCount=childCount

        // The same wrapping rules as onLayout are replayed. A row's height is added when its first
        // child is met, either here at preWidth 0 or at a wrap.
        var preHeight = 0 + paddingTop + paddingBottom
        for (i in 0 until childCount){
            val child=getChildAt(i)
            val childWidth=child.measuredWidth
            val childHeight=child.measuredHeight
            if(preWidth==0){
                preWidth+=childWidth
                preHeight+=childHeight
            }else if(preWidth+ITEM_HOR_DISTANCE+childWidth>contentWidth){//换行操作
                preWidth = 0+childWidth
                preHeight=preHeight+childHeight+ITEM_VER_DISTANCE
            }else{//水平进行操作
                preWidth+=ITEM_HOR_DISTANCE+childWidth
            }
            Logger.d(TAG,"onMeasure,contentWidth=$contentWidth,childWidth=$childWidth,childHeight=$childHeight,preHeight=$preHeight,preWidth=$preWidth")
        }
        //处理布局
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(preHeight,MeasureSpec.EXACTLY))
    }
}
