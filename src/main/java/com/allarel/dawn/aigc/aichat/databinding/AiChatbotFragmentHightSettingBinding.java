/*
 * Binds the settings layout: a root ConstraintLayout and nine required children, including a
 * scroll view, a state layout and a loading indicator. The inflate overloads inflate the layout
 * and delegate to bind. bind checks each id in declaration order and throws NullPointerException
 * naming the first child it cannot find. Otherwise it passes all of them to the private
 * constructor, which stores them in final fields.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class AiChatbotFragmentHightSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btn;

  /**
   * Typed as a plain View, so click handling works on it but widget-specific methods need a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomKeyBordNestScrollView customKeyBordNestScrollView;

  @NonNull
  public final View line;

  /**
   * The field name differs from its id, loading_view; search the layout XML for that id, not for
   * the field name.
   */
  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout tagLayoutParent;

  private AiChatbotFragmentHightSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn, @NonNull View close, @NonNull LinearLayout content,
      @NonNull CustomKeyBordNestScrollView customKeyBordNestScrollView, @NonNull View line,
      @NonNull LoadingDotView loadingView, @NonNull LinearLayout scrollContent,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout tagLayoutParent) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.content = content;
    this.customKeyBordNestScrollView = customKeyBordNestScrollView;
    this.line = line;
    this.loadingView = loadingView;
    this.scrollContent = scrollContent;
    this.stateLayout = stateLayout;
    this.tagLayoutParent = tagLayoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotFragmentHightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's own layout_* attributes are not
    // applied and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotFragmentHightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the root is added by the
    // explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ai_chatbot_fragment_hight_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotFragmentHightSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id naming the missing child
    // for the message after the block.
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customKeyBordNestScrollView;
      CustomKeyBordNestScrollView customKeyBordNestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customKeyBordNestScrollView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tagLayoutParent;
      LinearLayout tagLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutParent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the bound root to be a
      // ConstraintLayout.
      return new AiChatbotFragmentHightSettingBinding((ConstraintLayout) rootView, btn, close,
          content, customKeyBordNestScrollView, line, loadingView, scrollContent, stateLayout,
          tagLayoutParent);
    }
    // The message carries the full resource name, for example the package followed by
    // ":id/loading_view" when the loading indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
