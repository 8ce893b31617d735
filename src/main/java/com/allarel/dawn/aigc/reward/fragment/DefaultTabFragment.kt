/*
 * Shows a paged list of answers to a single reward question, with one answer per row, inside a
 * fragment. instance() packs the order mode, entrance offer id and reward id into the arguments
 * Bundle. onViewCreated reads them back and hands them to initRecycler. That method wires an
 * adapter, a RecycleListHelper and the AnswerListModel LiveData into a loop: the helper's load
 * block calls viewModel.rewardList, and each emitted UI state is fed back into the helper. When
 * the list is empty, an invite button opens a share dialog, and tapping a row routes to the answer
 * details screen.
 */
package com.allarel.dawn.aigc.reward.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapterBean
import com.allarel.dawn.aigc.base.recyclerview.CommonAnyFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getMedalIcon
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.AnswerListItemBinding
import com.allarel.dawn.aigc.reward.databinding.FragmentDefaultTabBinding
import com.allarel.dawn.aigc.reward.viewmodel.AnswerListModel
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import kotlinx.coroutines.launch

class DefaultTabFragment : BaseFragment() {
    /**
     * Assigned in initRecycler and given to listHelper, so it exists only after onViewCreated has
     * run.
     */
    private lateinit var adapter: CommonAnyFooterAdapter

    private val viewModel by viewModels<AnswerListModel>()
    private lateinit var binding: FragmentDefaultTabBinding
    /**
     * Public lateinit set in initRecycler; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listHelper: RecycleListHelper<CommonAdapterBean>
    private fun initRecycler(orderMode: String, entranceOfferID: Long, id: Long) {
        // The view-type lambda is a when with only an else branch, so every bean maps to type 1;
        // both factory branches build the same ItemTypeViewHolder anyway.
        adapter = CommonAnyFooterAdapter({ bean -> when (bean.origin) { else -> 1 } },
            { parent, viewType ->
                if (viewType == 1) {
                    val binding =
                        AnswerListItemBinding.bind(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.answer_list_item, parent, false)
                        )
                    ItemTypeViewHolder(binding, orderMode, id)
                } else {
                    val binding =
                        AnswerListItemBinding.bind(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.answer_list_item, parent, false)
                        )
                    ItemTypeViewHolder(binding, orderMode, id)
                }
            })
        // The load block ignores its first two arguments and passes the third on as a Long, with
        // null becoming 0. Every request reuses this fragment's reward id, entranceOfferID and
        // orderMode.
        listHelper = RecycleListHelper<CommonAdapterBean>(
            binding.state,
            null,
            null,
            false,
            2,
            binding.recyclerView,
            adapter,
            20,
            block = { _, _, fromSort ->
                viewModel.rewardList(
                    id,
                    entranceOfferID,
                    orderMode,
                    fromSort as Long? ?: 0,
                    null,
                    false
                )
            }
        )
        // Runs when the helper finds no data. It shows a titled empty state whose bottom margin is
        // 122dp converted to pixels for the current screen density.
        listHelper.emptyBlock = {
            val title = getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_NoSupport_150)
            val bottomMargin = ScreenUtil.dpToPx(AppUtil.context, 122f)
            val subTitle = getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_NoSupport_Text1_150)
            val buttonStr = getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_NoSupport_Invite_150)


            binding.state.showEmpty(
                title,
                subTitle,
                false,
                0,
                com.allarel.dawn.aigc.res.R.drawable.ic_black_empty_occupy,
                true,
                buttonStr,
                48,
                bottomMargin
            ) {
                // Invite tap: logs a click carrying the question id, then builds a question-type
                // share request for the same id.
                var paramsMap = mutableMapOf<String, String>()
                paramsMap["id"]= id.toString()
                StatisticsUtil.clickEvent(PageIds.ANSWER_LIST, "邀请回答", paramsMap)

               val dto= GenerateLinkUrlRequest(
                    tergetType = ShareTargetType.QUESTION.value,
                    itemId = id.toString(),
                    questionShareDto= QuestionShareDto( questionId=id.toString(), type = "1")

                )
                val dialog = RewardShareDialog(dto)
                // Shown through childFragmentManager so the dialog belongs to this fragment rather
                // than to the host activity.
                dialog.show(childFragmentManager,"RewardShareDialog")
            }

        }
        // Scoped to viewLifecycleOwner, so states emitted after the view is destroyed are not
        // delivered to a dead binding.
        viewModel.liveData.observe(viewLifecycleOwner) {
            listHelper.onUiState(it)
        }
        // With no item animator, rows change in place without add or change animations when pages
        // arrive.
        binding.recyclerView.itemAnimator = null
        // The first load waits until the fragment's lifecycle reaches RESUMED; if it is already
        // resumed, withResumed runs the block at once.
        lifecycleScope.launch {

            lifecycle.withResumed {
                listHelper.requestData()
            }
        }
    }

    /**
     * Binds one answer row; orderMode and rewardId are not shown but are carried into the details
     * route when the row is clicked.
     */
    class ItemTypeViewHolder(
        val binding: AnswerListItemBinding,
        val orderMode: String,
        val rewardId: Long
    ) : CommonHolder<CommonAdapterBean>(binding.root) {
        override fun bind(mData: CommonAdapterBean, position: Int) {
            super.bind(mData, position)
            // The safe cast leaves detail null for any origin that is not DataX, and then nothing
            // in the row is bound.
            val detail = mData.origin as? DataX
            detail?.let { entity ->
                val offerUser = entity.offerUser
                // The string template yields the text "null" when the user or URL is missing, so
                // Glide always receives a string; both the placeholder and the error image are the
                // default head, cropped to a circle.
                Glide.with(itemView.context)
                    .load("${offerUser?.imgUrl}")
                    .placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                    .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivHeaderPic)

                binding.tvName.text = offerUser?.nickname

                // let is called on a nullable value, so it is null when either offerUser or
                // userLevel is null, and both cases hide the level view.
                offerUser?.userLevel.let {
                    if (it == null) {
                        binding.ivUserLevel.visibility = View.GONE
                    } else {
                        binding.ivUserLevel.setLevel(it)
                    }
                }

                offerUser?.userBadge.let {
                    if (it == null) {
                        binding.ivUserBadge.visibility = View.GONE
                    } else {
                        // getMedalIcon returning 0 hides the badge; setBackgroundResource(0) then
                        // clears the background instead of loading a drawable.
                        val medalIcon = getMedalIcon(it)
                        if (medalIcon != 0) {
                            binding.ivUserBadge.visibility = View.VISIBLE
                        } else {
                            binding.ivUserBadge.visibility = View.GONE
                        }
                        binding.ivUserBadge.setBackgroundResource(medalIcon)
                    }
                }
                binding.ivUserLevel.setOnClickListener {
                    AppUtil.jumpWeb("MY_LEVEL")
                }
                binding.ivUserBadge.setOnClickListener {
                    AppUtil.jumpWeb("MY_MEDAL")
                }


                // Both counts are inserted into format strings, so the final text depends on the
                // localized resource.
                binding.tvLikeCount.text =
                    StringUtils.getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_Agree_150, entity.likeCount)
                binding.tvCommentCount.text =
                    StringUtils.getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_Comment_150, entity.commentCount)

                // A null timestamp is formatted as 0; any exception from formatting is swallowed,
                // and tvTime keeps the text it held before.
                try {
                    binding.tvTime.text = TimeUtil.gaiTime(entity.answerTimestamp ?: 0L)
                } catch (e: java.lang.Exception) {
                }

                binding.tvContent.text = entity.body
                // Japanese gets the _j best-answer drawable; Chinese and every other language
                // share the _c drawable.
                when (GaiLanguageUtils.curLanguage) {
                    GAILanguage.JAPAN -> {
                        binding.ivBest.background =
                            ResourceUtils.getDrawable(R.drawable.best_support_j);
                    }

                    GAILanguage.CHINESE -> {
                        binding.ivBest.background =
                            ResourceUtils.getDrawable(R.drawable.best_support_c)
                    }

                    else -> {
                        binding.ivBest.background =
                            ResourceUtils.getDrawable(R.drawable.best_support_c)
                    }
                }

                // selected is nullable, so both false and null hide the best-answer strip.
                if (entity.selected == true) {
                    binding.linBestAnswer.visibility = View.VISIBLE
                } else {
                    binding.linBestAnswer.visibility = View.GONE
                }
               // Logs reward_id and offer_id, then opens details with id set to the reward and
               // entranceOfferID set to this answer's id. For example, answer 55 under reward 9
               // sends id=9 and entranceOfferID=55.
               binding.item.setOnClickListener {
                    var paramsMap = mutableMapOf<String, String>()
                    paramsMap.put("reward_id", rewardId.toString())
                    paramsMap.put("offer_id", entity.id.toString())
                    StatisticsUtil.clickEvent(
                        PageIds.ANSWER_LIST, "查看回答详情", paramsMap
                    )
                    GAIRouter.build("/gai/reward/answer_details")
                        .putExtra("orderMode", orderMode)
                        .putExtra("id", rewardId)
                        .putExtra("entranceOfferID", entity.id)
                        .start()
                }
            }
        }

    }

    companion object {
        /**
         * The Bundle keys here must match the ones onViewCreated reads; a renamed key silently
         * falls back to that method's defaults.
         */
        fun instance(
            orderMode: String,
            entranceOfferID: Long,
            rewardId: Long
        ): DefaultTabFragment {
            val fragment = DefaultTabFragment()
            val bundle = Bundle()
            bundle.putString("orderMode", orderMode)
            bundle.putLong("entranceOfferID", entranceOfferID)
            bundle.putLong("rewardId", rewardId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's own layoutInflater without attaching to container; the root
        // is returned for the fragment to attach.
        binding = FragmentDefaultTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing orderMode becomes "0" and missing ids become 0, and getLong itself also
        // returns 0 for absent keys.
        val orderMode = arguments?.getString("orderMode") ?: "0"
        val entranceOfferID = arguments?.getLong("entranceOfferID") ?: 0
        val id = arguments?.getLong("rewardId") ?: 0
        // A zero reward id finishes the host activity, but execution continues, so initRecycler
        // still runs with id 0 and may start one load before the activity closes.
        if(id==0L){
            activity?.finish()
        }
        initRecycler(orderMode, entranceOfferID, id)

    }
}
