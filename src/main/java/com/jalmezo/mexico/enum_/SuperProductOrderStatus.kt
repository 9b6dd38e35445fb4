package com.jalmezo.mexico.enum_

/**
 * status is a numeric string from "1" to "6". Both description and statusText are private, so only
 * the code is exposed.
 */
enum class SuperProductOrderStatus(val status: String, private val description: String, private val statusText: String) {

    /**
     * apply
     */
    Apply("1","apply", "Solicitar"),

    /**
     * To be confirmed
     */
    TO_BE_CONFIRMED("2","To be confirmed", "Confirmar"),

    /**
     * Under review
     */
    UNDER_REVIEW("3","Under review", "En Revisión"),

    /**
     * rejected
     */
    REJECTED("4","rejected", "Rechazado"),

    /**
     * Loan in progress
     */
    LOAN_IN_PROGRESS("5","Loan in progress", "En Transacción"),

    /**
     * To be repaid
     */
    TO_BE_REPAID("6","To be repaid", "Pagar");

    /**
     * The empty companion gives extension functions a place to attach at the type level.
     */
    companion object
}
