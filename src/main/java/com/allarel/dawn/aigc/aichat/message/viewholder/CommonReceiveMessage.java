/*
 * Renders a received card message. getHolder builds M_Holder, whose doBind looks up the card
 * config for the message type, then shows the loading mark, the card title, one view per block and
 * the first next action. Block views stay in contentLinerLayout with their Block object as the
 * view tag, so rebinding the same message updates them in place instead of inflating again. Type-2
 * blocks register their TagLayout with the holder, which relays add/remove changes and referenced
 * items across all of them. getCopyContent builds the copied text from the other blocks.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.bean.Block;
import com.allarel.dawn.aigc.aichat.bean.CardAction;
import com.allarel.dawn.aigc.aichat.bean.CardBean;
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotBlockContentBinding;
import com.allarel.dawn.aigc.aichat.entity.UiMessage;
import com.allarel.dawn.aigc.aichat.entity.UiMessageKt;
import com.allarel.dawn.aigc.aichat.message.BaseMessage;
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder;
import com.allarel.dawn.aigc.aichat.message.IMessage;
import com.allarel.dawn.aigc.aichat.taglayout.BaseTagView;
import com.allarel.dawn.aigc.aichat.taglayout.ITagLayoutView;
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout;
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean;
import com.allarel.dawn.aigc.aichat.util.UtilKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用接收消息：卡片标题、块列表（文本块或标签块）与下一步按钮。
 * 灵感、设定、角色创建等消息直接使用，故事、角色详情、形象消息在此之上覆盖块与按钮的展示。
 */
public class CommonReceiveMessage extends BaseMessage {

    public CommonReceiveMessage(UiMessage uiMessage) {
        super(uiMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_chatbot_msg_receive_common;
    }

    @Override
    public BaseMessageViewHolder getHolder(Context context, IMessage iMessage, View itemView, ViewGroup parent, int type) {
        return new M_Holder(iMessage, itemView, parent);
    }

    @Override
    public String getCopyContent() {
        StringBuilder sb = new StringBuilder();
        UiMessage message = getMessage();
        if (message == null) return "";
        // Type-2 blocks are left out. The rest are joined with line breaks, each as its name line
        // when non-empty and then its content, so block "A" with "x" followed by an unnamed "y"
        // gives "A\nx\ny".
        for (Block block : message.getBlocks()) {
            if (block.getBlockType() == 2) continue;
            if (sb.length() > 0) sb.append("\n");
            if (block.getBlockName() != null && !block.getBlockName().isEmpty()) sb.append(block.getBlockName()).append("\n");
            // A null content adds nothing, though its separator and name were already appended.
            sb.append(block.getBlockContent() == null ? "" : block.getBlockContent());
        }
        return sb.toString();
    }

    public static class M_Holder extends NormalMessage.NormalMessageViewHolder implements ITagLayoutView {
        private final TextView titleView;
        private final View btnLayout;
        private final TextView nextBtn;
        private final TextView saveBtn;
        private final TextView nextBtnTwo1;
        private final View contentLoading;
        private final LinearLayout contentLinerLayout;
        private int contentPreHeight = 0;
        /**
         * These are the tag layouts registered through addTagLayout; onBtnAddChange and
         * getRefItems walk all of them.
         */
        private final List<TagLayout> tagLayouts = new ArrayList<>();

        public M_Holder(IMessage iMessage, View itemView, ViewGroup parent) {
            super(iMessage, parent);
            titleView = itemView.findViewById(R.id.title);
            btnLayout = itemView.findViewById(R.id.btnLayout);
            nextBtn = itemView.findViewById(R.id.nextBtn);
            saveBtn = itemView.findViewById(R.id.saveBtn);
            nextBtnTwo1 = itemView.findViewById(R.id.nextBtn2);
            contentLoading = itemView.findViewById(R.id.contentLoading);
            contentLinerLayout = itemView.findViewById(R.id.contentLinerLayout);
        }

        public TextView getTitleView() { return titleView; }
        public View getBtnLayout() { return btnLayout; }
        public TextView getNextBtn() { return nextBtn; }
        public TextView getSaveBtn() { return saveBtn; }
        public TextView getNextBtnTwo1() { return nextBtnTwo1; }
        public LinearLayout getContentLinerLayout() { return contentLinerLayout; }
        public int getContentPreHeight() { return contentPreHeight; }
        public void setContentPreHeight(int contentPreHeight) { this.contentPreHeight = contentPreHeight; }

        @Override
        public void doBind(BaseMessage baseMessage, UiMessage message) {
            // The card of the message's type gives the title, the operates and the next action.
            setCardBean(getIMessage().getMsgHelper().getMsgConfigByTYpe(message.getMessageType()));
            // super.doBind runs after the card is set, and bindCardInfo and bindNextBtn below read
            // that same card.
            super.doBind(baseMessage, message);
            // The loading mark shows when the message is marked loading, or when it is a stream
            // message still at streaming status 0.
            boolean loading = UiMessageKt.isLoading(message) || (message.isStreamMsg() && message.getStreamingStatus() == 0);
            if (contentLoading != null) contentLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            bindCardInfo(message);
            // The loop walks a copy of the block list rather than the message's own list.
            for (Block block : new ArrayList<>(message.getBlocks())) {
                doBindBlock(block, message);
            }
            bindNextBtn(message);
        }

        public void bindCardInfo(UiMessage message) {
            CardBean card = getCardBean();
            if (titleView != null) titleView.setText(card == null ? "" : card.getCardTitle());
        }

        public void bindNextBtn(UiMessage message) {
            // The second next button and the save button are hidden on each bind; only the first
            // action is offered here.
            if (nextBtnTwo1 != null) nextBtnTwo1.setVisibility(View.GONE);
            if (saveBtn != null) saveBtn.setVisibility(View.GONE);
            CardBean card = getCardBean();
            List<CardAction> actions = card == null ? null : card.getNextAction();
            // Only the first next action counts; with no card, no actions or an empty list, name
            // stays null.
            String name = actions == null || actions.isEmpty() ? null : actions.get(0).getName();
            // A stream message gets no button until its streaming status is 6, so status 0 or 3
            // hides the layout, as does a null or empty action name.
            if ((message.isStreamMsg() && message.getStreamingStatus() != 6) || name == null || name.isEmpty()) {
                if (btnLayout != null) btnLayout.setVisibility(View.GONE);
                return;
            }
            if (btnLayout != null) btnLayout.setVisibility(View.VISIBLE);
            if (nextBtn != null) {
                nextBtn.setVisibility(View.VISIBLE);
                nextBtn.setText(name);
                // The click reads getCardBean() when it fires, not the card seen at bind time, and
                // passes the message bound here.
                nextBtn.setOnClickListener(v -> getIMessage().getMsgHelper().doNextClick(getCardBean(), message));
            }
        }

        public void doBindBlock(Block block, UiMessage message) {
            if (contentLinerLayout == null) return;
            View blockView = null;
            // The match is by identity with this exact Block object, not equals; if several
            // children match, the last one wins.
            for (int i = 0; i < contentLinerLayout.getChildCount(); i++) {
                View child = contentLinerLayout.getChildAt(i);
                if (child.getTag() == block) blockView = child;
            }
            // A block seen for the first time gets a new view appended to the layout (inflate with
            // attach true), tagged with the block so the next bind finds it.
            if (blockView == null) {
                blockView = AiChatbotBlockContentBinding.inflate(LayoutInflater.from(contentLinerLayout.getContext()), contentLinerLayout, true).getRoot();
                blockView.setTag(block);
            }
            // Binding to the view covers found and new views alike.
            AiChatbotBlockContentBinding binding = AiChatbotBlockContentBinding.bind(blockView);
            binding.blockTitle.setText(UtilKt.cleanMsgTxt(block.getBlockName()));
            // Type 2 shows the block's items as tags; any other type shows its content as text.
            if (block.getBlockType() == 2) {
                // The tag layout's tag holds the item list it was filled from. Items are set and
                // the layout registered only when the block carries a different list object, so
                // rebinding the same block keeps the current tags.
                if (binding.tagLayout.getTag() != block.getItems()) {
                    binding.tagLayout.setTag(block.getItems());
                    addTagLayout(binding.tagLayout);
                    binding.tagLayout.setItems(block);
                }
                binding.tagLayout.setVisibility(View.VISIBLE);
                // Clickability is checked again on every bind from isMessageOk(message).
                binding.tagLayout.setClickAble(isMessageOk(message));
                binding.contentText.setVisibility(View.GONE);
            } else {
                binding.tagLayout.setVisibility(View.GONE);
                binding.contentText.setVisibility(View.VISIBLE);
                binding.contentText.setText(UtilKt.cleanMsgTxt(block.getBlockContent()));
            }
            // Each block bound for the last stream message asks the host to scroll to the tail, so
            // one bind with three blocks asks three times.
            if (message.isStreamMsg() && getIMessage().isLastMessage(message)) getIMessage().streamScrollTail();
        }

        /**
         * 标签块注册到本消息：同一消息内的标签块彼此引用已选内容。
         */
        public void addTagLayout(TagLayout tagLayout) {
            // The callbacks are pointed at this holder every time, and the contains check keeps a
            // layout from being listed twice when it is registered again.
            tagLayout.setITagLayoutView(this);
            if (!tagLayouts.contains(tagLayout)) tagLayouts.add(tagLayout);
        }

        @Override
        public void onBtnAddChange(Integer refItemId, BaseTagView tagView, boolean isAdd) {
            // A change from one tag layout is passed to every registered layout, the source
            // included.
            for (TagLayout layout : tagLayouts) layout.onBtnAddChange(refItemId, tagView, isAdd);
        }

        @Override
        public boolean isStreaming() {
            // This reports the host's isSending, not this message's own streaming status.
            return getIMessage().isSending();
        }

        @Override
        public List<String> getRefItems(TagBean tagBean) {
            List<String> items = new ArrayList<>();
            // Referenced items are collected from all registered layouts in the order they were
            // registered.
            for (TagLayout layout : tagLayouts) items.addAll(layout.getRefItem(tagBean));
            return items;
        }

        @Override
        public FragmentManager getFragmentManager() {
            // The child fragment manager of the host's fragment is returned, so fragments shown
            // through it follow that fragment's lifecycle.
            return getIMessage().getAttachFragment().getChildFragmentManager();
        }
    }
}
