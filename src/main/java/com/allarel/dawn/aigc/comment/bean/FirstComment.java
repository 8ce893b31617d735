package com.allarel.dawn.aigc.comment.bean;

import java.util.List;

/**
 * The answer of "/dawn/comment/list" for top-level comments: obj holds the item's comment count,
 * records one page of comments.
 */
public class FirstComment {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        private int obj;
        private int total;
        private List<FirstNode> records;

        public int getObj() {
            return obj;
        }

        public int getTotal() {
            return total;
        }

        public List<FirstNode> getRecords() {
            return records;
        }
    }
}
