/*
 * A Gson TypeToken that captures List<UrgentContactModel>, so the generic element type survives
 * erasure.
 */
package com.jalmezo.mexico.util

import com.google.gson.reflect.TypeToken
import com.jalmezo.mexico.model.UrgentContactModel

class ModelListToken : TypeToken<List<UrgentContactModel>>() {
}
