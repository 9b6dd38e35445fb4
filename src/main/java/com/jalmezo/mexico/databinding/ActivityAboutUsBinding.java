/*
 * Holds typed references to the views of the activity_about_us layout, so callers can reach them
 * without their own id lookups. Callers either inflate the layout through one of the inflate
 * methods, which pass the new root to bind, or hand an already inflated root to bind directly.
 * bind looks up twenty-six child views by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so an instance exists only when every view was found. The
 * root is cast to NestedScrollView and kept for getRoot, and every field is final and set once in
 * the private constructor.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * Every public view field is non-null and fixed after construction, because bind calls the
 * constructor only after every lookup succeeds. Adding a view means adding a field, a constructor
 * parameter, an assignment and a lookup in bind together.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBuro;

  @NonNull
  public final LinearLayout llCollectionOffices;

  @NonNull
  public final LinearLayout llLaw;

  @NonNull
  public final LinearLayout llLegalInfo;

  @NonNull
  public final LinearLayout llLegalProvisions;

  @NonNull
  public final LinearLayout llPrivacyNotice;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final LinearLayout llTermsAndConditions;

  @NonNull
  public final LinearLayout llUne;

  /**
   * Typed LinearLayout, while rlFacebook and rlVersion are RelativeLayout; the view under
   * rl_contact_detail_info must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContactDetailInfo;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textFacebook;

  @NonNull
  public final TextView textLegal;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final View topViewLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDebugVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final TextView tvOurWebsite;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout viewMessenger;

  @NonNull
  public final RelativeLayout viewWhatsApp;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument against null; the constructor stores each reference without further checks.
   */
  private ActivityAboutUsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llBuro,
      @NonNull LinearLayout llCollectionOffices, @NonNull LinearLayout llLaw,
      @NonNull LinearLayout llLegalInfo, @NonNull LinearLayout llLegalProvisions,
      @NonNull LinearLayout llPrivacyNotice, @NonNull LinearLayout llProductInfo,
      @NonNull LinearLayout llTermsAndConditions, @NonNull LinearLayout llUne,
      @NonNull LinearLayout rlContactDetailInfo, @NonNull RelativeLayout rlFacebook,
      @NonNull RelativeLayout rlVersion, @NonNull TextView textAddress,
      @NonNull TextView textFacebook, @NonNull TextView textLegal, @NonNull TextView textProduct,
      @NonNull TextView textVersion, @NonNull View topViewLine, @NonNull TextView tvAddress,
      @NonNull TextView tvDebugVersion, @NonNull TextView tvEmail, @NonNull TextView tvHotLine,
      @NonNull TextView tvOurWebsite, @NonNull TextView tvVersion,
      @NonNull RelativeLayout viewMessenger, @NonNull RelativeLayout viewWhatsApp) {
    this.rootView = rootView;
    this.llBuro = llBuro;
    this.llCollectionOffices = llCollectionOffices;
    this.llLaw = llLaw;
    this.llLegalInfo = llLegalInfo;
    this.llLegalProvisions = llLegalProvisions;
    this.llPrivacyNotice = llPrivacyNotice;
    this.llProductInfo = llProductInfo;
    this.llTermsAndConditions = llTermsAndConditions;
    this.llUne = llUne;
    this.rlContactDetailInfo = rlContactDetailInfo;
    this.rlFacebook = rlFacebook;
    this.rlVersion = rlVersion;
    this.textAddress = textAddress;
    this.textFacebook = textFacebook;
    this.textLegal = textLegal;
    this.textProduct = textProduct;
    this.textVersion = textVersion;
    this.topViewLine = topViewLine;
    this.tvAddress = tvAddress;
    this.tvDebugVersion = tvDebugVersion;
    this.tvEmail = tvEmail;
    this.tvHotLine = tvHotLine;
    this.tvOurWebsite = tvOurWebsite;
    this.tvVersion = tvVersion;
    this.viewMessenger = viewMessenger;
    this.viewWhatsApp = viewWhatsApp;
  }

  /**
   * Returns the same view that was passed to bind, so every other field here is a descendant of
   * it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent to build
   * LayoutParams for its root, and nothing is attached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent; parent is still passed so the root's LayoutParams suit that parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // Attaching is done by hand after inflation; with a true flag, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id before it searches, and any null result breaks out of this block;
    // reaching the return inside it means all twenty-six views were found.
    missingId: {
      id = R.id.ll_buro;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException instead of giving null.
      LinearLayout llBuro = ViewBindings.findChildViewById(rootView, id);
      if (llBuro == null) {
        break missingId;
      }

      id = R.id.ll_collection_offices;
      LinearLayout llCollectionOffices = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionOffices == null) {
        break missingId;
      }

      id = R.id.ll_law;
      LinearLayout llLaw = ViewBindings.findChildViewById(rootView, id);
      if (llLaw == null) {
        break missingId;
      }

      id = R.id.ll_legal_info;
      LinearLayout llLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLegalInfo == null) {
        break missingId;
      }

      id = R.id.ll_legal_provisions;
      LinearLayout llLegalProvisions = ViewBindings.findChildViewById(rootView, id);
      if (llLegalProvisions == null) {
        break missingId;
      }

      id = R.id.ll_privacy_notice;
      LinearLayout llPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyNotice == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_terms_and_conditions;
      LinearLayout llTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.ll_une;
      LinearLayout llUne = ViewBindings.findChildViewById(rootView, id);
      if (llUne == null) {
        break missingId;
      }

      id = R.id.rl_contact_detail_info;
      LinearLayout rlContactDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlContactDetailInfo == null) {
        break missingId;
      }

      id = R.id.rl_facebook;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_facebook;
      TextView textFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textFacebook == null) {
        break missingId;
      }

      id = R.id.text_legal;
      TextView textLegal = ViewBindings.findChildViewById(rootView, id);
      if (textLegal == null) {
        break missingId;
      }

      id = R.id.text_product;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.top_view_line;
      View topViewLine = ViewBindings.findChildViewById(rootView, id);
      if (topViewLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_debug_version;
      TextView tvDebugVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugVersion == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_hot_line;
      TextView tvHotLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLine == null) {
        break missingId;
      }

      id = R.id.tv_our_website;
      TextView tvOurWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvOurWebsite == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_messenger;
      RelativeLayout viewMessenger = ViewBindings.findChildViewById(rootView, id);
      if (viewMessenger == null) {
        break missingId;
      }

      id = R.id.view_whats_app;
      RelativeLayout viewWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatsApp == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a NestedScrollView; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityAboutUsBinding((NestedScrollView) rootView, llBuro, llCollectionOffices,
          llLaw, llLegalInfo, llLegalProvisions, llPrivacyNotice, llProductInfo,
          llTermsAndConditions, llUne, rlContactDetailInfo, rlFacebook, rlVersion, textAddress,
          textFacebook, textLegal, textProduct, textVersion, topViewLine, tvAddress, tvDebugVersion,
          tvEmail, tvHotLine, tvOurWebsite, tvVersion, viewMessenger, viewWhatsApp);
    }
    // Turns the failed numeric id into its resource name in package:type/entry form. For example,
    // a layout without ll_une passes the first eight lookups, breaks at the ninth, and the message
    // ends in id/ll_une.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in field order, only the first missing id is reported, even if several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
