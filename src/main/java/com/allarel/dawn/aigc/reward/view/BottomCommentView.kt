/*
 * Renders the comment section under one answer. setComments copies the answer's comments into
 * commentList, rebuilds one inflated row per comment inside commentContainer, and wires the
 * header, translate, report and more-comments controls. Row events for like and report, and the
 * more, write and avatar controls, go to commentActionListener together with the answer. The like
 * control first updates its own row's count and icon and then notifies. Translation uses the
 * fields set by settranslateString rather than the answer, so settranslateString must run before
 * the translate button is tapped, or reading the lateinit manager throws.
 */
package com.allarel.dawn.aigc.reward.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.international.TranslateDailog
import com.allarel.dawn.aigc.commonbusiness.international.bean.TranslateRequestBody
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.CommentItem
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.reward.databinding.BottomItemCommentBinding
import com.allarel.dawn.aigc.reward.databinding.BottomViewCommentBinding
import com.allarel.dawn.aigc.share.ReportParam

class BottomCommentView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * 点评数据
     */
    private val commentList: MutableList<CommentItem> = mutableListOf()

    /**
     * Inflated and attached in init, so the container and header views exist before setComments is
     * first called.
     */
    private val binding: BottomViewCommentBinding

    init {
        binding =
            BottomViewCommentBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
    }

    /**
     * 添加单条点评到 LinearLayout
     */
    private fun addCommentView(
        comment: CommentItem,
        answerBean: DataX, isLast: Boolean
    ) {
        // attachToRoot is false, so the row is not placed in this view's root. It is added to
        // commentContainer at the end of the method, after all its views are bound.
        val binding = BottomItemCommentBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        // The divider under a row is hidden only for the last comment, so n comments show n-1
        // dividers.
        binding.answerDecorativeLines.visibility = if (isLast) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //设置数据（头像、昵称、时间、内容）
        Glide.with(context).load(comment.imgUrl).placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.reCommentAnswer)
        // Tapping a commenter's avatar opens that user's profile page, keyed by the comment's
        // userId as a string.
        binding.reCommentAnswer.setOnClickListener {
            GAIRouter.build("/gai/personal/personal_activity")
                .putExtra(
                    "user_info_key",
                    UserInfo(id = comment.userId.toString())
                ).start()
        }
        binding.name.text = comment.nickname
        // Only entries typed "text" are joined, with no separator. A null value counts as empty
        // and a null textList gives an empty string, e.g. [text "Hi", image, text " there"] gives
        // "Hi there".
        binding.tvCommentContentAnswer.text = comment.textList?.filter { it.type == "text" }
            ?.joinToString("") { item -> item.value ?: "" } ?: ""
        // A missing createTime is formatted as 0.
        binding.tvCommentTime.text = TimeUtil.gaiTime(comment.createTime ?: 0)

        //设置点赞状态与点击
        if (comment.isFavorite == true){
            binding.ivBottomCommentContentLike.setBackground(
                ResourceUtils.getDrawable(
                    com.allarel.dawn.aigc.reward.R.drawable.follow
                )
            )
        }else{
            binding.ivBottomCommentContentLike.setBackground(
                ResourceUtils.getDrawable(
                    com.allarel.dawn.aigc.reward.R.drawable.unfollow
                )
            )
        }
        // A null likeCount leaves the count text empty.
        binding.tvCommentContentBottomLikeSize.text =
            comment.likeCount?.let { String.format(it) }

        // Toggles the like locally, then reports it. Counts that don't parse as integers are left
        // unchanged, and an unlike never drops below 0. Example: isFavorite false and likeCount
        // "5" become "6", the follow icon and isFavorite true; a second tap gives "5" and
        // unfollow.
        binding.ivBottomCommentContentLike.setOnClickListener {
            if (comment.isFavorite == true) {
                if ( comment.likeCount?.toIntOrNull() !=null && comment.likeCount!!.toInt() > 0) {
                   comment.likeCount = (comment.likeCount!!.toInt() - 1).toString().let { String.format(it) }
                }
            } else {
                if (comment.likeCount?.toIntOrNull() !=null ) {
                    comment.likeCount =  (comment.likeCount!!.toInt() + 1).toString().let { String.format(it) }
                }
            }
            binding.tvCommentContentBottomLikeSize.text =
                comment.likeCount?.let { String.format(it) }
            // The pre-tap state is captured so the icon chosen below is its opposite and the final
            // flip uses it. A null isFavorite is treated as not liked and becomes true.
            val isContent = comment.isFavorite
            if (comment.isFavorite == true){
                binding.ivBottomCommentContentLike.setBackground(
                    ResourceUtils.getDrawable(
                        com.allarel.dawn.aigc.reward.R.drawable.unfollow
                    )
                )
            }else{
                binding.ivBottomCommentContentLike.setBackground(
                    ResourceUtils.getDrawable(
                        com.allarel.dawn.aigc.reward.R.drawable.follow
                    )
                )
            }

            comment.isFavorite = isContent != true
            // The listener receives the comment already mutated, so it sees the new isFavorite and
            // count.
            commentActionListener?.onlikeClick(comment, answerBean)
        }

        binding.tvReport.setOnClickListener { commentActionListener?.onReportClick(comment, answerBean) }
        this@BottomCommentView.binding.commentContainer.addView(binding.root)
    }

    /**
     * Set by the host. While it is null, a like still updates the row locally but report, like and
     * more-comments events go nowhere.
     */
    var commentActionListener: OnCommentActionListener? = null

    /**
     * 设置图片、名称、点评数据
     */
    @SuppressLint("SetTextI18n")
    fun setComments(answerBean: DataX) {
        // Clearing first stops repeated calls from keeping comments of an earlier answer. A null
        // commentList leaves the list empty.
        commentList.clear()
        answerBean.commentList?.let { commentList.addAll(it) }

        // The translate button shows only when the answer's language code differs from the current
        // app language.
        if (GaiLanguageUtils.curLanguage.languageCountryCode == answerBean.lanCodeStr) {
            binding.tvTranslate.visibility = View.GONE
        } else {
            binding.tvTranslate.visibility = View.VISIBLE
        }
        binding.tvTranslate.setOnClickListener {
            // Built from the fields stored by settranslateString, not from answerBean. The last
            // argument is a fixed type string.
            val requestBody = TranslateRequestBody(
                this@BottomCommentView.lanCodeStr, id, translateString, GaiLanguageUtils.curLanguage.languageCountryCode, "REWARD_OFFER"
            )
            TranslateDailog.show(manager, requestBody)
            Log.w("翻译文字", "translateString---$translateString")
        }
        //设置图片
        Glide.with(context).load(AccountManager.getUserInfo()?.imgUrl)
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.ivCommentAnswer)
        //设置标题
        binding.title.text = getString(com.allarel.dawn.aigc.base.R.string.Bounty_Feeds_txt2_150)+ (if(answerBean.commentCount!=null &&  answerBean.commentCount!=0 ) " ${answerBean.commentCount}" else "")

        //重新添加点评视图
        binding.commentContainer.removeAllViews()
        // Rows are rebuilt after removeAllViews, so each call shows only the current answer's
        // comments. isLast is true only for the final index.
        if (commentList.isNotEmpty()) {
            commentList.forEachIndexed { index, comment ->
                addCommentView(comment, answerBean, (index == commentList.lastIndex))
            }
        }


        //点评数量大于2显示查看更多按钮
        if ((answerBean.commentCount ?: 0) > 2) {
            // Shown when commentCount exceeds 2, e.g. 3 shows it and 2 or null hides it. This uses
            // the reported total, not the size of commentList.
            binding.linBottomMoreComment.visibility = View.VISIBLE
        } else {
            binding.linBottomMoreComment.visibility = View.GONE
        }
        // The more button, the write-review text and the user's own avatar all route to
        // onMessageClick.
        binding.linBottomMoreComment.setOnClickListener {
            commentActionListener?.onMessageClick(answerBean)
        }
        binding.tvBottomWriteReview.setOnClickListener {
            commentActionListener?.onMessageClick(answerBean)
        }
        binding.ivCommentAnswer.setOnClickListener {
            commentActionListener?.onMessageClick(answerBean)
        }
        // A missing answerTimestamp is formatted as 0.
        binding.tvTime.text = TimeUtil.gaiTime(answerBean.answerTimestamp ?: 0)
        // Reporting the answer opens a common web page with a ReportParam whose target id is the
        // answer's id.
        binding.ivReport.setOnClickListener {
            GAIRouter.build("/gai/login/web/common_web").putExtra(
                "requestParam", ReportParam().apply {
                    type = "REPORT"
                    targetType = "36"
                    targetId = answerBean.id.toString()
                }
            ).start()
        }
    }

    interface OnCommentActionListener {
        fun onReportClick(comment: CommentItem,answerBean: DataX)
        fun onlikeClick(comment: CommentItem,answerBean: DataX)
        fun onMessageClick(answerBean: DataX)
    }

    /**
     * Translation inputs are held here between settranslateString and a tap on the translate
     * button. manager has no default, so reading it before settranslateString throws
     * UninitializedPropertyAccessException.
     */
    var translateString = ""
    var lanCodeStr = ""
    lateinit var manager: FragmentManager
    var id: String = ""

    /**
     * Stores the text, source language code and id sent with a translation request, and the
     * FragmentManager used to show the dialog. It does not change the translate button's
     * visibility, which setComments decides.
     */
    fun settranslateString(translateString: String, manager: FragmentManager, lanCodeStr: String, id: String) {
        this.translateString = translateString
        this.manager = manager
        this.lanCodeStr = lanCodeStr
        this.id = id
    }
}
