/*
 * Writes the colonia picked in the selection dialog into the address page's colonia input.
 */
package com.jalmezo.mexico.money

import com.jalmezo.mexico.dialog.CommonSelectDialog

class ColoniaSelectListener(private val activity: AddressActivity) : CommonSelectDialog.ItemSelectListener {
    override fun close(position: Int, data: String) {
        activity.binding.inputColonia.setEditText(data)
    }
}
