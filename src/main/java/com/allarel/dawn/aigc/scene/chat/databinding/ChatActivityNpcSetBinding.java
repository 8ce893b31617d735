/*
 * Gives typed access to the views of R.layout.chat_activity_npc_set, whose root is a StateLayout.
 * Twenty-five children are found by id, and the root is exposed both through getRoot and as the
 * public stateLayout field. inflate builds the tree and hands its root to bind. bind runs the
 * lookups in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The declared types mix platform,
 * AppCompat and project widgets such as InputNumEdit, InputExpandEditView and
 * CustomKeyBordNestScrollView, and each lookup casts to its declared type, so the layout's widget
 * classes must match.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.InputExpandEditView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatActivityNpcSetBinding implements ViewBinding {
  /**
   * Holds the same object as stateLayout and is kept private behind getRoot.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * cmdEdit and nameEdit are both InputNumEdit, so a different widget class under either id fails
   * the cast inside its lookup.
   */
  @NonNull
  public final InputNumEdit cmdEdit;

  @NonNull
  public final TextView cmdLabel;

  @NonNull
  public final TextView famale;

  @NonNull
  public final TextView gendeLabel;

  /**
   * Looked up separately from male, famale and other, so removing this container from the layout
   * makes bind fail even if those three views remain.
   */
  @NonNull
  public final LinearLayout genderChoices;

  /**
   * Typed as InputExpandEditView, not the InputNumEdit used for the name and cmd fields.
   */
  @NonNull
  public final InputExpandEditView introEdit;

  @NonNull
  public final TextView introLabel;

  @NonNull
  public final TextView male;

  /**
   * The other ids are looked up from the root, not from this container, so they are found wherever
   * they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout memoryArea;

  @NonNull
  public final AppCompatTextView memoryDescView;

  @NonNull
  public final ImageView memoryIcon;

  @NonNull
  public final TextView memoryLabel;

  /**
   * The lookup casts to AppCompatCheckBox, so the view under memory_switch must be an instance of
   * that class when bind runs.
   */
  @NonNull
  public final AppCompatCheckBox memorySwitch;

  @NonNull
  public final InputNumEdit nameEdit;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView saveView;

  /**
   * Its id is scrollView, camel-case unlike its neighbours, so the layout must use exactly that
   * name.
   */
  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  @NonNull
  public final View selfDivider1;

  @NonNull
  public final View selfDivider2;

  @NonNull
  public final TextView selfHint;

  @NonNull
  public final TextView selfLabel;

  /**
   * Not looked up: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View switchDisable;

  @NonNull
  public final TextView titleView;

  /**
   * Private, with bind as its only caller. Twelve TextView parameters and three plain View
   * parameters sit side by side, so swapping two arguments in bind would compile but store the
   * wrong view in a field.
   */
  private ChatActivityNpcSetBinding(@NonNull StateLayout rootView, @NonNull ImageView closeView,
      @NonNull InputNumEdit cmdEdit, @NonNull TextView cmdLabel, @NonNull TextView famale,
      @NonNull TextView gendeLabel, @NonNull LinearLayout genderChoices,
      @NonNull InputExpandEditView introEdit, @NonNull TextView introLabel, @NonNull TextView male,
      @NonNull ConstraintLayout memoryArea, @NonNull AppCompatTextView memoryDescView,
      @NonNull ImageView memoryIcon, @NonNull TextView memoryLabel,
      @NonNull AppCompatCheckBox memorySwitch, @NonNull InputNumEdit nameEdit,
      @NonNull TextView nameLabel, @NonNull TextView other, @NonNull TextView saveView,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull View selfDivider1,
      @NonNull View selfDivider2, @NonNull TextView selfHint, @NonNull TextView selfLabel,
      @NonNull StateLayout stateLayout, @NonNull View switchDisable, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.cmdEdit = cmdEdit;
    this.cmdLabel = cmdLabel;
    this.famale = famale;
    this.gendeLabel = gendeLabel;
    this.genderChoices = genderChoices;
    this.introEdit = introEdit;
    this.introLabel = introLabel;
    this.male = male;
    this.memoryArea = memoryArea;
    this.memoryDescView = memoryDescView;
    this.memoryIcon = memoryIcon;
    this.memoryLabel = memoryLabel;
    this.memorySwitch = memorySwitch;
    this.nameEdit = nameEdit;
    this.nameLabel = nameLabel;
    this.other = other;
    this.saveView = saveView;
    this.scrollView = scrollView;
    this.selfDivider1 = selfDivider1;
    this.selfDivider2 = selfDivider2;
    this.selfHint = selfHint;
    this.selfLabel = selfLabel;
    this.stateLayout = stateLayout;
    this.switchDisable = switchDisable;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityNpcSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityNpcSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the layout root is what gets returned and bound. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.chat_activity_npc_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityNpcSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Twenty-five checks run in this order. The first null breaks out of the block, skipping the
    // return, so only that one id is reported.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.cmd_edit;
      InputNumEdit cmdEdit = ViewBindings.findChildViewById(rootView, id);
      if (cmdEdit == null) {
        break missingId;
      }

      id = R.id.cmd_label;
      TextView cmdLabel = ViewBindings.findChildViewById(rootView, id);
      if (cmdLabel == null) {
        break missingId;
      }

      // The id is named famale, and bind reports it under that name if it is absent.
      id = R.id.famale;
      TextView famale = ViewBindings.findChildViewById(rootView, id);
      if (famale == null) {
        break missingId;
      }

      id = R.id.gende_label;
      TextView gendeLabel = ViewBindings.findChildViewById(rootView, id);
      if (gendeLabel == null) {
        break missingId;
      }

      id = R.id.gender_choices;
      LinearLayout genderChoices = ViewBindings.findChildViewById(rootView, id);
      if (genderChoices == null) {
        break missingId;
      }

      id = R.id.intro_edit;
      InputExpandEditView introEdit = ViewBindings.findChildViewById(rootView, id);
      if (introEdit == null) {
        break missingId;
      }

      id = R.id.intro_label;
      TextView introLabel = ViewBindings.findChildViewById(rootView, id);
      if (introLabel == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.memory_area;
      ConstraintLayout memoryArea = ViewBindings.findChildViewById(rootView, id);
      if (memoryArea == null) {
        break missingId;
      }

      id = R.id.memory_desc_view;
      AppCompatTextView memoryDescView = ViewBindings.findChildViewById(rootView, id);
      if (memoryDescView == null) {
        break missingId;
      }

      id = R.id.memory_icon;
      ImageView memoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryIcon == null) {
        break missingId;
      }

      id = R.id.memory_label;
      TextView memoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryLabel == null) {
        break missingId;
      }

      id = R.id.memory_switch;
      AppCompatCheckBox memorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (memorySwitch == null) {
        break missingId;
      }

      id = R.id.name_edit;
      InputNumEdit nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.save_view;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomKeyBordNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_divider1;
      View selfDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (selfDivider1 == null) {
        break missingId;
      }

      id = R.id.self_divider2;
      View selfDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (selfDivider2 == null) {
        break missingId;
      }

      id = R.id.self_hint;
      TextView selfHint = ViewBindings.findChildViewById(rootView, id);
      if (selfHint == null) {
        break missingId;
      }

      id = R.id.self_label;
      TextView selfLabel = ViewBindings.findChildViewById(rootView, id);
      if (selfLabel == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only searches below the root. A root that is not a
      // StateLayout fails here with ClassCastException, before the last two lookups run.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.switch_disable;
      View switchDisable = ViewBindings.findChildViewById(rootView, id);
      if (switchDisable == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as stateLayout, so both fields hold the
      // same StateLayout.
      return new ChatActivityNpcSetBinding((StateLayout) rootView, closeView, cmdEdit, cmdLabel,
          famale, gendeLabel, genderChoices, introEdit, introLabel, male, memoryArea,
          memoryDescView, memoryIcon, memoryLabel, memorySwitch, nameEdit, nameLabel, other,
          saveView, scrollView, selfDivider1, selfDivider2, selfHint, selfLabel, stateLayout,
          switchDisable, titleView);
    }
    // getResourceName turns the stored int into its full resource name for the message; for
    // example, a missing save_view is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
