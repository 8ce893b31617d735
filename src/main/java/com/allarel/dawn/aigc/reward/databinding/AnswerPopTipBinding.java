/*
 * Wraps the views of the answer_pop_tip layout in typed fields: an ImageView, a LinearLayout and a
 * TextView under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the three child ids in order and returns a binding only when all three are present.
 * Otherwise it throws a NullPointerException that names the first id missing.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class AnswerPopTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRabbit;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView textView;

  private AnswerPopTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRabbit,
      @NonNull LinearLayout lin, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivRabbit = ivRabbit;
    this.lin = lin;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerPopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerPopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. It is attached below when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerPopTipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search stops at the first absent view. If ivRabbit and text_view are both absent, only
    // ivRabbit is named.
    missingId: {
      id = R.id.ivRabbit;
      ImageView ivRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivRabbit == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The three lookups above search only its
      // descendants.
      return new AnswerPopTipBinding((ConstraintLayout) rootView, ivRabbit, lin, textView);
    }
    // Builds the full package:type/entry name of the id that failed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
