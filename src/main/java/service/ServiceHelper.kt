package service

/**
 * Text change of an input field (EditInfoView, EditInfoView2, ContactEditView, RFCEditView), with
 * the field's whole current text.
 */
interface ServiceHelper {
    fun onTextChanged(text: String)
}
