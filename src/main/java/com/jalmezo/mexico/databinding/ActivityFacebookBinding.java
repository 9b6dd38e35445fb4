/*
 * Binds the activity_facebook layout, whose root is a NestedScrollView holding a Button, a
 * DeleteEditText, a LinearLayout and a TextView found by id. inflate creates the layout and hands
 * its root to bind, which collects the views or throws on the first one missing. The root is
 * exposed twice, through getRoot and through the scrollviewFacebook field, and both refer to the
 * same object.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.DeleteEditText;

public final class ActivityFacebookBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A DeleteEditText from the app's widget package; the view under et_facebook_url must be that
   * class, or the lookup's cast fails.
   */
  @NonNull
  public final DeleteEditText etFacebookUrl;

  @NonNull
  public final LinearLayout llFacebookInfo;

  @NonNull
  public final NestedScrollView scrollviewFacebook;

  @NonNull
  public final TextView textFacebookTips;

  private ActivityFacebookBinding(@NonNull NestedScrollView rootView, @NonNull Button btnConfirm,
      @NonNull DeleteEditText etFacebookUrl, @NonNull LinearLayout llFacebookInfo,
      @NonNull NestedScrollView scrollviewFacebook, @NonNull TextView textFacebookTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etFacebookUrl = etFacebookUrl;
    this.llFacebookInfo = llFacebookInfo;
    this.scrollviewFacebook = scrollviewFacebook;
    this.textFacebookTips = textFacebookTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so a true value with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_facebook_url;
      DeleteEditText etFacebookUrl = ViewBindings.findChildViewById(rootView, id);
      if (etFacebookUrl == null) {
        break missingId;
      }

      id = R.id.ll_facebook_info;
      LinearLayout llFacebookInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFacebookInfo == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById searches only the root's descendants. The
      // scrollview field is taken from the root itself, and id keeps its previous value because
      // this step cannot fail.
      NestedScrollView scrollviewFacebook = (NestedScrollView) rootView;

      id = R.id.text_facebook_tips;
      TextView textFacebookTips = ViewBindings.findChildViewById(rootView, id);
      if (textFacebookTips == null) {
        break missingId;
      }

      return new ActivityFacebookBinding((NestedScrollView) rootView, btnConfirm, etFacebookUrl,
          llFacebookInfo, scrollviewFacebook, textFacebookTips);
    }
    // A missing text_facebook_tips is reported under its own name, since id was reassigned just
    // before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
