/*
 * Maps each order status string to the label string, text color and background drawable resources
 * used to display it. Each constant carries a distinct numeric code and a string equal to its own
 * name. Several constants share one label, color and background; INIT, EXECUTING and APPLY, for
 * example, render identically. getCurrentName, getCurrentBg and getCurrentColor take that string,
 * scan the constants in declaration order, and return the matching resource id, or 0 when none
 * match.
 */
package com.jalmezo.mexico.model;

import com.cynetra.credito.cash.rapido.holapresto.R;

public enum OrderStatus {

    INIT(0,"INIT",R.string.commonLib_approval,R.color.color_FA6400,R.drawable.shape_order_bg_orange),//审核中

    EXECUTING(14,"EXECUTING",R.string.commonLib_approval,R.color.color_FA6400,R.drawable.shape_order_bg_orange),//审核中

    APPLY(15,"APPLY",R.string.commonLib_approval,R.color.color_FA6400,R.drawable.shape_order_bg_orange),//审核中

    TRANSACTION(3,"TRANSACTION",R.string.text_order_loans,R.color.color_283,R.drawable.shape_order_bg_blue),//提现异常

    PASSED(12,"PASSED",R.string.text_order_loans,R.color.color_283,R.drawable.shape_order_bg_blue),//提现中

    NOTREPAID(5,"NOTREPAID",R.string.commonLib_prepare_pay,R.color.color_283,R.drawable.shape_order_bg_blue),//待还款

    LENDING(17,"LENDING",R.string.commonLib_prepare_pay,R.color.color_283,R.drawable.shape_order_bg_blue),//待还款

    OVERDUE(6,"OVERDUE",R.string.commonLib_overdue,R.color.color_red,R.drawable.shape_order_bg_red),//逾期

    PARTIAL(7,"PARTIAL",R.string.commonLib_overdue,R.color.color_red,R.drawable.shape_order_bg_red),//逾期

    NORMAL(8,"NORMAL",R.string.commonLib_finish,R.color.color_gray,R.drawable.shape_order_bg_gray),//已还款

    OVERDUEREPAYMENT(9,"OVERDUEREPAYMENT",R.string.commonLib_finish,R.color.color_gray,R.drawable.shape_order_bg_gray),//已还款

    PARTIALSETTLEMENT(10,"PARTIALSETTLEMENT",R.string.commonLib_finish,R.color.color_gray,R.drawable.shape_order_bg_gray),//已还款

    WRITEOFF(11,"WRITEOFF",R.string.commonLib_finish,R.color.color_gray,R.drawable.shape_order_bg_gray),//已还款

    FINISH(18,"FINISH",R.string.commonLib_finish,R.color.color_gray,R.drawable.shape_order_bg_gray),//已还款

    REFUSE(1,"REFUSE",R.string.commonLib_rejected,R.color.color_gray,R.drawable.shape_order_bg_gray),//被拒绝

    REFUSED(13,"REFUSED",R.string.commonLib_rejected,R.color.color_gray,R.drawable.shape_order_bg_gray),//被拒绝

    CANCEL(2,"CANCEL",R.string.commonLib_cancel,R.color.color_gray,R.drawable.shape_order_bg_gray),//订单被取消

    CANCELED(16,"CANCELED",R.string.commonLib_cancel,R.color.color_gray,R.drawable.shape_order_bg_gray),//订单被取消

    FAIL(4,"FAIL",R.string.commonLib_lending_failure,R.color.color_gray,R.drawable.shape_order_bg_gray),//提现失败


    ;

    /**
     * mStatus holds a numeric code from 0 to 18, a different one per constant. The static lookups
     * below ignore it and match on mDesc.
     */
    int mStatus;
    String mDesc;
    /**
     * mName, mColor and mBg are resource ids: a string, a color and a drawable, in that order.
     */
    int mName;
    int mColor;
    int mBg;

    /**
     * Matching is exact and case-sensitive. getCurrentName("overdue") returns 0, while "OVERDUE"
     * returns R.string.commonLib_overdue. A null desc throws NullPointerException at desc.equals.
     */
    public static int getCurrentName(String desc) {
        OrderStatus[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (desc.equals(values[i].getmDesc())) {
                return values[i].getmName();
            }
        }
        // 0 is not a valid Android resource id, so callers need to check for it before passing the
        // result to resource APIs.
        return 0;
    }

    public static int getCurrentBg(String desc) {
        OrderStatus[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (desc.equals(values[i].getmDesc())) {
                return values[i].getmBg();
            }
        }
        return 0;
    }

    /**
     * Example: getCurrentColor("PARTIAL") skips the eight constants declared before PARTIAL and
     * returns R.color.color_red.
     */
    public static int getCurrentColor(String desc) {
        OrderStatus[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (desc.equals(values[i].getmDesc())) {
                return values[i].getmColor();
            }
        }
        return 0;
    }


    /**
     * Argument order is code, status string, label, color, background; the constants above rely on
     * this order.
     */
    OrderStatus(int status, String desc, int name, int color, int bg){
        mStatus = status;
        mDesc = desc;
        mName = name;
        mColor = color;
        mBg = bg;
    }

    public int getmStatus() {
        return mStatus;
    }

    public String getmDesc() {
        return mDesc;
    }

    public int getmName() {
        return mName;
    }

    public int getmColor() {
        return mColor;
    }

    public int getmBg() {
        return mBg;
    }
}
