/*
 * Binds each CouponModel to an item_coupon row through convert, the entry point the list calls for
 * every row. convert formats the coupon value and expiry text and picks a four-color palette for
 * the current theme in resolveColors. It sets backgrounds and enabled or selected states by status
 * in applyStatusStyle, then narrows the palette by status in resolveStatusTheme to get the final
 * text colors and status label. The two lazily read string templates need the adapter's context,
 * so they are first read during binding. Within each theme branch, every status case sets the same
 * view properties, so a recycled row does not keep styling from the coupon it showed before.
 */
package com.jalmezo.mexico.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.enum_.CouponStatus
import com.jalmezo.mexico.enum_.CouponValueType
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.widget.Expandable02TextView
import app.logging.AppConfig

class CouponAdapter : BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.item_coupon) {

  /**
   * Generic four-value holder that convert destructures; resolveColors fills it with four color
   * ints, and resolveStatusTheme fills it with three color ints plus the status label.
   */
  data class CouponItemStyle<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

  /**
   * Lazy with no locking, since it is only read from convert on the main thread; it needs
   * context, so it is first read at bind time.
   */
  private val expireTime by lazy(LazyThreadSafetyMode.NONE) {
    context.getString(R.string.text_coupon_expire_time)
  }

  /**
   * Template that formatCouponValue fills with three arguments: a prefix, the amount and a suffix.
   */
  private val couponValueText by lazy(LazyThreadSafetyMode.NONE) {
    context.getString(R.string.text_coupon_money)
  }

  // 根据主题和优惠券状态设置样式
  private fun applyStatusStyle(holder: BaseViewHolder, couponStatus: String) {
    // Dark theme only toggles view states: the status label is enabled just for in-use coupons,
    // and the top section is enabled for available or in-use ones but selected only when in use.
    if (AppConfig.isDarkTheme(context)) {
      //暗黑模式
      holder.getView<TextView>(R.id.tv_coupon_status)
          .isEnabled = couponStatus == CouponStatus.STATUS_IN_USE.status
      holder.getView<View>(R.id.rl_coupon_top)
          .isEnabled =
          couponStatus == CouponStatus.STATUS_AVAILABLE.status || couponStatus == CouponStatus.STATUS_IN_USE.status
      holder.getView<View>(R.id.rl_coupon_top)
          .isSelected = couponStatus == CouponStatus.STATUS_IN_USE.status
    } else if (AppConfig.isLightTheme(context)) {
      // Light theme treats available and in-use alike, giving the label an enabled state with
      // white text; every other status disables it and uses color_00263E.
      val isEnable = couponStatus == CouponStatus.STATUS_IN_USE
          .status || couponStatus == CouponStatus.STATUS_AVAILABLE
          .status
      holder.getView<TextView>(R.id.tv_coupon_status)
          .isEnabled = isEnable
      holder.getView<TextView>(R.id.tv_coupon_status)
          .setTextColor(if (isEnable) Color.WHITE else ContextCompat.getColor(context, R.color.color_00263E))
    } else {
      //默认主题
      if (couponStatus == CouponStatus.STATUS_IN_USE.status) {
        // Default theme swaps drawables instead of states; an in-use coupon gets the selected top,
        // center and bottom images and the available-style status shape.
        holder.setBackgroundResource(
            R.id.rl_coupon_top,
            R.drawable.icon_coupon_selected_top
        )
        holder.setBackgroundResource(
            R.id.iv_coupon_center,
            R.drawable.icon_coupon_selected_center
        )
        holder.setBackgroundResource(
            R.id.rl_coupon_bottom,
            R.drawable.icon_coupon_selected_bottom
        )
        holder.setBackgroundResource(
            R.id.tv_coupon_status,
            R.drawable.shape_coupon_available_status
        )
      } else {
        holder.setBackgroundResource(
            R.id.rl_coupon_top,
            R.drawable.icon_coupon_unselected_top
        )
        holder.setBackgroundResource(
            R.id.iv_coupon_center,
            R.drawable.icon_coupon_unselected_center
        )
        holder.setBackgroundResource(
            R.id.rl_coupon_bottom,
            R.drawable.icon_coupon_unselected_bottom
        )

        //设置状态栏
        if (couponStatus == CouponStatus.STATUS_BE_EFFECTIVE.status) {
          // Among the remaining statuses only be-effective keeps the available-style status shape;
          // used, expired and unknown statuses get the unavailable shape.
          holder.setBackgroundResource(
              R.id.tv_coupon_status,
              R.drawable.shape_coupon_available_status
          )
        } else {
          holder.setBackgroundResource(
              R.id.tv_coupon_status ,
              R.drawable.shape_coupon_unavailable_status
          )
        }
      }
    }
  }

  // 格式化优惠券价值显示
  private fun formatCouponValue(worth: String?, type: String?): CharSequence {
    // A null or empty worth yields empty value text, whatever the type.
    return if (worth.isNullOrEmpty()) {
      ""
    } else {
      // Only the percent value type takes the percentage branch; any other type, including null or
      // empty, is formatted as a fixed amount with "$" as prefix and an empty suffix.
      val couponUsage = if (type == CouponValueType.VALUE_PERCENT.value) "2" else "1"
      when (couponUsage) {
        "1" -> {
          // 固定金额，例如：$5.55
          val tmpDataResultStr = String.format(couponValueText, "$", formatMoney(worth, false), "")
          if (tmpDataResultStr.isNotEmpty()) {
            val spannableString = SpannableString(tmpDataResultStr)
            // Enlarges just the first character of the formatted text to 18sp.
            spannableString.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString  // 返回修改后的 spannableString 对象
          } else {
            tmpDataResultStr  // 返回格式化后的字符串
          }
        }

        "2" -> {
          // 百分比，例如：20%
          val tmpDataResultStr = String.format(couponValueText, "", worth.toString(), "%")
          if (tmpDataResultStr.isNotEmpty()) {
            val spannableString = SpannableString(tmpDataResultStr)
            // Enlarges the last character of the formatted text to 18sp, the opposite end from the
            // fixed-amount branch; here the prefix is empty and "%" is the suffix.
            spannableString.setSpan(
                AbsoluteSizeSpan(18, true),
                spannableString.length - 1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString  // 返回修改后的 spannableString 对象
          } else {
            tmpDataResultStr  // 返回格式化后的字符串
          }
        }

        else -> ""  // 默认情况
      }
    }
  }

  // 根据主题获取颜色
  private fun resolveColors(couponStatus: String): CouponItemStyle<Int, Int, Int, Int> {
    // The status argument does not affect the result, because the palette depends only on the
    // theme: dark is checked first, then light, with the default theme as fallback. The four slots
    // are title, sub text, accent and default text colors, which convert destructures in that
    // order.
    return when {
      AppConfig.isDarkTheme(context) -> {
        //暗黑模式
        CouponItemStyle(
            Color.parseColor("#252424"),
            Color.parseColor("#3F3F3F"),
            Color.parseColor("#0052CC"),
            Color.parseColor("#AFAFAF")
        )
      }

      AppConfig.isLightTheme(context) -> {
        //日间模式
        CouponItemStyle(
            ContextCompat.getColor(context, R.color.color_00263E),
            ContextCompat.getColor(context, R.color.color_9900263E),
            ContextCompat.getColor(context, R.color.color_main),
            ContextCompat.getColor(context, R.color.color_738d9b)
        )
      }

      else -> {
        //默认主题
        CouponItemStyle(
            ContextCompat.getColor(context, R.color.color_521B00),
            ContextCompat.getColor(context, R.color.color_521B00),
            ContextCompat.getColor(context, R.color.color_521B00),
            ContextCompat.getColor(context, R.color.color_DCD1CC)
        )
      }
    }
  }

  // 根据优惠券状态设置主题
  private fun resolveStatusTheme(
      couponStatus: String,
      titleTextColor: Int,
      selectSubTextColor: Int,
      couponColor: Int,
      defaultTextColor: Int
  ): CouponItemStyle<Int, Int, Int, String> {
    //return 颜色1,2,3，文本状态
    return when {
      // Available and in-use coupons keep the theme's title, sub text and accent colors; in every
      // branch the status label comes from CouponStatus.getTextByStatus.
      couponStatus == CouponStatus.STATUS_AVAILABLE.status || couponStatus == CouponStatus.STATUS_IN_USE.status -> {
        CouponItemStyle(
            titleTextColor,
            selectSubTextColor,
            couponColor,
            CouponStatus.getTextByStatus(couponStatus)
        )
      }

      // Used, expired and be-effective coupons show all three text roles in the default color, as
      // does any unrecognised status in the else branch.
      couponStatus == CouponStatus.STATUS_USED.status || couponStatus == CouponStatus.STATUS_EXPIRED.status || couponStatus == CouponStatus.STATUS_BE_EFFECTIVE.status -> {
        CouponItemStyle(
            defaultTextColor,
            defaultTextColor,
            defaultTextColor,
            CouponStatus.getTextByStatus(couponStatus)
        )
      }

      else -> {
        CouponItemStyle(
            defaultTextColor,
            defaultTextColor,
            defaultTextColor,
            CouponStatus.getTextByStatus(couponStatus)
        )
      }
    }
  }

  /**
   * Styling runs in a fixed order: drawables and states first, then the status label, then text
   * colors last. tv_coupon_status gets no text color here, so in the light theme the color set by
   * applyStatusStyle stays.
   */
  override fun convert(holder: BaseViewHolder, item: CouponModel) {
    // Missing fields bind as empty strings and an end time of 0 rather than skipping the row.
    val couponStatus = item?.status ?: ""
    val worth = item?.worth
    val couponUsage = item?.couponUsage ?: ""

    // 设置优惠券价值
    holder.setText(R.id.tv_worth, formatCouponValue(worth, couponUsage))
    // 设置优惠券标题
    holder.setText(R.id.tv_title, item?.couponTitle ?: "")

    // 设置颜色
    val (titleTextColor, selectSubTextColor, couponColor, defaultTextColor) = resolveColors(
        couponStatus
    )

    // In the default theme this also sets a background on rl_coupon_bottom, the same view that
    // next receives the description; a blank or null description is bound as a single space.
    applyStatusStyle(holder, couponStatus)

    //描述
    holder.getView<Expandable02TextView>(R.id.rl_coupon_bottom)
        .setText(if (item?.couponDescription.isNullOrBlank())" " else item?.couponDescription)
    // 根据优惠券状态设置主题
    val (textColor, subTextColor, accentColor, statusText) = resolveStatusTheme(
        couponStatus,
        titleTextColor,
        selectSubTextColor,
        couponColor,
        defaultTextColor
    )

    // 设置优惠券状态文本
    holder.setVisible(R.id.tv_coupon_status, statusText.isNotEmpty())
    // A status whose label text is empty leaves the status view hidden, though the empty text is
    // still bound.
    holder.setText(R.id.tv_coupon_status, statusText)

    // 设置到期时间
    val finalExpireStr = String.format(expireTime, StringUtils.formatDateMexico(item?.endTime ?: 0L, StorageKeys.dateFormat)
        .let { ClipboardDateUtil.formatDate(it) })
    // A missing end time is formatted as 0 with StorageKeys.dateFormat, then passed through
    // ClipboardDateUtil.formatDate before it fills the expireTime template.
    holder.setText(R.id.tv_expire_time, finalExpireStr)

    // 设置文本颜色
    holder.setTextColor(R.id.tv_worth, accentColor)
    holder.setTextColor(R.id.tv_title, textColor)
    holder.setTextColor(R.id.tv_expire_time, subTextColor)
    // The description's inner text view takes the sub text color, the same as the expiry line.
    holder.setTextColor(R.id.expandable_text, subTextColor)
  }
}
