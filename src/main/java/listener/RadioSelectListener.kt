package listener

/**
 * Choice made in a SingleSelectView: 0 for yes, 1 for no.
 */
interface RadioSelectListener {
    fun onRadioSelected(position: Int)
}
