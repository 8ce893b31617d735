/*
 * Binds the gai_ps_fragment_pic_select_content layout, whose root is a StateLayout that holds a
 * RecyclerPreloadView. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind finds the recycler by id and then exposes the root twice, through getRoot and through
 * selectContent. A missing recycler stops binding with a NullPointerException naming its id.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class GaiPsFragmentPicSelectContentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerPreloadView recycler;

  @NonNull
  public final StateLayout selectContent;

  private GaiPsFragmentPicSelectContentBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerPreloadView recycler, @NonNull StateLayout selectContent) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.selectContent = selectContent;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsFragmentPicSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsFragmentPicSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gai_ps_fragment_pic_select_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiPsFragmentPicSelectContentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerPreloadView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // selectContent is not looked up by id; it is the root itself. selectContent and getRoot
      // therefore return the same StateLayout object, and a change made through one shows in the
      // other.
      StateLayout selectContent = (StateLayout) rootView;

      return new GaiPsFragmentPicSelectContentBinding((StateLayout) rootView, recycler,
          selectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
