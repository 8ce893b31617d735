/*
 * Shows the user's inspiration and story history as two swipeable tabs and can open on the tab
 * named by the "tab_sub_fragment_tag" intent extra. When a text file comes back from the document
 * picker, its size is checked against MAX_FILE_SIZE before the file's Uri is forwarded to
 * AiImportDetailActivity. A successful save there makes the matching list reload. The two fragment
 * fields are set once in initView and then reached from onResume and onActivityResult. Those later
 * calls therefore depend on initView having run in onCreate.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.aiedit.databinding.ActivityAiEditHistoryBinding
import com.allarel.dawn.aigc.aiedit.fragment.AiInspirationHistoryListFragment
import com.allarel.dawn.aigc.aiedit.fragment.AiStoryHistoryListFragment
import com.allarel.dawn.aigc.base.ActivityTabAdapter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.FileUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.text.BaseText

class AiEditHistoryListActivity : BaseActivity(){

    private lateinit var binding: ActivityAiEditHistoryBinding

    //灵感
    private val REQUEST_CODE_PICK_TXT_FILE_INSPIRATION = 0x0001;
    //故事
    private var REQUEST_CODE_PICK_TXT_FILE_STORY = 0x0000;

    //故事
    private val REQUEST_CODE_SAVE_STORY = 0x0002
    //灵感
    private val REQUEST_CODE_SAVE_INSPIRATION = 0x0003
    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes; the L makes it a Long, so the limit and the toast's
     * division back to megabytes are done in Long arithmetic.
     */
    private val MAX_FILE_SIZE = 15 * 1024 * 1024L


    private val INNOVATION_FACTORY = "INNOVATION_FACTORY"


    /**
     * Null until initView runs, so every later use goes through a safe call.
     */
    private var aiInspirationHistoryListFragment : AiInspirationHistoryListFragment? = null
    private var aiStoryHistoryListFragment : AiStoryHistoryListFragment? = null
    /**
     * Indexed by ViewPager2 position, so the order must match the fragments list: 0 is inspiration
     * and 1 is story.
     */
    private val tabTitles = listOf(R.string.Creative_Workshop_Memo_Inspiration_150, R.string.Creative_Workshop_Memo_Story_150)
    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_EDIT_HISTORY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityAiEditHistoryBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)

        binding.root.applyWindowInsets()

        initView()
    }

    /**
     * The first onResume follows onCreate, whose fragments are about to load on their own, so only
     * later resumes ask the lists to refresh.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst){
            isFirst = false
        }else{
            // Runs each time the user comes back from another screen, so each fragment can reload
            // if it is still empty.
            aiStoryHistoryListFragment?.isDataEmptyToRefresh()
            aiInspirationHistoryListFragment?.isDataEmptyToRefresh()
        }
    }

    private fun initView(){
        binding.ivBack.doubleClick {
            finish()
        }

        binding.ivMore.doubleClick {
            AppUtil.jumpSystemUrlWeb(INNOVATION_FACTORY)
        }

        val fragments = mutableListOf<BaseFragment>()
        val aiInspirationBundle = Bundle()
        aiInspirationHistoryListFragment = AiInspirationHistoryListFragment().apply {
            // This tag is what the "tab_sub_fragment_tag" extra is matched against when choosing
            // the starting tab.
            userTag = "inspire"
            arguments = aiInspirationBundle
        }
        fragments += aiInspirationHistoryListFragment!!


        aiStoryHistoryListFragment = AiStoryHistoryListFragment().apply {
            userTag = "story"
            val bundle = Bundle()
            arguments = bundle
        }
        fragments += aiStoryHistoryListFragment!!

        val adapter = ActivityTabAdapter(this, fragments.toList())
        // Created by reflection, which needs BaseText to have an accessible no-argument
        // constructor; otherwise newInstance throws during onCreate.
        val mBaseText = BaseText::class.java.newInstance()
        mBaseText.bindTabLayout(binding.tabLayout)
        mBaseText.setNormalTextSize_2(16f).setSelectTextSize_2(16f)
            .setSelectTextBold_2(true).bind()


        // 禁用 ViewPager2 的状态保存
        binding.viewpager.isSaveEnabled = false
        // With two pages and a limit of 2, both fragments stay created, so refresh calls from
        // onResume and onActivityResult reach live pages.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.adapter = adapter

        // 遍历 ViewPager2 的 RecyclerView 子视图
        binding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER // 禁用越界滚动
        binding.viewpager.getChildAt(1)?.overScrollMode = View.OVER_SCROLL_NEVER // 禁用越界滚动


        // Long-press is consumed and, on API 26 and up where tooltipText exists, the tooltip is
        // cleared, so pressing a tab shows no popup.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.view.setOnLongClickListener {
                true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
            tab.setText(tabTitles[position])
        }.attach()


        //跳转到那个tab
        val fromIntent = intent
        // For example, "story" matches index 1 and jumps there; a missing or unknown tag leaves
        // the pager on index 0.
        val mFragmentTag = fromIntent?.getStringExtra("tab_sub_fragment_tag")

        if (mFragmentTag != null) {
            val delFragmentIndex = fragments.indexOfFirst {
                it.userTag == mFragmentTag
            }
            if (delFragmentIndex != -1){
                // Passing false jumps straight to the page without a smooth-scroll animation.
                binding.viewpager.setCurrentItem(delFragmentIndex,false)
            }else{
                return
            }
        }else{
            return
        }

    }

    private fun newBuildClick(){
        StatisticsUtil.clickEvent("新建故事", page = "创意文本页")
        when (binding.viewpager.currentItem) {
            0 -> {
                AiEditManager.startAiInspireCreate();
            }
            1 ->{
                AiEditManager.startAiStoryCreate();
            }
            else -> return
        }
    }

    //    文件选择器
    private fun openFilePicker(requestCode: Int) {
        try {
            val intent =
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "text/plain"
                }
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Results are routed by request code, and each branch acts only on RESULT_OK. A picker
        // result with no Uri is ignored.
        if (requestCode == REQUEST_CODE_PICK_TXT_FILE_STORY) {
            if (resultCode == RESULT_OK) {
                data?.data ?.let { uri ->
                    if (FileUtils.isFileSizeValid(uri, MAX_FILE_SIZE, contentResolver)) {
                        val intent = Intent(this,AiImportDetailActivity::class.java)
                        intent.putExtra("key_import_type","key_import_story")
                        // The Uri is put in as a Parcelable extra, and the import type string
                        // tells the detail screen which kind of content to create.
                        intent.putExtra("key_import_string",uri)
                        startActivityForResult(intent, REQUEST_CODE_SAVE_STORY)
                    } else {

                        // 15,728,640 / 1,048,576 = 15, so the toast reports the limit as "15".
                        val maxFileSizeMB = (MAX_FILE_SIZE / (1024 * 1024)).toString()
                        showToast(getString(R.string.Creative_Workshop_Feedback_Text8_150,maxFileSizeMB))
                    }
                }
            }
        }else if (requestCode == REQUEST_CODE_PICK_TXT_FILE_INSPIRATION) {
            if (resultCode == RESULT_OK) {
                data?.data?.let { uri ->
                    if (FileUtils.isFileSizeValid(uri, MAX_FILE_SIZE, contentResolver)) {
                        val intent = Intent(this,AiImportDetailActivity::class.java)
                        intent.putExtra("key_import_type","key_import_inspiration")
                        intent.putExtra("key_import_string",uri)
                        startActivityForResult(intent, REQUEST_CODE_SAVE_INSPIRATION)
                    }else{
                        val maxFileSizeMB = (MAX_FILE_SIZE / (1024 * 1024)).toString()
                        showToast(getString(R.string.Creative_Workshop_Feedback_Text8_150,maxFileSizeMB))
                    }
                }
            }
        }else if (requestCode == REQUEST_CODE_SAVE_STORY) {
            if (resultCode == RESULT_OK) {
                // Called after a successful import save so the story list shows the new entry;
                // inspiration is handled the same way below.
                aiStoryHistoryListFragment?.requestData(
                    false
                )
            }
        }else if (requestCode == REQUEST_CODE_SAVE_INSPIRATION) {
            if (resultCode == RESULT_OK) {
                aiInspirationHistoryListFragment?.requestData(
                    false
                )
            }
        }
    }

}
