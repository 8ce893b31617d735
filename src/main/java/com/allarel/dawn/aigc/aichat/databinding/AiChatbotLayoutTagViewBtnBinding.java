/*
 * Inflates ai_chatbot_layout_tag_view_btn, a LinearLayout with a clear image and a value text, and
 * binds them to final fields. inflate passes the new root to bind, which finds clearBtn and
 * valueTxt by id, exposes the root itself again as the root field, and throws naming the first id
 * not found.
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

public final class AiChatbotLayoutTagViewBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  /**
   * The same LinearLayout object that getRoot returns, taken by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView valueTxt;

  private AiChatbotLayoutTagViewBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearBtn, @NonNull LinearLayout root, @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.root = root;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotLayoutTagViewBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutTagViewBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_tag_view_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutTagViewBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // clearBtn is checked before valueTxt, so if both are missing the message names clearBtn.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      // No search and no change to id, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      return new AiChatbotLayoutTagViewBtnBinding((LinearLayout) rootView, clearBtn, root,
          valueTxt);
    }
    // Turns the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
