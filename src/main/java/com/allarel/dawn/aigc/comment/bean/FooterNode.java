/*
 * Footer row placed under a top-level comment, carrying the reply count that FirstNode passes in
 * from sonCount. Both getChildNode and getFooterNode return null, so this node is a leaf with no
 * footer of its own. isShow is an int flag that starts at 0 and is only read and written through
 * its accessors.
 */
package com.allarel.dawn.aigc.comment.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

public class FooterNode extends BaseExpandNode implements NodeFooterImp {
    private int isShow = 0;

    public FooterNode(int replyCount) {
        this.replyCount = replyCount;
    }
    /**
     * Fixed at construction; there is no setter, so the count does not change when the parent's
     * sonCount changes later.
     */
    private int replyCount;

    public int getReplyCount() {
        return replyCount;
    }

    public int isShow() {
        return isShow;
    }

    public void setShow(int show) {
        isShow = show;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes this node a leaf in the tree.
        return null;
    }

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        return null;
    }
}
