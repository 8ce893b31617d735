/*
 * Binds the chat_inti_list_dialog layout: a ConstraintLayout root holding seven required children,
 * among them a RecyclerView and two ShapeableImageView avatars. inflate creates the view tree and
 * passes its root to bind. bind resolves the ids one by one and stops with an exception naming the
 * first id it cannot find. A returned binding is immutable and only holds these references.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.ChatIntiTopRoundedView;
import com.allarel.dawn.aigc.scene.chat.widget.IntiValueText;
import com.google.android.material.imageview.ShapeableImageView;

public final class ChatIntiListDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as ConstraintLayout so that getRoot can return the narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView explainImg;

  @NonNull
  public final TextView explainView;

  @NonNull
  public final IntiValueText intiValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView roleAvatar;

  @NonNull
  public final ChatIntiTopRoundedView top;

  @NonNull
  public final ShapeableImageView userAvatar;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private ChatIntiListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView explainImg, @NonNull TextView explainView,
      @NonNull IntiValueText intiValue, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView roleAvatar, @NonNull ChatIntiTopRoundedView top,
      @NonNull ShapeableImageView userAvatar) {
    this.rootView = rootView;
    this.explainImg = explainImg;
    this.explainView = explainView;
    this.intiValue = intiValue;
    this.recyclerView = recyclerView;
    this.roleAvatar = roleAvatar;
    this.top = top;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIntiListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams. Adding it happens below, so the method
    // returns the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.chat_inti_list_dialog, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIntiListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.explain_img;
      // findChildViewById searches below rootView and returns null on no match, which triggers the
      // break.
      ImageView explainImg = ViewBindings.findChildViewById(rootView, id);
      if (explainImg == null) {
        break missingId;
      }

      id = R.id.explain_view;
      TextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      id = R.id.inti_value;
      IntiValueText intiValue = ViewBindings.findChildViewById(rootView, id);
      if (intiValue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.role_avatar;
      ShapeableImageView roleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatar == null) {
        break missingId;
      }

      // The id is named top, and the view is typed ChatIntiTopRoundedView. A layout element with
      // this id but a different class would make the assignment throw ClassCastException.
      id = R.id.top;
      ChatIntiTopRoundedView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // All seven children exist at this point. The cast still fails if the root element is not a
      // ConstraintLayout.
      return new ChatIntiListDialogBinding((ConstraintLayout) rootView, explainImg, explainView,
          intiValue, recyclerView, roleAvatar, top, userAvatar);
    }
    // id holds the failed lookup. For example, a layout without user_avatar produces the message
    // Missing required view with ID: followed by the package and :id/user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
