/*
 * Gives typed access to the views of the view_pic_layout layout. Inflation ends in bind. bind
 * looks up, in order, a CustomImgsView, a TextView and a LinearLayout by id and holds them with
 * the root LinearLayout. It throws naming the first id it cannot find.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView;
import com.allarel.dawn.aigc.reward.R;

public final class ViewPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the picselect library module; bind looks it up by id like the other views.
   */
  @NonNull
  public final CustomImgsView picImgsLayout;

  @NonNull
  public final TextView picMyTextView;

  @NonNull
  public final LinearLayout picSubLayout;

  private ViewPicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImgsView picImgsLayout, @NonNull TextView picMyTextView,
      @NonNull LinearLayout picSubLayout) {
    this.rootView = rootView;
    this.picImgsLayout = picImgsLayout;
    this.picMyTextView = picMyTextView;
    this.picSubLayout = picSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; it is added by addView afterwards so the method
    // returns the layout root. Passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks pic_imgsLayout, pic_myTextView and pic_subLayout in that order and stops at the first
    // that is null.
    missingId: {
      id = R.id.pic_imgsLayout;
      CustomImgsView picImgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (picImgsLayout == null) {
        break missingId;
      }

      id = R.id.pic_myTextView;
      TextView picMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (picMyTextView == null) {
        break missingId;
      }

      id = R.id.pic_subLayout;
      LinearLayout picSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (picSubLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ViewPicLayoutBinding((LinearLayout) rootView, picImgsLayout, picMyTextView,
          picSubLayout);
    }
    // Reports the id left in id by the failed lookup, in package:id/name form, for example ending
    // in id/pic_subLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
