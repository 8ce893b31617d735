/*
 * Binds the aiedit_chat_layout_enter layout, whose views are inflated straight into a caller's
 * parent, so the holder's root is that parent rather than a new view. inflate adds the layout's
 * children to the parent and then runs bind on the parent. bind looks up seven views by id and
 * stores them in final fields. Any missing id stops the lookups and throws a NullPointerException
 * naming it.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditChatLayoutEnterBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever container the caller supplied, not a view created
   * by this layout.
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

  private AieditChatLayoutEnterBinding(@NonNull View rootView, @NonNull ImageView dash,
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
  public static AieditChatLayoutEnterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test gives a null parent a clear
    // "parent" message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to it, so there is no
    // detached root to return.
    inflater.inflate(R.layout.aiedit_chat_layout_enter, parent);
    // Lookups search all of the parent's children, including any it already held before this
    // inflation.
    return bind(parent);
  }

  @NonNull
  public static AieditChatLayoutEnterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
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

      // No cast is made, so any View type is accepted as the root.
      return new AieditChatLayoutEnterBinding(rootView, dash, descView, flowerDarkImg,
          flowerLightImg, lightImg, line, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
