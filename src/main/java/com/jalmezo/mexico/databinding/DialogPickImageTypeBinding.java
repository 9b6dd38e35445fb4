/*
 * Binds the dialog_pick_image_type layout. bind finds a close icon, two RelativeLayout rows and a
 * title under a RelativeLayout root, and inflate creates that tree before calling bind. Callers
 * typically attach click listeners to the rows through the public fields and show getRoot as the
 * dialog content.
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

public final class DialogPickImageTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * A RelativeLayout rather than a button, so click handling goes on the container as a whole.
     */
    @NonNull
    public final RelativeLayout rlPickPhoto;

    @NonNull
    public final RelativeLayout rlTakePhoto;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after confirming all four views.
     */
    private DialogPickImageTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlPickPhoto, @NonNull RelativeLayout rlTakePhoto,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlPickPhoto = rlPickPhoto;
        this.rlTakePhoto = rlTakePhoto;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation, so the root's layout_ attributes are not applied until a container
        // receives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickImageTypeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. The flag is handled by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_pick_image_type, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickImageTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_close, rl_pick_photo, rl_take_photo, tv_title, and id is set before each
        // so a break names the first missing one. Only children of rootView are searched, never
        // rootView itself.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_pick_photo;
            RelativeLayout rlPickPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlPickPhoto == null) {
                break missingId;
            }

            id = R.id.rl_take_photo;
            RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new DialogPickImageTypeBinding((RelativeLayout) rootView, ivClose, rlPickPhoto,
                    rlTakePhoto, tvTitle);
        }
        // Example: if rl_take_photo is missing, id holds R.id.rl_take_photo and the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
