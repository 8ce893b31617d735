/*
 * Binds the create_story_content_chapter layout to typed references. The inflate overloads inflate
 * the layout resource and hand its root to bind. bind resolves twenty-one child views by id and
 * passes them, with the root, to the private constructor. No instance is built until every lookup
 * succeeds, so each public field is non-null for the life of the binding. Removing or renaming any
 * of these ids in the layout makes bind throw rather than return a partial binding.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.InputExpandEditView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.scene.adventure.R;

public final class CreateStoryContentChapterBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the view bind received, cast to ConstraintLayout. It is private
   * and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's descendants by the id constraintLayout, so it is a different view
   * from the root even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView imExpand;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final InputExpandEditView inputContent;

  @NonNull
  public final InputNumEdit inputDesc;

  @NonNull
  public final ImageView ivDescMore;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivInputContentMore;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final TextView selectChapterRoleTxt;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvChapterMark;

  @NonNull
  public final TextView tvCreateStory;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private, so bind is the only way to get an instance. Each argument is stored as given with no
   * checks, because bind has already rejected any missing view.
   */
  private CreateStoryContentChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView imExpand, @NonNull ImageView imMore, @NonNull InputExpandEditView inputContent,
      @NonNull InputNumEdit inputDesc, @NonNull ImageView ivDescMore, @NonNull ImageView ivFinish,
      @NonNull ImageView ivInputContentMore, @NonNull LinearLayout lin, @NonNull LinearLayout lin2,
      @NonNull LinearLayout linFinish, @NonNull FrameLayout picContainer,
      @NonNull TextView picTitle, @NonNull TextView selectChapterRoleTxt, @NonNull TextView textview,
      @NonNull TextView textview1, @NonNull TextView tvChapterMark, @NonNull TextView tvCreateStory,
      @NonNull TextView tvDes, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headerContainer = headerContainer;
    this.imExpand = imExpand;
    this.imMore = imMore;
    this.inputContent = inputContent;
    this.inputDesc = inputDesc;
    this.ivDescMore = ivDescMore;
    this.ivFinish = ivFinish;
    this.ivInputContentMore = ivInputContentMore;
    this.lin = lin;
    this.lin2 = lin2;
    this.linFinish = linFinish;
    this.picContainer = picContainer;
    this.picTitle = picTitle;
    this.selectChapterRoleTxt = selectChapterRoleTxt;
    this.textview = textview;
    this.textview1 = textview1;
    this.tvChapterMark = tvChapterMark;
    this.tvCreateStory = tvCreateStory;
    this.tvDes = tvDes;
    this.tvFinish = tvFinish;
  }

  /**
   * Returns the exact view passed to bind, which callers attach to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater gives the root no parent-generated layout params and
   * attaches it nowhere, so the caller must add it somewhere itself.
   */
  @NonNull
  public static CreateStoryContentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStoryContentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the root take layout params suited to parent
    // without being added. It also makes the call return the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.create_story_content_chapter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. If all children are found, the root is cast to
   * ConstraintLayout, so a root of any other type ends in a ClassCastException.
   */
  @NonNull
  public static CreateStoryContentChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup with its id.
    int id;
    // Each break skips the constructor call and falls through to the error code after the block.
    // The block otherwise ends in a return, so that code runs only after a failed lookup.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: the
      // earliest one in this sequence wins.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.im_expand;
      ImageView imExpand = ViewBindings.findChildViewById(rootView, id);
      if (imExpand == null) {
        break missingId;
      }

      id = R.id.im_more;
      ImageView imMore = ViewBindings.findChildViewById(rootView, id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.input_content;
      InputExpandEditView inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_desc;
      InputNumEdit inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.iv_desc_more;
      ImageView ivDescMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDescMore == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_input_content_more;
      ImageView ivInputContentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivInputContentMore == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_finish;
      LinearLayout linFinish = ViewBindings.findChildViewById(rootView, id);
      if (linFinish == null) {
        break missingId;
      }

      id = R.id.pic_container;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = ViewBindings.findChildViewById(rootView, id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.selectChapterRoleTxt;
      TextView selectChapterRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectChapterRoleTxt == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_chapter_mark;
      TextView tvChapterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterMark == null) {
        break missingId;
      }

      id = R.id.tv_create_story;
      TextView tvCreateStory = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStory == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed, so a missing child is
      // reported before a wrongly typed root.
      return new CreateStoryContentChapterBinding((ConstraintLayout) rootView, constraintLayout,
          headerContainer, imExpand, imMore, inputContent, inputDesc, ivDescMore, ivFinish,
          ivInputContentMore, lin, lin2, linFinish, picContainer, picTitle, selectChapterRoleTxt,
          textview, textview1, tvChapterMark, tvCreateStory, tvDes, tvFinish);
    }
    // Example: if only pic_title is absent, every lookup up to pic_container succeeds and id is
    // left as R.id.pic_title. The message then ends with that id's full resource name, in the form
    // package:id/pic_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
