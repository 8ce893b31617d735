/*
 * Tree-structured adapter for the comment list. It registers a full-span provider for top-level
 * comments, a provider for replies and a footer provider, then maps each node class to the
 * matching view type. Implementing LoadMoreModule makes the library call addLoadMoreModule, which
 * gives the list paging support.
 */
package com.allarel.dawn.aigc.comment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.allarel.dawn.aigc.comment.Provider.FirstNodeProvider;
import com.allarel.dawn.aigc.comment.Provider.FooterNodeProvider;
import com.allarel.dawn.aigc.comment.Provider.SecondNodeProvider;
import com.allarel.dawn.aigc.comment.bean.FirstNode;
import com.allarel.dawn.aigc.comment.bean.FooterNode;
import com.allarel.dawn.aigc.comment.bean.SecondNode;

import java.util.List;

public class CommendAdapter extends  BaseNodeAdapter implements LoadMoreModule{


    public CommendAdapter() {
        super();
        // Top-level comments span the full row width; replies and footer rows use the default
        // span.
        addFullSpanNodeProvider(new FirstNodeProvider());
        addNodeProvider(new SecondNodeProvider());
        addFooterNodeProvider(new FooterNodeProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node =data.get(position);
        if (node instanceof FirstNode) {
            return 0;
        } else if (node instanceof SecondNode) {
            return 1;
        } else if (node instanceof FooterNode) {
            return 2;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
