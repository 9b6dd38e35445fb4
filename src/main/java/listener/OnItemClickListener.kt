/*
 * One-method callback that gets only the row position; the handler looks up the row's data itself.
 */
package listener

/**
 * Tap on a row action of a list (BankAdapter's delete icon), reported by the row position.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
