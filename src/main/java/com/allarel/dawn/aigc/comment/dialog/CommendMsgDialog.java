/*
 * Keeps the adapter's flat node tree of comments, reply pages and footers in step with the caller.
 * User actions go out as listener calls that carry adapter positions, and the caller answers
 * through the public set* and up*DateData methods with positions of the same kind. An own new
 * comment or reply is shown at once with an empty id and held in a pending field until the
 * server's copy fills in the id and time. openInput records whether the next send is a comment or
 * a reply and to whom, and send reads that state back. commentCount follows every local add and
 * delete.
 */
package com.allarel.dawn.aigc.comment.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.allarel.dawn.aigc.base.utils.AccountManager;
import com.allarel.dawn.aigc.base.utils.CommonUtilKt;
import com.allarel.dawn.aigc.common.data.user.UserInfo;
import com.allarel.dawn.aigc.comment.R;
import com.allarel.dawn.aigc.comment.adapter.CommendAdapter;
import com.allarel.dawn.aigc.comment.bean.FirstNode;
import com.allarel.dawn.aigc.comment.bean.FooterNode;
import com.allarel.dawn.aigc.comment.bean.PostCommentBean;
import com.allarel.dawn.aigc.comment.bean.SecondNode;
import com.allarel.dawn.aigc.comment.databinding.MyCommendMsgDialogBinding;
import com.allarel.dawn.aigc.comment.view.CommendDeleteDialog;
import com.allarel.dawn.aigc.comment.view.CommendInputDialog;
import com.allarel.dawn.aigc.serviceapi.comment.CommentResult;
import com.allarel.dawn.aigc.serviceapi.comment.OnCommentListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The comment list of one item, docked at the bottom. It shows what CommentService loads and hands
 * every user action (write, reply, like, delete, translate, paging) back through OnListListener.
 * Type 0 names a top-level comment (FirstNode), type 1 a reply (SecondNode); positions are
 * positions in the adapter's flat list. On dismiss the comment count goes to OnCommentListener.
 */
public class CommendMsgDialog extends AppCompatDialog {

    /**
     * Position arguments are flat adapter positions, the same kind the set* methods take. For a
     * top-level comment, parentPosition is -1.
     */
    public interface OnListListener {
        void closeComment(String commentId);

        /**
         * onChildClick passes "up" or "down" as the opposite of the node's current favorite state.
         */
        void giveLikes(int type, int parentPosition, int position, String targetId, String upOrDown);

        void getSecondList(String commentId, int parentPosition);

        /**
         * commentId is the top-level comment's id: the comment itself, or a reply's parent. delId
         * is the id of the row being deleted.
         */
        void delComment(int type, int position, int parentPosition, String commentId, String delId);

        /**
         * For a top-level comment, send passes parentId "0", an empty replyTo and parentPosition
         * -1.
         */
        void comment(String parentId, String replyTo, List<FirstNode.TextListBean> textList, int parentPosition);

        void getNextPage();

        void retryFirstPage();

        void closeView();

        void translate(int type, String text, String id, String lang, int position, int state);
    }

    private final Activity activity;
    private final OnListListener listener;
    private final OnCommentListener commentListener;
    private final MyCommendMsgDialogBinding binding;
    /**
     * The adapter counts positions without header rows, so every notifyItemChanged below adds
     * getHeaderLayoutCount to reach the RecyclerView position.
     */
    private final CommendAdapter adapter = new CommendAdapter();
    /**
     * Created on first use in openInput and then reused, so typed text survives between openings
     * until clearText empties it.
     */
    private CommendInputDialog inputDialog;
    private int commentCount;
    /** 0: the next text comments on the item; 1: it replies to replyParentPosition. */
    private int commentType;
    /**
     * -1 means no reply target: firstAt returns null for it, and send then posts a top-level
     * comment.
     */
    private int replyParentPosition = -1;
    private String replyTo = "";
    /**
     * One slot each, holding the latest locally added node until its up*DateData call. The slot is
     * cleared after every answer, whether or not data arrived.
     */
    private FirstNode pendingFirst;
    private SecondNode pendingSecond;

    public CommendMsgDialog(@NonNull Activity context, OnListListener listener, String authorId, String itemId, OnCommentListener commentListener) {
        super(context, R.style.dialog_center);
        this.activity = context;
        this.listener = listener;
        this.commentListener = commentListener;
        binding = MyCommendMsgDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_comment_empty);
        // Paging requests go straight to the caller, which answers with setNextList and then
        // setLoadMoreComplete or setLoadMoreEnd.
        adapter.getLoadMoreModule().setOnLoadMoreListener(listener::getNextPage);
        // Only these child views raise item-child clicks; taps anywhere else on a row go to
        // onRowClick.
        adapter.addChildClickViewIds(R.id.first_rlLike, R.id.first_report, R.id.first_translate, R.id.second_rlLike,
                R.id.second_report, R.id.second_translate, R.id.more_layoutOpen, R.id.more_layoutClose);
        adapter.setOnItemClickListener((a, view, position) -> onRowClick(position));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            onRowLongClick(position, false);
            return true;
        });
        adapter.setOnItemChildClickListener((a, view, position) -> onChildClick(view.getId(), position));
        binding.mTextView.setOnClickListener(v -> openInput(0, -1, ""));
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivRetry.setOnClickListener(v -> {
            binding.layoutNetError.setVisibility(View.GONE);
            listener.retryFirstPage();
        });
        binding.layoutNetError.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.GONE);
        // Starting at 0 gives the count label a number before the first page arrives.
        setCommentCount(0);
    }

    public void showDialog(boolean needNet) {
        if (needNet) {
            // Loading is shown even when the dialog is already open, so a refresh can reuse it.
            showLoading();
        }
        // show() is skipped while the activity is finishing, since the dialog's window would
        // attach to a window that is going away.
        if (!isShowing() && !activity.isFinishing()) {
            show();
        }
    }

    public void showLoading() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.layoutLoading.setVisibility(View.GONE);
    }

    public void setList(List<FirstNode> list) {
        adapter.setList(list);
    }

    public void setNextList(List<FirstNode> list) {
        // The copy widens List<FirstNode> to the BaseNode list the adapter accepts.
        adapter.addData(new ArrayList<BaseNode>(list));
    }

    public void setLoadMoreComplete() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    public void setLoadMoreEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
        // Over the empty view loadMoreEnd does nothing; comments written later must not load the
        // first page again as a next page.
        adapter.getLoadMoreModule().setEnableLoadMore(!adapter.getData().isEmpty());
    }

    public void setCommentCount(int count) {
        commentCount = count;
        binding.tvCommentNumber.setText(activity.getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentCountLbl, String.valueOf(count)));
    }

    public void setCommentType(int type) {
        commentType = type;
        // Switching back to a top-level comment drops any reply target; type 1 keeps the target
        // that openInput sets.
        if (type == 0) {
            replyParentPosition = -1;
            replyTo = "";
        }
    }

    /** Puts a page of replies before the parent's footer and sets the footer to what is left. */
    public void setSecondList(int parentPosition, List<SecondNode> list) {
        // A stale position, or one that no longer holds a top-level comment, makes the page answer
        // a no-op.
        FirstNode parent = firstAt(parentPosition);
        if (parent == null) {
            return;
        }
        List<BaseNode> children = parent.getChildNode();
        FooterNode footer = footerOf(parent);
        // New replies go in before the footer so it stays the last child: children [r1, r2,
        // footer] plus [r3, r4] gives [r1, r2, r3, r4, footer].
        adapter.nodeAddData(parent, footer == null ? children.size() : children.indexOf(footer), new ArrayList<BaseNode>(list));
        if (footer != null) {
            // With sonCount 5 and 4 replies shown, remaining is 1, so the footer gets state 1; at
            // 0 it gets 2.
            footer.setShow(remaining(parent) > 0 ? 1 : 2);
            adapter.notifyItemChanged(adapter.getItemPosition(footer) + adapter.getHeaderLayoutCount());
        }
    }

    public void setLike(int type, int parentPosition, int position, String upOrDown) {
        BaseNode node = adapter.getItemOrNull(position);
        boolean up = "up".equals(upOrDown);
        if (node instanceof FirstNode) {
            FirstNode first = (FirstNode) node;
            // The like is applied locally, and the count is floored so removing a like at 0 stays
            // at 0.
            first.setLikeCount(Math.max(0, first.getLikeCount() + (up ? 1 : -1)));
            first.setIsFavorite(up);
            first.setLikeTheOperation(true);
        } else if (node instanceof SecondNode) {
            SecondNode second = (SecondNode) node;
            second.setLikeCount(Math.max(0, second.getLikeCount() + (up ? 1 : -1)));
            second.setIsFavorite(up);
            second.setLikeTheOperation(true);
        } else {
            return;
        }
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    /** Shows a new top-level comment at once; upFirstDateData gives it the server's id. */
    public void setCommentOne(String itemId, String parentId, List<FirstNode.TextListBean> textList) {
        // Without a logged-in user the node is shown without author fields.
        UserInfo me = AccountManager.INSTANCE.getUserInfo();
        pendingFirst = new FirstNode();
        // An empty id marks the node as not yet stored: onRowLongClick ignores it until
        // upFirstDateData fills it in.
        pendingFirst.setId("");
        pendingFirst.setParentId(parentId);
        pendingFirst.setTextList(textList);
        pendingFirst.setCreateTime(System.currentTimeMillis());
        if (me != null) {
            pendingFirst.setUserId(me.getId());
            pendingFirst.setNickname(me.getNickname());
            pendingFirst.setImgUrl(me.getImgUrl());
        }
        // New comments go to the top, and the list scrolls there so the user sees theirs.
        adapter.addData(0, pendingFirst);
        binding.mRecyclerView.scrollToPosition(0);
        setCommentCount(commentCount + 1);
    }

    /** Shows a new reply under the comment at parentPosition, after its shown replies. */
    public void setCommentTwo(String itemId, String parentId, String replyTo, List<FirstNode.TextListBean> textList, int parentPosition, int size) {
        FirstNode parent = firstAt(parentPosition);
        if (parent == null) {
            return;
        }
        UserInfo me = AccountManager.INSTANCE.getUserInfo();
        pendingSecond = new SecondNode();
        pendingSecond.setId("");
        pendingSecond.setParentId(parentId);
        pendingSecond.setParentNickname(replyTo);
        pendingSecond.setTextList(textList);
        pendingSecond.setCreateTime(System.currentTimeMillis());
        if (me != null) {
            pendingSecond.setUserId(me.getId());
            pendingSecond.setNickname(me.getNickname());
            pendingSecond.setImgUrl(me.getImgUrl());
        }
        FooterNode footer = footerOf(parent);
        // Raising addCount balances the extra shown reply in remaining(): with sonCount 5 and 2
        // shown, remaining is 3. After this reply, shown is 3 and addCount is 1, so remaining is 5
        // + 1 - 0 - 3, still 3.
        parent.setAddCountOne();
        adapter.nodeAddData(parent, footer == null ? parent.getChildNode().size() : parent.getChildNode().indexOf(footer), pendingSecond);
        setCommentCount(commentCount + 1);
    }

    public void setTranslateloadingUI(int type, int position, int state) {
        BaseNode node = adapter.getItemOrNull(position);
        if (node instanceof FirstNode) {
            ((FirstNode) node).setTranslate(state == 1 ? 1 : 3);
        } else if (node instanceof SecondNode) {
            ((SecondNode) node).setTranslate(state == 1 ? 1 : 3);
        }
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    public void setTranslateUI(int type, int position, String text, int state) {
        BaseNode node = adapter.getItemOrNull(position);
        if (node instanceof FirstNode) {
            ((FirstNode) node).setTranslateString(text);
            ((FirstNode) node).setTranslate(state);
        } else if (node instanceof SecondNode) {
            ((SecondNode) node).setTranslateString(text);
            ((SecondNode) node).setTranslate(state);
        }
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    public void clearText() {
        if (inputDialog != null) {
            inputDialog.setText("");
        }
        setCommentType(0);
    }

    /**
     * Always returns true. A null answer still clears the pending node, which then keeps its empty
     * id.
     */
    public boolean upFirstDateData(PostCommentBean.DataBean data) {
        if (pendingFirst != null && data != null) {
            pendingFirst.setId(data.getId());
            pendingFirst.setCommentId(data.getId());
            pendingFirst.setCreateTime(data.getCreateTime());
            adapter.notifyItemChanged(adapter.getItemPosition(pendingFirst) + adapter.getHeaderLayoutCount());
        }
        pendingFirst = null;
        return true;
    }

    public boolean upSecondDateData(PostCommentBean.DataBean data, int parentPosition) {
        if (pendingSecond != null && data != null) {
            pendingSecond.setId(data.getId());
            pendingSecond.setCommentId(data.getId());
            pendingSecond.setCreateTime(data.getCreateTime());
            adapter.notifyItemChanged(adapter.getItemPosition(pendingSecond) + adapter.getHeaderLayoutCount());
        }
        pendingSecond = null;
        return true;
    }

    /** Takes the deleted comment (and a top-level one's replies) off the list. */
    public void setDelete(int type, int position, int parentPosition, String delId) {
        // The id check makes an answer for a shifted or stale position do nothing rather than
        // remove the wrong row.
        BaseNode node = adapter.getItemOrNull(position);
        if (type == 0 && node instanceof FirstNode && delId.equals(((FirstNode) node).getId())) {
            adapter.remove(node);
        } else if (node instanceof SecondNode && delId.equals(((SecondNode) node).getId())) {
            FirstNode parent = firstAt(parentPosition);
            if (parent != null) {
                // Raising reduce offsets the lost shown reply in remaining(): sonCount 5 with 3
                // shown leaves 2; after the delete, 5 - 1 - 2 is still 2.
                parent.setReduceOne();
                adapter.nodeRemoveData(parent, node);
            } else {
                adapter.remove(node);
            }
        } else {
            return;
        }
        // The count is floored at 0 so it never shows a negative number.
        setCommentCount(Math.max(0, commentCount - 1));
    }

    @Override
    public void dismiss() {
        // Both close buttons call dismiss. The isShowing check makes closeView and the count
        // report happen once per showing.
        if (isShowing()) {
            super.dismiss();
            listener.closeView();
            if (commentListener != null) {
                commentListener.onCommentListener(new CommentResult(commentCount));
            }
        }
    }

    private void onRowClick(int position) {
        BaseNode node = adapter.getItemOrNull(position);
        if (node instanceof FirstNode) {
            // Tapping a top-level comment replies to it. Tapping a reply replies in the same
            // thread under its parent, naming the reply's author.
            openInput(1, position, "");
        } else if (node instanceof SecondNode) {
            openInput(1, adapter.findParentNode(position), ((SecondNode) node).getNickname());
        }
    }

    private void onChildClick(int viewId, int position) {
        BaseNode node = adapter.getItemOrNull(position);
        // The report icon always opens the report-only sheet, even on the user's own comment.
        if (viewId == R.id.first_report || viewId == R.id.second_report) {
            onRowLongClick(position, true);
        } else if (node instanceof FirstNode) {
            FirstNode first = (FirstNode) node;
            if (viewId == R.id.first_rlLike) {
                listener.giveLikes(0, -1, position, first.getId(), first.isIsFavorite() ? "down" : "up");
            } else if (viewId == R.id.first_translate) {
                // Only the first text part is sent for translation, and the node's current
                // translate state goes along.
                listener.translate(0, textOf(first.getTextList()), first.getId(), first.getLanCodeStr(), position, first.getTranslateState());
            }
        } else if (node instanceof SecondNode) {
            SecondNode second = (SecondNode) node;
            int parentPosition = adapter.findParentNode(position);
            if (viewId == R.id.second_rlLike) {
                listener.giveLikes(1, parentPosition, position, second.getId(), second.isIsFavorite() ? "down" : "up");
            } else if (viewId == R.id.second_translate) {
                listener.translate(1, textOf(second.getTextList()), second.getId(), second.getLanCodeStr(), position, second.getTranslateState());
            }
        } else if (node instanceof FooterNode) {
            int parentPosition = adapter.findParentNode(position);
            FirstNode parent = firstAt(parentPosition);
            if (parent == null) {
                return;
            }
            if (viewId == R.id.more_layoutOpen) {
                listener.getSecondList(parent.getId(), parentPosition);
            } else if (viewId == R.id.more_layoutClose) {
                // The children are copied first because nodeRemoveData changes
                // parent.getChildNode() while the loop runs. The footer is taken out so it stays.
                List<BaseNode> replies = new ArrayList<>(parent.getChildNode());
                replies.remove(node);
                Collections.reverse(replies);
                for (BaseNode reply : replies) {
                    adapter.nodeRemoveData(parent, reply);
                }
                ((FooterNode) node).setShow(0);
                adapter.notifyItemChanged(adapter.getItemPosition(node) + adapter.getHeaderLayoutCount());
                listener.closeComment(parent.getId());
            }
        }
    }

    /** Own comments can be deleted, others' reported; report alone when reportOnly. */
    private void onRowLongClick(int position, boolean reportOnly) {
        BaseNode node = adapter.getItemOrNull(position);
        String id;
        String userId;
        int type;
        if (node instanceof FirstNode) {
            id = ((FirstNode) node).getId();
            userId = ((FirstNode) node).getUserId();
            type = 0;
        } else if (node instanceof SecondNode) {
            id = ((SecondNode) node).getId();
            userId = ((SecondNode) node).getUserId();
            type = 1;
        } else {
            return;
        }
        // Rows still waiting for their server id get no delete or report sheet.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        UserInfo me = AccountManager.INSTANCE.getUserInfo();
        // A comment counts as the user's own only when a non-empty user id matches its author.
        boolean mine = me != null && !TextUtils.isEmpty(me.getId()) && me.getId().equals(userId);
        int parentPosition = type == 0 ? -1 : adapter.findParentNode(position);
        String commentId = type == 0 ? id : firstAt(parentPosition).getId();
        CommendDeleteDialog sheet = new CommendDeleteDialog(activity, R.style.CustomBottomSheetDialogTheme);
        sheet.setTvReport(false, reportOnly || !mine, id);
        // The delete request carries the positions from the time of the long press; setDelete
        // checks the id again before removing anything.
        sheet.setOnDeleteListener(() -> {
            sheet.dismiss();
            listener.delComment(type, position, parentPosition, commentId, id);
        });
        sheet.show();
    }

    private void openInput(int type, int parentPosition, String replyTo) {
        // setCommentType runs first, so the target fields written next are the ones that last.
        setCommentType(type);
        this.replyParentPosition = parentPosition;
        // A null replyTo is stored as an empty string, so send never passes null on.
        this.replyTo = replyTo == null ? "" : replyTo;
        if (inputDialog == null) {
            inputDialog = new CommendInputDialog(activity, R.style.dialog_center);
            inputDialog.setHint(activity.getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentInputView_input));
            // The send callback goes through this dialog's send, which reads the reply state set
            // by the latest openInput.
            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onInputTextString(String text) {
                }

                @Override
                public void onClickSend(String text) {
                    send(text);
                }
            });
        }
        inputDialog.show();
        inputDialog.showKeyboard();
    }

    private void send(String text) {
        // Empty text only shows a toast; nothing reaches the caller.
        if (TextUtils.isEmpty(text)) {
            CommonUtilKt.showToast(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentInputView_sendMsg);
            return;
        }
        FirstNode.TextListBean bean = new FirstNode.TextListBean();
        bean.setType("text");
        bean.setValue(text);
        List<FirstNode.TextListBean> textList = new ArrayList<>();
        textList.add(bean);
        // A reply needs type 1 and a position that still holds a top-level comment; otherwise the
        // text goes out as a top-level comment.
        FirstNode parent = commentType == 1 ? firstAt(replyParentPosition) : null;
        if (parent == null) {
            listener.comment("0", "", textList, -1);
        } else {
            // The parent's id is used even when answering a reply, so replies stay one level deep
            // under the top-level comment, and replyTo names whom they answer.
            listener.comment(parent.getId(), replyTo, textList, replyParentPosition);
        }
    }

    private FirstNode firstAt(int position) {
        // Negative positions, including the -1 "no target", resolve to null without touching the
        // adapter.
        BaseNode node = position < 0 ? null : adapter.getItemOrNull(position);
        return node instanceof FirstNode ? (FirstNode) node : null;
    }

    /**
     * Returns the first footer child, or null when the parent has none. Insertions then fall back
     * to the end of the children.
     */
    private static FooterNode footerOf(FirstNode parent) {
        for (BaseNode child : parent.getChildNode()) {
            if (child instanceof FooterNode) {
                return (FooterNode) child;
            }
        }
        return null;
    }

    /** Replies not shown yet: the count the server gave, plus own new ones, less deleted ones. */
    private static int remaining(FirstNode parent) {
        // Example: sonCount 10, addCount 1, reduce 2 and 3 replies shown gives 10 + 1 - 2 - 3 = 6.
        int shown = 0;
        for (BaseNode child : parent.getChildNode()) {
            if (child instanceof SecondNode) {
                shown++;
            }
        }
        return parent.getSonCount() + parent.getAddCount() - parent.getReduce() - shown;
    }

    private static String textOf(List<FirstNode.TextListBean> textList) {
        // Only the first text part is used; a null or empty list gives "".
        return textList == null || textList.isEmpty() ? "" : textList.get(0).getValue();
    }
}
