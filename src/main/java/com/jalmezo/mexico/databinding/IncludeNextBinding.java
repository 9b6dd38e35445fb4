/*
 * Binds a small layout whose LinearLayout root holds one required Button, exposed as btnNext.
 * inflate creates the layout and passes it to bind. bind looks the button up once and throws,
 * naming the id, if it is absent.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class IncludeNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  private IncludeNextBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.include_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNextBinding bind(@NonNull View rootView) {
    // This lookup decides success on its own, because the button is the only child view the
    // binding needs.
    Button btnNext = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_next);
    if (btnNext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_next);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The button check runs before this cast. A missing button is therefore reported before a
    // wrong root type would raise ClassCastException.
    return new IncludeNextBinding((LinearLayout) rootView, btnNext);
  }
}
