/*
 * Inflates ai_chatbot_layout_tag_view_relation, a LinearLayout holding a clear image, a relation
 * text, a roleSplit text, a split view and two value texts, and binds them to final fields. Both
 * inflate overloads end in bind, which finds the six children by id in a fixed order and reuses
 * the root itself as the root field. It throws naming the first missing id, or returns the
 * completed binding.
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

public final class AiChatbotLayoutTagViewRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView relationTxt;

  /**
   * Must be a TextView in the layout; split, by contrast, is typed as plain View and accepts any
   * view class.
   */
  @NonNull
  public final TextView roleSplit;

  /**
   * The same LinearLayout that getRoot returns, taken by cast between the lookups rather than
   * searched for.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View split;

  @NonNull
  public final TextView valueTxt1;

  @NonNull
  public final TextView valueTxt2;

  private AiChatbotLayoutTagViewRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearBtn, @NonNull TextView relationTxt, @NonNull TextView roleSplit,
      @NonNull LinearLayout root, @NonNull View split, @NonNull TextView valueTxt1,
      @NonNull TextView valueTxt2) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.relationTxt = relationTxt;
    this.roleSplit = roleSplit;
    this.root = root;
    this.split = split;
    this.valueTxt1 = valueTxt1;
    this.valueTxt2 = valueTxt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotLayoutTagViewRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutTagViewRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; when attachToParent is
    // true, addView runs on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_tag_view_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutTagViewRelationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run clearBtn, relationTxt, roleSplit, split, valueTxt1, valueTxt2; e.g. if
    // relationTxt and valueTxt2 are both absent, only relationTxt is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.relationTxt;
      TextView relationTxt = ViewBindings.findChildViewById(rootView, id);
      if (relationTxt == null) {
        break missingId;
      }

      id = R.id.roleSplit;
      TextView roleSplit = ViewBindings.findChildViewById(rootView, id);
      if (roleSplit == null) {
        break missingId;
      }

      // id still holds roleSplit here, but the cast never yields null so no break follows; a root
      // that isn't a LinearLayout throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.valueTxt1;
      TextView valueTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt1 == null) {
        break missingId;
      }

      id = R.id.valueTxt2;
      TextView valueTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so both fields refer to one
      // object.
      return new AiChatbotLayoutTagViewRelationBinding((LinearLayout) rootView, clearBtn,
          relationTxt, roleSplit, root, split, valueTxt1, valueTxt2);
    }
    // Turns the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
