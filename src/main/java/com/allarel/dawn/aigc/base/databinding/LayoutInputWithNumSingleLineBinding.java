/*
 * Binds the single-line variant of the numbered input: a CustomEdit plus a tip row with current
 * and maximum counters, inflated into a caller's parent, with no delete icon. The parent becomes
 * the root. bind looks up four children and either returns a holder with all of them or throws
 * naming the first one absent.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class LayoutInputWithNumSingleLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView curInputTip;

  @NonNull
  public final CustomEdit inputEdit;

  @NonNull
  public final LinearLayout inputTipLayout;

  @NonNull
  public final TextView maxInputTip;

  private LayoutInputWithNumSingleLineBinding(@NonNull View rootView,
      @NonNull TextView curInputTip, @NonNull CustomEdit inputEdit,
      @NonNull LinearLayout inputTipLayout, @NonNull TextView maxInputTip) {
    this.rootView = rootView;
    this.curInputTip = curInputTip;
    this.inputEdit = inputEdit;
    this.inputTipLayout = inputTipLayout;
    this.maxInputTip = maxInputTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputWithNumSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout's views can be neither hosted nor
    // found without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content lands inside parent, so parent is what bind searches and what getRoot later
    // returns.
    inflater.inflate(R.layout.layout_input_with_num_single_line, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputWithNumSingleLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.curInputTip;
      TextView curInputTip = ViewBindings.findChildViewById(rootView, id);
      if (curInputTip == null) {
        break missingId;
      }

      // Unlike the multi-line numbered input, no delete id is checked, so this layout binds
      // without one.
      id = R.id.inputEdit;
      CustomEdit inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputTipLayout;
      LinearLayout inputTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTipLayout == null) {
        break missingId;
      }

      id = R.id.maxInputTip;
      TextView maxInputTip = ViewBindings.findChildViewById(rootView, id);
      if (maxInputTip == null) {
        break missingId;
      }

      // All four lookups must succeed to reach this line; a layout missing only inputTipLayout
      // yields a message naming inputTipLayout.
      return new LayoutInputWithNumSingleLineBinding(rootView, curInputTip, inputEdit, inputTipLayout,
          maxInputTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
