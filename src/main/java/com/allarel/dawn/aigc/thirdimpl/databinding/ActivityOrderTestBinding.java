/*
 * Holds typed references to the order test layout's root LinearLayout and its seventeen TextViews,
 * each looked up once by id. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves every child view in turn and throws before building anything if one is absent, so
 * a binding's fields are never null. The fields are final and set only by the private constructor,
 * so a binding holds the views found at the moment bind ran.
 */
package com.allarel.dawn.aigc.thirdimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allarel.dawn.aigc.thirdimpl.R;

/**
 * Binds the order test screen: one button for each payment case it tries.
 */
public final class ActivityOrderTestBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a layout whose root is another type fails with
     * a ClassCastException there rather than at a later use.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field below, this is non-null whenever a binding exists, because bind
     * throws before calling the constructor if any lookup misses.
     */
    @NonNull
    public final TextView btnOpenHalfAuto;

    @NonNull
    public final TextView btnOpenHalfBuy;

    @NonNull
    public final TextView btnOpenHalfMix;

    @NonNull
    public final TextView btnOpenHalfMix2;

    @NonNull
    public final TextView btnOpenHalfCharge;

    @NonNull
    public final TextView buy;

    @NonNull
    public final TextView list;

    @NonNull
    public final TextView reConfirm;

    @NonNull
    public final TextView inappBuy;

    @NonNull
    public final TextView SubscribeOld;

    @NonNull
    public final TextView Subscribe1000;

    @NonNull
    public final TextView Subscribe3000;

    @NonNull
    public final TextView Subscribe3000Mounth;

    @NonNull
    public final TextView inappSubscribe3;

    @NonNull
    public final TextView downloadFile;

    @NonNull
    public final TextView downloadPic;

    @NonNull
    public final TextView storePrice;

    /**
     * Private so that every instance comes from bind, which has already found all seventeen views;
     * the constructor only stores its arguments.
     */
    private ActivityOrderTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpenHalfAuto, @NonNull TextView btnOpenHalfBuy, @NonNull TextView btnOpenHalfMix, @NonNull TextView btnOpenHalfMix2, @NonNull TextView btnOpenHalfCharge, @NonNull TextView buy, @NonNull TextView list, @NonNull TextView reConfirm, @NonNull TextView inappBuy, @NonNull TextView SubscribeOld, @NonNull TextView Subscribe1000, @NonNull TextView Subscribe3000, @NonNull TextView Subscribe3000Mounth, @NonNull TextView inappSubscribe3, @NonNull TextView downloadFile, @NonNull TextView downloadPic, @NonNull TextView storePrice) {
        this.rootView = rootView;
        this.btnOpenHalfAuto = btnOpenHalfAuto;
        this.btnOpenHalfBuy = btnOpenHalfBuy;
        this.btnOpenHalfMix = btnOpenHalfMix;
        this.btnOpenHalfMix2 = btnOpenHalfMix2;
        this.btnOpenHalfCharge = btnOpenHalfCharge;
        this.buy = buy;
        this.list = list;
        this.reConfirm = reConfirm;
        this.inappBuy = inappBuy;
        this.SubscribeOld = SubscribeOld;
        this.Subscribe1000 = Subscribe1000;
        this.Subscribe3000 = Subscribe3000;
        this.Subscribe3000Mounth = Subscribe3000Mounth;
        this.inappSubscribe3 = inappSubscribe3;
        this.downloadFile = downloadFile;
        this.downloadPic = downloadPic;
        this.storePrice = storePrice;
    }

    /**
     * Returns the same view that was passed to bind, typed as LinearLayout rather than plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params have no container to resolve
     * against and nothing is attached.
     */
    @NonNull
    public static ActivityOrderTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is asked for, then adds the root by
        // hand. Inflating this way returns the layout's own root rather than the parent, and that
        // root is what bind needs.
        View root = inflater.inflate(R.layout.activity_order_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached, if asked, before bind runs, so the lookups see the finished
        // subtree either way.
        return bind(root);
    }

    /**
     * Returns a binding only when every required child is found under rootView; otherwise throws
     * NullPointerException naming the first id that could not be found.
     */
    @NonNull
    public static ActivityOrderTestBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and falling through
        // to the throw below. The lookup order decides which id is reported when several are
        // missing; for example, if btn_open_half_mix2 is absent, id is R.id.btn_open_half_mix2 at
        // the break.
        missingId: {
            id = R.id.btn_open_half_auto;
            // findChildViewById returns null when no view with this id is found under rootView;
            // the null check right after turns that into the break.
            TextView btnOpenHalfAuto = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenHalfAuto == null) {
                break missingId;
            }

            id = R.id.btn_open_half_buy;
            TextView btnOpenHalfBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenHalfBuy == null) {
                break missingId;
            }

            id = R.id.btn_open_half_mix;
            TextView btnOpenHalfMix = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenHalfMix == null) {
                break missingId;
            }

            id = R.id.btn_open_half_mix2;
            TextView btnOpenHalfMix2 = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenHalfMix2 == null) {
                break missingId;
            }

            id = R.id.btn_open_half_charge;
            TextView btnOpenHalfCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenHalfCharge == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.list;
            TextView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.reConfirm;
            TextView reConfirm = ViewBindings.findChildViewById(rootView, id);
            if (reConfirm == null) {
                break missingId;
            }

            id = R.id.inappBuy;
            TextView inappBuy = ViewBindings.findChildViewById(rootView, id);
            if (inappBuy == null) {
                break missingId;
            }

            id = R.id.SubscribeOld;
            TextView SubscribeOld = ViewBindings.findChildViewById(rootView, id);
            if (SubscribeOld == null) {
                break missingId;
            }

            id = R.id.Subscribe1000;
            TextView Subscribe1000 = ViewBindings.findChildViewById(rootView, id);
            if (Subscribe1000 == null) {
                break missingId;
            }

            id = R.id.Subscribe3000;
            TextView Subscribe3000 = ViewBindings.findChildViewById(rootView, id);
            if (Subscribe3000 == null) {
                break missingId;
            }

            id = R.id.Subscribe3000Mounth;
            TextView Subscribe3000Mounth = ViewBindings.findChildViewById(rootView, id);
            if (Subscribe3000Mounth == null) {
                break missingId;
            }

            id = R.id.inappSubscribe3;
            TextView inappSubscribe3 = ViewBindings.findChildViewById(rootView, id);
            if (inappSubscribe3 == null) {
                break missingId;
            }

            id = R.id.downloadFile;
            TextView downloadFile = ViewBindings.findChildViewById(rootView, id);
            if (downloadFile == null) {
                break missingId;
            }

            id = R.id.downloadPic;
            TextView downloadPic = ViewBindings.findChildViewById(rootView, id);
            if (downloadPic == null) {
                break missingId;
            }

            id = R.id.storePrice;
            TextView storePrice = ViewBindings.findChildViewById(rootView, id);
            if (storePrice == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have succeeded.
            return new ActivityOrderTestBinding((LinearLayout) rootView, btnOpenHalfAuto, btnOpenHalfBuy, btnOpenHalfMix, btnOpenHalfMix2, btnOpenHalfCharge, buy, list, reConfirm, inappBuy, SubscribeOld, Subscribe1000, Subscribe3000, Subscribe3000Mounth, inappSubscribe3, downloadFile, downloadPic, storePrice);
        }
        // getResourceName turns the int id into its full package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
