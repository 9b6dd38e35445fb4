/*
 * Binds the dialog_modify_id_card_photo_result layout. bind checks for a button and a message text
 * view under a LinearLayout root before wrapping them, and inflate creates the views and delegates
 * to bind.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogModifyIdCardPhotoResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonVerify;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so instances are built only from bind after both views are found.
     */
    private DialogModifyIdCardPhotoResultBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonVerify, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.buttonVerify = buttonVerify;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogModifyIdCardPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModifyIdCardPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The flag is honoured by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_modify_id_card_photo_result, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModifyIdCardPhotoResultBinding bind(@NonNull View rootView) {
        int id;
        // button_verify is checked before tv_message. If both are missing, only button_verify is
        // named in the error.
        missingId: {
            id = R.id.button_verify;
            Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerify == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogModifyIdCardPhotoResultBinding((LinearLayout) rootView, buttonVerify,
                    tvMessage);
        }
        // id holds whichever lookup failed. Its resource name is added to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
