package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridenia.basic.extension.getScreenHeight
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.BottomMenuAdapter
import listener.OnStringItemClickListener

/**
 * CommonSelectDialog is a bottom sheet dialog that displays a list of selectable items.
 * The dialog adjusts its height based on the number of items to display.
 *
 */
class CommonSelectDialog(context: Context, val listener: ItemSelectListener?) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    
    /**
     * The list of dialog items to display
     */
    private val dialogItems = mutableListOf<String>()

    /**
     * Layout manager for the RecyclerView
     */
    private val manager by lazy { LinearLayoutManager(context) }
    
    /**
     * Adapter for the menu items
     */
    val bottomSelectAdapter by lazy { BottomMenuAdapter(dialogItems) }

    /**
     * The close icon view
     */
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    
    /**
     * The title text view
     */
    val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    
    /**
     * The RecyclerView displaying the items
     */
    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list) }

    /**
     * Initialize views and set up listeners
     */
    private fun initView() {
        ivClose?.setOnClickListener {
            dismiss()
        }

        // Initialize RecyclerView
        rvList?.apply {
            layoutManager = this@CommonSelectDialog.manager
            adapter = this@CommonSelectDialog.bottomSelectAdapter
        }

        // Set item click listener
        bottomSelectAdapter.setOnItemSelectListener(object : OnStringItemClickListener {
            override fun onItemClick(position: Int, data: String) {
                // The position is an index into the list given to the latest updateData call, and
                // the dialog closes after reporting it.
                listener?.close(position, data)
                dismiss()
            }
        })
    }

    /**
     * Adjust dialog window properties based on the item count
     * Sets width to match parent and calculates height based on the item count
     */
    private fun adjustWindow() {
        // With six or more items the height is capped. For example, a 2000 px screen gives 1200 px
        // and the list scrolls inside it. Fewer items wrap their content.
        window?.let { window ->
            val params = window.attributes

            // Calculate height based on item count
            val height = if (dialogItems.size >= MENU_THRESHOLD) {
                (getScreenHeight(window.context) * DIALOG_HEIGHT_RATIO).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // The width and height are set on the existing attributes and then written back, so
            // that the window applies them.
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = height

            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            // Touching outside the sheet closes it without notifying the listener.
            setCanceledOnTouchOutside(true)
        }
    }
    
    /**
     * Set the dialog title
     * @param title The title text to display
     */
    private fun setTitle(title: String) {
        // An empty title leaves the current text unchanged, so the layout's title or a title set
        // earlier stays in place.
        if (title.isNotEmpty()) {
            tvTitle?.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_common_select_dialog)
        // initView must run after setContentView, because the lazy view lookups need the inflated
        // layout.
        initView()
    }
    
    /**
     * Title defaults to empty, which keeps whatever title is already shown.
     */
    public fun updateData(data: List<String>, title: String = "") {
        dialogItems.clear()
        dialogItems.addAll(data)
        // The height is recalculated after the list is replaced, because the threshold depends on
        // the new item count.
        adjustWindow()
        setTitle(title)
        bottomSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Interface for handling item selection events
     */
    interface ItemSelectListener {
        /**
         * Called when an item is selected
         * @param position The position of the selected item
         * @param data The data of the selected item
         */
        fun close(position: Int, data: String)
    }
    
    companion object {
        /**
         * Item count from which the dialog height is limited to a share of the screen height
         */
        private const val MENU_THRESHOLD = 6
        
        /**
         * Height ratio compared to screen height
         */
        private const val DIALOG_HEIGHT_RATIO = 0.6
    }
}
