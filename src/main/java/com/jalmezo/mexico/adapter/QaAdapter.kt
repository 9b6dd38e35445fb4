/*
 * Shows question titles from AdvertModel items and opens a detail screen for the tapped one
 * through ARouter. The title and the body, with each "<br>" turned into a newline, are computed at
 * bind time and captured by the row's click listener.
 */
package com.jalmezo.mexico.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.AdvertModel

class QaAdapter(private val items: List<AdvertModel?>, private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_qa, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        val viewHolder = holder as QaViewHolder

        // A null item or title shows as an empty string, and that same empty title is sent on tap.
        val advertTitle = data?.advertTitle ?: ""
        viewHolder.questionView.text = advertTitle

        if (position == itemCount - 1) {
            viewHolder.lineView.visibility = View.GONE
        }

        val content = data?.advertContent?.replace("<br>", "\n")
        viewHolder.itemView.setOnClickListener { v ->
            openQaDetail(data, advertTitle, content, v)
        }
    }

    private fun openQaDetail(data: AdvertModel?, advertTitle: String, content: String?, v: View?) {
        // The id is read but not passed on
        data?.id
        // The title goes under "titleKey" and the body under "titleText"; a null body is passed as
        // null.
        ARouter.getInstance().build("/money/QaDetailActivity")
                .withString("titleKey", advertTitle)
                .withString("titleText", content)
                .navigation()
    }

    inner class QaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionView: TextView = itemView.findViewById(R.id.tv_q)
        val lineView: View = itemView.findViewById(R.id.view_line)
    }
}
