/*
 * Binds the role_fragment_character_txt layout, whose root must be a RelativeLayout, to eight
 * typed child views held in final fields. inflate inflates without attaching, adds the root to the
 * parent when asked, and then calls bind. bind looks up each id in a fixed order and builds the
 * binding only when every view was found. Otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.scene.role.R;

public final class RoleFragmentCharacterTxtBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cardBg;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final View editBg;

  /**
   * Typed as the project's InputNumEdit widget, so the layout must declare that class for
   * et_appearance, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final InputNumEdit etAppearance;

  @NonNull
  public final LinearLayout linGenerate;

  @NonNull
  public final TextView oneClickGeneration;

  @NonNull
  public final TextView teCreateImg;

  @NonNull
  public final TextView text2;

  /**
   * Reached only from bind after all eight lookups succeed, which is why every field can be marked
   * non-null.
   */
  private RoleFragmentCharacterTxtBinding(@NonNull RelativeLayout rootView, @NonNull View cardBg,
      @NonNull ConstraintLayout clAll, @NonNull View editBg, @NonNull InputNumEdit etAppearance,
      @NonNull LinearLayout linGenerate, @NonNull TextView oneClickGeneration,
      @NonNull TextView teCreateImg, @NonNull TextView text2) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.clAll = clAll;
    this.editBg = editBg;
    this.etAppearance = etAppearance;
    this.linGenerate = linGenerate;
    this.oneClickGeneration = oneClickGeneration;
    this.teCreateImg = teCreateImg;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleFragmentCharacterTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleFragmentCharacterTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; when attachToParent is true the root is added below, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.role_fragment_character_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleFragmentCharacterTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block, skipping the constructor.
    missingId: {
      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.clAll;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.et_appearance;
      InputNumEdit etAppearance = ViewBindings.findChildViewById(rootView, id);
      if (etAppearance == null) {
        break missingId;
      }

      id = R.id.lin_generate;
      LinearLayout linGenerate = ViewBindings.findChildViewById(rootView, id);
      if (linGenerate == null) {
        break missingId;
      }

      id = R.id.one_click_generation;
      TextView oneClickGeneration = ViewBindings.findChildViewById(rootView, id);
      if (oneClickGeneration == null) {
        break missingId;
      }

      id = R.id.teCreateImg;
      TextView teCreateImg = ViewBindings.findChildViewById(rootView, id);
      if (teCreateImg == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a root of another type fails only after every
      // child was found.
      return new RoleFragmentCharacterTxtBinding((RelativeLayout) rootView, cardBg, clAll, editBg,
          etAppearance, linGenerate, oneClickGeneration, teCreateImg, text2);
    }
    // id is the first id that came back null, turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
