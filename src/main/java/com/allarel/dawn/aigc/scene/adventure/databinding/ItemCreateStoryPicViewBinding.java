/*
 * Binds the item_create_story_pic_view layout, whose root is a FrameLayout, to three ImageView
 * descendants and one RoundCornerConstraintLayout. inflate builds the tree and hands it to bind,
 * which resolves addPic, img, picSelected and psIvDelete in that order. It throws on the first id
 * not found, so any returned instance has all four fields set.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout;
import com.allarel.dawn.aigc.scene.adventure.R;

public final class ItemCreateStoryPicViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RoundCornerConstraintLayout picSelected;

  @NonNull
  public final ImageView psIvDelete;

  private ItemCreateStoryPicViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView addPic,
      @NonNull ImageView img, @NonNull RoundCornerConstraintLayout picSelected,
      @NonNull ImageView psIvDelete) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.img = img;
    this.picSelected = picSelected;
    this.psIvDelete = psIvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateStoryPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateStoryPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_story_pic_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateStoryPicViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // A break from this block means a lookup returned null; only the first missing id of the four
    // is reported.
    missingId: {
      id = R.id.addPic;
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.picSelected;
      // The generic result is cast on assignment, so a view with this id that is not a
      // RoundCornerConstraintLayout throws ClassCastException.
      RoundCornerConstraintLayout picSelected = ViewBindings.findChildViewById(rootView, id);
      if (picSelected == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemCreateStoryPicViewBinding((FrameLayout) rootView, addPic, img, picSelected,
          psIvDelete);
    }
    // id still holds the lookup that failed, for example R.id.ps_iv_delete when only the delete
    // view is absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
