package com.allarel.dawn.aigc.comment.bean;

import java.util.List;

/**
 * The answer of "/dawn/comment/list" for the replies to one comment: total counts all replies,
 * records holds one page of them.
 */
public class SecondComment {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        private int total;
        private List<SecondNode> records;

        public int getTotal() {
            return total;
        }

        public List<SecondNode> getRecords() {
            return records;
        }
    }
}
