/*
 * Holds the parsed answer to an add-comment request: a code and message envelope around the stored
 * comment in data. CommendMsgDialog copies the id and createTime from data onto the comment node
 * it showed before the answer arrived. textList reuses the text-part type of top-level comments,
 * so replies and comments share one text format.
 */
package com.allarel.dawn.aigc.comment.bean;

import java.util.List;

/**
 * The answer of "/dawn/comment/add": the comment as the server stored it.
 */
public class PostCommentBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        private String id;
        private String userId;
        private String nickname;
        private String imgUrl;
        private String parentId;
        private long createTime;
        private List<FirstNode.TextListBean> textList;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getParentId() {
            return parentId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<FirstNode.TextListBean> getTextList() {
            return textList;
        }
    }
}
