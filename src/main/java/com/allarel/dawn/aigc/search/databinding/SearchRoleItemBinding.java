/*
 * Binds search_role_item, whose ConstraintLayout root holds a TopImageView cover, name,
 * description, fans and pay text views, and a horizontally scrolling row that contains a
 * LinearLayout for tags. The inflate overloads build the tree and call bind. bind resolves the
 * seven children in order and throws, naming the first missing one, so a returned binding has
 * every field set.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.TopImageView;
import com.allarel.dawn.aigc.search.R;

public final class SearchRoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopImageView coverView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView payView;

  /**
   * Its resource ID is tagGroup, unlike the snake_case IDs of the other children. The layout must
   * keep that exact ID or bind will fail.
   */
  @NonNull
  public final LinearLayout tagGroup;

  @NonNull
  public final HorizontalScrollView tagScroller;

  private SearchRoleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopImageView coverView, @NonNull TextView descView, @NonNull TextView fansView,
      @NonNull TextView nameView, @NonNull TextView payView, @NonNull LinearLayout tagGroup,
      @NonNull HorizontalScrollView tagScroller) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.descView = descView;
    this.fansView = fansView;
    this.nameView = nameView;
    this.payView = payView;
    this.tagGroup = tagGroup;
    this.tagScroller = tagScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root are not applied, and the view is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching layout params. The view is attached by the
    // explicit addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRoleItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block leaves id holding the ID whose lookup failed, and the code after
    // the block turns it into the exception message.
    missingId: {
      id = R.id.cover_view;
      TopImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      // name_view is also used by SearchRankListItemBinding. Each lookup searches only under the
      // given root, so the shared ID name does not make the two layouts' views clash.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.pay_view;
      TextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      LinearLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tag_scroller;
      HorizontalScrollView tagScroller = ViewBindings.findChildViewById(rootView, id);
      if (tagScroller == null) {
        break missingId;
      }

      // All seven lookups have succeeded. Casting the root throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new SearchRoleItemBinding((ConstraintLayout) rootView, coverView, descView, fansView,
          nameView, payView, tagGroup, tagScroller);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
