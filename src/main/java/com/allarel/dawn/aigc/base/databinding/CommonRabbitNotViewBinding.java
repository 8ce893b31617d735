/*
 * Adds the content of common_rabbit_not_view directly into a caller-supplied parent and binds the
 * ImageView and TextView found there. The root kept by the binding is that parent, so getRoot
 * returns the caller's own view rather than a newly created one.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonRabbitNotViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtView;

  private CommonRabbitNotViewBinding(@NonNull View rootView, @NonNull ImageView img,
      @NonNull TextView txtView) {
    this.rootView = rootView;
    this.img = img;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRabbitNotViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time. This check fails early with a
    // named exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why bind receives parent rather than the value inflate returns.
    inflater.inflate(R.layout.common_rabbit_not_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonRabbitNotViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.img;
      // Children are searched inside parent after inflation, so they must already be attached
      // there. img is checked before txtView.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      return new CommonRabbitNotViewBinding(rootView, img, txtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
