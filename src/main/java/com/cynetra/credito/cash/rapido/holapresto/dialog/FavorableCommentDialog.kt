/*
 * Rating dialog. onCreate inflates five star views into ll_stars, and tapping one sets score to
 * its position and dims the stars after it. submit refuses a zero score. Otherwise it builds a
 * FavorableCommentReq from the score, the trimmed text, orderId and a device id, passes it to the
 * listener, and dismisses. Outside taps do not close the dialog.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.deviceinfo.DeviceInfoUtil
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.ItemStarBinding
import com.jalmezo.mexico.model.FavorableCommentReq
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.setOnSingleClickListener

/**
 * Asks a refused user to rate the app: one to five stars and an optional text. Submit hands the
 * comment of the order set by setData to the listener and closes; "not now" only closes.
 */
class FavorableCommentDialog(
    context: Context,
    private val commentListener: (FavorableCommentReq) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle) {

    /**
     * Empty until setData is called. submit sends whatever value the field holds at that moment.
     */
    private var orderId: String = ""

    /** The stars picked, 0 while none is. */
    private var score = 0

    /**
     * Index 0 to 4 holds the stars for scores 1 to 5, in the order they were inflated.
     */
    private val stars = mutableListOf<ItemStarBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_favorable_comment)
        setCanceledOnTouchOutside(false)
        val starsLayout = findViewById<LinearLayout>(R.id.ll_stars)!!
        // i is captured separately on each pass, so the star at position i sets score i; for
        // example, tapping the third star gives score 3.
        for (i in 1..STAR_COUNT) {
            val star = ItemStarBinding.inflate(layoutInflater, starsLayout, true)
            star.ivStar.setOnClickListener { selectScore(i) }
            stars.add(star)
        }
        // Starts with every star dimmed, since no index is below 0.
        selectScore(0)
        findViewById<TextView>(R.id.tv_submit)!!.setOnSingleClickListener { submit() }
        findViewById<TextView>(R.id.tv_later)!!.setOnClickListener { dismiss() }
    }

    /** The order the comment is about; may be set while the dialog shows. */
    fun setData(orderId: String) {
        this.orderId = orderId
    }

    /**
     * Stars whose index is below score are fully opaque and the rest sit at 0.3. For example,
     * score 2 lights indexes 0 and 1.
     */
    private fun selectScore(score: Int) {
        this.score = score
        stars.forEachIndexed { index, star ->
            star.ivStar.alpha = if (index < score) 1f else 0.3f
        }
    }

    private fun submit() {
        if (score == 0) {
            ToastUtil.showToast(context.getString(R.string.favorable_comment_pick_stars))
            return
        }
        // A missing field or blank text becomes an empty string, so the written comment is
        // optional.
        val text = findViewById<EditText>(R.id.et_comment)?.text?.toString()?.trim().orEmpty()
        // status carries the score as text, for example "4".
        commentListener(
            FavorableCommentReq(
                type = COMMENT_TYPE,
                status = score.toString(),
                extendComment = text,
                bizId = orderId,
                deviceId = DeviceInfoUtil(context).getDeviceId()
            )
        )
        dismiss()
    }

    companion object {
        private const val STAR_COUNT = 5
        private const val COMMENT_TYPE = "favorable_comment"
    }
}
