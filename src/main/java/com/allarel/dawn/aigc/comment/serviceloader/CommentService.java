/*
 * Runs the comment sheet for one item. The first call builds a single dialog and wires its user
 * actions (like, expand replies, delete, post, translate, next page) to POST requests on
 * "/dawn/..." endpoints, and every reply is handed back to the dialog on the UI thread through
 * activity.runOnUiThread. Shared fields tie the calls together: lastIdFrist is the cursor for
 * top-level pages, three maps keyed by comment id track reply paging, total holds the comment
 * count, isDel allows one post at a time, and needNet marks whether the first page has loaded.
 * Later calls reuse the dialog and only show it again.
 */
package com.allarel.dawn.aigc.comment.serviceloader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.http.HttpUtils;
import com.allarel.dawn.aigc.base.http.bean.ApiResponse;
import com.allarel.dawn.aigc.base.http.bean.Resource;
import com.allarel.dawn.aigc.base.http.listener.ResponseCallback;
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils;
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil;
import com.allarel.dawn.aigc.base.statistics.constant.PageIds;
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils;
import com.allarel.dawn.aigc.base.utils.CommonUtilKt;
import com.allarel.dawn.aigc.comment.bean.CommentRequest;
import com.allarel.dawn.aigc.comment.bean.FirstComment;
import com.allarel.dawn.aigc.comment.bean.FirstNode;
import com.allarel.dawn.aigc.comment.bean.PostCommentBean;
import com.allarel.dawn.aigc.comment.bean.SecondComment;
import com.allarel.dawn.aigc.comment.bean.SecondNode;
import com.allarel.dawn.aigc.comment.dialog.CommendMsgDialog;
import com.allarel.dawn.aigc.serviceapi.comment.ICommentService;
import com.allarel.dawn.aigc.serviceapi.comment.OnCommentListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommentService implements ICommentService {


    private static final String TAG = "CommentService";

    /**
     * Built once by showComment. While it is null the paging maps are also unset, so every request
     * path here depends on showComment having built it first.
     */
    private CommendMsgDialog mCommendMsgDialog;
    /**
     * Intent extra key for itemType. A missing extra yields 0, and every request omits the
     * "itemType" parameter when it is 0.
     */
    public static final String ITEM_TYPE = "itemType";
    private Activity activity;
    /**
     * True until the first top-level page arrives. It decides whether results replace the list
     * (setList) or are appended (setNextList), and whether the loading view is shown or hidden.
     */
    private boolean needNet = true;
    /**
     * Only compared with the size of each top-level result to decide if more pages may exist. It
     * is never sent as a request parameter.
     */
    private int pageNum = 10;        //默认一级分页，下滚页面的pageSize
    /**
     * Holds entries only for parents with more than 3 replies, or parents whose replies were
     * closed. The first expansion sends 3 and every later one sends 10.
     */
    private HashMap<String, Integer> pageSizeHashMap;        //二级分页的pageSize
    private HashMap<String, String> lastIdSecondHashMap;        //二级分页的lastId
    /**
     * Running count of replies requested so far for a tracked parent. 0 means it has not been
     * expanded yet. This map always receives its keys together with pageSizeHashMap.
     */
    private HashMap<String, Integer> pageAllSizeHashMap;     //二级展开的数量
    private String itemId = "";        //项目id
    /**
     * "0" starts from the beginning. After each full page it moves to the id of that page's last
     * record.
     */
    private String lastIdFrist = "0";        //一级分页的lastId
    /**
     * Taken from the server only while it is 0. After that it changes only locally, up by one on
     * each post and down by one on each delete.
     */
    private int total = 0;        //评论总数量
    private boolean isDel = true;        //是否可以发布新评论
    private int itemType;        //项目类型


    @Override
    public void showComment(@NonNull Activity context, @NonNull Intent intent, String title, String itemId, OnCommentListener listener) {
        Log.d(TAG, "showComment()");

        // Kept in a field because every network callback posts its UI work through this activity.
        activity = context;
        this.itemId = itemId;
        // Read on every call. The listener methods read this field rather than a captured copy, so
        // they always use the latest itemType.
        itemType = intent.getIntExtra(ITEM_TYPE, 0);
        Map<String, String> params = new HashMap<>();
        //归因 事件 新增列表
        String rewardId = intent.getStringExtra("reward_id");
        String offerId = intent.getStringExtra("offer_id");

        // Attribution is recorded only when "reward_id" is present. closeView checks the same
        // rewardId and sends the same params map to onPageClose. Both values come from the call
        // that built the dialog.
        if (!TextUtils.isEmpty(rewardId)){
            params.put("reward_id", rewardId);
            params.put("offer_id", offerId);
            params.put("utm_source", "悬赏回答页");
            StatisticsUtil.INSTANCE.onPageStart(PageIds.INSTANCE.getCOMMENT(), params);
        }
        // Only the first call builds the maps, the dialog and its window settings, then loads the
        // first page. Later calls just show the existing dialog with showDialog(false) and make no
        // request.
        if (mCommendMsgDialog == null) {
            pageSizeHashMap = new HashMap<>();
            lastIdSecondHashMap = new HashMap<>();
            pageAllSizeHashMap = new HashMap<>();
            mCommendMsgDialog = new CommendMsgDialog(context, new CommendMsgDialog.OnListListener() {
                @Override
                public void closeComment(String commentId) {
                    // Closing resets this comment's reply paging. The
                    // next expansion starts from the beginning with a page of 3.
                    lastIdSecondHashMap.put(commentId, "0");
                    pageSizeHashMap.put(commentId, 3);
                    pageAllSizeHashMap.put(commentId, 0);
                }

                @Override
                public void giveLikes(int type, int parentPosition, int position, String targetId, String upOrDown) {
                    // Each network action checks connectivity first. With no network it shows a
                    // toast and sends no request.
                    if (!NetworkUtils.isNetSystemUsable(context)) {
                        CommonUtilKt.showToast(context.getString(R.string.GAIEmptyView_GAIEmptyView_netError_message));
                        return;
                    }
                    // "up" becomes actionType 1 and any other value becomes 0. upOrDown is still
                    // passed on so the dialog can update its like state after the server answers.
                    int action = upOrDown.equals("up") ? 1 : 0;
                    callLikesComment(itemType, action, targetId, type, parentPosition, position, upOrDown);
                }

                @Override
                public void getSecondList(String commentId, int parentPosition) {
                    if (!NetworkUtils.isNetSystemUsable(context)) {
                        CommonUtilKt.showToast(context.getString(R.string.GAIEmptyView_GAIEmptyView_netError_message));
                        return;
                    }
                    // Paging for this parent is read and advanced inside callGetSecondList before
                    // the request is sent.
                    callGetSecondList(itemType, commentId, parentPosition);
                }

                @Override
                public void delComment(int type, int position, int parentPosition, String commentId, String delId) {
                    if (!NetworkUtils.isNetSystemUsable(context)) {
                        CommonUtilKt.showToast(context.getString(R.string.GAIEmptyView_GAIEmptyView_netError_message));
                        return;
                    }
                    callDeleteComment(itemType, type, position, parentPosition, commentId, delId);
                }

                @Override
                public void comment(String parentId, String replyTo, List<FirstNode.TextListBean> textList, int parentPosition) {
                    if (!NetworkUtils.isNetSystemUsable(context)) {
                        CommonUtilKt.showToast(context.getString(R.string.GAIEmptyView_GAIEmptyView_netError_message));
                        return;
                    }
                    callCommentVideo(parentId, replyTo, textList, parentPosition);
                }

                @Override
                public void getNextPage() {
                    if (!NetworkUtils.isNetSystemUsable(context)) {
                        CommonUtilKt.showToast(context.getString(R.string.GAIEmptyView_GAIEmptyView_netError_message));
                        return;
                    }
                    // Reuses the first-page loader. Because needNet is already false, the results
                    // are appended, and the request carries the itemId and listener captured when
                    // the dialog was built.
                    callGetFirstList(itemType, itemId, listener);
                }

                @Override
                public void retryFirstPage() {

                }

                @Override
                public void closeView() {
                    if (!TextUtils.isEmpty(rewardId)){
                        StatisticsUtil.INSTANCE.onPageClose(PageIds.INSTANCE.getCOMMENT(), params);
                    }
                }


                @Override
                public void translate(int type, String text, String id, String lang, int position, int state) {
                    // Has no connectivity check. callTranslateUI decides from the state whether to
                    // send a request at all.
                    callTranslateUI(text, id, type, lang, position, state);
                }


            }, title, itemId, listener);

            //去除自带的蒙版
            Window dialogWindow = mCommendMsgDialog.getWindow();
            // Removes the decor view's default padding so the sheet can reach the window edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Makes the dialog span the full screen width.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(attributes);
            // Runs only on first construction, so the first page is loaded exactly once per
            // dialog.
            showCommentDialog(listener);

        } else {
            mCommendMsgDialog.showDialog(false);
        }
    }

    /**
     * When needNet is true, it shows the loading view and starts the first request before showing
     * the dialog with showDialog(true). Once the first page has loaded, it only shows the dialog.
     */
    private void showCommentDialog(OnCommentListener listener) {
        if (needNet) {
            mCommendMsgDialog.showLoading();
            callGetFirstList(itemType, itemId, listener);
        }
        mCommendMsgDialog.showDialog(needNet);
    }


    //获取一级评论列表
    private void callGetFirstList(int itemType, String itemId, OnCommentListener listener) {
        Map<String, String> params = new HashMap<>();
        // commentId "0" asks for top-level comments. The same endpoint returns replies when it is
        // given a parent's id.
        params.put("commentId", "0");
        params.put("itemId", itemId);
        if (itemType != 0) {
            params.put("itemType", itemType + "");
        }
        // Sends lastIdFrist as the cursor, so each next-page call resumes after the last record of
        // the previous full page.
        params.put("lastId", lastIdFrist);
        HttpUtils.sendPostRequest("/dawn/comment/list", new JSONObject(params),
                new ResponseCallback<ApiResponse<FirstComment.DataBean>>() {
                    @Override
                    public void onFailed(Resource.Error error) {
                        Log.i("error", "error" + error);
                        // On failure the loading view is hidden only during the first load. After
                        // that it just shows a toast.
                        activity.runOnUiThread((new Runnable() {
                            @Override
                            public void run() {
                                if (needNet) {
                                    mCommendMsgDialog.hideLoading();
                                }
                                CommonUtilKt.showToast(error.toString());
                            }
                        }));
                    }

                    @Override
                    public void onSuccess(ApiResponse<FirstComment.DataBean> response) {
                        List<FirstNode> list = new ArrayList<>();
                        // Skipped once total is non-zero, so later pages do not overwrite the
                        // local changes made by posts and deletes.
                        if (total == 0 && response.getData() != null) {
                            total = response.getData().getObj();
                        }
                        if (response.getData() != null && response.getData().getRecords() != null) {
                            list.addAll(response.getData().getRecords());
                        }
                        activity.runOnUiThread(() -> {
                            if (!list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    // A parent with more than 3 replies gets page size 3 and
                                    // expanded count 0. For example, sonCount 8 gives entries (3,
                                    // 0), so its first expansion fetches 3 replies.
                                    if (list.get(i).getSonCount() > 3) {
                                        pageSizeHashMap.put(list.get(i).getId(), 3);
                                        pageAllSizeHashMap.put(list.get(i).getId(), 0);
                                    }
                                }
                            }
                            // The first successful load replaces the list and clears needNet, so
                            // every later page goes to setNextList instead.
                            if (needNet) {
                                mCommendMsgDialog.setList(list);
                                needNet = false;
                                mCommendMsgDialog.showDialog(false);
                                mCommendMsgDialog.hideLoading();
                            } else {
                                mCommendMsgDialog.setNextList(list);
                            }
                            // With pageNum 10, a result of 10 records marks loading as complete
                            // and moves the cursor to the 10th record's id. A result of 7 ends
                            // paging and leaves the cursor unchanged.
                            if (list.size() >= pageNum) {
                                mCommendMsgDialog.setLoadMoreComplete();
                                lastIdFrist = list.get(list.size() - 1).getId();
                            } else {
                                mCommendMsgDialog.setLoadMoreEnd();
                            }
                            mCommendMsgDialog.setCommentCount(total);
                            mCommendMsgDialog.setCommentType(0);
                        });

                    }
                });
    }

    //获取二级评论列表
    private void callGetSecondList(int itemType, String commentId, int parentPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("itemId", itemId);
        if (itemType != 0) {
            params.put("itemType", itemType + "");
        }
        // Resumes from the stored cursor for this parent. Without one, it starts at "0".
        if (lastIdSecondHashMap.size() > 0 && lastIdSecondHashMap.containsKey(commentId)) {
            params.put("lastId", lastIdSecondHashMap.get(commentId));
        } else {
            params.put("lastId", "0");
        }
        // Only tracked parents send a pageSize. The current size is sent, then the next size
        // becomes 10. The expanded count goes 3, 13, 23, and so on: the first expansion sends 3
        // and records 3, the second sends 10 and records 13.
        if (pageSizeHashMap.size() > 0 && pageSizeHashMap.containsKey(commentId)) {
            params.put("pageSize", pageSizeHashMap.get(commentId) + "");
            pageSizeHashMap.put(commentId, 10);
            // Safe to unbox here because the entry is always added together with the
            // pageSizeHashMap key tested above.
            int pageAllSize = pageAllSizeHashMap.get(commentId);
            if (pageAllSize == 0) {
                pageAllSize = 3;
            } else {
                pageAllSize = pageAllSize + 10;
            }
            Log.w("二级滚动", "二级展开的数量" + pageAllSize);
            pageAllSizeHashMap.put(commentId, pageAllSize);
        }
        Log.i("二级评论", "--commentId--" + commentId + "-itemId-" + itemId);
        HttpUtils.sendPostRequest("/dawn/comment/list", new JSONObject(params),
                new ResponseCallback<ApiResponse<SecondComment.DataBean>>() {
                    @Override
                    public void onFailed(Resource.Error error) {
                        Log.i("error", "error" + error);
                        CommonUtilKt.showToast("" + error.toString());
                    }

                    @Override
                    public void onSuccess(ApiResponse<SecondComment.DataBean> response) {
                        // An empty or null result is only logged. The dialog and this parent's
                        // cursor stay unchanged.
                        if (response == null || response.getData() == null || response.getData().getRecords() == null || response.getData().getRecords().size() == 0) {
                            Log.i("二级评论", "成功" + commentId + "-itemId-" + itemId + "--数量为空");
                        } else {
                            activity.runOnUiThread((new Runnable() {
                                @Override
                                public void run() {
                                    List<SecondNode> list = response.getData().getRecords();
                                    for (int i = 0; i < list.size(); i++) {
                                        // Stores the last record's id as this parent's cursor (the
                                        // same value on every pass) so the next expansion
                                        // continues after it.
                                        lastIdSecondHashMap.put(commentId, "" + list.get(list.size() - 1).getId());
                                        // Every record in the batch gets the same flag: true when
                                        // the server's reply total exceeds the replies expanded so
                                        // far (this batch alone for a parent that is not paged).
                                        if (response.getData().getTotal() > (pageAllSizeHashMap.containsKey(commentId) ? pageAllSizeHashMap.get(commentId) : list.size())) {
                                            list.get(i).setNext(true);
                                        } else {
                                            list.get(i).setNext(false);
                                        }
                                    }
                                    mCommendMsgDialog.setSecondList(parentPosition, list);
                                }
                            }));
                        }
                    }
                });
    }

    //点赞评论
    private void callLikesComment(int itemType, int actionType, String targetId, int type, int parentPosition, int position, String upOrDown) {
        // Uses an Object map so actionType goes into the JSON as a number rather than a string.
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", actionType);
        params.put("targetId", targetId);
        params.put("targetType", "COMMENT");
        if (itemType != 0) {
            params.put("itemType", itemType + "");
        }
        HttpUtils.sendPostRequest("/dawn/favorite/comment", new JSONObject(params), new ResponseCallback<ApiResponse<Integer>>() {
            @Override
            public void onFailed(Resource.Error error) {
                Log.i("点赞--", "点赞评论失败" + error);
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        CommonUtilKt.showToast(error.toString());
                    }
                }));
            }

            @Override
            public void onSuccess(ApiResponse<Integer> response) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && response.getData() != null) {
                            // Applies the like in the dialog only when the server returns a
                            // non-negative number. A null body or a negative value leaves the UI
                            // unchanged.
                            if (Integer.parseInt(response.getData() + "") >= 0) {
                                mCommendMsgDialog.setLike(type, parentPosition, position, upOrDown);
                            }
                        }
                    }
                }));
            }
        });
    }

    //删除评论
    private void callDeleteComment(int itemType, int type, int position, int parentPosition, String commentId, String delId) {
        // The request is sent and total is lowered straight away, before and regardless of the
        // server's answer. The dialog removes the row only on success.
        deletePost(itemType, commentId, delId, type, position, parentPosition);
        total--;
    }

    //发表评论
    private void callCommentVideo(String parentId, String replyTo, List<FirstNode.TextListBean> textList, int parentPosition) {
        // Only one post may be in flight. isDel is cleared here and set again in
        // postComment's onSuccess, from the value the dialog returns, or in its onFailed.
        if (!isDel) {
            activity.runOnUiThread((new Runnable() {
                @Override
                public void run() {
                }
            }));
            // While a post is in flight, the new submission is dropped and nothing is sent.
            return;
        } else {
            isDel = false;
        }
        // parentPosition -1 marks a top-level comment. The dialog shows it locally first, then it
        // is posted with parentId "0" and parentPosition 0.
        if (parentPosition == -1) {
            mCommendMsgDialog.setCommentOne(itemId, parentId, textList);
            postComment(true, itemId, "0", textList, 0);
        } else {
            //二级展开数量
            int size = 0;
            // Adds one for the new reply to the count already expanded. For example, 13 gives 14.
            // An untracked parent passes 0.
            if (pageAllSizeHashMap.containsKey(parentId)) {
                size = pageAllSizeHashMap.get(parentId) + 1;
            }
            mCommendMsgDialog.setCommentTwo(itemId, parentId, replyTo, textList, parentPosition, size);
            postComment(false, itemId, parentId, textList, parentPosition);
        }
        // Counted when the post is submitted, not when the server confirms it.
        total++;

    }

    //翻译接口
    private void callTranslateUI(String text, String id, int type, String lang, int position, int states) {
        // State 2 is what the success callback sets. Asking again on a translated item only resets
        // its UI to 0 and sends no request. States 0 and 3 show loading first. Any other state
        // requests without changing the UI.
        if (states == 2) {
            mCommendMsgDialog.setTranslateloadingUI(type, position, 0);
            return;
        } else if (states == 0 || states == 3) {
            mCommendMsgDialog.setTranslateloadingUI(type, position, 1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("text", text);
        params.put("from", lang);
        // The target language is the app's current language, and the source language comes from
        // the dialog.
        params.put("to", GaiLanguageUtils.INSTANCE.getCurLanguage().getLanguageCountryCode());
        params.put("id", id);
        params.put("type", "COMMENT");
        HttpUtils.sendPostRequest("/dawn/translate/text", new JSONObject(params), new ResponseCallback<ApiResponse<String>>() {
            @Override
            public void onFailed(Resource.Error error) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        Log.w("翻译接口", "失败");
                        // A failure sets state 3 with a retry label, so the next tap arrives with
                        // state 3, shows loading again and resends.
                        mCommendMsgDialog.setTranslateUI(type, position, "重试翻译", 3);
                    }
                }));
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        Log.w("翻译接口", "onSuccess" + response.getData());
                        // Passing state 2 is what lets the next tap on this item be handled
                        // without a request.
                        mCommendMsgDialog.setTranslateUI(type, position, response.getData(), 2);
                    }
                }));
            }
        });
    }

    //发布评论
    private void postComment(boolean isTopLevel, String itemId, String parentId, List<FirstNode.TextListBean> textList, int parentPosition) {
        // The request is serialised with Gson and sent as a string body, because textList is a
        // list of beans rather than plain string pairs.
        Gson gson = new Gson();
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.itemId = itemId;
        commentRequest.parentId = parentId;
        commentRequest.textList = textList;
        if (itemType != 0) {
            commentRequest.itemType = itemType + "";
        }
        if (itemType != 0) {
            commentRequest.itemType = itemType + "";
        }
        String sendJson = gson.toJson(commentRequest);
        HttpUtils.sendPostStringRequest("/dawn/comment/add", sendJson, new ResponseCallback<ApiResponse<PostCommentBean.DataBean>>() {
            @Override
            public void onFailed(Resource.Error error) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        // A failed post reopens posting, since onSuccess will not set isDel.
                        isDel = true;
                        CommonUtilKt.showToast(error.toString());
                    }
                }));
            }

            @Override
            public void onSuccess(ApiResponse<PostCommentBean.DataBean> response) {
                Log.i("评论--", "发布评论成功");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The input is cleared only after the server accepts the post. On failure
                        // the typed text stays.
                        mCommendMsgDialog.clearText();
                        // isTopLevel selects which dialog level receives the server's copy of the new
                        // comment.
                        if (isTopLevel) {
                            // Posting is allowed again only if the dialog's update returns true.
                            isDel = mCommendMsgDialog.upFirstDateData(response.getData());
                        } else {
                            isDel = mCommendMsgDialog.upSecondDateData(response.getData(), parentPosition);
                        }
                    }
                });
            }
        });
    }

    //删除评论
    private void deletePost(int itemType, String commentId, String delId, int type, int position, int parentPosition) {
        Map<String, String> params = new HashMap<>();
        // commentId identifies the parent context and delId the entry to remove. The dialog
        // deletes the row by delId only after success.
        params.put("commentId", commentId);
        params.put("delId", delId);
        params.put("itemId", itemId);
        if (itemType != 0) {
            params.put("itemType", itemType + "");
        }
        HttpUtils.sendPostRequest("/dawn/comment/del", new JSONObject(params), new ResponseCallback<ApiResponse<Boolean>>() {
            @Override
            public void onFailed(Resource.Error error) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        // On failure the row stays, but total was already lowered by
                        // callDeleteComment.
                        CommonUtilKt.showToast(error.toString());
                    }
                }));
            }

            @Override
            public void onSuccess(ApiResponse<Boolean> response) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        mCommendMsgDialog.setDelete(type, position, parentPosition, delId);
                    }
                }));
            }
        });
    }
}
