/*
 * Binds the dialog_chat_re_write layout, a ConstraintLayout root with six required children that
 * include an AlignTextView label. Either inflate overload inflates unattached, optionally adds the
 * root to the parent, and then calls bind. bind resolves the children by id in declaration order
 * and throws a NullPointerException naming the first one absent. A binding that gets built
 * therefore never holds a null view.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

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

import com.allarel.dawn.aigc.base.widget.AlignTextView;
import com.allarel.dawn.aigc.scene.chat.R;

public final class DialogChatReWriteBinding implements ViewBinding {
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

  private DialogChatReWriteBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogChatReWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatReWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches the view. The parent, when
    // given, only supplies layout params, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_chat_re_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatReWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it set to the view that was not
    // found. With edReWrite, edit_bg and label present but te_left missing, the exception names
    // te_left.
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
      // findChildViewById returns the view typed by the assignment target. A view with this id
      // that is not an AlignTextView therefore fails with a ClassCastException rather than the
      // missing-view error.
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

      return new DialogChatReWriteBinding((ConstraintLayout) rootView, edReWrite, editBg, label,
          teLeft, teRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
