/*
 * Wraps the chat_item_text_receive_story layout, exposing eighteen children through typed fields,
 * one of which is itself a nested binding. inflate inflates without attaching, adds the root to
 * the parent if asked, and passes it to bind. bind checks every required id in order and stops at
 * the first one that is absent, throwing with its resource name. The think_area child is not
 * exposed as a raw view. It is found first and then wrapped with ChatItemDeepReceiveBinding.bind,
 * so the nested binding's own lookups run in the middle of this sequence.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterMsgGroup;
import com.allarel.dawn.aigc.scene.chat.tts.TtsStoryPlayView;
import com.allarel.dawn.aigc.scene.chat.widget.StoryMsgLoadView;

public final class ChatItemTextReceiveStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views from its referenced
   * views' edges; it draws nothing itself.
   */
  @NonNull
  public final Barrier actionBottom;

  @NonNull
  public final LinearLayout actionGroup;

  @NonNull
  public final ChapterMsgGroup chapterHolder;

  @NonNull
  public final ImageView chatCartoonBetaTag;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Held as the ViewStub itself. Once a ViewStub is inflated it removes itself from the hierarchy,
   * so this field still points at the detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub contentAdventureImages;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View contentArea;

  /**
   * A second Barrier, separate from actionBottom, that tracks the bottom edge of the views it
   * references.
   */
  @NonNull
  public final Barrier contentImagesBottom;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final FrameLayout genCartoonContainer;

  @NonNull
  public final TextView genCartoonView;

  @NonNull
  public final TextView genImgView;

  @NonNull
  public final TextView itemShareView;

  @NonNull
  public final StoryMsgLoadView loadingView;

  @NonNull
  public final TextView modifyView;

  @NonNull
  public final TextView rewriteView;

  /**
   * Exposes the typed binding for the think_area subtree rather than the raw view. Its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final ChatItemDeepReceiveBinding thinkArea;

  @NonNull
  public final TtsStoryPlayView ttsActionView;

  private ChatItemTextReceiveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBottom, @NonNull LinearLayout actionGroup,
      @NonNull ChapterMsgGroup chapterHolder, @NonNull ImageView chatCartoonBetaTag,
      @NonNull AppCompatCheckBox checkbox, @NonNull ViewStub contentAdventureImages,
      @NonNull View contentArea, @NonNull Barrier contentImagesBottom,
      @NonNull TextView contentTextView, @NonNull FrameLayout genCartoonContainer,
      @NonNull TextView genCartoonView, @NonNull TextView genImgView,
      @NonNull TextView itemShareView, @NonNull StoryMsgLoadView loadingView,
      @NonNull TextView modifyView, @NonNull TextView rewriteView,
      @NonNull ChatItemDeepReceiveBinding thinkArea, @NonNull TtsStoryPlayView ttsActionView) {
    this.rootView = rootView;
    this.actionBottom = actionBottom;
    this.actionGroup = actionGroup;
    this.chapterHolder = chapterHolder;
    this.chatCartoonBetaTag = chatCartoonBetaTag;
    this.checkbox = checkbox;
    this.contentAdventureImages = contentAdventureImages;
    this.contentArea = contentArea;
    this.contentImagesBottom = contentImagesBottom;
    this.contentTextView = contentTextView;
    this.genCartoonContainer = genCartoonContainer;
    this.genCartoonView = genCartoonView;
    this.genImgView = genImgView;
    this.itemShareView = itemShareView;
    this.loadingView = loadingView;
    this.modifyView = modifyView;
    this.rewriteView = rewriteView;
    this.thinkArea = thinkArea;
    this.ttsActionView = ttsActionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextReceiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextReceiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. A true attachToParent then
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_item_text_receive_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextReceiveStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on a break id holds the first missing one. With
    // the first sixteen views present and think_area absent, the message names think_area.
    missingId: {
      id = R.id.action_bottom;
      Barrier actionBottom = ViewBindings.findChildViewById(rootView, id);
      if (actionBottom == null) {
        break missingId;
      }

      id = R.id.action_group;
      LinearLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.chapter_holder;
      ChapterMsgGroup chapterHolder = ViewBindings.findChildViewById(rootView, id);
      if (chapterHolder == null) {
        break missingId;
      }

      id = R.id.chat_cartoon_beta_tag;
      ImageView chatCartoonBetaTag = ViewBindings.findChildViewById(rootView, id);
      if (chatCartoonBetaTag == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentAdventureImages;
      ViewStub contentAdventureImages = ViewBindings.findChildViewById(rootView, id);
      if (contentAdventureImages == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.content_images_bottom;
      Barrier contentImagesBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentImagesBottom == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.gen_cartoon_container;
      FrameLayout genCartoonContainer = ViewBindings.findChildViewById(rootView, id);
      if (genCartoonContainer == null) {
        break missingId;
      }

      id = R.id.gen_cartoon_view;
      TextView genCartoonView = ViewBindings.findChildViewById(rootView, id);
      if (genCartoonView == null) {
        break missingId;
      }

      id = R.id.gen_img_view;
      TextView genImgView = ViewBindings.findChildViewById(rootView, id);
      if (genImgView == null) {
        break missingId;
      }

      id = R.id.item_share_view;
      TextView itemShareView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      StoryMsgLoadView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.modify_view;
      TextView modifyView = ViewBindings.findChildViewById(rootView, id);
      if (modifyView == null) {
        break missingId;
      }

      id = R.id.rewrite_view;
      TextView rewriteView = ViewBindings.findChildViewById(rootView, id);
      if (rewriteView == null) {
        break missingId;
      }

      id = R.id.think_area;
      // Looked up as a plain View because it is only a handle to pass into the nested bind call
      // below.
      View thinkArea = ViewBindings.findChildViewById(rootView, id);
      if (thinkArea == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups on the think_area subtree before tts_action_view is
      // checked here. Any failure raised inside it therefore comes before this method's last
      // check.
      ChatItemDeepReceiveBinding binding_thinkArea = ChatItemDeepReceiveBinding.bind(thinkArea);

      // Last lookup. It is reached only after every earlier view, including the nested binding,
      // has been resolved.
      id = R.id.tts_action_view;
      TtsStoryPlayView ttsActionView = ViewBindings.findChildViewById(rootView, id);
      if (ttsActionView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one. The nested
      // binding object is passed in place of the raw think_area view.
      return new ChatItemTextReceiveStoryBinding((ConstraintLayout) rootView, actionBottom,
          actionGroup, chapterHolder, chatCartoonBetaTag, checkbox, contentAdventureImages,
          contentArea, contentImagesBottom, contentTextView, genCartoonContainer, genCartoonView,
          genImgView, itemShareView, loadingView, modifyView, rewriteView, binding_thinkArea,
          ttsActionView);
    }
    // Reached only by a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
