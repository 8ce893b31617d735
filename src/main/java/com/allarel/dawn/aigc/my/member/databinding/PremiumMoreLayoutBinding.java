/*
 * Binds the premium_more_layout layout, a RelativeLayout root with a divider line and two text
 * views, tvContact and tvUnsuscribe. inflate builds the tree from the layout and calls bind, which
 * looks up the three children by id and throws on the first absent one, so every instance holds
 * all three views.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class PremiumMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvUnsuscribe;

  /**
   * Called only by bind once all three lookups are non-null.
   */
  private PremiumMoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View line2,
      @NonNull TextView tvContact, @NonNull TextView tvUnsuscribe) {
    this.rootView = rootView;
    this.line2 = line2;
    this.tvContact = tvContact;
    this.tvUnsuscribe = tvUnsuscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens via addView below when the
    // flag is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumMoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id on that view, so the message names the first of line2,
    // tv_contact, tv_unsuscribe that is missing.
    missingId: {
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_unsuscribe;
      TextView tvUnsuscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsuscribe == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type fails the cast with
      // ClassCastException.
      return new PremiumMoreLayoutBinding((RelativeLayout) rootView, line2, tvContact, tvUnsuscribe);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
