/*
 * A bottom-sheet dialog that lists reasons in a RecyclerView and lets the user mark at most one.
 * The list and the picked index live on the dialog, and the inner adapter reads them directly. So
 * setData only refills the list, resets the pick and notifies. Both buttons go through answer,
 * which turns the index into the reason text, closes the dialog and then calls the listener with
 * that button's status constant.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogRetainUserBinding
import com.jalmezo.mexico.databinding.ItemRetainUserBinding
import com.jalmezo.mexico.model.FavorableCommentReq

/**
 * Asks a user leaving the confirm-order page why. The answer goes to the listener as a
 * FavorableCommentReq: status "1" when the user submits a reason and leaves, "0" when they close
 * the dialog and stay, and the reason picked (if any) as extendComment. The dialog closes before
 * the listener runs.
 */
class RetainDialog(
    context: Context,
    private val listener: (FavorableCommentReq) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    private val binding by lazy { DialogRetainUserBinding.inflate(layoutInflater) }

    /**
     * Backing list of the adapter, refilled in place by setData so the adapter always reads the
     * same list object.
     */
    private val reasons = mutableListOf<String>()

    // 选中的原因下标，-1 为未选
    private var selectedPosition = -1

    /**
     * An inner class, so it reads reasons and selectedPosition of this dialog with no copy of its
     * own.
     */
    private val adapter = ReasonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(false)
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        binding.ivClose.setOnClickListener { answer(STATUS_STAY) }
        binding.tvSubmit.setOnClickListener { answer(STATUS_LEAVE) }
    }

    /** Shows [enums] as the reasons to pick from. Call it after show(). */
    fun setData(enums: List<String>) {
        reasons.clear()
        reasons.addAll(enums)
        // An index from an earlier list would point at a different reason, so the pick is cleared
        // with each new list.
        selectedPosition = -1
        adapter.notifyDataSetChanged()
    }

    private fun answer(status: String) {
        // getOrNull turns -1 (nothing picked) or an index past the list into an empty reason; e.g.
        // with 3 reasons and none picked, extendComment is "".
        val reason = reasons.getOrNull(selectedPosition) ?: ""
        dismiss()
        listener(FavorableCommentReq(status = status, extendComment = reason))
    }

    private inner class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.Holder>() {
        inner class Holder(val item: ItemRetainUserBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRetainUserBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = reasons.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.tvContent.text = reasons[position]
            holder.item.ivSelectStatus.setImageResource(
                if (position == selectedPosition) R.drawable.icon_checked else R.drawable.icon_unselected_blue_bg
            )
            // bindingAdapterPosition is read at click time, not the bound position, since rows are
            // rebound; if the row is no longer in the adapter it is NO_POSITION (-1), which answer
            // treats as no pick. notifyDataSetChanged redraws every row so the old check mark goes
            // back to unselected.
            holder.item.root.setOnClickListener {
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val STATUS_STAY = "0"
        const val STATUS_LEAVE = "1"
    }
}
