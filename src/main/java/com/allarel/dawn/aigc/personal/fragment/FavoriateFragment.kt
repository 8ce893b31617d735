/*
 * Shows a user's liked records, or another record column chosen by the columnType argument, in a
 * three-column grid inside a pull-to-refresh layout. initData reads the user, the column type and
 * the home flag from the arguments. It then subscribes handleUIState to the view model's
 * recordLiveData and makes the first request. Refresh and load-more gestures call requestData and
 * onLoadMoreData, which ask AuthorViewModel for a page. Each answer comes back through
 * recordLiveData to handleUIState, which fills the adapter or shows an empty view, an error view
 * or a toast. currentPage is the shared page cursor: requestData resets it to 1, a load-more
 * raises it first, and a failed load lowers it again.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MyClassFooter
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.activity.MyFavoriteListActivity
import com.allarel.dawn.aigc.personal.activity.MyRoleDynamicListActivity
import com.allarel.dawn.aigc.personal.adapter.FavoriateAdapter
import com.allarel.dawn.aigc.personal.databinding.CompositionViewHolderBinding
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.record.getFilterRecords
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import java.util.ServiceLoader
import kotlinx.coroutines.Job

open class FavoriateFragment : BaseFragment() {
     lateinit var binding: CompositionViewHolderBinding
     var isHome: Boolean = false
     var userInfo: UserInfo? = null
     /**
      * Vertical offset in dp for the loading, empty and error views. It is set in initData and
      * converted to pixels with ScreenUtil.dpToPx each time it is used.
      */
     var topMargin: Float = 0F

     private var favoriteJob: Job? = null
     lateinit var viewModel: AuthorViewModel
     var adapter: FavoriateAdapter?=null
     /**
      * Page number of the last requested page, starting at 1. requestData, the load-more listener
      * and the failure branch of handleUIState all change it.
      */
     var currentPage: Int = 1
     /**
      * Picks the empty-state text in handleUIState. initData replaces this default with the
      * COLUMN_TYPE argument, which is null when that argument is absent, and then no empty-state
      * case matches.
      */
     private var columnType:String? = FAVORITE

     override fun getStatisticPageId(): Int {
          // Owner and visitor pages report different statistic ids. isHome stays false until
          // initData reads the arguments, so a call before that gets the visitor id.
          return if (isHome) {
               PageIds.PAGE_ID_USER_MAIN_LIKE_ACTIVITY
          } else {
               PageIds.PAGE_ID_USER_VISITOR_LIKE_ACTIVITY
          }
     }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
          // attachToRoot is false because the framework attaches the returned root itself. binding
          // is lateinit and can only be used from here on.
          binding = CompositionViewHolderBinding.bind(LayoutInflater.from(context).inflate(com.allarel.dawn.aigc.personal.R.layout.composition_view_holder,container,false))
          return binding.root
     }

     override fun onDestroy() {
          super.onDestroy()
          favoriteJob?.cancel()
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          // initData runs before initView, so the observer is registered before the adapter
          // exists. LiveData only delivers once the view lifecycle is started, which happens after
          // onViewCreated returns, so the adapter is set by the first callback.
          initData()
          initView()
     }

     private fun initData(){
          Log.d("PrivacyFragment","initData()")
          arguments?.let {
               isHome = it.getBoolean("isHome",false)
          }
          // API 33 added the typed getParcelable, and older releases need the deprecated untyped
          // call.
          userInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               arguments?.getParcelable(USERINFO, UserInfo::class.java)
          } else {
               @Suppress("DEPRECATION")
               arguments?.getParcelable(USERINFO)
          }

          columnType = arguments?.getString(COLUMN_TYPE)
          // The two full-page list activities get a 122 dp offset, and any other host activity
          // gets 60 dp.
          topMargin = if (activity is MyFavoriteListActivity || activity is MyRoleDynamicListActivity){
                         if (activity is MyRoleDynamicListActivity){
                              122F
                         }else{
                              122F
                         }
                    }else{
                         60F
                    }

          if (!isHome){
               // Only visitor pages tag the statistics with the viewed user's number.
               pageParams.put("access_id",userInfo?.userNo?:"")
          }
          // viewModel is lateinit, so initViewModel must have run before this line.
          viewModel.recordLiveData.observe(viewLifecycleOwner, Observer {
               handleUIState(it)
          })

          // Without a user no first request is made, and the list stays empty until something else
          // requests data.
          userInfo?.let {
               requestData(it) //第一次进页面进行拉取数据
          }
     }

     override fun initViewModel() {
          // A custom factory builds AuthorViewModel with its no-argument constructor. The instance
          // is scoped to this fragment, so it is shared across configuration changes of the same
          // fragment.
          viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
               @Suppress("UNCHECKED_CAST")
               override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AuthorViewModel() as T
               }
          }).get(AuthorViewModel::class.java)
     }

     private fun initView(){
          initRecyclerView()
          initSmartRefresLayout()
     }


     private fun initRecyclerView(){
          var gridLayoutManager = GridLayoutManager(context,SPAN_COUNT,RecyclerView.VERTICAL,false)
          binding.recyclerView.layoutManager = gridLayoutManager
          setSpanSizeLookup(gridLayoutManager)
          setAdapter()
          // The decoration overrides nothing, so it adds no offsets and draws nothing.
          binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
     }

     open fun setSpanSizeLookup(layoutManager: GridLayoutManager){
          layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
               override fun getSpanSize(position: Int): Int {
                    // Example with SPAN_COUNT 3: seven records plus the end marker at position 7
                    // give rows of 3, 3 and 1. The marker needs all 3 spans, so it cannot share
                    // the third row and sits alone on a fourth row.
                    val dataSize = adapter?.data?.size?:0
                    // With no data, every position takes a single span.
                    if (dataSize == 0){
                         return 1
                    }else{
                         val item = adapter?.data?.getOrNull(position)
                         val isEnd = item?.isEnd?:false
                         // the end marker item spans the whole row
                         if (isEnd){
                              return SPAN_COUNT
                         }

                         return 1
                    }
               }
          }
     }

     open fun setAdapter(){
          Log.d("PrivacyFragment","setAdapter()")
          adapter = FavoriateAdapter()
          adapter?.apply {
               // childFragmentManager ties any fragments the adapter hosts to this fragment's
               // lifecycle.
               this.fragmentManager = this@FavoriateFragment.childFragmentManager
               binding.recyclerView.adapter = this
          }
     }

     private fun initSmartRefresLayout(){
          Log.d("PrivacyFragment","initSmartRefresLayout()")
          var header = MyClassicsBlackHeader(context)
          header.setBacColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
          binding.smartResfreshLayout.setRefreshHeader(header)
          var footer = MyClassFooter(context)
          binding.smartResfreshLayout.setRefreshFooter(footer)
          binding.smartResfreshLayout.setEnableLoadMore(true)

          // A refresh reloads from page 1 with isShowLoading false, so the full loading overlay
          // stays off while the refresh header shows progress.
          binding.smartResfreshLayout.setOnRefreshListener{
               userInfo?.let {user->
                    requestData(user,false)
               }

          }

          binding.smartResfreshLayout.setOnLoadMoreListener {
               Log.d("PrivacyFragment","onLoadMore()")
               // Load-more stays off until onHandleRequestResponse turns it back on, so repeated
               // scroll triggers do not send overlapping page requests.
               binding.smartResfreshLayout.setEnableLoadMore(false)
               // The page only advances when rows exist. With an empty list, the request asks for
               // the same page again.
               if(adapter?.data?.isNotEmpty() == true){
                    currentPage++
               }
               onLoadMoreData()
          }
     }


     fun showLoading(){
          // The full-page activities centre the loading view. Other hosts pin it to the top,
          // offset by topMargin converted from dp to pixels.
          if (activity is MyFavoriteListActivity || activity is MyRoleDynamicListActivity){
               showCenterLoading()
          }else{
               binding.slAll.showLoading(Gravity.TOP,ScreenUtil.dpToPx(context,topMargin))
          }
     }

     fun showCenterLoading(){
          binding.slAll.showLoading()
     }

     private fun handleUIState(state: AuthorUIState) {
          // Any loading, empty or error overlay is cleared first, and the branches below may put
          // an empty or error view back.
          binding.slAll.showContent()
          Log.d("PrivacyFragment","handleUIState()")
          when (state) {
               is AuthorUIState.RecordSuccess -> {
                    if (!state.feedList.isNullOrEmpty()){
                         // Records pass through getFilterRecords before the end marker is added,
                         // so the marker is always the last row.
                         val filterList = state.feedList.toMutableList().getFilterRecords().toMutableList()
                         if (state.isEnd){
                              // The marker is an item with only isEnd set, and setSpanSizeLookup
                              // gives it the full row width.
                              filterList.add(FeedMediaModel(isEnd = true))
                         }

                         if (state.isLoadMore){
                              adapter?.setDataList(filterList,true)
                         }else{
                              adapter?.setDataList(filterList)
                         }

                    }else{
                         // An empty load-more page leaves the list as it is. Only an empty first
                         // load shows an empty view.
                         if (!state.isLoadMore){
                              when(columnType){
                                   FAVORITE -> {
                                        // The favorite column shows owner or guest text depending
                                        // on whether the shown user's id matches the signed-in
                                        // account.
                                        if (AccountManager.isOneSelf(userInfo?.id)){
                                             binding.slAll.showEmpty(getString(R.string.GAIUserCenter_LikeListVC_none), getString(R.string.GAIUserCenter_LikeListVC_showEmptyView),
                                                                     false,
                                                                     gravity = Gravity.TOP,yOffset = ScreenUtil.dpToPx(context,topMargin))
                                        }else{
                                             binding.slAll.showEmpty(getString(R.string.GAIUserCenter_LikeListVC_noneGuestState), getString(R.string.GAIUserCenter_LikeListVC_showEmptyViewGuestState),
                                                                     false,
                                                                     gravity = Gravity.TOP,yOffset = ScreenUtil.dpToPx(context,topMargin))
                                        }
                                   }
                                   PRIVACY ->{
                                        // The owner's columns also show a button. Clicking it asks
                                        // the first IAIService that ServiceLoader finds to open
                                        // its screen, and nothing happens if no implementation is
                                        // found or the activity is gone.
                                        binding.slAll.showEmpty(getString(R.string.UserCenter_Daily_tab2_copy1_owner), getString(R.string.UserCenter_Daily_tab2_copy2_owner),
                                                                false,0,0,true,getString(R.string.UserCenter_Daily_tab1_button_owner), Gravity.TOP,ScreenUtil.dpToPx(context,topMargin),
                                                                onEmptyClick = {
                                                                     activity?.let {
                                                                          ServiceLoader.load(IAIService::class.java).firstOrNull()?.showAI(3, null, it)
                                                                     }
                                                                },
                                                                )
                                   }
                                   PUBLIC_WORK -> {
                                        binding.slAll.showEmpty(getString(R.string.UserCenter_Daily_tab1_copy1_owner), getString(R.string.UserCenter_Daily_tab1_copy2_owner),
                                                                false,0,0,true,getString(R.string.UserCenter_Daily_tab1_button_owner), Gravity.TOP,ScreenUtil.dpToPx(context,topMargin),
                                                                onEmptyClick = {
                                                                     activity?.let {
                                                                          ServiceLoader.load(IAIService::class.java).firstOrNull()?.showAI(3, null, it)
                                                                     }
                                                                },
                                                                )
                                   }
                                   PUBLIC_ROLE_WORK ->{
                                        binding.slAll.showEmpty(getString(R.string.UserCenter_Daily_tab2_copy1_Guest), getString(R.string.UserCenter_Daily_tab2_copy2_Guest),
                                                                false, gravity = Gravity.TOP,yOffset = ScreenUtil.dpToPx(context,topMargin))
                                   }
                                   PUBLIC_MY_WORK ->{
                                        binding.slAll.showEmpty(getString(R.string.UserCenter_Daily_tab1_copy1_Guest), getString(R.string.UserCenter_Daily_tab1_copy2_Guest),
                                                                false, gravity = Gravity.TOP,yOffset = ScreenUtil.dpToPx(context,topMargin))
                                   }
                              }
                         }
                    }

                    // Ends the refresh and load-more animations, and keeps load-more enabled only
                    // while more pages remain.
                    onHandleRequestResponse(state.isEnd)
                    return
               }
               is AuthorUIState.RecordFailed -> {
                    // currentPage still holds the failed page here. A failed first page replaces
                    // the list with a full error view whose retry reloads from page 1. A failed
                    // later page keeps the list and only shows a toast. Errors that are neither
                    // network nor server errors show nothing.
                    if (currentPage == 1){
                         when {
                              state.result.isNetworkError() -> {
                                   binding.slAll.showNetError(false, 0, Gravity.TOP, ScreenUtil.dpToPx(context,topMargin)) {
                                        userInfo?.let {
                                             showLoading()
                                             requestData(it,false)
                                        }
                                   }
                              }
                              state.result.isServerError() -> {
                                   binding.slAll.showLoadFailError(false, 0, Gravity.TOP, ScreenUtil.dpToPx(context,topMargin)) {
                                        userInfo?.let {
                                             showLoading()
                                             requestData(it,false)
                                        }
                                   }
                              }
                         }
                    }else{
                         when {
                              state.result.isNetworkError() -> {
                                   showToast(R.string.gaiyunxin_network_error)
                              }
                              state.result.isServerError() -> {
                                   showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                              }
                         }
                    }

                    // Rolls the page counter back so the next load-more asks for the failed page
                    // again. For example, a failed page 3 leaves currentPage at 2, and the next
                    // load-more raises it back to 3.
                    if (currentPage > 1) {
                         currentPage -= 1
                    }
                    // isEnd defaults to false here, so load-more is enabled again after any
                    // failure.
                    onHandleRequestResponse()
               }
               else -> {}
          }
     }

     /**
      * Every call restarts at page 1, whatever isLoadMore says. isLoadMore is only passed on to
      * the view model.
      */
     open fun requestData(userInfo : UserInfo,isShowLoading:Boolean = true,isLoadMore:Boolean = false){
          if (isShowLoading){
               showLoading()
          }
          currentPage = 1
          Log.d("PrivacyFragment","requestData() queryType = AuthorViewModel.LIKE_RECORD_TYPE")
          viewModel.requestRedcord(userInfo.id?:"0",currentPage, AuthorViewModel.LIKE_RECORD_TYPE,isLoadMore)
     }

     open fun onLoadMoreData(){
          Log.d("PrivacyFragment","onLoadMoreData() queryType = AuthorViewModel.LIKE_RECORD_TYPE")
          // Uses currentPage as already advanced by the load-more listener. The request is always
          // flagged as load-more, so its result takes the isLoadMore branches in handleUIState.
          viewModel.requestRedcord(userInfo?.id?:"0",currentPage, AuthorViewModel.LIKE_RECORD_TYPE,true)
     }


     private fun onHandleRequestResponse(isEnd:Boolean = false){
          Log.d("PrivacyFragment","onHandleRequestResponse() isEnd = $isEnd")
          binding.smartResfreshLayout.finishRefresh()
          binding.smartResfreshLayout.finishLoadMore()
          // After the last page, load-more is turned off, and the end marker row closes the list.
          binding.smartResfreshLayout.setEnableLoadMore(!isEnd)
     }

     companion object {
          private const val TAG = "PrivacyFragment"
          /**
           * Number of columns per grid row. The span lookup gives the end marker this many spans.
           */
          private const val SPAN_COUNT = 3
          const val IS_HOME = "isHome"
          const val NOTMAL_SPAN = 1
          const val NO_DATA_SPAN = 3
          const val NO_DATA_SPAN_ROLE = 2
          const val USERINFO = "user_info_key"
          /**
           * Argument key for the column type. Only FAVORITE, PRIVACY, PUBLIC_WORK,
           * PUBLIC_ROLE_WORK and PUBLIC_MY_WORK get an empty view in handleUIState.
           */
          const val COLUMN_TYPE = "columnType"
          const val ROLE = "role"
          const val WORK = "work"
          const val FAVORITE = "favorite"
          const val PRIVACY = "privacy"
          const val PUBLIC_WORK = "publicWork"
          const val PUBLIC_ROLE_WORK = "publicRoleWork"
          const val PUBLIC_MY_WORK = "publicMyWork"
     }
}
