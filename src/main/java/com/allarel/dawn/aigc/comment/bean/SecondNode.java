/*
 * Reply-level comment node rendered by SecondNodeProvider, with fields that mostly mirror
 * FirstNode. Here sonCount and mediaId are Strings and getChildNode returns null, so a reply never
 * has children. The provider reads translateState, translateString, lanCodeStr,
 * isLikeTheOperation, isFavorite, parentNickname and the first textList entry to build its row.
 * The public isNext flag and lanCodeStr can be read directly or through their accessors.
 */
package com.allarel.dawn.aigc.comment.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SecondNode extends BaseNode  {

    private String id;
    private String userId;
    private String nickname;
    private String imgUrl;
    private String mediaId;
    private String parentId;
    private String parentNickname;
    /**
     * A String here but an int in FirstNode, so copying the value between the two node types needs
     * a conversion.
     */
    private String sonCount;
    private int likeCount;
    private int languagesType;
    private long createTime;
    private boolean isFavorite;
    private String commentId;//评论ID
    private List<FirstNode.TextListBean> textList;
    /**
     * When true, every bind in SecondNodeProvider replays the like or unlike animation instead of
     * showing a static icon. Nothing in this class clears it; only setLikeTheOperation(false)
     * does.
     */
    private boolean isLikeTheOperation;
    public boolean isNext;
    /**
     * Compared with the current language's country code; when they are equal, the translate button
     * is hidden.
     */
    public String lanCodeStr = "";
    /**
     * SecondNodeProvider reads this value: 0, 1 and 3 show the original first text entry, each
     * with its own button label, and 2 shows translateString. It is written through setTranslate.
     */
    private int translateState = 0;
    /**
     * Shown as the comment body only while translateState is 2.
     */
    private String translateString;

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

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }
    public int getLanguagesType() {
        return languagesType;
    }

    public void setLanguagesType(int languagesType) {
        this.languagesType = languagesType;
    }

    public boolean isLikeTheOperation() {
        return isLikeTheOperation;
    }

    public void setLikeTheOperation(boolean likeTheOperation) {
        isLikeTheOperation = likeTheOperation;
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

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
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

    public String getSonCount() {
        return sonCount;
    }

    public void setSonCount(String sonCount) {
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

    public List<FirstNode.TextListBean> getTextList() {
        return textList;
    }

    public void setTextList(List<FirstNode.TextListBean> textList) {
        this.textList = textList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null children keep replies as leaves, so the tree never expands below this level.
        return null;
    }
}
