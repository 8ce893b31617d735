/*
 * Holds direct references to the twenty-three child views of the item_header_answer layout and to
 * its LinearLayout root, so callers can reach them without repeated lookups. A binding comes
 * either from inflate, which builds the view tree and then calls bind, or from passing an already
 * inflated root straight to bind. bind looks up every child by id in a fixed order. It then either
 * hands all of them to the private constructor or throws an exception naming the first id it could
 * not find. Every field is final and set once, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.allarel.dawn.aigc.reward.R;
import com.allarel.dawn.aigc.reward.view.ExpandableTextViewLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHeaderAnswerBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind fills it by casting the
   * passed view to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextViewLayout expandableText;

  @NonNull
  public final ImageView imAnswerPic;

  @NonNull
  public final RoundedImageView imHeaderPic;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivHeaderCoin;

  @NonNull
  public final ImageView ivHeaderPublisher;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linHeaderWriteAnAnswer;

  @NonNull
  public final LinearLayout linTrueExistenceTime;

  @NonNull
  public final View picOrVideoDividing;

  /**
   * Like every public field here it is non-null once construction succeeds, because bind refuses
   * to build a binding when any single lookup fails.
   */
  @NonNull
  public final NestedRecyclerView styleView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAnswerHeaderName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvHeaderPublisher;

  @NonNull
  public final TextView tvOptimalHeaderCoin;

  @NonNull
  public final TextView tvShowDay;

  @NonNull
  public final TextView tvShowDay1;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; it only stores references and performs no lookups itself.
   */
  private ItemHeaderAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextViewLayout expandableText, @NonNull ImageView imAnswerPic,
      @NonNull RoundedImageView imHeaderPic, @NonNull ImageView ivExplain,
      @NonNull ImageView ivHeaderCoin, @NonNull ImageView ivHeaderPublisher,
      @NonNull LinearLayout lin, @NonNull LinearLayout linHeaderWriteAnAnswer,
      @NonNull LinearLayout linTrueExistenceTime, @NonNull View picOrVideoDividing,
      @NonNull NestedRecyclerView styleView, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tvAnswerHeaderName, @NonNull TextView tvDay, @NonNull TextView tvDay1,
      @NonNull TextView tvEnd, @NonNull TextView tvFinishTime, @NonNull TextView tvHeaderPublisher,
      @NonNull TextView tvOptimalHeaderCoin, @NonNull TextView tvShowDay,
      @NonNull TextView tvShowDay1, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.expandableText = expandableText;
    this.imAnswerPic = imAnswerPic;
    this.imHeaderPic = imHeaderPic;
    this.ivExplain = ivExplain;
    this.ivHeaderCoin = ivHeaderCoin;
    this.ivHeaderPublisher = ivHeaderPublisher;
    this.lin = lin;
    this.linHeaderWriteAnAnswer = linHeaderWriteAnAnswer;
    this.linTrueExistenceTime = linTrueExistenceTime;
    this.picOrVideoDividing = picOrVideoDividing;
    this.styleView = styleView;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvAnswerHeaderName = tvAnswerHeaderName;
    this.tvDay = tvDay;
    this.tvDay1 = tvDay1;
    this.tvEnd = tvEnd;
    this.tvFinishTime = tvFinishTime;
    this.tvHeaderPublisher = tvHeaderPublisher;
    this.tvOptimalHeaderCoin = tvOptimalHeaderCoin;
    this.tvShowDay = tvShowDay;
    this.tvShowDay1 = tvShowDay1;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which callers add to a container
   * themselves when they did not attach it during inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment; with a null parent
   * the inflater creates no layout parameters for the root, so the caller supplies them when
   * adding it.
   */
  @NonNull
  public static ItemHeaderAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so the inflater returns the layout's own root
    // rather than the parent, while a non-null parent still lets the root's layout parameters be
    // created for that parent type.
    View root = inflater.inflate(R.layout.item_header_answer, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh tree means a layout resource that lacks any expected id fails at
    // inflation rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; each child is found with
   * ViewBindings.findChildViewById, which searches the root's descendants but never the root
   * itself.
   */
  @NonNull
  public static ItemHeaderAnswerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, leaving in id whichever resource was tried last. For example, if tv_day is
    // absent, id holds R.id.tv_day and the message names that entry even though all earlier views
    // were found.
    missingId: {
      id = R.id.expandable_text;
      ExpandableTextViewLayout expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.im_answer_pic;
      ImageView imAnswerPic = ViewBindings.findChildViewById(rootView, id);
      if (imAnswerPic == null) {
        break missingId;
      }

      id = R.id.im_header_pic;
      RoundedImageView imHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (imHeaderPic == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_header_coin;
      ImageView ivHeaderCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderCoin == null) {
        break missingId;
      }

      id = R.id.iv_header_publisher;
      ImageView ivHeaderPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderPublisher == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_header_write_an_answer;
      LinearLayout linHeaderWriteAnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linHeaderWriteAnAnswer == null) {
        break missingId;
      }

      id = R.id.lin_true_existence_time;
      LinearLayout linTrueExistenceTime = ViewBindings.findChildViewById(rootView, id);
      if (linTrueExistenceTime == null) {
        break missingId;
      }

      id = R.id.pic_or_video_dividing;
      View picOrVideoDividing = ViewBindings.findChildViewById(rootView, id);
      if (picOrVideoDividing == null) {
        break missingId;
      }

      id = R.id.style_view;
      NestedRecyclerView styleView = ViewBindings.findChildViewById(rootView, id);
      if (styleView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_header_name;
      TextView tvAnswerHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_header_publisher;
      TextView tvHeaderPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPublisher == null) {
        break missingId;
      }

      id = R.id.tv_optimal_header_coin;
      TextView tvOptimalHeaderCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimalHeaderCoin == null) {
        break missingId;
      }

      id = R.id.tv_show_day;
      TextView tvShowDay = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDay == null) {
        break missingId;
      }

      id = R.id.tv_show_day1;
      TextView tvShowDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDay1 == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ItemHeaderAnswerBinding((LinearLayout) rootView, expandableText, imAnswerPic,
          imHeaderPic, ivExplain, ivHeaderCoin, ivHeaderPublisher, lin, linHeaderWriteAnAnswer,
          linTrueExistenceTime, picOrVideoDividing, styleView, tv, tv1, tvAnswerHeaderName, tvDay,
          tvDay1, tvEnd, tvFinishTime, tvHeaderPublisher, tvOptimalHeaderCoin, tvShowDay,
          tvShowDay1, tvTranslate);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, and this
    // conversion runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle an incomplete
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
