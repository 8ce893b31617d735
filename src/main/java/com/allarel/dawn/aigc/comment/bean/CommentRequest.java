/*
 * Holds the item id and type, the parent id and the text entries for a comment request.
 */
package com.allarel.dawn.aigc.comment.bean;

import java.util.List;

public class CommentRequest {

    public String itemId;
    public String itemType;
    public String parentId;
    public List<FirstNode.TextListBean> textList;

}
