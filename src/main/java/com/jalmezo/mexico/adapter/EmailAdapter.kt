/*
 * Shows a list of email strings, one item_loan_email row each, and forwards row clicks to a
 * listener set through setDeleteListener. The adapter reads the caller's list directly, so the
 * caller changes it and notifies the adapter.
 */
package com.jalmezo.mexico.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import listener.OnDeleteClickListener

/**
 * 邮箱列表
 */
class EmailAdapter(private val mList: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Null until set, so clicks before then do nothing.
   */
  private var deleteListener: OnDeleteClickListener? = null

  fun setDeleteListener(clickDelete: OnDeleteClickListener) {
    this.deleteListener = clickDelete
  }

  override fun getItemCount(): Int = mList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loan_email, parent, false)
    return EmailViewHolder(view)
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val emailViewHolder = viewHolder as EmailViewHolder
    val email = mList[position]
    emailViewHolder.tvEmail.text = email
    // Reports the clicked view and the position captured when this row was bound.
    emailViewHolder.llItem?.setOnClickListener {
      deleteListener?.onDeleteClick(it, position)
    }
  }

  inner class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvEmail by lazy { itemView.findViewById<TextView>(R.id.tv_email) }
    /**
     * Each view is looked up once, on first access.
     */
    val llItem by lazy { itemView.findViewById<LinearLayout>(R.id.ll_item) }
  }
}
