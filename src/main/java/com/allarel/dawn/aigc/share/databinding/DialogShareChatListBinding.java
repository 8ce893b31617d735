/*
 * Binds the chat-list share dialog layout. Its RelativeLayout root holds an included poster
 * layout, blurred and rounded poster images, a square-code image, three RecyclerViews, two titles,
 * and close and save controls. bind resolves fifteen ids in a fixed order and wraps the included
 * poster view in its own LayoutChatSharePosterBinding. It builds the binding only if each id is
 * found; the first id that is absent is named in a NullPointerException. The inflate overloads
 * feed the layout root to bind, so callers get either a binding whose looked-up views are all
 * non-null or an exception.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogShareChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included poster layout is held as its own binding object rather than as a raw View.
   */
  @NonNull
  public final LayoutChatSharePosterBinding icSharePoster;

  @NonNull
  public final ImageView imgBlurPoster;

  @NonNull
  public final RoundedImageView imgPoster;

  @NonNull
  public final RoundedImageView imgSquareCode;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final RecyclerView rvShareChatList;

  @NonNull
  public final RelativeLayout shareSave;

  @NonNull
  public final TextView teChatTitle;

  @NonNull
  public final TextView teStoryTitle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores views that bind has already checked; it is private so instances come only from bind.
   */
  private DialogShareChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutChatSharePosterBinding icSharePoster, @NonNull ImageView imgBlurPoster,
      @NonNull RoundedImageView imgPoster, @NonNull RoundedImageView imgSquareCode,
      @NonNull LinearLayout lineBottom, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlShare, @NonNull RecyclerView rvChatList,
      @NonNull RecyclerView rvShare, @NonNull RecyclerView rvShareChatList,
      @NonNull RelativeLayout shareSave, @NonNull TextView teChatTitle,
      @NonNull TextView teStoryTitle, @NonNull TextView tvClose, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.icSharePoster = icSharePoster;
    this.imgBlurPoster = imgBlurPoster;
    this.imgPoster = imgPoster;
    this.imgSquareCode = imgSquareCode;
    this.lineBottom = lineBottom;
    this.rlChat = rlChat;
    this.rlShare = rlShare;
    this.rvChatList = rvChatList;
    this.rvShare = rvShare;
    this.rvShareChatList = rvShareChatList;
    this.shareSave = shareSave;
    this.teChatTitle = teChatTitle;
    this.teStoryTitle = teStoryTitle;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root, not parent, which bind casts to
    // RelativeLayout. Setting attachToParent to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_share_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareChatListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Ids are checked in the order the constructor takes them, so with both tv_close and tv_save
      // absent the message names tv_close, the earlier one.
      id = R.id.icSharePoster;
      View icSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (icSharePoster == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutChatSharePosterBinding.bind; an exception from that
      // call escapes this method before any later id is checked.
      LayoutChatSharePosterBinding binding_icSharePoster = LayoutChatSharePosterBinding.bind(icSharePoster);

      id = R.id.img_blur_poster;
      ImageView imgBlurPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurPoster == null) {
        break missingId;
      }

      id = R.id.img_poster;
      RoundedImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.img_square_code;
      RoundedImageView imgSquareCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSquareCode == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      // Three RecyclerViews are resolved back to back, so a layout missing rvChatList is reported
      // even if rvShare and rvShareChatList exist.
      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.rvShareChatList;
      RecyclerView rvShareChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareChatList == null) {
        break missingId;
      }

      id = R.id.share_save;
      RelativeLayout shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.teChatTitle;
      TextView teChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (teChatTitle == null) {
        break missingId;
      }

      id = R.id.teStoryTitle;
      TextView teStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (teStoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new DialogShareChatListBinding((RelativeLayout) rootView, binding_icSharePoster,
          imgBlurPoster, imgPoster, imgSquareCode, lineBottom, rlChat, rlShare, rvChatList, rvShare,
          rvShareChatList, shareSave, teChatTitle, teStoryTitle, tvClose, tvSave);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    // getResourceName expands it to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
