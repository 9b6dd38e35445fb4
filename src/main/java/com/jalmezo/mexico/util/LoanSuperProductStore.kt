/*
 * Persists login info, a static key, a user profile and loan product data in the
 * "superProductKeyData" SPUtil store, serializing objects with Gson. Each object getter returns a
 * default-constructed object when the stored string is missing or empty, or when Gson raises
 * JsonSyntaxException. staticKey returns "" when nothing is stored.
 */
package com.jalmezo.mexico.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.LoanSuperProductResp
import com.jalmezo.mexico.model.LoginInfo

/**
 * For application scope static data
 */
object LoanSuperProductStore {
    const val KEY_LOAN_SUPER_PRODUCT_LOGIN_INFO = "loan_super_product_login_info"
    const val KEY_LOAN_SUPER_PRODUCT_DATA = "loan_super_product_data"
    private const val KEY_LOAN_SUPER_PRODUCT_STATIC_KEY = "loan_super_product_login_static_key"
    private const val KEY_LOAN_SUPER_PRODUCT_USER_INFO = "loan_super_product_user_info"

    @JvmStatic
    val staticKey: String
        get() = SPUtil("superProductKeyData")
            .getString(KEY_LOAN_SUPER_PRODUCT_STATIC_KEY)
            .orEmpty()

    @JvmStatic
    val loanSuperProduct: LoanSuperProductResp
        get() {
            // Read on every access, so each call parses the stored JSON again and returns a new
            // object.
            val superProduct = SPUtil("superProductKeyData").getString(
                KEY_LOAN_SUPER_PRODUCT_DATA
            )
            return try {
                if (superProduct.isNullOrEmpty()) LoanSuperProductResp() else Gson().fromJson(
                    superProduct,
                    LoanSuperProductResp::class.java
                )
            } catch (e: JsonSyntaxException) {
                LoanSuperProductResp()
            }
        }

    @JvmStatic
    fun getLoginInfo(): LoginInfo {
        val info = SPUtil("superProductKeyData").getString(
            KEY_LOAN_SUPER_PRODUCT_LOGIN_INFO
        )
        return try {
            if (info.isNullOrEmpty()) LoginInfo() else Gson().fromJson(
                info,
                LoginInfo::class.java
            )
        } catch (e: JsonSyntaxException) {
            LoginInfo()
        }
    }

    @JvmStatic
    fun saveStaticKey(staticKey: String?) {
        SPUtil("superProductKeyData").putString(
            KEY_LOAN_SUPER_PRODUCT_STATIC_KEY, staticKey
        )
    }

    @JvmStatic
    fun saveUserInfo(userInfo: CustomerProfile?) {
        SPUtil("superProductKeyData").putString(
            KEY_LOAN_SUPER_PRODUCT_USER_INFO, Gson().toJson(userInfo)
        )
    }

    @JvmStatic
    fun getUserInfo(): CustomerProfile {
        val json = SPUtil("superProductKeyData").getString(
            KEY_LOAN_SUPER_PRODUCT_USER_INFO
        )
        return try {
            // Gson yields null for the text "null", which is what saveUserInfo(null) writes, so
            // the elvis falls back to a default profile.
            if (json.isNullOrEmpty()) CustomerProfile() else Gson().fromJson(
                json,
                CustomerProfile::class.java
            ) ?: CustomerProfile()
        } catch (e: JsonSyntaxException) {
            CustomerProfile()
        }
    }

    @JvmStatic
    fun saveLoginInfo(loginInfo: LoginInfo?) {
        SPUtil("superProductKeyData").putString(
            KEY_LOAN_SUPER_PRODUCT_LOGIN_INFO, Gson().toJson(loginInfo ?: "")
        )
    }
}
