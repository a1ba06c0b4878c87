package com.torbetec.vpnproxy.util

import com.tencent.mmkv.MMKV

/**
 * The app's values kept in MMKV storage "MAIN" (AppDataPrefs' "data_" values and the imported
 * connection profiles). MMKV must already be initialised by App.onCreate.
 */
object MmkvManager {

    private val mainStorage: MMKV
        get() = MMKV.mmkvWithID("MAIN")

    fun setString(key: String, value: String?) {
        mainStorage.encode(key, value)
    }

    fun getString(key: String): String? = mainStorage.decodeString(key)

    fun setLong(key: String, value: Long) {
        mainStorage.encode(key, value)
    }

    fun getLong(key: String): Long = mainStorage.decodeLong(key, 0L)

    fun setInt(key: String, value: Int) {
        mainStorage.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = mainStorage.decodeInt(key, defaultValue)
}
