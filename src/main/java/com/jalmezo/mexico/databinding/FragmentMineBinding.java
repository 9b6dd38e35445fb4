/*
 * Gives typed access to twenty-four child views of the fragment_mine layout: ImageViews,
 * RelativeLayouts and TextViews. The inflate methods build the view tree from the layout and pass
 * its root to bind. bind searches for each child id in a fixed order, then either calls the
 * private constructor with every view or throws, naming the first id it did not find. Because the
 * constructor takes its arguments by position and many share a type, the argument order in bind
 * must match the field order.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to RelativeLayout, so the fragment_mine root must be that class or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field comes from one lookup in bind and is never null on a constructed
   * binding.
   */
  @NonNull
  public final ImageView imAvatar;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivJobInfo;

  /**
   * llBankList and llCoupon are declared as RelativeLayout. findChildViewById returns the type of
   * the variable it is assigned to, so a different view class under ll_bank_list or ll_coupon
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout llBankList;

  @NonNull
  public final RelativeLayout llCoupon;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlQuestionList;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView textAboutUs;

  @NonNull
  public final TextView textMineBankCard;

  @NonNull
  public final TextView textMineCoupon;

  @NonNull
  public final TextView textQuestionList;

  @NonNull
  public final TextView textSetting;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvEmailVerification;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvJobInfo;

  @NonNull
  public final TextView tvLogin;

  /**
   * Takes twenty-five arguments by position: the root, then the twenty-four child views. Swapping
   * two arguments of the same type, such as rlEmail and rlFacebook, still compiles but binds the
   * wrong views, so keep the call in bind in the same order.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imAvatar,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivEmail, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivJobInfo, @NonNull RelativeLayout llBankList,
      @NonNull RelativeLayout llCoupon, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlFacebook,
      @NonNull RelativeLayout rlQuestionList, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlUserInfo, @NonNull RelativeLayout rlWork,
      @NonNull TextView textAboutUs, @NonNull TextView textMineBankCard,
      @NonNull TextView textMineCoupon, @NonNull TextView textQuestionList,
      @NonNull TextView textSetting, @NonNull TextView tvCouponNum,
      @NonNull TextView tvEmailVerification, @NonNull TextView tvFacebook,
      @NonNull TextView tvJobInfo, @NonNull TextView tvLogin) {
    // Every assignment is a plain store. No view is touched or checked here, because bind has
    // already found each one.
    this.rootView = rootView;
    this.imAvatar = imAvatar;
    this.ivCoupon = ivCoupon;
    this.ivEmail = ivEmail;
    this.ivFacebook = ivFacebook;
    this.ivJobInfo = ivJobInfo;
    this.llBankList = llBankList;
    this.llCoupon = llCoupon;
    this.rlAboutUs = rlAboutUs;
    this.rlEmail = rlEmail;
    this.rlFacebook = rlFacebook;
    this.rlQuestionList = rlQuestionList;
    this.rlSetting = rlSetting;
    this.rlUserInfo = rlUserInfo;
    this.rlWork = rlWork;
    this.textAboutUs = textAboutUs;
    this.textMineBankCard = textMineBankCard;
    this.textMineCoupon = textMineCoupon;
    this.textQuestionList = textQuestionList;
    this.textSetting = textSetting;
    this.tvCouponNum = tvCouponNum;
    this.tvEmailVerification = tvEmailVerification;
    this.tvFacebook = tvFacebook;
    this.tvJobInfo = tvJobInfo;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the fragment_mine root itself is returned. A non-null
    // parent still gives the root its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Twenty-four lookups, each of which may break out of this labeled block. Any miss skips every
    // later lookup and the constructor, and jumps to the throw with id set to the id just tried.
    missingId: {
      // The order here decides which id is reported. If both iv_email and tv_login are missing,
      // the message names iv_email, because it is tried first.
      id = R.id.im_avatar;
      ImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_job_info;
      ImageView ivJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivJobInfo == null) {
        break missingId;
      }

      id = R.id.ll_bank_list;
      RelativeLayout llBankList = ViewBindings.findChildViewById(rootView, id);
      if (llBankList == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      RelativeLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_facebook;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rl_question_list;
      RelativeLayout rlQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionList == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      // Same pattern as every other lookup: id is set before the search, so on a miss it already
      // names the view that was absent.
      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.text_about_us;
      TextView textAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (textAboutUs == null) {
        break missingId;
      }

      id = R.id.text_mine_bank_card;
      TextView textMineBankCard = ViewBindings.findChildViewById(rootView, id);
      if (textMineBankCard == null) {
        break missingId;
      }

      id = R.id.text_mine_coupon;
      TextView textMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textMineCoupon == null) {
        break missingId;
      }

      id = R.id.text_question_list;
      TextView textQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionList == null) {
        break missingId;
      }

      id = R.id.text_setting;
      TextView textSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_email_verification;
      TextView tvEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerification == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_job_info;
      TextView tvJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobInfo == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all twenty-four children were found.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast here, so a root that
      // is not a RelativeLayout fails only after every child lookup has succeeded.
      return new FragmentMineBinding((RelativeLayout) rootView, imAvatar, ivCoupon, ivEmail,
          ivFacebook, ivJobInfo, llBankList, llCoupon, rlAboutUs, rlEmail, rlFacebook,
          rlQuestionList, rlSetting, rlUserInfo, rlWork, textAboutUs, textMineBankCard,
          textMineCoupon, textQuestionList, textSetting, tvCouponNum, tvEmailVerification,
          tvFacebook, tvJobInfo, tvLogin);
    }
    // Converts the id that caused the break into its package:id/entry name. A missing
    // tv_coupon_num, for example, gives a message ending in :id/tv_coupon_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
