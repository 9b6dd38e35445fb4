/*
 * Binds the dialog_loan_market_agreement layout, whose RelativeLayout root holds a checkbox, back
 * and close icons, two LinearLayout containers, a progress bar, a RecyclerView, a text view and a
 * MyWebView. inflate builds the tree and bind resolves all nine children in a fixed order. A
 * single absent view aborts binding with an exception, so no half-built instance is returned.
 * Callers then reach each view through the public fields and show the whole thing with getRoot.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.MyWebView;

public final class DialogLoanMarketAgreementBinding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout to match the cast in bind. It is exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field and ID keep the spelling cbAgreemnet and cb_agreemnet as they stand. Renaming one
     * without the other breaks this lookup.
     */
    @NonNull
    public final CheckBox cbAgreemnet;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llAgreementContent;

    @NonNull
    public final LinearLayout llAgreementList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAgreementList;

    @NonNull
    public final TextView tvAgreement;

    /**
     * MyWebView is a project widget. The assignment from findChildViewById casts to it, so a view
     * with this ID of another class throws ClassCastException here rather than returning null.
     */
    @NonNull
    public final MyWebView webviewAgreement;

    /**
     * Private, so instances exist only after bind has verified all nine views.
     */
    private DialogLoanMarketAgreementBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbAgreemnet, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
            @NonNull LinearLayout llAgreementContent, @NonNull LinearLayout llAgreementList,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAgreementList,
            @NonNull TextView tvAgreement, @NonNull MyWebView webviewAgreement) {
        this.rootView = rootView;
        this.cbAgreemnet = cbAgreemnet;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llAgreementContent = llAgreementContent;
        this.llAgreementList = llAgreementList;
        this.progressBar = progressBar;
        this.rvAgreementList = rvAgreementList;
        this.tvAgreement = tvAgreement;
        this.webviewAgreement = webviewAgreement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoanMarketAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container-derived layout params for the root at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoanMarketAgreementBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the root always gets parent-based layout params but stays
        // detached until the manual addView below.
        View root = inflater.inflate(R.layout.dialog_loan_market_agreement, parent, false);
        // Needs a non-null parent when the flag is true. Otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoanMarketAgreementBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it identifies the view that failed.
        // The lookup order decides which view is reported when several are missing. Each lookup
        // searches the whole subtree below the root, so nesting such as views inside
        // ll_agreement_content does not matter.
        missingId: {
            id = R.id.cb_agreemnet;
            CheckBox cbAgreemnet = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreemnet == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // iv_close is also used in other dialog layouts. The lookup is scoped to this root, so
            // only the view inside this layout is returned.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_agreement_content;
            LinearLayout llAgreementContent = ViewBindings.findChildViewById(rootView, id);
            if (llAgreementContent == null) {
                break missingId;
            }

            id = R.id.ll_agreement_list;
            LinearLayout llAgreementList = ViewBindings.findChildViewById(rootView, id);
            if (llAgreementList == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_agreement_list;
            RecyclerView rvAgreementList = ViewBindings.findChildViewById(rootView, id);
            if (rvAgreementList == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.webview_agreement;
            MyWebView webviewAgreement = ViewBindings.findChildViewById(rootView, id);
            if (webviewAgreement == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, for example when it
            // comes from a layout with a LinearLayout root.
            return new DialogLoanMarketAgreementBinding((RelativeLayout) rootView, cbAgreemnet,
                    ivBack, ivClose, llAgreementContent, llAgreementList, progressBar,
                    rvAgreementList, tvAgreement, webviewAgreement);
        }
        // Example: if only webview_agreement is missing, the first eight lookups succeed, id ends
        // as R.id.webview_agreement, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
