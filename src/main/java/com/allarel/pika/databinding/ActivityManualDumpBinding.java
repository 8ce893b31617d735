/*
 * Inflates or wraps the activity_manual_dump layout and exposes its root LinearLayout plus three
 * required TextViews. inflate always ends in bind, and bind looks the three up in declaration
 * order before calling the private constructor, so the fields are never null once a binding
 * exists. A missing child ends in a NullPointerException that names its resource.
 */
package com.allarel.pika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.pika.R;

public final class ActivityManualDumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leakActivity;

  @NonNull
  public final TextView leakProcess;

  @NonNull
  public final TextView referenceChain;

  private ActivityManualDumpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leakActivity, @NonNull TextView leakProcess,
      @NonNull TextView referenceChain) {
    this.rootView = rootView;
    this.leakActivity = leakActivity;
    this.leakProcess = leakProcess;
    this.referenceChain = referenceChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualDumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, this returns the layout's root rather than the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_manual_dump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualDumpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If both leak_process and reference_chain are absent, only leak_process is reported, because
    // the break happens before id is reassigned.
    missingId: {
      id = R.id.leak_activity;
      TextView leakActivity = ViewBindings.findChildViewById(rootView, id);
      if (leakActivity == null) {
        break missingId;
      }

      id = R.id.leak_process;
      TextView leakProcess = ViewBindings.findChildViewById(rootView, id);
      if (leakProcess == null) {
        break missingId;
      }

      id = R.id.reference_chain;
      TextView referenceChain = ViewBindings.findChildViewById(rootView, id);
      if (referenceChain == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityManualDumpBinding((LinearLayout) rootView, leakActivity, leakProcess,
          referenceChain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
