/*
 * A bottom-anchored sheet that lists available products as a number of days and lets the user pick
 * one. The dialog holds the selection index. ProductPeriodAdapter reads the index and the day unit
 * back through the internal accessors while it binds each row. Tapping a row stores it as selected
 * and redraws the list. The tap then reports the position and item to the optional listener and
 * closes the sheet. setPeriodData fills the list only once; later calls return early while any
 * data is held.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.AvailableProductModel
import delegate.unsafeLazy

class ProductListDialog(context: Context, private val listener: OnPeriodSelectedListener?) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    interface OnPeriodSelectedListener {
        fun onPeriodSelected(position: Int, selectData: AvailableProductModel?)
    }

    private val layoutManager: LinearLayoutManager by unsafeLazy {
        LinearLayoutManager(context)
    }

    private val recyclerView: RecyclerView? by unsafeLazy {
        findViewById(R.id.rv_list)
    }

    private val closeButton: ImageView? by unsafeLazy {
        findViewById(R.id.iv_close)
    }

    private val dayUnit: String by unsafeLazy {
        context.resources.getString(R.string.str_main_unitStrDay)
    }

    private val periodList = mutableListOf<AvailableProductModel>()
    private val periodAdapter: ProductPeriodAdapter by unsafeLazy {
        ProductPeriodAdapter(this,context)
    }

    /**
     * Starts at 0, so the first row is drawn as checked before any tap, and it is never reset for
     * later showings.
     */
    private var selectedIndex = 0

    // Read by ProductPeriodAdapter when binding a row
    internal fun dayUnitOf(): String = dayUnit

    internal fun selectedIndexOf(): Int = selectedIndex

     private fun initViews(){
        setupWindow()

        recyclerView?.apply {
            layoutManager = this@ProductListDialog.layoutManager
            adapter = periodAdapter
        }

        // Rows are redrawn only when the selection changes, but the listener is called even when
        // the same row is tapped again.
        periodAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectedIndex != position) {
                selectedIndex = position
                periodAdapter.notifyDataSetChanged()
            }

            listener?.onPeriodSelected(position, periodAdapter.getItem(position))

            dismiss()
        }

        closeButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun setupWindow(){
        window?.apply {
            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning attributes back makes the window apply the new width and height.
            attributes = attributes
            setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, since its view lookups depend on it.
        setContentView(R.layout.item_product_list_dialog)

        initViews()
    }


    fun setPeriodData(data: List<AvailableProductModel>) {
        // Once any data has been added, later calls are ignored even with a different list. An
        // empty data list leaves periodList empty, so the next call still fills it.
        if (periodList.isNotEmpty()) {
            return
        }

        // periodList keeps its own copy only to serve as the once-only guard above.
        periodList.addAll(data)
        periodAdapter.addData(data)
    }

}
