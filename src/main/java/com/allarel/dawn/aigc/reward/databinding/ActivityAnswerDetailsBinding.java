/*
 * Gives typed access to the views of the answer-details layout, whose root is a StateLayout, so
 * callers need no repeated id lookups. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a view that is already inflated. bind resolves each required
 * child id in a fixed order. It either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find. getRoot and the stateRoot field return the same root
 * object.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;

public final class ActivityAnswerDetailsBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; it is the same object as stateRoot.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUpPublisher;

  @NonNull
  public final ImageView ivWriteHeader;

  @NonNull
  public final LinearLayout linUpPublisher;

  @NonNull
  public final LinearLayout linWriteHeader;

  @NonNull
  public final RelativeLayout reRespondent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A StateLayout found by id beneath the root, so it is a different object from stateRoot, which
   * is the root itself.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final StateLayout stateRoot;

  @NonNull
  public final TextView tvUpPublisher;

  @NonNull
  public final TextView tvWriteHeader;

  private ActivityAnswerDetailsBinding(@NonNull StateLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivUpPublisher, @NonNull ImageView ivWriteHeader,
      @NonNull LinearLayout linUpPublisher, @NonNull LinearLayout linWriteHeader,
      @NonNull RelativeLayout reRespondent, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout state, @NonNull StateLayout stateRoot, @NonNull TextView tvUpPublisher,
      @NonNull TextView tvWriteHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivUpPublisher = ivUpPublisher;
    this.ivWriteHeader = ivWriteHeader;
    this.linUpPublisher = linUpPublisher;
    this.linWriteHeader = linWriteHeader;
    this.reRespondent = reRespondent;
    this.recyclerView = recyclerView;
    this.state = state;
    this.stateRoot = stateRoot;
    this.tvUpPublisher = tvUpPublisher;
    this.tvWriteHeader = tvWriteHeader;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_answer_details, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A lookup that succeeds falls through to the next one and finally to the return at the end of
    // this block. The first null breaks out with id still holding that view's id. For example, if
    // iv_more is absent, the later lookups are skipped and the error names iv_more even if other
    // views are also missing.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_up_publisher;
      ImageView ivUpPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivUpPublisher == null) {
        break missingId;
      }

      id = R.id.iv_write_header;
      ImageView ivWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteHeader == null) {
        break missingId;
      }

      id = R.id.lin_up_publisher;
      LinearLayout linUpPublisher = ViewBindings.findChildViewById(rootView, id);
      if (linUpPublisher == null) {
        break missingId;
      }

      id = R.id.lin_write_header;
      LinearLayout linWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (linWriteHeader == null) {
        break missingId;
      }

      id = R.id.re_respondent;
      RelativeLayout reRespondent = ViewBindings.findChildViewById(rootView, id);
      if (reRespondent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // This field is not looked up: it is the root, cast. A root that is not a StateLayout fails
      // here with ClassCastException instead of the missing-view error.
      StateLayout stateRoot = (StateLayout) rootView;

      id = R.id.tv_up_publisher;
      TextView tvUpPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvUpPublisher == null) {
        break missingId;
      }

      id = R.id.tv_write_header;
      TextView tvWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteHeader == null) {
        break missingId;
      }

      return new ActivityAnswerDetailsBinding((StateLayout) rootView, ivBack, ivMore, ivUpPublisher,
          ivWriteHeader, linUpPublisher, linWriteHeader, reRespondent, recyclerView, state,
          stateRoot, tvUpPublisher, tvWriteHeader);
    }
    // getResourceName gives the full package:type/entry name for the id, which makes the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
