/*
 * Collects timing and copy/paste data for a bound text field into a shared string map and sends it
 * as analytics events. Gaining focus stamps the start time. Losing focus, or the window going
 * GONE, stamps the end time and calls reportEvent, which sends the map under the event name and/or
 * as a page-level text-box event, then always clears it. Tracking runs only once an event name
 * (from XML attributes or setEventName) or a page name is set. Subclasses add fields through
 * addCustomParams.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import logging.Logger
import com.appsflyer.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.third.EventTracker

/**
 * 根据绑定视图的焦点和布局可见性变化记录并上报行为日志。
 */
open class TrackEventView : RelativeLayout,View.OnFocusChangeListener {

    @JvmField protected var anchorView: TextView? = null

    private var pageName: String? = null

    private var pageDetail: String? = null
    /**
     * Keys read back are startTime, endTime, copyTimes and pasteTimes. Both times must be present
     * for anything to be sent.
     */
    val eventParams = HashMap<String, String>()
    private var eventName: String? = null

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, R.attr.track)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        // Reads the first attribute of the styleable array as the event name, then recycles the
        // TypedArray straight after.
        context.obtainStyledAttributes(attr, AttributeIds.TrackEventView).apply {
            eventName = getString(0)
            recycle()
        }
    }

    /**
     * 自定义的上报日志方法：根据eventName和starTime和endTime进行上报
     */
    fun reportEvent() {
        // Without both timestamps nothing is sent, yet the map is still cleared below.
        if (eventParams.containsKey("startTime") && eventParams.containsKey("endTime")) {
            if (!eventName.isNullOrBlank()) {
                eventParams.run {
                    val customEventMap = HashMap<String, String>()
                    // A copy of the string parameters is sent.
                    customEventMap.putAll(this)
                    EventTracker.trackEvent(eventName!!, customEventMap)
                }
            }
            if (!pageName.isNullOrBlank()) {
                val customEventMap = HashMap<String, Any>().apply {
                    this["start_time"] = eventParams["startTime"] ?: "0"
                    this["end_time"] = eventParams["endTime"] ?: "0"
                    //是否复制和粘贴的上报只取其一即可，不要都打
                    val copyTimes = eventParams["copyTimes"]
                    val pasteTimes = eventParams["pasteTimes"]
                    // is_copy is added only when a count was recorded. For example, copyTimes "0"
                    // and pasteTimes "2" give true, while "0" and "0" give false.
                    if (copyTimes != null || pasteTimes != null) {
                        this["is_copy"] =
                            ((copyTimes != null && copyTimes.isNotBlank() && copyTimes != "0") || (pasteTimes != null&&pasteTimes.isNotBlank()&&pasteTimes!="0"))
                    }
                    addCustomParams(this)
                }
                EventTracker.trackTextBoxEventRealtime(
                    pageName!!, pageDetail ?: "", customEventMap
                )
            }
        }
        // Clearing also zeroes the field's copy/paste counters, so the next focus session starts
        // from nothing.
        resetParams()
    }

    /**
     * 绑定需要获取日志的属性视图
     */
    fun bindView(et: TextView?) {
        //由于分为textview和editview，但是editview实现了textview，所以要自己定义逻辑
        if (et is EditText) {
            // This replaces any focus listener already set on the field.
            et.onFocusChangeListener = this@TrackEventView
        }
        anchorView = et
    }

    /**
     * 为了方便设计者在不同页面进行上报日志的定制点，而这个接口就是回收其他的上报字段的统一出口
     */
    open fun addCustomParams(customEventMap: HashMap<String, Any>) {
    }

    fun setAnchorView(et: TextView?) {
        anchorView = et
    }

    fun getAnchorView(): TextView? {
        return anchorView
    }

    /**
     * 将copy和paste的次数放置在上报参数对象中
     */
    fun putCopyPasteCounts(){
        if (anchorView is MexAppCompatEditText) {
            Logger.debug(TAG, "putPasteAndCopyParams....")
            // Counts are stored as strings to fit the map; a count of 3 becomes "3".
            eventParams["copyTimes"] = (anchorView as MexAppCompatEditText).copyCount.toString()
            eventParams["pasteTimes"] = (anchorView as MexAppCompatEditText).pasteCount.toString()
        }
    }

    /**
     * 获得焦点时记录开始时间，失去焦点时记录结束时间并上报
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (isEventUnnamed()) return
        if (hasFocus) {
            //第一次获取焦点，则取启动时间
            if(!eventParams.containsKey("startTime")){
                eventParams["startTime"] = System.currentTimeMillis().toString()
            }
            // Set on every focus gain: "0" while ads are enabled, "1" otherwise.
            eventParams["ifStartCamera"] = if (AppSettings.isAdEnabled) "0" else "1"
        } else {
            eventParams["hasText"] = if (anchorView?.text.isNullOrEmpty()) "0" else "1"
            eventParams["endTime"] = System.currentTimeMillis().toString()
            eventParams["ifEndCamera"] = if (AppSettings.isAdEnabled) "0" else "1"
            putCopyPasteCounts()
            reportEvent()
        }
    }

    /**
     * 布局隐藏且日志参数不为空时进行上报
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (isEventUnnamed()) return
        // Only a non-empty map triggers a report. A field that already reported on focus loss has
        // an empty map, so it is not sent twice.
        if (visibility == View.GONE && eventParams.isNotEmpty()) {

            eventParams["hasText"] = if (anchorView?.text.isNullOrEmpty()) "0" else "1"
            if(!eventParams.containsKey("endTime")){
                eventParams["endTime"] = System.currentTimeMillis().toString()
                eventParams["ifEndCamera"] = if (AppSettings.isAdEnabled) "0" else "1"
            }
            if(!eventParams.containsKey("copyTimes")){
                putCopyPasteCounts()
            }
            reportEvent()
        }
    }


    /**
     * 重置所有参数
     */
    fun resetParams() {
        eventParams.clear()
        //重置粘贴复制次数
        if (anchorView is MexAppCompatEditText) {
            (anchorView as MexAppCompatEditText).resetCounts()
        }
    }

    fun isEventUnnamed():Boolean{
        // Tracking is skipped only when both names are null or empty; either one is enough to
        // enable it.
        return (eventName.isNullOrEmpty() && pageName.isNullOrEmpty())
    }

    fun setPageInfo(pageName: String, pageDetail: String){
        this.pageName = pageName
        this.pageDetail = pageDetail
    }

    fun setEventName(name: String){
        eventName = name
    }

    companion object{
        val TAG: String = TrackEventView::class.java.simpleName
    }

}
