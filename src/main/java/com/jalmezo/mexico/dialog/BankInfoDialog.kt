package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridenia.basic.extension.getScreenHeight
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.BankListAdapter
import com.jalmezo.mexico.model.BankCardModel
import listener.OnBankCardClickListener

/**
 * Bank Card Information Dialog
 *
 * A dialog that displays a list of bank cards and allows users to select one or add a new card.
 * The dialog adapts its height based on the number of bank cards displayed:
 * - When 6 or more bank cards exist, the dialog occupies 60% of screen height
 * - Otherwise, the dialog height wraps its content
 *
 * @param context The context used to create the dialog
 * @param listener Callback for bank card selection and add card actions
 */
class BankInfoDialog(context: Context, val listener: BankCardSelectListener?) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    
    /**
     * List of bank cards to be displayed
     */
    private val bankCards = mutableListOf<BankCardModel>()

    /**
     * Layout manager for the RecyclerView
     */
    private val manager by lazy { LinearLayoutManager(context) }
    
    /**
     * Adapter for the bank card list
     */
    val bankListAdapter by lazy { BankListAdapter(bankCards, context) }

    /**
     * The close icon view
     */
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    
    /**
     * The add bank card button view
     */
    val llAddBankCard by lazy { findViewById<LinearLayout>(R.id.ll_add_bank_card) }
    
    /**
     * The RecyclerView for bank card list
     */
    val rlBankList by lazy { findViewById<RecyclerView>(R.id.rl_bank_list) }

    /**
     * Initialize all views and their click listeners
     */
    private fun initView() {
        // This runs from onCreate, so if updateBankCards has not been called yet the list is empty
        // and the window starts at wrap_content height.
        adjustWindowSize()

        // Close dialog when close icon is clicked
        ivClose?.setOnClickListener {
            dismiss()
        }

        // Handle add bank card button click
        llAddBankCard?.setOnClickListener {
            listener?.onAddBankCard()
            // The listener is called before dismiss, so it can still use the dialog's context
            // while it handles the action.
            dismiss()
        }

        // Initialize RecyclerView
        rlBankList?.apply {
            layoutManager = this@BankInfoDialog.manager
            adapter = this@BankInfoDialog.bankListAdapter
        }

        // Handle bank card selection
        bankListAdapter.setBankCardSelectListener(object : OnBankCardClickListener {
            override fun onItemClick(position: Int, data: BankCardModel) {
                listener?.onBankCardSelected(data)
                dismiss()
            }
        })
    }

    /**
     * Adjust window size based on bank card count
     *
     * When number of bank cards is greater than or equal to 6:
     * - width: match_parent
     * - height: 60% of screen height
     *
     * Otherwise:
     * - width: match_parent
     * - height: wrap_content
     */
    public fun adjustWindowSize() {
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT

            // With six or more cards the height is fixed. For example, a 2000 px screen gives
            // (2000 * 0.6).toInt() = 1200 px, and the list scrolls inside that height.
            val lpHeight = if (bankCards.size >= 6) {
                (getScreenHeight(window.context) * 0.6).toInt()
            } else {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
            layoutParams?.height = lpHeight

            // The changed attributes are assigned back to the window so that the new width and
            // height take effect.
            window.attributes = layoutParams
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy views resolve through findViewById, so they only work after the content view is
        // set. initView must therefore follow this call.
        setContentView(R.layout.item_bank_card_detail)
        initView()
    }
    
    /**
     * Update bank card list and selected position
     *
     * @param data New list of bank cards to display
     * @param defaultPosition Position of the selected bank card
     */
    public fun updateBankCards(data: List<BankCardModel>, defaultPosition: Int) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // instance.
        bankCards.clear()
        bankCards.addAll(data)
        // The height is recalculated after the list is replaced, since the six-card threshold
        // depends on the new size.
        adjustWindowSize()
        // The selection is set before the notify call so that the rebind draws the new selected
        // card.
        bankListAdapter.setSelectedPosition(defaultPosition)
        bankListAdapter.notifyDataSetChanged()
    }

    /**
     * Interface for handling bank card selection events
     */
    interface BankCardSelectListener {
        /**
         * Called when a bank card is selected
         *
         * @param bankCard The selected bank card
         */
        fun onBankCardSelected(bankCard: BankCardModel)
        
        /**
         * Called when the add bank card button is clicked
         */
        fun onAddBankCard()
    }
}
