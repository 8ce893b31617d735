/*
 * Binds the views of the dialog_aiedit_chat_re_write layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind finds each of the six required
 * children by id and either returns a binding holding all of them or throws, naming the first one
 * absent. The constructor is private, so bind is the only path to an instance, and each field is
 * set once there and never reassigned.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.base.widget.AlignTextView;

public final class DialogAieditChatReWriteBinding implements ViewBinding {
  /**
   * Not found by id: bind takes the view it was given and casts it. A root that is not a
   * ConstraintLayout therefore fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edReWrite;

  @NonNull
  public final View editBg;

  @NonNull
  public final AlignTextView label;

  @NonNull
  public final TextView teLeft;

  @NonNull
  public final TextView teRight;

  @NonNull
  public final TextView title;

  private DialogAieditChatReWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edReWrite, @NonNull View editBg, @NonNull AlignTextView label,
      @NonNull TextView teLeft, @NonNull TextView teRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.edReWrite = edReWrite;
    this.editBg = editBg;
    this.label = label;
    this.teLeft = teLeft;
    this.teRight = teRight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAieditChatReWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAieditChatReWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the returned binding wraps the inflated root
    // rather than the parent. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_aiedit_chat_re_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAieditChatReWriteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.edReWrite;
      EditText edReWrite = ViewBindings.findChildViewById(rootView, id);
      if (edReWrite == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.label;
      AlignTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.te_left;
      TextView teLeft = ViewBindings.findChildViewById(rootView, id);
      if (teLeft == null) {
        break missingId;
      }

      id = R.id.te_right;
      TextView teRight = ViewBindings.findChildViewById(rootView, id);
      if (teRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAieditChatReWriteBinding((ConstraintLayout) rootView, edReWrite, editBg,
          label, teLeft, teRight, title);
    }
    // Reached only through a break, with id holding the failing lookup. For example, with both
    // edit_bg and title absent, the checks stop at edit_bg and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
