/*
 * Binds the input panel layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own, so the parent itself becomes the binding's root. inflate
 * adds the layout's views to that parent and then hands the parent to bind. bind looks up nine
 * views by id in a fixed order and keeps them in public final fields for callers to use. A binding
 * is built only if all nine are found; otherwise bind throws at the first one that is missing.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.scene.chat.widget.KeyboardHeightFrameLayout;
import com.allarel.dawn.aigc.scene.chat.widget.ViewPagerFixed;

public final class AieditInputPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ViewPagerFixed conversationExtViewPager;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KeyboardHeightFrameLayout extContainerContainerLayout;

  @NonNull
  public final ImageView extImageView;

  @NonNull
  public final View holder;

  @NonNull
  public final TextView inspireIcon;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final TextView storyIcon;

  private AieditInputPanelBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ViewPagerFixed conversationExtViewPager, @NonNull EditText editText,
      @NonNull KeyboardHeightFrameLayout extContainerContainerLayout,
      @NonNull ImageView extImageView, @NonNull View holder, @NonNull TextView inspireIcon,
      @NonNull LinearLayout setLayout, @NonNull TextView storyIcon) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.conversationExtViewPager = conversationExtViewPager;
    this.editText = editText;
    this.extContainerContainerLayout = extContainerContainerLayout;
    this.extImageView = extImageView;
    this.holder = holder;
    this.inspireIcon = inspireIcon;
    this.setLayout = setLayout;
    this.storyIcon = storyIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.aiedit_input_panel, parent);
    // bind runs on parent because the inflated views became its children. Its lookups therefore
    // search everything under parent, not only the views this call added.
    return bind(parent);
  }

  @NonNull
  public static AieditInputPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still names the
    // view that was not found. If several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.conversationExtViewPager;
      ViewPagerFixed conversationExtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conversationExtViewPager == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.extContainerContainerLayout;
      KeyboardHeightFrameLayout extContainerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extContainerContainerLayout == null) {
        break missingId;
      }

      id = R.id.extImageView;
      ImageView extImageView = ViewBindings.findChildViewById(rootView, id);
      if (extImageView == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.inspire_icon;
      TextView inspireIcon = ViewBindings.findChildViewById(rootView, id);
      if (inspireIcon == null) {
        break missingId;
      }

      id = R.id.setLayout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.story_icon;
      TextView storyIcon = ViewBindings.findChildViewById(rootView, id);
      if (storyIcon == null) {
        break missingId;
      }

      return new AieditInputPanelBinding(rootView, bgView, conversationExtViewPager, editText,
          extContainerContainerLayout, extImageView, holder, inspireIcon, setLayout, storyIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
