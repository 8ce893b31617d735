/*
 * Wraps the view tree of the dialog_role_manager layout in one object whose public final fields
 * point at four TextViews, a LinearLayout and four plain Views inside it. Either inflate overload
 * builds the tree and passes its root to bind, which looks up every required child by id and only
 * then calls the private constructor; bind also works on a tree inflated elsewhere. The references
 * never change after construction, so a binding belongs to the one tree it was made from.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogRoleManagerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout lineRoleManager;

  @NonNull
  public final TextView tvEditRole;

  @NonNull
  public final TextView tvEditRoleEncounter;

  @NonNull
  public final TextView tvEditRoleWork;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View viewSite;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DialogRoleManagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout lineRoleManager, @NonNull TextView tvEditRole,
      @NonNull TextView tvEditRoleEncounter, @NonNull TextView tvEditRoleWork, @NonNull View vLine,
      @NonNull View vLine1, @NonNull View vLine3, @NonNull View viewSite) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineRoleManager = lineRoleManager;
    this.tvEditRole = tvEditRole;
    this.tvEditRoleEncounter = tvEditRoleEncounter;
    this.tvEditRoleWork = tvEditRoleWork;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine3 = vLine3;
    this.viewSite = viewSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_ attributes have nothing to build layout params from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent; the
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_role_manager, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if cancel and v_line3 are both absent the message names
      // cancel and the later ids are never checked.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lineRoleManager;
      LinearLayout lineRoleManager = ViewBindings.findChildViewById(rootView, id);
      if (lineRoleManager == null) {
        break missingId;
      }

      id = R.id.tvEditRole;
      TextView tvEditRole = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRole == null) {
        break missingId;
      }

      id = R.id.tvEditRoleEncounter;
      TextView tvEditRoleEncounter = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRoleEncounter == null) {
        break missingId;
      }

      id = R.id.tvEditRoleWork;
      TextView tvEditRoleWork = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRoleWork == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.view_site;
      View viewSite = ViewBindings.findChildViewById(rootView, id);
      if (viewSite == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the cast runs last, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new DialogRoleManagerBinding((RelativeLayout) rootView, cancel, lineRoleManager,
          tvEditRole, tvEditRoleEncounter, tvEditRoleWork, vLine, vLine1, vLine3, viewSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
