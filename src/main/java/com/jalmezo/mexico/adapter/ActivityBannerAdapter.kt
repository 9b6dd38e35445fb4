/*
 * Feeds a youth banner with activity images: each page is a full-size ImageView made in code, and
 * Glide loads the item's imgUrl into it when the banner binds a page. setCornerRadius and
 * setPageCount only store values. The radius is read at each bind, while the page cap acts on the
 * next setDatas call, so it must be set before data arrives.
 */
package com.jalmezo.mexico.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalmezo.mexico.model.ActivityDataModel
import com.youth.banner.adapter.BannerAdapter

class ActivityBannerAdapter(private val context: Context, datas: List<ActivityDataModel>) : BannerAdapter<ActivityDataModel, ActivityBannerAdapter.BannerViewHolder>(datas) {
    /**
     * Any value above 0 makes binding center-crop the image and round its corners.
     */
    private var radius = 0

    /**
     * The most pages the banner shows; 0 shows every page.
     */
    private var pageCount = 0

    inner class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER
            adjustViewBounds = true
        }

        return BannerViewHolder(imageView)
    }

    /**
     * A null holder or a missing or empty URL returns before Glide is called.
     */
    override fun onBindView(holder: BannerViewHolder?, data: ActivityDataModel?, position: Int, size: Int) {
        val urlData = data?.imgUrl ?: ""
        if (urlData.isEmpty() || holder == null) {
            return
        }
        if (radius > 0) {
            val options = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(10))
            Glide.with(context)
                    .load(urlData)
                    .apply(options)
                    .into(holder.imageView)
        } else {
            Glide.with(context)
                    .load(urlData)
                    .into(holder.imageView)
        }

    }

    fun setCornerRadius(radius: Int) {
        this.radius = radius
    }

    /**
     * Caps the banner at [count] pages; later data keeps only its first [count] items.
     */
    fun setPageCount(count: Int) {
        this.pageCount = count
    }

    override fun setDatas(datas: List<ActivityDataModel>?) {
        // With pageCount 3 and five items, only the first three reach the banner; a null list, or
        // one of three or fewer items, passes through unchanged.
        super.setDatas(if (pageCount > 0 && datas != null && datas.size > pageCount) datas.take(pageCount) else datas)
    }

    companion object {
    }
}
