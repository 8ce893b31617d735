/*
 * Wraps the views of the gai_member_gui_new_dialog layout so callers reach them through typed
 * fields instead of repeated id lookups. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already have. bind finds each of the six
 * child views by id and constructs the instance only after all of them are found, so every public
 * field is non-null once an instance exists. The root must be a RelativeLayout, because bind casts
 * it.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class GaiMemberGuiNewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloneRabbit;

  @NonNull
  public final RelativeLayout rlClone;

  @NonNull
  public final TextView teClone;

  @NonNull
  public final TextView teExperience;

  @NonNull
  public final TextView teNewIntro;

  @NonNull
  public final TextView tvTitle;

  private GaiMemberGuiNewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloneRabbit, @NonNull RelativeLayout rlClone,
      @NonNull TextView teClone, @NonNull TextView teExperience, @NonNull TextView teNewIntro,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloneRabbit = ivCloneRabbit;
    this.rlClone = rlClone;
    this.teClone = teClone;
    this.teExperience = teExperience;
    this.teNewIntro = teNewIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiMemberGuiNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiMemberGuiNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is left to addView. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gai_member_gui_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiMemberGuiNewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out with id naming
    // exactly that view. For example, if ivCloneRabbit and rlClone are found but teClone is not,
    // id is R.id.teClone and the later views are never searched.
    missingId: {
      id = R.id.iv_clone_rabbit;
      ImageView ivCloneRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneRabbit == null) {
        break missingId;
      }

      id = R.id.rlClone;
      RelativeLayout rlClone = ViewBindings.findChildViewById(rootView, id);
      if (rlClone == null) {
        break missingId;
      }

      id = R.id.teClone;
      TextView teClone = ViewBindings.findChildViewById(rootView, id);
      if (teClone == null) {
        break missingId;
      }

      id = R.id.te_experience;
      TextView teExperience = ViewBindings.findChildViewById(rootView, id);
      if (teExperience == null) {
        break missingId;
      }

      id = R.id.teNewIntro;
      TextView teNewIntro = ViewBindings.findChildViewById(rootView, id);
      if (teNewIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GaiMemberGuiNewDialogBinding((RelativeLayout) rootView, ivCloneRabbit, rlClone,
          teClone, teExperience, teNewIntro, tvTitle);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
