/*
 * Binds the views of the frg_role_two_item layout, whose root is a ConstraintLayout, to typed
 * final fields. The inflate methods inflate that layout and hand its root to bind, and bind can
 * also be called on a view already inflated from it. bind resolves every child by ID in a fixed
 * order and throws NullPointerException naming the first missing ID, so a returned binding has no
 * null field. Most fields come in seven groups numbered 1 to 4, plus five single views.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.scene.role.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All 33 child fields are public and final. They are assigned once in the private constructor,
 * which only bind reaches after every lookup has succeeded.
 */
public final class FrgRoleTwoItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, as the ViewBinding interface requires. The child views,
   * by contrast, are read straight from the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each numbered group keeps its four views as separate fields rather than an array, so code that
   * picks a view by number has to map that number to the matching field itself.
   */
  @NonNull
  public final BlurView blur1Report;

  @NonNull
  public final BlurView blur2Report;

  @NonNull
  public final BlurView blur3Report;

  @NonNull
  public final BlurView blur4Report;

  @NonNull
  public final ImageView im1Report;

  @NonNull
  public final ImageView im2Report;

  @NonNull
  public final ImageView im3Report;

  @NonNull
  public final ImageView im4Report;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final RoundedImageView image4;

  @NonNull
  public final ImageView imageviewError;

  @NonNull
  public final LinearLayout lin1Error;

  @NonNull
  public final LinearLayout lin2Error;

  @NonNull
  public final LinearLayout lin3Error;

  @NonNull
  public final LinearLayout lin4Error;

  @NonNull
  public final LinearLayout lottieView1;

  @NonNull
  public final LinearLayout lottieView2;

  @NonNull
  public final LinearLayout lottieView3;

  @NonNull
  public final LinearLayout lottieView4;

  @NonNull
  public final RelativeLayout reError;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView teTryAgain;

  @NonNull
  public final TextView textviewError;

  /**
   * Required like every other field, so a layout without vertical_guideline makes bind throw even
   * if no caller reads this field.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Typed as plain View, so the cast after lookup places no subclass demand on these four, and any
   * view class carrying the ID is accepted.
   */
  @NonNull
  public final View view1Selected;

  @NonNull
  public final View view2Selected;

  @NonNull
  public final View view3Selected;

  @NonNull
  public final View view4Selected;

  /**
   * Only copies references into fields. Argument order must match the call at the end of bind
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FrgRoleTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blur1Report, @NonNull BlurView blur2Report, @NonNull BlurView blur3Report,
      @NonNull BlurView blur4Report, @NonNull ImageView im1Report, @NonNull ImageView im2Report,
      @NonNull ImageView im3Report, @NonNull ImageView im4Report, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull RoundedImageView image4, @NonNull ImageView imageviewError,
      @NonNull LinearLayout lin1Error, @NonNull LinearLayout lin2Error,
      @NonNull LinearLayout lin3Error, @NonNull LinearLayout lin4Error,
      @NonNull LinearLayout lottieView1, @NonNull LinearLayout lottieView2,
      @NonNull LinearLayout lottieView3, @NonNull LinearLayout lottieView4,
      @NonNull RelativeLayout reError, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView teTryAgain,
      @NonNull TextView textviewError, @NonNull Guideline verticalGuideline,
      @NonNull View view1Selected, @NonNull View view2Selected, @NonNull View view3Selected,
      @NonNull View view4Selected) {
    this.rootView = rootView;
    this.blur1Report = blur1Report;
    this.blur2Report = blur2Report;
    this.blur3Report = blur3Report;
    this.blur4Report = blur4Report;
    this.im1Report = im1Report;
    this.im2Report = im2Report;
    this.im3Report = im3Report;
    this.im4Report = im4Report;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageviewError = imageviewError;
    this.lin1Error = lin1Error;
    this.lin2Error = lin2Error;
    this.lin3Error = lin3Error;
    this.lin4Error = lin4Error;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.lottieView3 = lottieView3;
    this.lottieView4 = lottieView4;
    this.reError = reError;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.teTryAgain = teTryAgain;
    this.textviewError = textviewError;
    this.verticalGuideline = verticalGuideline;
    this.view1Selected = view1Selected;
    this.view2Selected = view2Selected;
    this.view3Selected = view3Selected;
    this.view4Selected = view4Selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no LayoutParams from a parent and is returned
   * detached.
   */
  @NonNull
  public static FrgRoleTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the inflated root LayoutParams of the parent's type, whether or not
   * the root is then attached.
   */
  @NonNull
  public static FrgRoleTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because with true the inflater returns parent instead of the inflated
    // ConstraintLayout root, which bind needs. Attachment is done separately below.
    View root = inflater.inflate(R.layout.frg_role_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Can bind a view produced outside inflate, such as one inflated by other code from the same
   * layout. Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants
   * and not the root itself.
   */
  @NonNull
  public static FrgRoleTwoItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's ID.
    int id;
    // The order of the 33 lookups decides which ID is reported when several are absent. For
    // example, if both blur_2_report and image1 are missing, the block exits at blur_2_report, the
    // fourth check after blur_1_report, and image1 is never looked up.
    missingId: {
      id = R.id.blur_1_report;
      // The generic result is cast to BlurView at this assignment, so a view with this ID of
      // another class raises ClassCastException instead of taking the missing-view path.
      BlurView blur1Report = ViewBindings.findChildViewById(rootView, id);
      if (blur1Report == null) {
        break missingId;
      }

      id = R.id.blur_2_report;
      BlurView blur2Report = ViewBindings.findChildViewById(rootView, id);
      if (blur2Report == null) {
        break missingId;
      }

      id = R.id.blur_3_report;
      BlurView blur3Report = ViewBindings.findChildViewById(rootView, id);
      if (blur3Report == null) {
        break missingId;
      }

      id = R.id.blur_4_report;
      BlurView blur4Report = ViewBindings.findChildViewById(rootView, id);
      if (blur4Report == null) {
        break missingId;
      }

      id = R.id.im_1_report;
      ImageView im1Report = ViewBindings.findChildViewById(rootView, id);
      if (im1Report == null) {
        break missingId;
      }

      id = R.id.im_2_report;
      ImageView im2Report = ViewBindings.findChildViewById(rootView, id);
      if (im2Report == null) {
        break missingId;
      }

      id = R.id.im_3_report;
      ImageView im3Report = ViewBindings.findChildViewById(rootView, id);
      if (im3Report == null) {
        break missingId;
      }

      id = R.id.im_4_report;
      ImageView im4Report = ViewBindings.findChildViewById(rootView, id);
      if (im4Report == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      RoundedImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imageview_error;
      ImageView imageviewError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewError == null) {
        break missingId;
      }

      id = R.id.lin1_error;
      LinearLayout lin1Error = ViewBindings.findChildViewById(rootView, id);
      if (lin1Error == null) {
        break missingId;
      }

      id = R.id.lin2_error;
      LinearLayout lin2Error = ViewBindings.findChildViewById(rootView, id);
      if (lin2Error == null) {
        break missingId;
      }

      id = R.id.lin3_error;
      LinearLayout lin3Error = ViewBindings.findChildViewById(rootView, id);
      if (lin3Error == null) {
        break missingId;
      }

      id = R.id.lin4_error;
      LinearLayout lin4Error = ViewBindings.findChildViewById(rootView, id);
      if (lin4Error == null) {
        break missingId;
      }

      // These IDs are declared here as LinearLayout, so the layout must use that class or a
      // subclass for each of them, or the assignment cast fails.
      id = R.id.lottie_view1;
      LinearLayout lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottie_view2;
      LinearLayout lottieView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.lottie_view3;
      LinearLayout lottieView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView3 == null) {
        break missingId;
      }

      id = R.id.lottie_view4;
      LinearLayout lottieView4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView4 == null) {
        break missingId;
      }

      id = R.id.re_error;
      RelativeLayout reError = ViewBindings.findChildViewById(rootView, id);
      if (reError == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.te_try_again;
      TextView teTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (teTryAgain == null) {
        break missingId;
      }

      id = R.id.textview_error;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.view1_selected;
      View view1Selected = ViewBindings.findChildViewById(rootView, id);
      if (view1Selected == null) {
        break missingId;
      }

      id = R.id.view2_selected;
      View view2Selected = ViewBindings.findChildViewById(rootView, id);
      if (view2Selected == null) {
        break missingId;
      }

      id = R.id.view3_selected;
      View view3Selected = ViewBindings.findChildViewById(rootView, id);
      if (view3Selected == null) {
        break missingId;
      }

      id = R.id.view4_selected;
      View view4Selected = ViewBindings.findChildViewById(rootView, id);
      if (view4Selected == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FrgRoleTwoItemBinding((ConstraintLayout) rootView, blur1Report, blur2Report,
          blur3Report, blur4Report, im1Report, im2Report, im3Report, im4Report, image1, image2,
          image3, image4, imageviewError, lin1Error, lin2Error, lin3Error, lin4Error, lottieView1,
          lottieView2, lottieView3, lottieView4, reError, relativeLayout1, relativeLayout2,
          relativeLayout3, relativeLayout4, teTryAgain, textviewError, verticalGuideline,
          view1Selected, view2Selected, view3Selected, view4Selected);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its
    // package:type/entry name for the message. Because the exception is thrown here, a caller
    // never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
