/*
 * Binds the follow-count note layout, whose only looked-up child is the follow-count TextView
 * inside a RelativeLayout root. inflate creates the tree and passes it to bind. bind returns the
 * wrapper, or throws a NullPointerException carrying the resource name of tv_follow_count when
 * that view is absent.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

@SuppressWarnings("ALL")
public final class FollowCountNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFollowCount;

  private FollowCountNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFollowCount) {
    this.rootView = rootView;
    this.tvFollowCount = tvFollowCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowCountNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowCountNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: parent only supplies layout params here. addView runs below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_count_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowCountNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      return new FollowCountNoteBinding((RelativeLayout) rootView, tvFollowCount);
    }
    // Reached only through the break above, so id still holds R.id.tv_follow_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
