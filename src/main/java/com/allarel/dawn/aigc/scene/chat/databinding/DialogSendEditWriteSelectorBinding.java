/*
 * Binds the dialog_send_edit_write_selector layout, a LinearLayout root also exposed as lineSend,
 * with three required TextView children: cancel, tvSend and tvSendAndContinue. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, and call bind. bind
 * resolves the children in that order and throws a NullPointerException naming the first absent
 * id.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class DialogSendEditWriteSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout lineSend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAndContinue;

  private DialogSendEditWriteSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout lineSend, @NonNull TextView tvSend,
      @NonNull TextView tvSendAndContinue) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineSend = lineSend;
    this.tvSend = tvSend;
    this.tvSendAndContinue = tvSendAndContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEditWriteSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEditWriteSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only provides layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_send_edit_write_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEditWriteSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the last looked-up resource id out of the block. So if cancel is present but
    // tvSend is not, the exception reports tvSend.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Casting the root needs no id. A root of another type throws ClassCastException here,
      // before tvSend is looked up.
      LinearLayout lineSend = (LinearLayout) rootView;

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendAndContinue;
      TextView tvSendAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAndContinue == null) {
        break missingId;
      }

      return new DialogSendEditWriteSelectorBinding((LinearLayout) rootView, cancel, lineSend,
          tvSend, tvSendAndContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
