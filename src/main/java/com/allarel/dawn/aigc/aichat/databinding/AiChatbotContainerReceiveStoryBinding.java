/*
 * Binds the ai_chatbot_container_receive_story layout: a ConstraintLayout with a loading frame, a
 * check box, a ViewStub for content and a LoadingDotView. inflate parses the layout and hands the
 * tree to bind. bind resolves the four ids in order and builds the binding only when all are
 * present. The stub is kept in a final field, so code that later inflates the real content must
 * work through that reference, and the view that replaces it has to be reached some other way.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;

public final class AiChatbotContainerReceiveStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseLoadingView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Holds the ViewStub itself; ViewStub.inflate removes the stub from the hierarchy and can run
   * only once, so after inflation this field points at a detached view rather than the inflated
   * content.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final LoadingDotView innerLoadingView;

  private AiChatbotContainerReceiveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseLoadingView, @NonNull AppCompatCheckBox checkbox,
      @NonNull ViewStub contentViewStub, @NonNull LoadingDotView innerLoadingView) {
    this.rootView = rootView;
    this.baseLoadingView = baseLoadingView;
    this.checkbox = checkbox;
    this.contentViewStub = contentViewStub;
    this.innerLoadingView = innerLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotContainerReceiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotContainerReceiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater does not attach; when attachToRoot is true the tree is added to parent below,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.ai_chatbot_container_receive_story, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotContainerReceiveStoryBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Order is base_loading_view, checkbox, contentViewStub, inner_loading_view; the earliest
      // absent id is the one reported.
      id = R.id.base_loading_view;
      FrameLayout baseLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      // Looking the stub up here only works before anything inflates it, since an inflated
      // ViewStub is no longer under rootView; binding a root whose stub was already used takes the
      // missing-view path.
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.inner_loading_view;
      // The cast to LoadingDotView on assignment throws ClassCastException if another view class
      // holds this id.
      LoadingDotView innerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (innerLoadingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four children were found.
      return new AiChatbotContainerReceiveStoryBinding((ConstraintLayout) rootView, baseLoadingView,
          checkbox, contentViewStub, innerLoadingView);
    }
    // Example: if everything but inner_loading_view is present, id equals R.id.inner_loading_view
    // and the message ends with id/inner_loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
