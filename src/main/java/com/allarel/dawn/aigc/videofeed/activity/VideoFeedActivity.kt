/*
 * Hosts one VideoFeedFragment in a full-screen page and turns the launching intent into that
 * fragment's argument bundle. The intent's media type picks which builder reads the extras. Each
 * builder returns a fresh Bundle tagged with its type, getPlayParams then adds the source page,
 * and init and onNewIntent add utm_source when it is present. init must run after the binding is
 * inflated, because it wires the double-tap close control and two collectors on the
 * ControllerViewModel that hide or show that control. When the page finishes, a stored offer id is
 * emitted to the FollowViewModel.
 */
package com.allarel.dawn.aigc.videofeed.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.feed.ControllerViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.fragment.VideoFeedFragment
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.ActivityVideoFeedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoFeedActivity : BaseActivity() {
    companion object {
        const val TAG = "VideoFeedPage"
        const val MEDIA_ID_KEY = "media_id_key"
        const val MEDIA_TYPE_KEY = "media_type_key"
        const val MEDIA_FROM_PAGE_KEY = "media_from_page_key"
        const val MEDIA_LIST_KEY = "meida_list_key"
        const val MEDIA_ID_LIST_KEY = "media_id_list_key"

        const val CURRENT_VIDE_INDEX_KEY = "current_video_index_key"

        const val MEDIA_FEED_TYPE = 1
        const val MEDIA_DETAIL_TYPE = 2
        const val MEDIA_ID_LIST_TYPE = 3
        const val MEDIA_ID_REWARD_TYPE = 4
    }

    private var offerId: String? = null

    /**
     * Because the value is lazy, the first access fixes the instance, so onNewIntent reaches the
     * same fragment that init added or found.
     */
    private val fragment by lazy {
        // A page recreated from saved state gets its feed back from the fragment manager.
        supportFragmentManager.findFragmentById(R.id.fl_container) as? VideoFeedFragment ?: VideoFeedFragment()
    }
    private val controllerViewModel by lazy {
        ViewModelPool.getViewModel(ControllerViewModel::class.java)
    }
    private val followViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }
    /**
     * Only the long-press collector is kept here so onDestroy can cancel it; the actionUpFollow
     * collector is left to lifecycleScope alone.
     */
    private var contollerJob: Job? = null
    /**
     * Set in onCreate before init runs; the two collectors and onConfigurationChanged read it, so
     * none of them may run before onCreate.
     */
    lateinit var binding: ActivityVideoFeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        // Must follow the inflate above, since init attaches a listener to binding.feedBack.
        init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent()")
        // The new bundle is passed to the existing fragment instead of replacing its arguments,
        // and unlike init it gets no isHome flag.
        val bundle = getPlayParams(intent)
        initStatisticParams(bundle)
        fragment.onNewIntent(bundle)
    }

    /**
     * With a null intent the type is null and falls to else, giving a feed bundle with a null list
     * and index 0. A missing id becomes "0", which makes the detail and reward builders call
     * finish(). Example: type 2 with media_id_key "123" yields {media_type_key=2,
     * media_id_key="123", from=0}, plus the source page.
     */
    private fun getPlayParams(intent: Intent?): Bundle {
        val type = intent?.getIntExtra(MEDIA_TYPE_KEY, 0)
        val mediaId = intent?.getStringExtra(MEDIA_ID_KEY) ?: "0"
        val mediaFromPage = intent?.getStringExtra(MEDIA_FROM_PAGE_KEY)
        val bundle = when (type) {
            MEDIA_FEED_TYPE -> getMediaFeedParam(intent)
            MEDIA_DETAIL_TYPE -> getMediaDetailParam(mediaId, intent)
            MEDIA_ID_LIST_TYPE -> getMediaIdListParam(intent, MEDIA_ID_LIST_TYPE)
            MEDIA_ID_REWARD_TYPE -> getRewardMediaParam(mediaId, intent)
            // Reuses the id-list builder but records 5 as the bundle's media type.
            5 -> getMediaIdListParam(intent, 5)

            else -> getMediaFeedParam(intent)
        }
        // Added after the branch so every builder's bundle carries the source page, even when it
        // is null.
        bundle.putString(MEDIA_FROM_PAGE_KEY, mediaFromPage)
        return bundle
    }

    /**
     * Same id check as getMediaDetailParam: finish() only schedules the close, so the bundle is
     * still built and returned. Only this builder sets offerId, which onPause emits.
     */
    private fun getRewardMediaParam(id: String?, intent: Intent?): Bundle {
        Log.i(TAG, "getMediaDetailParam() id = $id")
        if (id.isNullOrEmpty() || "0" == id) {
            finish()
        }
        offerId = id

        val from = intent?.getIntExtra("from", 0) ?: 0
        val bundle = Bundle()
        bundle.putInt(MEDIA_TYPE_KEY, MEDIA_ID_REWARD_TYPE)
        bundle.putString(MEDIA_ID_KEY, id)
        bundle.putString(
            "media_reward_id_key",
            intent?.getStringExtra("media_reward_id_key") ?: "0"
        )
        bundle.putInt("from", from)
        return bundle
    }

    private fun init() {
        val bundle = getPlayParams(intent)

        // Added only on first creation; onNewIntent bundles never carry it.
        val isHome = intent?.getBooleanExtra("isHome", false) ?: false

        initStatisticParams(bundle)
        bundle.putBoolean("isHome", isHome)

        val utmSource = intent?.getStringExtra("utm_source")
        // Arguments are assigned before the add transaction below is committed.
        fragment.arguments = bundle

        if (!utmSource.isNullOrEmpty()) {
            Logger.d(TAG, "init() utm_source = $utmSource")
            fragment.utmSource = utmSource
        }

        // Skips the add when the lazy lookup found a fragment already in fl_container, so a
        // recreated page does not get a second copy. commitAllowingStateLoss lets the add proceed
        // even after state has been saved.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
        binding.feedBack.doubleClick {
            feedBackClick(it)
        }

        // Runs on Main because the collector changes view visibility; every emission hides the
        // control whatever its Boolean value.
        contollerJob = lifecycleScope.launch(Dispatchers.Main) {
            controllerViewModel.longPressFlow.collect(FeedBackHider(this@VideoFeedActivity))
        }
        lifecycleScope.launch(Dispatchers.Main) {
            controllerViewModel.actionUpFollow.collect(FeedBackShower(this@VideoFeedActivity))
        }
    }

    /**
     * Reads utm_source from the activity's own intent property, not from a parameter. Null and
     * empty values both leave the bundle untouched.
     */
    private fun initStatisticParams(bundle: Bundle) {
        //统计参数
        var utmSource = intent?.getStringExtra("utm_source")
        if (utmSource.isNullOrEmpty()) {
            utmSource = ""
        }

        if (utmSource.isEmpty()) {
            return
        }

        bundle.putString("utm_source", utmSource)
    }

    private fun getMediaFeedParam(intent: Intent?): Bundle {
        Log.i(TAG, "getMediaFeedParam()")
        // API 33 and later use the typed getter; older releases use the deprecated generic one. A
        // missing list is stored as null.
        val feedList =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(MEDIA_LIST_KEY,FeedMediaModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayListExtra<FeedMediaModel>(MEDIA_LIST_KEY)
        }
        val currentIndex = intent?.getIntExtra(CURRENT_VIDE_INDEX_KEY, 0) ?: 0

        val bundle = Bundle()
        bundle.putInt(MEDIA_TYPE_KEY, MEDIA_FEED_TYPE)
        bundle.putParcelableArrayList(MEDIA_LIST_KEY, feedList)
        bundle.putInt(CURRENT_VIDE_INDEX_KEY, currentIndex)
        val from = intent?.getIntExtra("from", 0) ?: 0
        bundle.putInt("from", from)
        return bundle
    }


    private fun getMediaDetailParam(id: String?, intent: Intent?): Bundle {
        Log.i(TAG, "getMediaDetailParam() id = $id")
        // An empty id or "0" requests finish(), yet a detail bundle is still returned for the
        // caller.
        if (id.isNullOrEmpty() || "0" == id) {
            finish()
        }

        val from = intent?.getIntExtra("from", 0) ?: 0

        val bundle = Bundle()
        bundle.putInt(MEDIA_TYPE_KEY, MEDIA_DETAIL_TYPE)
        bundle.putString(MEDIA_ID_KEY, id)
        bundle.putInt("from", from)
        return bundle
    }


    /**
     * Missing numbers default to 0, and npc_id_key is copied only when non-empty. Example:
     * home_state_key=true and page_number_key absent give home_state_key=2 and page_number_key=0.
     */
    private fun getMediaIdListParam(intent: Intent?, type: Int): Bundle {
        Log.i(TAG, "getMediaIdListParam()")
        val bundle = Bundle()
        val mediaIdList = intent?.getStringArrayListExtra(MEDIA_ID_LIST_KEY)

        val npcId = intent?.getStringExtra("npc_id_key") ?: ""
        val pageNumber = intent?.getIntExtra("page_number_key", 0) ?: 0
        val fromPersonalPage = intent?.getBooleanExtra("home_state_key", false) ?: false
        val fromPersonalFollower = intent?.getBooleanExtra("follow_feed_flag_key", false) ?: false
        val feedId = intent?.getLongExtra("feed_id_key", 0L) ?: 0L
        bundle.putStringArrayList(MEDIA_ID_LIST_KEY, mediaIdList)

        if (npcId.isNotEmpty()) {
            bundle.putString("npc_id_key", npcId)
        }
        bundle.putInt("page_number_key", pageNumber)
        // The boolean extra is stored back under the same key as an int: 2 when true, 1 otherwise.
        if (fromPersonalPage) {
            bundle.putInt("home_state_key", 2)
        } else {
            bundle.putInt("home_state_key", 1)
        }

        bundle.putBoolean("follow_feed_flag_key", fromPersonalFollower)

        bundle.putLong("feed_id_key", feedId)

        bundle.putInt(
            CURRENT_VIDE_INDEX_KEY,
            intent?.getIntExtra(CURRENT_VIDE_INDEX_KEY, 0) ?: 0
        )

        bundle.putInt(MEDIA_TYPE_KEY, type)

        val from = intent?.getIntExtra("from", 0) ?: 0
        bundle.putInt("from", from)
        return bundle
    }


    /**
     * The view argument is unused; any double tap closes the page.
     */
    private fun feedBackClick(view: View) {
        Log.i(TAG, "feedBackClick()")
        this@VideoFeedActivity.finish()
    }


    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed()")
        // In landscape, back first switches to portrait instead of leaving; a second back in
        // portrait closes the page.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The close control is visible only in portrait. This callback runs only for configuration
        // changes the activity handles itself.
        binding.feedBack.isVisible = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only the long-press collection is cancelled explicitly.
        contollerJob?.cancel()
    }

    /**
     * Ignores the emitted value; any emission hides the close control.
     */
    class FeedBackHider(private val activity: VideoFeedActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.binding.feedBack.isVisible = false
        }
    }

    /**
     * Ignores the emitted value; any emission shows the close control.
     */
    class FeedBackShower(private val activity: VideoFeedActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.binding.feedBack.isVisible = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Emits only when the page is really closing, and only if a reward launch set offerId. Any
        // exception from emit is swallowed.
        if (isFinishing) {
            lifecycleScope.launch {
                try {
                    offerId?.let { followViewModel.rewardOffIdFlow.emit(it) }
                } catch (ignore: Exception) {

                }
            }
        }
    }
}
