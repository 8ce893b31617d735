/*
 * Binds the footer row of a reply list, view type 2, whose int flag picks one of three layouts.
 * Flag 0 shows only an expand row with the count of replies still hidden, taken from the parent
 * FirstNode. Flag 1 shows both expand-all and collapse. Any other value shows only collapse.
 */
package com.allarel.dawn.aigc.comment.Provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils;
import com.allarel.dawn.aigc.comment.R;
import com.allarel.dawn.aigc.comment.bean.FirstNode;
import com.allarel.dawn.aigc.comment.bean.FooterNode;

/**
 * Comment: 更多Provider（底部折叠样式）
 */
public class FooterNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // 0：只显示展开更多，1：显示展开和收起，其他：只显示收起
        int isShow = ((FooterNode) baseNode).isShow();
        // Reset on each bind because the else branch hides this view and holders are recycled.
        baseViewHolder.setGone(R.id.view, false);
        if (isShow == 0) {
            baseViewHolder.setVisible(R.id.more_layoutOpen, true);
            baseViewHolder.setVisible(R.id.more_layoutClose, false);
            // 找到子评论的父节点
            int parentNode = getAdapter().findParentNode(baseNode);
            // 剩余未展开的回复数
            FirstNode item = (FirstNode) getAdapter().getData().get(parentNode);
            // Total replies plus added minus removed, less the loaded children excluding one.
            // Example: sonCount 10, addCount 1, reduce 0, 4 children gives 10 + 1 - 0 - 3 = 8.
            int count = (item.getSonCount() + item.getAddCount() - item.getReduce() - (item.getChildNode().size() - 1));
            baseViewHolder.setText(R.id.more_tvMore, StringUtils.getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentTableCellFooter_unfoldCount, count));
            baseViewHolder.setText(R.id.more_tvClose, getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentBaseCellComponent_rep));
        }
        else if (isShow == 1) {
            //显示【更多（全部）】和【收起】
            baseViewHolder.setVisible(R.id.more_layoutOpen, true);
            baseViewHolder.setVisible(R.id.more_layoutClose, true);
            baseViewHolder.setText(R.id.more_tvMore, getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentTableCellFooter_unfold));
            baseViewHolder.setText(R.id.more_tvClose, getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentTableCellFooter_fold));
        } else {
            //显示【收起】
            baseViewHolder.setGone(R.id.more_layoutOpen, true);
            baseViewHolder.setGone(R.id.view, true);

            baseViewHolder.setVisible(R.id.more_layoutClose, true);
            baseViewHolder.setText(R.id.more_tvClose, getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentTableCellFooter_fold));
        }
    }
}
