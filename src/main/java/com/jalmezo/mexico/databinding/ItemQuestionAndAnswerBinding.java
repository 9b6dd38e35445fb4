/*
 * Binds the item_question_and_answer layout to typed fields for a title image, a title text and an
 * ExpandableTextView holding the content, all under a RelativeLayout root. Inflating goes through
 * the three-argument inflate, which creates the tree and passes its root to bind; callers holding
 * an existing view call bind directly. Bind looks up the three children in a fixed order and
 * throws on the first one missing, so a constructed instance always holds all three.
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
import com.jalmezo.mexico.widget.expandableView.ExpandableTextView;

public final class ItemQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ExpandableTextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemQuestionAndAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitle, @NonNull ExpandableTextView tvQuestionContent,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      // The cast to ExpandableTextView fails with ClassCastException if the view with this id is a
      // different class in the layout.
      ExpandableTextView tvQuestionContent =
          (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new ItemQuestionAndAnswerBinding((RelativeLayout) rootView, ivTitle,
          tvQuestionContent, tvQuestionTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
