/*
 * Binds the ten child views of the TTS tone option layout to typed public fields. inflate places
 * the layout's views directly inside the given parent and then calls bind on that parent, so the
 * parent becomes the root. bind resolves each id in turn and either builds the binding with all
 * ten views or throws a NullPointerException naming the first id it could not find.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.tts.TtsRightsTag;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the view {@link R.layout#chat_tts_tone_option}.
 */
public final class ChatTtsToneOptionBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView asideOpenLabel;

  @NonNull
  public final AppCompatCheckBox asideOpenView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TtsRightsTag rightIcon;

  @NonNull
  public final TextView toneView;

  /**
   * Only bind calls this, after confirming every view exists, so no field of a constructed binding
   * is null.
   */
  private ChatTtsToneOptionBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull TextView asideOpenLabel, @NonNull AppCompatCheckBox asideOpenView,
      @NonNull ShapeableImageView avatarView, @NonNull LinearLayout line, @NonNull View line1,
      @NonNull View line2, @NonNull TextView nameView, @NonNull TtsRightsTag rightIcon,
      @NonNull TextView toneView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.asideOpenLabel = asideOpenLabel;
    this.asideOpenView = asideOpenView;
    this.avatarView = avatarView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.nameView = nameView;
    this.rightIcon = rightIcon;
    this.toneView = toneView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it needs a parent, because the layout's views are added into an
   * existing parent rather than under a new root.
   */
  @NonNull
  public static ChatTtsToneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time guard, since the annotation alone does not stop a null argument from reaching the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is what lets bind(parent) find them.
    inflater.inflate(R.layout.chat_tts_tone_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatTtsToneOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out here, so later ids are never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.aside_open_label;
      TextView asideOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (asideOpenLabel == null) {
        break missingId;
      }

      id = R.id.aside_open_view;
      AppCompatCheckBox asideOpenView = ViewBindings.findChildViewById(rootView, id);
      if (asideOpenView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // line_1 and line_2 are held as plain View, so any view type carrying those ids satisfies
      // bind.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.right_icon;
      TtsRightsTag rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tone_view;
      TextView toneView = ViewBindings.findChildViewById(rootView, id);
      if (toneView == null) {
        break missingId;
      }

      // All ten lookups succeeded.
      return new ChatTtsToneOptionBinding(rootView, arrow, asideOpenLabel, asideOpenView,
          avatarView, line, line1, line2, nameView, rightIcon, toneView);
    }
    // Example: if aside_open_view is the only absent id, arrow and aside_open_label are found
    // first, id is left at R.id.aside_open_view, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
