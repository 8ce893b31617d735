/*
 * Top-level comment node that holds the comment's server fields plus UI state: the like-animation
 * flag, translation state and text, and reply paging counters. Its mutable child list starts
 * empty. getChildNode adds a FooterNode carrying sonCount the first time it is read while replies
 * exist and no children are present. The nested TextListBean is also used by SecondNode and
 * CommentRequest for comment text.
 */
package com.allarel.dawn.aigc.comment.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class FirstNode extends BaseNode {

    private String id;
    private String userId;
    private String nickname;
    private String imgUrl;
    private Object mediaId;
    private String parentId;
    private String parentNickname;
    private int sonCount;
    private int likeCount;
    private long createTime;
    private boolean isFavorite;
    private String commentId;//评论ID
    private List<TextListBean> textList;
    public boolean likeTheOperation = false;
    /**
     * Starts at 1; only the getter and setter change it here.
     */
    private int childNextPage = 1;
    /**
     * Boxed counters that setAddCountOne and setReduceOne raise by one. If setAddCount or
     * setReduce is given null, the next += throws NullPointerException on unboxing.
     */
    private Integer addCount = 0;
    private Integer reduce = 0;
    public String lanCodeStr = "";
    private String translateString;
    /**
     * Changed through setTranslate, not a setTranslateState method; 0 is the starting state.
     */
    private int translateState = 0;
    private int languagesType;
    /**
     * getChildNode returns this same list instance, so callers that add to it change this node's
     * children directly.
     */
    private List<BaseNode> childNode = new ArrayList<>();//子评论

    public int getLanguagesType() {
        return languagesType;
    }

    public void setLanguagesType(int languagesType) {
        this.languagesType = languagesType;
    }

    public int getTranslateState() {
        return translateState;
    }

    public void setTranslate(int translate) {
        this.translateState = translate;
    }

    public String getTranslateString() {
        return translateString;
    }

    public void setTranslateString(String translateString) {
        this.translateString = translateString;
    }

    public String getLanCodeStr() {
        return lanCodeStr;
    }

    public void setLanCodeStr(String lanCodeStr) {
        this.lanCodeStr = lanCodeStr;
    }

    /**
     * Only counts up; there is no matching decrement in this class.
     */
    public void setReduceOne() {
        this.reduce += 1;
    }

    public Integer getReduce() {
        return reduce;
    }

    public void setReduce(Integer reduce) {
        this.reduce = reduce;
    }

    public Integer getAddCount() {
        return addCount;
    }

    public void setAddCount(Integer addCount) {
        this.addCount = addCount;
    }

    public void setAddCountOne() {
        this.addCount += 1;
    }

    public int getChildNextPage() {
        return childNextPage;
    }

    public void setChildNextPage(int childNextPage) {
        this.childNextPage = childNextPage;
    }

    public boolean isLikeTheOperation() {
        return likeTheOperation;
    }

    public void setLikeTheOperation(boolean likeTheOperation) {
        this.likeTheOperation = likeTheOperation;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getMediaId() {
        return mediaId;
    }

    public void setMediaId(Object mediaId) {
        this.mediaId = mediaId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentNickname() {
        return parentNickname;
    }

    public void setParentNickname(String parentNickname) {
        this.parentNickname = parentNickname;
    }

    public int getSonCount() {
        return sonCount;
    }

    public void setSonCount(int sonCount) {
        this.sonCount = sonCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<TextListBean> getTextList() {
        return textList;
    }

    public void setTextList(List<TextListBean> textList) {
        this.textList = textList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // The footer is added only once: after the first call the list holds one element, so the
        // size check fails. Example: sonCount 3 with no children gives [FooterNode(3)]; sonCount 0
        // gives the empty list. This method never returns null here, despite the annotation.
        if (this.sonCount > 0&&childNode.size()==0){
            childNode.add(new FooterNode(this.sonCount));
            return childNode;
        }
        return childNode;
    }

    /**
     * One piece of comment text. SecondNodeProvider displays the value of the first entry in the
     * list.
     */
    public static class TextListBean {

        private int id;
        private String type;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
