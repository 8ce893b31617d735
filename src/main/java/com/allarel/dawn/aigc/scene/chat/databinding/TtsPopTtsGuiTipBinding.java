/*
 * Binds the tip popup layout, a ConstraintLayout root holding two ImageViews and a TextView.
 * inflate builds the tree without attaching it, adds it to the parent if asked, then calls bind.
 * bind finds each child by id in a fixed order and returns one holder. A missing child stops it
 * with an exception that names that child's resource.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class TtsPopTtsGuiTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRabbit;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final TextView textView;

  private TtsPopTtsGuiTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRabbit,
      @NonNull ImageView splash, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivRabbit = ivRabbit;
    this.splash = splash;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtsPopTtsGuiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtsPopTtsGuiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The addView below does it instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tts_pop_tts_gui_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsPopTtsGuiTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it runs, so after a break id names exactly the child not found.
    // For example, if splash is missing, the message names splash and text_view is never searched.
    missingId: {
      id = R.id.ivRabbit;
      ImageView ivRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivRabbit == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new TtsPopTtsGuiTipBinding((ConstraintLayout) rootView, ivRabbit, splash, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
