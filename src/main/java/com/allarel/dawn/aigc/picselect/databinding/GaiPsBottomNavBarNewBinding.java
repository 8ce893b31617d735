/*
 * Binds the gai_ps_bottom_nav_bar_new layout into an existing parent: inflate adds its views to
 * parent, then bind resolves five children by id under parent and keeps parent as the root. The
 * lookups run in declaration order, customLinerLayout first and selectTip last, and the first
 * absent view ends binding with a NullPointerException naming it. No binding object exists unless
 * all five views are present, so every public field is non-null once returned.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;

public final class GaiPsBottomNavBarNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout customLinerLayout;

  @NonNull
  public final TextView nextTip;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView selectTip;

  private GaiPsBottomNavBarNewBinding(@NonNull View rootView,
      @NonNull LinearLayout customLinerLayout, @NonNull TextView nextTip, @NonNull ImageView report,
      @NonNull TextView select, @NonNull TextView selectTip) {
    this.rootView = rootView;
    this.customLinerLayout = customLinerLayout;
    this.nextTip = nextTip;
    this.report = report;
    this.select = select;
    this.selectTip = selectTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsBottomNavBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached during inflation, no separate root is returned to bind, and
    // parent plays that role. Calling inflate twice on one parent therefore adds the views twice.
    inflater.inflate(R.layout.gai_ps_bottom_nav_bar_new, parent);
    return bind(parent);
  }

  @NonNull
  public static GaiPsBottomNavBarNewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.customLinerLayout;
      LinearLayout customLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLinerLayout == null) {
        break missingId;
      }

      id = R.id.nextTip;
      TextView nextTip = ViewBindings.findChildViewById(rootView, id);
      if (nextTip == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.selectTip;
      TextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }

      return new GaiPsBottomNavBarNewBinding(rootView, customLinerLayout, nextTip, report, select,
          selectTip);
    }
    // id is still set to the failed lookup, for example R.id.report when the ImageView is absent,
    // so the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
