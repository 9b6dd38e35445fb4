/*
 * Wraps the dialog_home_coupon layout so callers get its coupon views as typed fields instead of
 * looking each one up. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by ID and stops at the first one that is missing. Only when all eight are
 * found does it call the private constructor. The object then just holds references: getRoot
 * supplies the dialog content, and the public fields are used to set text or listeners.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogHomeCouponBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is assigned once in the constructor. Each value comes from a lookup that
     * bind has already checked for null, so no field is null once an instance exists.
     */
    @NonNull
    public final TextView btnConfirmCoupon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout ivCouponCard;

    @NonNull
    public final TextView textCouponTitle;

    @NonNull
    public final TextView tvCouponDes;

    @NonNull
    public final TextView tvCouponWorth;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvLeave;

    /**
     * Private, so the only way to build an instance is through bind, directly or via inflate,
     * which ensures every argument was actually found.
     */
    private DialogHomeCouponBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirmCoupon, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout ivCouponCard, @NonNull TextView textCouponTitle,
            @NonNull TextView tvCouponDes, @NonNull TextView tvCouponWorth,
            @NonNull TextView tvExpireDate, @NonNull TextView tvLeave) {
        this.rootView = rootView;
        this.btnConfirmCoupon = btnConfirmCoupon;
        this.ivClose = ivClose;
        this.ivCouponCard = ivCouponCard;
        this.textCouponTitle = textCouponTitle;
        this.tvCouponDes = tvCouponDes;
        this.tvCouponWorth = tvCouponWorth;
        this.tvExpireDate = tvExpireDate;
        this.tvLeave = tvLeave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not turn the root element's layout_ attributes
        // into layout params. Whatever container later receives the view decides its sizing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Attachment is
        // always false here and is done by hand below, so bind receives the same inflated root
        // either way.
        View root = inflater.inflate(R.layout.dialog_home_coupon, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeCouponBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming exactly the view
        // that was not found. The checks run in a fixed order, so only the first missing view is
        // reported. findChildViewById searches the children of rootView, not rootView itself.
        missingId: {
            id = R.id.btn_confirm_coupon;
            TextView btnConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCoupon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_coupon_card;
            ConstraintLayout ivCouponCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponCard == null) {
                break missingId;
            }

            id = R.id.text_coupon_title;
            TextView textCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (textCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_coupon_des;
            TextView tvCouponDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDes == null) {
                break missingId;
            }

            id = R.id.tv_coupon_worth;
            TextView tvCouponWorth = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponWorth == null) {
                break missingId;
            }

            id = R.id.tv_expire_date;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tv_leave;
            TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvLeave == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, for example
            // when bind is handed the root of a different layout.
            return new DialogHomeCouponBinding((LinearLayout) rootView, btnConfirmCoupon, ivClose,
                    ivCouponCard, textCouponTitle, tvCouponDes, tvCouponWorth, tvExpireDate,
                    tvLeave);
        }
        // Reached only through a break. Example: if tv_coupon_des is absent, id still holds
        // R.id.tv_coupon_des, and the message ends with its full resource name in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
