/*
 * One-method callback that gets the tapped View and then the row position.
 */
package listener

import android.view.View

/**
 * Tap on a row of the suggestion list (EmailAdapter): the tapped view and the row position.
 */
interface OnDeleteClickListener {
    fun onDeleteClick(v: View, position: Int)
}
