/*
 * Binds the premimu_right_item layout, giving a RelativeLayout root with two image labels, a
 * SeekBar, a StarLineView, four text views (including tvConstranint and tvReminding) and a top bar
 * view. inflate and bind are the only ways to obtain an instance: inflate builds the tree from the
 * layout, then bind looks up each of the nine children by id. If any is absent bind throws, naming
 * the first one missing in its check order, so callers never see partially filled fields.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.my.member.widget.StarLineView;

public final class PremimuRightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewLabel;

  @NonNull
  public final ImageView imgPremiumLogo;

  /**
   * A plain SeekBar, so bind accepts any SeekBar subclass placed under seek_bar.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as StarLineView from the widget package, so the seek_bar-to-starLineView sequence in
   * bind depends on that custom class being used in the layout.
   */
  @NonNull
  public final StarLineView starLineView;

  @NonNull
  public final TextView tvConstranint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReminding;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final View vTopBar;

  private PremimuRightItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNewLabel,
      @NonNull ImageView imgPremiumLogo, @NonNull SeekBar seekBar, @NonNull StarLineView starLineView,
      @NonNull TextView tvConstranint, @NonNull TextView tvDesc, @NonNull TextView tvReminding,
      @NonNull TextView tvResourceName, @NonNull View vTopBar) {
    this.rootView = rootView;
    this.imgNewLabel = imgNewLabel;
    this.imgPremiumLogo = imgPremiumLogo;
    this.seekBar = seekBar;
    this.starLineView = starLineView;
    this.tvConstranint = tvConstranint;
    this.tvDesc = tvDesc;
    this.tvReminding = tvReminding;
    this.tvResourceName = tvResourceName;
    this.vTopBar = vTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremimuRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremimuRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflate build layout params suited to it, while attachToParent false
    // defers attaching to the addView below.
    View root = inflater.inflate(R.layout.premimu_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremimuRightItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves id on the failing lookup; the label scopes the nine locals so none of them
    // escape a failed bind.
    missingId: {
      id = R.id.img_new_label;
      ImageView imgNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgNewLabel == null) {
        break missingId;
      }

      id = R.id.img_premium_logo;
      ImageView imgPremiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumLogo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.starLineView;
      // The assignment casts to StarLineView, so a different view class with this id throws
      // ClassCastException instead of breaking to the error path.
      StarLineView starLineView = ViewBindings.findChildViewById(rootView, id);
      if (starLineView == null) {
        break missingId;
      }

      id = R.id.tv_constranint;
      TextView tvConstranint = ViewBindings.findChildViewById(rootView, id);
      if (tvConstranint == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reminding;
      TextView tvReminding = ViewBindings.findChildViewById(rootView, id);
      if (tvReminding == null) {
        break missingId;
      }

      id = R.id.tv_resource_name;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.v_top_bar;
      View vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) {
        break missingId;
      }

      // All nine children were found; the root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new PremimuRightItemBinding((RelativeLayout) rootView, imgNewLabel, imgPremiumLogo,
          seekBar, starLineView, tvConstranint, tvDesc, tvReminding, tvResourceName, vTopBar);
    }
    // Builds the message from the resource name of the first missing id, for example tv_desc if
    // that was the earliest absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
