/*
 * Binds the dialog_login_out layout. bind locates the close icon, title and cancel and confirm
 * text views under a RelativeLayout root, and inflate is a shortcut that creates the tree first.
 * The returned object only stores references, so listeners and text are set on its fields by the
 * caller.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogLoginOutBinding implements ViewBinding {
    /**
     * Hidden behind getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private, so every instance comes from bind with all four views confirmed non-null.
     */
    private DialogLoginOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView textTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.textTitle = textTitle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation, so the root's layout_ attributes stay unapplied until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below, so both paths hand the same detached-or-added root
        // to bind.
        View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
        // parent must not be null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginOutBinding bind(@NonNull View rootView) {
        int id;
        // Order is iv_close, text_title, tv_cancel, tv_confirm. id is set before each lookup so a
        // break carries the first missing ID to the error below.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout makes this cast throw
            // ClassCastException.
            return new DialogLoginOutBinding((RelativeLayout) rootView, ivClose, textTitle,
                    tvCancel, tvConfirm);
        }
        // Example: if tv_confirm is absent but the rest exist, the message ends with the full name
        // of tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
