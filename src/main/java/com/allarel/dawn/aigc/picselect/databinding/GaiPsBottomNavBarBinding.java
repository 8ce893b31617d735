/*
 * Binds the gai_ps_bottom_nav_bar layout, whose views are inflated directly into a caller-supplied
 * parent rather than into a standalone root. inflate attaches the content to parent and then calls
 * bind on parent, so getRoot returns that parent and every field is found by id under it. bind
 * checks the three children in a fixed order and throws on the first one not found.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class GaiPsBottomNavBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final MediumBoldTextView psTvEditor;

  @NonNull
  public final MediumBoldTextView psTvPreview;

  private GaiPsBottomNavBarBinding(@NonNull View rootView, @NonNull CheckBox cbOriginal,
      @NonNull MediumBoldTextView psTvEditor, @NonNull MediumBoldTextView psTvPreview) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.psTvEditor = psTvEditor;
    this.psTvPreview = psTvPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once. That is why parent
    // cannot be null here and why bind searches parent instead of a returned root.
    inflater.inflate(R.layout.gai_ps_bottom_nav_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static GaiPsBottomNavBarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.ps_tv_editor;
      MediumBoldTextView psTvEditor = ViewBindings.findChildViewById(rootView, id);
      if (psTvEditor == null) {
        break missingId;
      }

      id = R.id.ps_tv_preview;
      MediumBoldTextView psTvPreview = ViewBindings.findChildViewById(rootView, id);
      if (psTvPreview == null) {
        break missingId;
      }

      return new GaiPsBottomNavBarBinding(rootView, cbOriginal, psTvEditor, psTvPreview);
    }
    // id still holds the last lookup attempted, so if ps_tv_editor is absent the message resolves
    // R.id.ps_tv_editor. getResourceName gives its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
