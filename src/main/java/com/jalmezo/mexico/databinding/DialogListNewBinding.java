/*
 * Binds the dialog_list_new layout. inflate creates the views, and bind confirms that the
 * ContractList recycler and two text views exist before wrapping them with the LinearLayout root.
 * Callers use getRoot as the dialog content and the three fields to reach the child views.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogListNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Capitalised because it mirrors the resource ID R.id.ContractList exactly as that ID is
     * written.
     */
    @NonNull
    public final RecyclerView ContractList;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reachable only from bind, after all three lookups have returned non-null views.
     */
    private DialogListNewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView ContractList, @NonNull TextView tvClose,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ContractList = ContractList;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until a
        // container takes the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListNewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added manually below, so bind sees the same root
        // whether or not it is attached.
        View root = inflater.inflate(R.layout.dialog_list_new, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ContractList, tv_close, tv_title, and id is updated before
        // each. A break therefore reports the first missing view, even if later ones are missing
        // as well.
        missingId: {
            id = R.id.ContractList;
            RecyclerView ContractList = ViewBindings.findChildViewById(rootView, id);
            if (ContractList == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a LinearLayout.
            return new DialogListNewBinding((LinearLayout) rootView, ContractList, tvClose,
                    tvTitle);
        }
        // Example: with tv_close and tv_title both absent, the message names only tv_close,
        // because the block stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
