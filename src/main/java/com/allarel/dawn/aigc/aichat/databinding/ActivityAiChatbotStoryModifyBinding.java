/*
 * Ties a layout whose top view is a ConstraintLayout to code: it inflates that layout, or accepts
 * an inflated tree, finds twenty-two child views by id and stores them as final public fields
 * beside the root. Every inflate path ends in bind, and bind checks each required view in a fixed
 * order. The first view that is absent stops the lookup and raises an error carrying its resource
 * name. A returned object therefore has every field filled and keeps the same view references for
 * as long as it lives.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.input.InputPanel;
import com.allarel.dawn.aigc.aichat.widget.FunctionLayout;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;
import com.allarel.dawn.aigc.base.widget.CustomEdit;
import com.allarel.dawn.aigc.base.widget.InputAwareLayout;
import com.allarel.dawn.aigc.picselect.lib.widget.ImageGrideLayout;

/**
 * Holds one view reference per required id, with no behaviour beyond construction and getRoot.
 */
public final class ActivityAiChatbotStoryModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches its own type's name. In an expression, the simple name FunctionLayout
   * refers to this field, because Java prefers a variable over a type of the same name; static
   * members of that class would need its qualified name inside this class.
   */
  @NonNull
  public final FunctionLayout FunctionLayout;

  @NonNull
  public final NestedScrollView autoScrollLayout;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final TextView blockTxt;

  @NonNull
  public final CustomEdit contentText;

  @NonNull
  public final ConstraintLayout funcLayout;

  @NonNull
  public final ImageGrideLayout imgGride;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final View loadingMargin;

  /**
   * Looked up under the id loading_view, unlike the camel-case ids around it; the field name is
   * that id written in camel case, so search the layout for loading_view.
   */
  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView nextblock;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final TextView pageTxt;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final ImageView preblock;

  /**
   * Despite its name, this is found by id below the root, so it is a descendant of getRoot and not
   * the root itself; its declared type is InputAwareLayout.
   */
  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final TextView saveBtn;

  /**
   * A ConstraintLayout found below the root and separate from rootView, even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private constructor; bind is its only caller and passes views it has already checked.
   */
  private ActivityAiChatbotStoryModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionLayout FunctionLayout, @NonNull NestedScrollView autoScrollLayout,
      @NonNull LinearLayout blockLayout, @NonNull TextView blockTxt, @NonNull CustomEdit contentText,
      @NonNull ConstraintLayout funcLayout, @NonNull ImageGrideLayout imgGride,
      @NonNull InputPanel inputPanel, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull View loadingMargin, @NonNull LoadingDotView loadingView, @NonNull ImageView nextBtn,
      @NonNull ImageView nextblock, @NonNull LinearLayout pageLayout, @NonNull TextView pageTxt,
      @NonNull ImageView preBtn, @NonNull ImageView preblock,
      @NonNull InputAwareLayout rootLinearLayout, @NonNull TextView saveBtn,
      @NonNull ConstraintLayout title, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.FunctionLayout = FunctionLayout;
    this.autoScrollLayout = autoScrollLayout;
    this.blockLayout = blockLayout;
    this.blockTxt = blockTxt;
    this.contentText = contentText;
    this.funcLayout = funcLayout;
    this.imgGride = imgGride;
    this.inputPanel = inputPanel;
    this.ivBack = ivBack;
    this.line = line;
    this.loadingMargin = loadingMargin;
    this.loadingView = loadingView;
    this.nextBtn = nextBtn;
    this.nextblock = nextblock;
    this.pageLayout = pageLayout;
    this.pageTxt = pageTxt;
    this.preBtn = preBtn;
    this.preblock = preblock;
    this.rootLinearLayout = rootLinearLayout;
    this.saveBtn = saveBtn;
    this.title = title;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotStoryModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotStoryModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent size the root's layout params while the
    // return value stays the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_story_modify, parent, false);
    // parent is dereferenced when attachToParent is true, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotStoryModifyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Twenty-two lookups follow in fixed order. Each sets id before searching, so on a miss the
    // break leaves id naming exactly the view that was absent.
    missingId: {
      id = R.id.FunctionLayout;
      // Searches only rootView's descendants; a match of a different class fails the implicit cast
      // with ClassCastException instead of taking the missing-view path.
      FunctionLayout FunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (FunctionLayout == null) {
        break missingId;
      }

      id = R.id.autoScrollLayout;
      NestedScrollView autoScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollLayout == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.blockTxt;
      TextView blockTxt = ViewBindings.findChildViewById(rootView, id);
      if (blockTxt == null) {
        break missingId;
      }

      id = R.id.contentText;
      CustomEdit contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.funcLayout;
      ConstraintLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.imgGride;
      ImageGrideLayout imgGride = ViewBindings.findChildViewById(rootView, id);
      if (imgGride == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      InputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingMargin;
      View loadingMargin = ViewBindings.findChildViewById(rootView, id);
      if (loadingMargin == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextblock;
      ImageView nextblock = ViewBindings.findChildViewById(rootView, id);
      if (nextblock == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pageTxt;
      TextView pageTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageTxt == null) {
        break missingId;
      }

      id = R.id.preBtn;
      ImageView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.preblock;
      ImageView preblock = ViewBindings.findChildViewById(rootView, id);
      if (preblock == null) {
        break missingId;
      }

      id = R.id.rootLinearLayout;
      InputAwareLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast only once all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityAiChatbotStoryModifyBinding((ConstraintLayout) rootView, FunctionLayout,
          autoScrollLayout, blockLayout, blockTxt, contentText, funcLayout, imgGride, inputPanel,
          ivBack, line, loadingMargin, loadingView, nextBtn, nextblock, pageLayout, pageTxt, preBtn,
          preblock, rootLinearLayout, saveBtn, title, titleTxt);
    }
    // Reached only through a break. Example: if FunctionLayout through imgGride are found but
    // inputPanel is not, id equals R.id.inputPanel and the exception message ends with its
    // resource name; the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
