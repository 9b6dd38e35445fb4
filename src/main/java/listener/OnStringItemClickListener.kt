/*
 * One-method callback that gets the row position together with that row's text.
 */
package listener

/**
 * Tap on a row of a list of strings (BottomMenuAdapter): the row position and its text.
 */
interface OnStringItemClickListener {
    fun onItemClick(position: Int, data: String)
}
