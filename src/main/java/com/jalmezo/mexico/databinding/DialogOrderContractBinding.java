/*
 * Binds the dialog_order_contract layout: an accept button, a close icon, a progress bar, a
 * RadioGroup with two radio buttons, a title and a MyWebView under a RelativeLayout root. inflate
 * builds the tree and delegates to bind. bind resolves all eight children in order and throws on
 * the first one missing. The radio buttons and the group are looked up separately, so callers get
 * direct references to each without walking the group's children.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.MyWebView;

public final class DialogOrderContractBinding implements ViewBinding {
    /**
     * Private and reached only via getRoot, typed to match the RelativeLayout cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Lookups search the whole subtree, so this field is found whether or not the radio button
     * sits inside rgTab.
     */
    @NonNull
    public final RadioButton rbContract01;

    @NonNull
    public final RadioButton rbContract02;

    @NonNull
    public final RadioGroup rgTab;

    @NonNull
    public final TextView tvTitle;

    /**
     * The assignment casts to MyWebView, so a view with this ID of another class throws
     * ClassCastException instead of producing null.
     */
    @NonNull
    public final MyWebView webviewContract;

    /**
     * Private, so every instance has passed bind's null checks for all eight views.
     */
    private DialogOrderContractBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
            @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
            @NonNull RadioButton rbContract01, @NonNull RadioButton rbContract02,
            @NonNull RadioGroup rgTab, @NonNull TextView tvTitle,
            @NonNull MyWebView webviewContract) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.rbContract01 = rbContract01;
        this.rbContract02 = rbContract02;
        this.rgTab = rgTab;
        this.tvTitle = tvTitle;
        this.webviewContract = webviewContract;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderContractBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderContractBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, and the flag is applied by the manual addView below.
        View root = inflater.inflate(R.layout.dialog_order_contract, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderContractBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break reports the exact view not found. Order
        // runs from btn_accept to webview_contract, and only the first gap is reported.
        missingId: {
            id = R.id.btn_accept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rb_contract_01;
            RadioButton rbContract01 = ViewBindings.findChildViewById(rootView, id);
            if (rbContract01 == null) {
                break missingId;
            }

            id = R.id.rb_contract_02;
            RadioButton rbContract02 = ViewBindings.findChildViewById(rootView, id);
            if (rbContract02 == null) {
                break missingId;
            }

            id = R.id.rg_tab;
            RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
            if (rgTab == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview_contract;
            MyWebView webviewContract = ViewBindings.findChildViewById(rootView, id);
            if (webviewContract == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogOrderContractBinding((RelativeLayout) rootView, btnAccept, ivClose,
                    progressBar, rbContract01, rbContract02, rgTab, tvTitle, webviewContract);
        }
        // Example: if rb_contract_02 is absent, the lookups for rg_tab and later never run, and
        // the message names rb_contract_02.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
