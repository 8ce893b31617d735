/*
 * Turns the scanning screen layout into one object whose final fields hold its typed child views.
 * A caller either calls inflate, which inflates R.layout.activity_scanning, may add it to a parent
 * and then binds it, or passes an existing root to bind. bind looks up every required child by id
 * in a fixed order and stops at the first one it cannot find, so a returned instance never holds a
 * null view. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.allarel.dawn.aigc.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scan.R;
import com.allarel.dawn.aigc.scan.spi.view.CustomGestureDetectorView;

public final class ActivityScanningBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGestureDetectorView gestureDetectorView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivScanLine;

  @NonNull
  public final ConstraintLayout layoutFunction;

  @NonNull
  public final LinearLayout lineCameraTip;

  @NonNull
  public final LinearLayout lineFileScaneTip;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlStartCamera;

  @NonNull
  public final TextView teConfirm;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGestureDetectorView gestureDetectorView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash, @NonNull ImageView ivScanLine,
      @NonNull ConstraintLayout layoutFunction, @NonNull LinearLayout lineCameraTip,
      @NonNull LinearLayout lineFileScaneTip, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlStartCamera, @NonNull TextView teConfirm) {
    this.rootView = rootView;
    this.gestureDetectorView = gestureDetectorView;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivScanLine = ivScanLine;
    this.layoutFunction = layoutFunction;
    this.lineCameraTip = lineCameraTip;
    this.lineFileScaneTip = lineFileScaneTip;
    this.previewView = previewView;
    this.rlStartCamera = rlStartCamera;
    this.teConfirm = teConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be applied, but attach is always false here;
    // attaching is done by the explicit addView below, and that call throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break skips the return and falls through to the throw; e.g. if iv_flash is absent,
    // gestureDetectorView, iv_album and iv_close were found and id equals R.id.iv_flash.
    missingId: {
      id = R.id.gestureDetectorView;
      // The id is searched among rootView's descendants, and the declared variable type decides
      // the type the result is treated as.
      CustomGestureDetectorView gestureDetectorView = ViewBindings.findChildViewById(rootView, id);
      if (gestureDetectorView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.layoutFunction;
      ConstraintLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.line_camera_tip;
      LinearLayout lineCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (lineCameraTip == null) {
        break missingId;
      }

      id = R.id.line_file_scane_tip;
      LinearLayout lineFileScaneTip = ViewBindings.findChildViewById(rootView, id);
      if (lineFileScaneTip == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_start_camera;
      RelativeLayout rlStartCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlStartCamera == null) {
        break missingId;
      }

      id = R.id.te_confirm;
      TextView teConfirm = ViewBindings.findChildViewById(rootView, id);
      if (teConfirm == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ActivityScanningBinding((ConstraintLayout) rootView, gestureDetectorView, ivAlbum,
          ivClose, ivFlash, ivScanLine, layoutFunction, lineCameraTip, lineFileScaneTip, previewView,
          rlStartCamera, teConfirm);
    }
    // Converts the numeric id into its resource name, so the message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
