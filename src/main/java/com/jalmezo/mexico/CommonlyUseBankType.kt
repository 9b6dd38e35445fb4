/*
 * Lists fixed bank entries, each pairing a name string with the drawable resource for its icon.
 */
package com.jalmezo.mexico

import androidx.annotation.DrawableRes
import com.cynetra.credito.cash.rapido.holapresto.R

/**
 * The banks shown first on the bank picker, with the local icon drawn for each. bankName is the
 * bank's name as the backend's bank list gives it (the SPEI short name), which the picker matches
 * on.
 */
enum class CommonlyUseBankType(val bankName: String, @DrawableRes val localIcon: Int) {
    /**
     * values() returns the entries in this declaration order, BBVA first and STP last.
     */
    BBVA_BANK("BBVA MEXICO", R.drawable.icon_bank_bbva),
    SANTANDER_BANK("SANTANDER", R.drawable.icon_bank_santander),
    BANORTE_BANK("BANORTE", R.drawable.icon_bank_banorte),
    AZTECA_BANK("AZTECA", R.drawable.icon_bank_azteca),
    BANCOPPEL_BANK("BANCOPPEL", R.drawable.icon_bank_bancoppel),
    STP_BANK("STP", R.drawable.icon_bank_stp);
}
