/*
 * Binds the chat input panel's thirteen views, of which the root is not a fresh view but the
 * parent container the panel is inflated into. The single inflate overload requires a parent,
 * attaches the layout's content to it, and then calls bind on that parent, so lookups search the
 * caller's container. bind walks the twelve child ids in order and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.picselect.lib.widget.ImageAddView;

public final class AiChatbotInputPanelBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the panel was inflated into, not an
   * element of the panel's own layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ConstraintLayout addImgLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatTextView descTxt;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView extImageView;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageAddView imgAddP;

  @NonNull
  public final LinearLayout referLayout;

  @NonNull
  public final TextView referTxt;

  @NonNull
  public final FrameLayout topFunLayout;

  private AiChatbotInputPanelBinding(@NonNull View rootView, @NonNull ImageView addImg,
      @NonNull ConstraintLayout addImgLayout, @NonNull View bgView,
      @NonNull AppCompatTextView descTxt, @NonNull ConstraintLayout editLayout,
      @NonNull EditText editText, @NonNull ImageView extImageView, @NonNull View holder,
      @NonNull ImageAddView imgAddP, @NonNull LinearLayout referLayout,
      @NonNull TextView referTxt, @NonNull FrameLayout topFunLayout) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addImgLayout = addImgLayout;
    this.bgView = bgView;
    this.descTxt = descTxt;
    this.editLayout = editLayout;
    this.editText = editText;
    this.extImageView = extImageView;
    this.holder = holder;
    this.imgAddP = imgAddP;
    this.referLayout = referLayout;
    this.referTxt = referTxt;
    this.topFunLayout = topFunLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view passed to bind, so it is the caller's own
    // container, not a view created by this class.
    return rootView;
  }

  @NonNull
  public static AiChatbotInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails early with
    // the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Only this overload exists here, so
    // the panel cannot be inflated standalone.
    inflater.inflate(R.layout.ai_chatbot_input_panel, parent);
    // Binding starts at parent, so the child lookups run over everything in that container,
    // including the content just attached.
    return bind(parent);
  }

  @NonNull
  public static AiChatbotInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.addImg;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.addImgLayout;
      ConstraintLayout addImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (addImgLayout == null) {
        break missingId;
      }

      // The field is bgView but the id is bg_view; search the layout for the id with the
      // underscore.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.descTxt;
      AppCompatTextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.extImageView;
      ImageView extImageView = ViewBindings.findChildViewById(rootView, id);
      if (extImageView == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.imgAddP;
      ImageAddView imgAddP = ViewBindings.findChildViewById(rootView, id);
      if (imgAddP == null) {
        break missingId;
      }

      id = R.id.referLayout;
      LinearLayout referLayout = ViewBindings.findChildViewById(rootView, id);
      if (referLayout == null) {
        break missingId;
      }

      id = R.id.referTxt;
      TextView referTxt = ViewBindings.findChildViewById(rootView, id);
      if (referTxt == null) {
        break missingId;
      }

      id = R.id.topFunLayout;
      FrameLayout topFunLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFunLayout == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is passed through without a cast, so a container of
      // any View type is accepted as the root.
      return new AiChatbotInputPanelBinding(rootView, addImg, addImgLayout, bgView, descTxt,
          editLayout, editText, extImageView, holder, imgAddP, referLayout, referTxt, topFunLayout);
    }
    // For example, if the edit field is absent, id equals R.id.editText and the message ends with
    // the package followed by ":id/editText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
