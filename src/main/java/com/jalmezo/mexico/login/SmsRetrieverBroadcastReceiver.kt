/*
 * Relays SMS Retriever broadcasts to RxBus: only when the action matches and the status is SUCCESS
 * is the whole extras Bundle posted, for BaseLoginActivity's subscription to handle.
 */
package com.jalmezo.mexico.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.bridenia.basic.utils.RxBus
import logging.Logger

class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Logger.info("BaseLoginActivity", "intent = {$intent}")
        val extras: Bundle?
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            extras = intent.extras
            extras?.let {
                val status = it.get(SmsRetriever.EXTRA_STATUS) as Status?
                Logger.info("BaseLoginActivity", "status = {$status}")
                // Any other status, or a missing one, is logged above and dropped.
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        RxBus.post(it)
                    }
                }
            }
        }
    }
}
