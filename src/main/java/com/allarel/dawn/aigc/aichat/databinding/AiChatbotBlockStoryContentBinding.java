/*
 * Binds the ai_chatbot_block_story_content layout: a LinearLayout with a title, body text, an
 * image strip, an embedded star line, a page row with its text, and previous and next icons.
 * inflate parses the layout and passes the tree to bind. bind looks up each id in turn; for
 * lineView it takes the included sub-tree and binds it with CommonLayoutStarLineBinding, so one
 * object gives access to both levels. Construction happens only after every lookup, including the
 * nested bind, succeeds, leaving no null fields.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.databinding.CommonLayoutStarLineBinding;
import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView;

public final class AiChatbotBlockStoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CustomImgsView imgLayout;

  /**
   * Holds a nested binding, not a view; its own root and children are reached through it, and the
   * included sub-tree's root is available from that binding's getRoot.
   */
  @NonNull
  public final CommonLayoutStarLineBinding lineView;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final TextView pageTxt;

  @NonNull
  public final ImageView preBtn;

  /**
   * Takes the nested lineView binding already built, so the constructor itself does no lookups and
   * cannot fail on missing views.
   */
  private AiChatbotBlockStoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockTitle, @NonNull TextView contentText,
      @NonNull CustomImgsView imgLayout, @NonNull CommonLayoutStarLineBinding lineView,
      @NonNull ImageView nextBtn, @NonNull LinearLayout pageLayout, @NonNull TextView pageTxt,
      @NonNull ImageView preBtn) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.contentText = contentText;
    this.imgLayout = imgLayout;
    this.lineView = lineView;
    this.nextBtn = nextBtn;
    this.pageLayout = pageLayout;
    this.pageTxt = pageTxt;
    this.preBtn = preBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotBlockStoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotBlockStoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating without attaching keeps parent to layout params only; the manual addView below
    // needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.ai_chatbot_block_story_content, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotBlockStoryContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run blockTitle, contentText, imgLayout, lineView, nextBtn, pageLayout, pageTxt,
      // preBtn; the first one absent decides the id in the error.
      id = R.id.blockTitle;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      // The assignment casts to CustomImgsView, so another view class under this id throws
      // ClassCastException.
      CustomImgsView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound separately below.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      // The nested bind runs before nextBtn and the later ids are checked, so a view missing
      // inside the included layout raises that binding's own exception first, even if later ids
      // here are also absent.
      CommonLayoutStarLineBinding binding_lineView = CommonLayoutStarLineBinding.bind(lineView);

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pageTxt;
      TextView pageTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageTxt == null) {
        break missingId;
      }

      // Example: with the first seven views found and preBtn absent, id ends as R.id.preBtn and
      // the message names it.
      id = R.id.preBtn;
      ImageView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all eight lookups and the nested bind
      // pass.
      return new AiChatbotBlockStoryContentBinding((LinearLayout) rootView, blockTitle, contentText,
          imgLayout, binding_lineView, nextBtn, pageLayout, pageTxt, preBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
