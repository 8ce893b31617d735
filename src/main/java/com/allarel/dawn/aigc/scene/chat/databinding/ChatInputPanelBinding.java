/*
 * Binds the chat_input_panel layout into an existing parent rather than a standalone root. Its ten
 * children are an edit field, three image views, a voice label, a view pager, a keyboard-height
 * container, a frame and two plain views. Unlike the other bindings, inflate needs a parent, lets
 * the inflater add the layout's views to it, and binds against that parent, so getRoot returns the
 * caller's ViewGroup. bind checks the ten ids in field order and builds the instance only when
 * every one is found. Otherwise it throws NullPointerException with the first missing id's name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.KeyboardHeightFrameLayout;
import com.allarel.dawn.aigc.scene.chat.widget.ViewPagerFixed;

public final class ChatInputPanelBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout because it is whatever parent inflate received or
   * bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ViewPagerFixed conversationExtViewPager;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KeyboardHeightFrameLayout extContainerContainerLayout;

  @NonNull
  public final ImageView extImageView;

  @NonNull
  public final View holder;

  @NonNull
  public final FrameLayout inputArea;

  @NonNull
  public final ImageView inputSwitch;

  @NonNull
  public final ImageView inspireReqView;

  @NonNull
  public final TextView voicePressView;

  private ChatInputPanelBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ViewPagerFixed conversationExtViewPager, @NonNull EditText editText,
      @NonNull KeyboardHeightFrameLayout extContainerContainerLayout,
      @NonNull ImageView extImageView, @NonNull View holder, @NonNull FrameLayout inputArea,
      @NonNull ImageView inputSwitch, @NonNull ImageView inspireReqView,
      @NonNull TextView voicePressView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.conversationExtViewPager = conversationExtViewPager;
    this.editText = editText;
    this.extContainerContainerLayout = extContainerContainerLayout;
    this.extImageView = extImageView;
    this.holder = holder;
    this.inputArea = inputArea;
    this.inputSwitch = inputSwitch;
    this.inspireReqView = inspireReqView;
    this.voicePressView = voicePressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because binding is done against parent itself, so a parent is always
   * needed.
   */
  @NonNull
  public static ChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // an explicit message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is ignored and parent is bound
    // instead, so the lookups below run over all of parent's children.
    inflater.inflate(R.layout.chat_input_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatInputPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.conversationExtViewPager;
      ViewPagerFixed conversationExtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conversationExtViewPager == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.extContainerContainerLayout;
      // KeyboardHeightFrameLayout and ViewPagerFixed are project widget types; the found views
      // must be instances of them or the assignment throws ClassCastException.
      KeyboardHeightFrameLayout extContainerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extContainerContainerLayout == null) {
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

      id = R.id.input_area;
      FrameLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.input_switch;
      ImageView inputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inputSwitch == null) {
        break missingId;
      }

      id = R.id.inspire_req_view;
      ImageView inspireReqView = ViewBindings.findChildViewById(rootView, id);
      if (inspireReqView == null) {
        break missingId;
      }

      id = R.id.voice_press_view;
      TextView voicePressView = ViewBindings.findChildViewById(rootView, id);
      if (voicePressView == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View holding these ten children is accepted as
      // the root.
      return new ChatInputPanelBinding(rootView, bgView, conversationExtViewPager, editText,
          extContainerContainerLayout, extImageView, holder, inputArea, inputSwitch,
          inspireReqView, voicePressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
