/*
 * Binds the create_story_top layout to typed references. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves twenty-four child views by id before calling the
 * private constructor. The root is stored twice: as the private rootLayout that getRoot returns
 * and as the public rootView field, both holding the same ConstraintLayout. Several fields use
 * custom or library view types such as RoundedImageView, NestedRecyclerView, RoleHorizontalView
 * and RoleMoreView. The layout must declare those exact classes at the matching ids for the typed
 * lookups in bind to succeed.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.allarel.dawn.aigc.scene.adventure.R;
import com.allarel.dawn.aigc.personal.viewholder.RoleHorizontalView;
import com.allarel.dawn.aigc.scene.adventure.view.RoleMoreView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CreateStoryTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, since bind passes
   * that one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  /**
   * Typed as a plain View, like expandView, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View expandView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView imExpand;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RoundedImageView imageviewPicTop;

  @NonNull
  public final LinearLayout linTop;

  /**
   * Declared as the app's NestedRecyclerView, not a plain RecyclerView, so the view at
   * list_flowLayout_top must be that subclass.
   */
  @NonNull
  public final NestedRecyclerView listFlowLayoutTop;

  @NonNull
  public final LinearLayout moreGroup;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RoleHorizontalView osl;

  @NonNull
  public final RecyclerView recyclerTop;

  /**
   * Public alias of the root rather than a child view, despite sitting among the child fields.
   * bind fills it from a cast of the same root that rootLayout receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView templateIntroduction;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topTemplateDesc;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final RoleMoreView tvMore;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvTopAll;

  /**
   * Private, so only bind creates instances. rootLayout and rootView arrive as the same object,
   * and every argument is stored without further checks.
   */
  private CreateStoryTopBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout constraintLayoutTop,
      @NonNull View divider, @NonNull View expandView, @NonNull RelativeLayout footerLayout,
      @NonNull ImageView imExpand, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull RoundedImageView imageviewPicTop, @NonNull LinearLayout linTop,
      @NonNull NestedRecyclerView listFlowLayoutTop, @NonNull LinearLayout moreGroup,
      @NonNull ImageView moreIcon, @NonNull RoleHorizontalView osl, @NonNull RecyclerView recyclerTop,
      @NonNull ConstraintLayout rootView, @NonNull TextView templateIntroduction,
      @NonNull TextView textView, @NonNull TextView topTemplateDesc, @NonNull LinearLayout topView,
      @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull RoleMoreView tvMore,
      @NonNull TextView tvTitleTop, @NonNull TextView tvTopAll) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.constraintLayoutTop = constraintLayoutTop;
    this.divider = divider;
    this.expandView = expandView;
    this.footerLayout = footerLayout;
    this.imExpand = imExpand;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageviewPicTop = imageviewPicTop;
    this.linTop = linTop;
    this.listFlowLayoutTop = listFlowLayoutTop;
    this.moreGroup = moreGroup;
    this.moreIcon = moreIcon;
    this.osl = osl;
    this.recyclerTop = recyclerTop;
    this.rootView = rootView;
    this.templateIntroduction = templateIntroduction;
    this.textView = textView;
    this.topTemplateDesc = topTemplateDesc;
    this.topView = topView;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvTitleTop = tvTitleTop;
    this.tvTopAll = tvTopAll;
  }

  /**
   * Returns the view bind was given, the same instance also exposed through the rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CreateStoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can use layout params from parent while the call still
    // returns the layout's root. That root, not parent, is what bind needs.
    View root = inflater.inflate(R.layout.create_story_top, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an inflated create_story_top root. It throws NullPointerException for a
   * missing child and ClassCastException if the root or a child has an unexpected type.
   */
  @NonNull
  public static CreateStoryTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup with its id.
    int id;
    // A break leaves this block with id still set to the failed lookup. Since the block otherwise
    // ends in a return, the code after it runs only on a missing view.
    missingId: {
      // When several views are missing, only the first in this sequence is reported. Fixing the
      // layout can therefore reveal further missing ids one at a time.
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.constraintLayout_top;
      ConstraintLayout constraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_view;
      View expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.im_expand;
      ImageView imExpand = ViewBindings.findChildViewById(rootView, id);
      if (imExpand == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageview_pic_top;
      RoundedImageView imageviewPicTop = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPicTop == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.list_flowLayout_top;
      // The lookup casts to the declared type, so a view of another class at this id throws
      // ClassCastException rather than producing the missing-view message.
      NestedRecyclerView listFlowLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (listFlowLayoutTop == null) {
        break missingId;
      }

      id = R.id.more_group;
      LinearLayout moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.osl;
      RoleHorizontalView osl = ViewBindings.findChildViewById(rootView, id);
      if (osl == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      // This cast runs partway through the lookups. If the root is not a ConstraintLayout, the
      // call fails here with ClassCastException, even when later children such as
      // template_introduction are also absent. A child missing earlier in the sequence is still
      // reported first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.template_introduction;
      TextView templateIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (templateIntroduction == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_templateDesc;
      TextView topTemplateDesc = ViewBindings.findChildViewById(rootView, id);
      if (topTemplateDesc == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RoleMoreView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_top_all;
      TextView tvTopAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAll == null) {
        break missingId;
      }

      // Casts the root again; both casts yield the same object, so rootLayout and rootView are
      // identical references.
      return new CreateStoryTopBinding((ConstraintLayout) rootView, bottomView, constraintLayoutTop,
          divider, expandView, footerLayout, imExpand, imageView, imageView1, imageviewPicTop,
          linTop, listFlowLayoutTop, moreGroup, moreIcon, osl, recyclerTop, rootView1,
          templateIntroduction, textView, topTemplateDesc, topView, tvCount, tvInfo, tvMore,
          tvTitleTop, tvTopAll);
    }
    // Example: if tv_more is absent, every lookup through tvInfo succeeds and id stays at
    // R.id.tv_more. The message then names that id by its full resource name, in the form
    // package:id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result, so callers can use
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
