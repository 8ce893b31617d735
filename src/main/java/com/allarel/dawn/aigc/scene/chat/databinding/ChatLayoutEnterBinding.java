/*
 * Binds the chat_layout_enter layout, whose children are inflated straight into a caller-given
 * parent, so that parent serves as the binding's root. inflate rejects a null parent, inflates
 * into it with attachment, and then binds against the parent. bind looks up seven required
 * children in a fixed order. It builds the binding only if all are present, and otherwise throws
 * with the missing id's resource name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatLayoutEnterBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, because the layout supplies no root view of its own
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dash;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView flowerDarkImg;

  @NonNull
  public final ImageView flowerLightImg;

  @NonNull
  public final ImageView lightImg;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView nameView;

  private ChatLayoutEnterBinding(@NonNull View rootView, @NonNull ImageView dash,
      @NonNull TextView descView, @NonNull ImageView flowerDarkImg,
      @NonNull ImageView flowerLightImg, @NonNull ImageView lightImg, @NonNull ImageView line,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.dash = dash;
    this.descView = descView;
    this.flowerDarkImg = flowerDarkImg;
    this.flowerLightImg = flowerLightImg;
    this.lightImg = lightImg;
    this.line = line;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutEnterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, since @NonNull alone does not prevent a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its child views are added under
    // parent and the returned value is parent itself.
    inflater.inflate(R.layout.chat_layout_enter, parent);
    // Binding parent is correct because the new children sit beneath it. getRoot will return
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break carries the failing id. With dash through
    // light_img found and line missing, id is R.id.line at the throw.
    missingId: {
      id = R.id.dash;
      ImageView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.flower_dark_img;
      ImageView flowerDarkImg = ViewBindings.findChildViewById(rootView, id);
      if (flowerDarkImg == null) {
        break missingId;
      }

      id = R.id.flower_light_img;
      ImageView flowerLightImg = ViewBindings.findChildViewById(rootView, id);
      if (flowerLightImg == null) {
        break missingId;
      }

      id = R.id.light_img;
      ImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is stored as a plain View without a cast, so any container passed to bind is
      // accepted.
      return new ChatLayoutEnterBinding(rootView, dash, descView, flowerDarkImg, flowerLightImg,
          lightImg, line, nameView);
    }
    // Reached only through a break, turning the remembered id into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
