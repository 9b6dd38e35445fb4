package listener

/**
 * Tap on a read-only selection field (InputInfoView, ContactEditView): the screen opens its picker.
 */
interface SelectListener {
    fun onSelect()
}
