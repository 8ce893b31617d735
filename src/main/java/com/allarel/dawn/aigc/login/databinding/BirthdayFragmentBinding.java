/*
 * Binds the birthday entry layout: a ConstraintLayout root with a LinearLayout widget, day, month
 * and year NumberPickers, and email, title, next-step and skip TextViews. A caller either inflates
 * through inflate or passes an already inflated root to bind. Either way, bind must find all eight
 * children before it returns a binding, and it throws on the first one it cannot find.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class BirthdayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout birthdayWidget;

  @NonNull
  public final NumberPicker pickerDay;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes in every view only
   * after checking it is non-null.
   */
  private BirthdayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout birthdayWidget, @NonNull NumberPicker pickerDay,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear,
      @NonNull TextView tvEmail, @NonNull TextView tvNextStep, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.birthdayWidget = birthdayWidget;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.tvEmail = tvEmail;
    this.tvNextStep = tvNextStep;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout-param resolution only. Attaching is done by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.birthday_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so whichever lookup fails leaves id pointing at
    // that view. The order is birthday_widget, then the day, month and year pickers, then the four
    // TextViews.
    missingId: {
      id = R.id.birthday_widget;
      LinearLayout birthdayWidget = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWidget == null) {
        break missingId;
      }

      id = R.id.picker_day;
      // findChildViewById searches below the root's direct children as well, so a nested view is
      // still found directly from rootView.
      NumberPicker pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here even after all children are found.
      return new BirthdayFragmentBinding((ConstraintLayout) rootView, birthdayWidget, pickerDay,
          pickerMonth, pickerYear, tvEmail, tvNextStep, tvSkip, tvTitle);
    }
    // Reached only through a break, so id is the first missing view's ID. For example, it names
    // tv_skip when the first six lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
