/*
 * Binds a payment-message list item whose LinearLayout root contains two row containers for
 * payment and refund, plus seven text views for title, date, product and order details. inflate
 * builds the tree from message_pay_viewholder and passes it to bind. bind resolves nine children
 * by ID in sequence and aborts on the first missing one. When all are present, the private
 * constructor stores them once in final fields that callers fill with data.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;

public final class MessagePayViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container row for the payment amount; held as a LinearLayout so callers can act on the whole
   * row, not only the amount text.
   */
  @NonNull
  public final LinearLayout linePaymentAmount;

  /**
   * A container row for the refund; tied to teRefundAmount only by layout, not by code here.
   */
  @NonNull
  public final LinearLayout lineRefund;

  @NonNull
  public final TextView teCommodityDec;

  @NonNull
  public final TextView teCommodityName;

  @NonNull
  public final TextView teMessageDate;

  @NonNull
  public final TextView teMessageTitle;

  @NonNull
  public final TextView teOrderNum;

  @NonNull
  public final TextView tePayAmount;

  @NonNull
  public final TextView teRefundAmount;

  /**
   * Takes every child already resolved by bind; instances come only from bind, which is the only
   * caller.
   */
  private MessagePayViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linePaymentAmount, @NonNull LinearLayout lineRefund,
      @NonNull TextView teCommodityDec, @NonNull TextView teCommodityName,
      @NonNull TextView teMessageDate, @NonNull TextView teMessageTitle,
      @NonNull TextView teOrderNum, @NonNull TextView tePayAmount,
      @NonNull TextView teRefundAmount) {
    this.rootView = rootView;
    this.linePaymentAmount = linePaymentAmount;
    this.lineRefund = lineRefund;
    this.teCommodityDec = teCommodityDec;
    this.teCommodityName = teCommodityName;
    this.teMessageDate = teMessageDate;
    this.teMessageTitle = teMessageTitle;
    this.teOrderNum = teOrderNum;
    this.tePayAmount = tePayAmount;
    this.teRefundAmount = teRefundAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePayViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePayViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives parent-sized layout params while still
    // returning the item root.
    View root = inflater.inflate(R.layout.message_pay_viewholder, parent, false);
    if (attachToParent) {
      // Manual attach keeps the return value the inflated item; the parent must be non-null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePayViewholderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Before each search id is overwritten, so on a break it identifies the failing view. For
    // example, if the first four lookups succeed and teMessageDate is missing, the error names
    // teMessageDate.
    missingId: {
      id = R.id.linePaymentAmount;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches, which triggers the break.
      LinearLayout linePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (linePaymentAmount == null) {
        break missingId;
      }

      id = R.id.lineRefund;
      LinearLayout lineRefund = ViewBindings.findChildViewById(rootView, id);
      if (lineRefund == null) {
        break missingId;
      }

      id = R.id.teCommodityDec;
      TextView teCommodityDec = ViewBindings.findChildViewById(rootView, id);
      if (teCommodityDec == null) {
        break missingId;
      }

      id = R.id.teCommodityName;
      TextView teCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (teCommodityName == null) {
        break missingId;
      }

      id = R.id.teMessageDate;
      TextView teMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (teMessageDate == null) {
        break missingId;
      }

      id = R.id.teMessageTitle;
      TextView teMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (teMessageTitle == null) {
        break missingId;
      }

      id = R.id.teOrderNum;
      TextView teOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (teOrderNum == null) {
        break missingId;
      }

      id = R.id.tePayAmount;
      TextView tePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tePayAmount == null) {
        break missingId;
      }

      // Final lookup of nine; success here means the constructor receives no nulls.
      id = R.id.teRefundAmount;
      TextView teRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (teRefundAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new MessagePayViewholderBinding((LinearLayout) rootView, linePaymentAmount, lineRefund,
          teCommodityDec, teCommodityName, teMessageDate, teMessageTitle, teOrderNum, tePayAmount,
          teRefundAmount);
    }
    // Maps the missing numeric ID to its resource name, of the form package:id/entry, for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
