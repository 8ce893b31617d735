/*
 * Shows two tabs, inspiration entries first and story entries second, each hosted as a fragment in
 * a ViewPager2. It also lets the user import a plain-text file as either type. The import dialog
 * records the chosen type in importType and then opens the system document picker.
 * onActivityResult checks the picked file's size, reads its text and forwards it to
 * AiLocalImportDetailActivity. When that screen returns RESULT_OK, the matching list fragment
 * reloads. The new-build button starts a creation flow chosen by the current tab, and every resume
 * after the first asks both fragments to refresh.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotOriginalityHistoryBinding
import com.allarel.dawn.aigc.aichat.fragment.AiOriginalityInspirationListFragment
import com.allarel.dawn.aigc.aichat.fragment.AiOriginalityStoryListFragment
import com.allarel.dawn.aigc.base.ActivityTabAdapter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.FileUtils
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.text.BaseText

class AiOriginalityListActivity : BaseActivity() {
    private lateinit var binding: ActivityAiChatbotOriginalityHistoryBinding
    /**
     * 0 means story and 1 means inspiration; it is set just before the picker opens and read later
     * in onActivityResult to choose the extras and request code.
     */
    private var importType: Int = 0

    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes; dividing it by 1024 * 1024 gives the "15" shown in the
     * too-large toast.
     */
    private val MAX_FILE_SIZE = 15L * 1024 * 1024 // 15M
    /**
     * Passed as the limit argument of FileUtils.readTextFromUri.
     */
    private val MAX_TEST_SIZE = 20_000
    private val INNOVATION_FACTORY = "INNOVATION_FACTORY"
    /**
     * Kept so onActivityResult and onResume can reach the fragments; they stay null until initView
     * runs.
     */
    private var aiInspirationHistoryListFragment: AiOriginalityInspirationListFragment? = null
    private var aiStoryHistoryListFragment: AiOriginalityStoryListFragment? = null
    // Tab 标题资源 ID
    private val tabTitles = listOf(
        R.string.Creative_Workshop_Memo_Inspiration_150,
        R.string.Creative_Workshop_Memo_Story_150
    )
    /**
     * Lets the first onResume after creation skip the refresh, because the fragments were only
     * just created.
     */
    private var isFirst = true

    /**
     * Needs binding to be inflated first, so onCreate calls it only after setContentView.
     */
    private fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, com.allarel.dawn.aigc.res.R.color.color_19191D))
        binding.ivBack.doubleClick {
            finish()
        }
        binding.ivMore.doubleClick {
            AppUtil.jumpSystemUrlWeb(INNOVATION_FACTORY)
        }
        binding.teImport.doubleClick {
            showSelectImportDialog()
        }
        binding.teNewBuild.doubleClick {
            newBuildClick()
        }
        // 动态创建 Fragment
        val fragmentList = mutableListOf<Fragment>().apply {
            val bundle1 = Bundle()
            val cFragment = AiOriginalityInspirationListFragment()
            cFragment.arguments = bundle1
            aiInspirationHistoryListFragment = cFragment
            add(cFragment)
            val cFragment2 = AiOriginalityStoryListFragment()
            val bundle2 = Bundle()
            cFragment2.arguments = bundle2
            aiStoryHistoryListFragment = cFragment2
            add(cFragment2)
        }.toList()
        // 设置适配器
        val fragmentAdapter = ActivityTabAdapter(this, fragmentList)
        // Sets both normal and selected tab text to 16f and makes only the selected tab bold.
        val baseText = BaseText::class.java.newInstance()
        baseText.bindTabLayout(binding.tabLayout)
        baseText.setNormalTextSize_2(16f)
            .setSelectTextSize_2(16f)
            .setSelectTextBold_2(true)
            .bind()

        // ViewPager2 配置
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.adapter = fragmentAdapter
        // A ViewPager2's first child is its internal RecyclerView; the safe call skips any missing
        // child.
        binding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewpager.getChildAt(1)?.overScrollMode = View.OVER_SCROLL_NEVER
        // Tab 和 ViewPager2 关联
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            // 屏蔽长按提示
            tab.view.setOnLongClickListener { true }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
            // 修改字符
            tab.setText(tabTitles[position])
        }.attach()

    }

    private fun showSelectImportDialog() {
        val dialog = SelectImportDialog()
        dialog.onSelectImportClickListener = object : OnSelectImportClickListener {
            override fun onImportStoryClick() {
                importType = 0
                openFilePicker()
            }

            override fun onImportInspirationClick() {
                importType = 1
                openFilePicker()
            }

        }
        dialog.showSafe(supportFragmentManager, "SelectImportDialog")
    }

    /**
     * 新建点击
     */
    private fun newBuildClick() {
        // 新建故事
        StatisticsUtil.clickEvent("新建故事", page = "创意文本页")
        // Positions 0 and 1 are the only pages; any other value does nothing.
        when (binding.viewpager.currentItem) {
            0 -> {
                AiEditManager.startAiInspireCreate()
            }
            1 -> {
                AiEditManager.startAiStoryCreate()
            }
        }
    }

    /**
     * The chosen document comes back in onActivityResult under REQUEST_CODE_PICK_TXT_FILE.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)// 类型为可打开文件
            type = "text/plain" // 只选择文本文件
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_TXT_FILE)
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_EDIT_HISTORY
    }

    // 处理文件选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, including a cancelled picker, fall through every branch
        // and change nothing.
        if (requestCode == REQUEST_CODE_PICK_TXT_FILE && resultCode == RESULT_OK) {
            data?.data?.also { uri ->
                val isSizeValid = FileUtils.isFileSizeValid(uri, MAX_FILE_SIZE, contentResolver)
                if (!isSizeValid) {
                    showToast(getString(R.string.Creative_Workshop_Feedback_Text8_150,
                        (MAX_FILE_SIZE / (1024 * 1024)).toString()))
                    return
                }
                val text = FileUtils.readTextFromUri(uri, contentResolver, MAX_TEST_SIZE)
                // For example, choosing "import inspiration" sets importType to 1, which sends
                // "key_import_inspiration" with REQUEST_CODE_SAVE_INSPIRATION. A later RESULT_OK
                // then reloads only the inspiration list.
                if (importType == 0) {
                    val intent = Intent(this, AiLocalImportDetailActivity::class.java)
                    intent.putExtra("key_import_type", "key_import_story")
                    intent.putExtra("key_import_string", text)
                    startActivityForResult(intent, REQUEST_CODE_SAVE_STORY)
                } else if (importType == 1) {
                    val intent = Intent(this, AiLocalImportDetailActivity::class.java)
                    intent.putExtra("key_import_type", "key_import_inspiration")
                    intent.putExtra("key_import_string", text)
                    startActivityForResult(intent, REQUEST_CODE_SAVE_INSPIRATION)
                }
            }
        }  else if (requestCode == REQUEST_CODE_SAVE_STORY && resultCode == RESULT_OK) {
            // Reloads the story list once the import detail screen reports a save.
            aiStoryHistoryListFragment?.requestData(false)
        }   else if (requestCode == REQUEST_CODE_SAVE_INSPIRATION && resultCode == RESULT_OK) {
            aiInspirationHistoryListFragment?.requestData(false)
        }
    }

    /**
     * The three codes must stay distinct, since onActivityResult tells the picker and the two save
     * flows apart by value alone.
     */
    private val REQUEST_CODE_PICK_TXT_FILE = 1
    private val REQUEST_CODE_SAVE_STORY = 2
    private val REQUEST_CODE_SAVE_INSPIRATION = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before initView touches any view.
        binding = ActivityAiChatbotOriginalityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // This covers returns from other screens such as the creation flows, which report no
        // result back to this activity.
        if (isFirst.not()) {
            aiStoryHistoryListFragment?.isDataEmptyToRefresh()
            aiInspirationHistoryListFragment?.isDataEmptyToRefresh()
        } else {
            isFirst = false
        }
    }
}
