/*
 * Defines a closed set of result states for an author's profile page, covering H5 links, user
 * info, records, roles, counts, relations, following and rewards. Success variants carry the
 * loaded payload, often with paging flags. Most failure variants wrap a Resource.Error, but
 * getH5UrlFailed carries only a nullable message and FollowFailed only the follow flag.
 */
package com.allarel.dawn.aigc.personal.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserFollowInfo
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.reward.RewardAndAnswerSizeBean
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.RoleCountResponse
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

/**
 * Being sealed, a when over this type can be exhaustive without an else branch, so adding a
 * variant forces every such when to handle it.
 */
sealed class AuthorUIState : IUiState {
  data class getH5UrlSuccess(val url: String, val type: String) : AuthorUIState()
  /**
   * The message is nullable, so handlers need a fallback text when it is null.
   */
  data class getH5UrlFailed(val error: String?) : AuthorUIState()

  data class UserInfoSuccess(val userInfo: UserInfo) : AuthorUIState()
  /**
   * Same payload as UserInfoSuccess, so only the variant type tells the two results apart.
   */
  data class CurrentUserInfoSuccess(val userInfo: UserInfo) : AuthorUIState()
  //作者相关
  data class RecordSuccess(
    val feedList: List<FeedMediaModel>,
    val queryType: Int = 1,
    val isLoadMore: Boolean,
    val isEnd: Boolean = false
  ) : AuthorUIState()

  /**
   * isEnd defaults to false, so a producer that omits it reports that more pages remain.
   */
  data class RoleSuccess(val roleList: List<CreateRoleBean>, val isLoadMore: Boolean, val isEnd: Boolean = false) : AuthorUIState()

  data class PubOrPrivateCountSuccess(val roleCountResponse: RoleCountResponse) : AuthorUIState()

  data class RelationSuccess(val userFollowInfo: UserFollowInfo, val searchKey: String?) : AuthorUIState()

  //视频作者粉丝关注
  data class FollowSuccess(val isFollowed: Boolean, val position: Int) : AuthorUIState()

  /**
   * Unlike FollowSuccess, this has no position, so a handler cannot tell which list row to revert.
   */
  data class FollowFailed(val isFollowed: Boolean) : AuthorUIState()

  data class allRoleListSuccess(val roleList: List<CreateRoleBean>, val totalElements: Int) : AuthorUIState()

  /**
   * isEnd is nullable here, so handlers must treat null as a distinct case from true or false.
   */
  data class RewardSuccess(val data: List<RewardBean>, val isEnd: Boolean?, val sort: Long? = null) : AuthorUIState()

  data class AnswerRewardSuccess(val data: List<DataX>, val isEnd: Boolean?,val sort: Long? = null) : AuthorUIState()

  /**
   * Deleted rewards are located by list position, while deleted answers are located by offerId.
   */
  data class DeleteRewardSuccess(val position: Int) : AuthorUIState()

  data class DeleteRewardAnswerSuccess(val offerId: String) : AuthorUIState()

  data class GetRewardAndAnswerSizeSuccess(val rewardAndAnswerSizeBean: RewardAndAnswerSizeBean) : AuthorUIState()

  /**
   * The error is passed through whole, so handlers read the failure details from Resource.Error.
   */
  data class UserInfoFailed(val result: Resource.Error) : AuthorUIState()

  data class CurrentUserInfoFailed(val result: Resource.Error) : AuthorUIState()

  data class RecordFailed(val result: Resource.Error) : AuthorUIState()

  data class RoleFailed(val result: Resource.Error) : AuthorUIState()

  data class PubOrPrivateCountFailed(val result: Resource.Error) : AuthorUIState()

  data class RelationFailed(val result: Resource.Error) : AuthorUIState()

  data class allRoleListFail(val result: Resource.Error) : AuthorUIState()

  data class RewardFailed(val result: Resource.Error) : AuthorUIState()

  data class AnswerRewardFailed(val result: Resource.Error) : AuthorUIState()

  data class DeleteRewardFailed(val result: Resource.Error) : AuthorUIState()

  data class DeleteRewardAnswerFailed(val result: Resource.Error) : AuthorUIState()

  data class GetRewardAndAnswerSizeFailed(val result: Resource.Error) : AuthorUIState()
}
