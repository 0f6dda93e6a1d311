/*
 * Serves typed reads and writes of one SharedPreferences file through ContentProvider.call, so
 * callers that reach this provider can use it as a key-value store. The op string selects one of
 * four put or four get cases. The extras Bundle supplies the entry name under KEY_NAME, the value
 * under KEY_VALUE and a fallback under KEY_DEFAULT, and reads return their result under KEY_VALUE.
 * The file name and all keys and op strings are filled from a.a calls when the companion
 * initializes.
 */
package com.zaltano.coordinator.storage

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.airbnb.lottie.a
import app.media.codec.MediaAppHelper

class StorageProvider : ContentProvider() {

    companion object {
        init {
            a.a("", "")
        }

        @JvmField
        val PREFS_NAME: String = a.a("", "")
        @JvmField
        val OP_PUT_BOOLEAN: String = a.a("", "")
        @JvmField
        val OP_PUT_INT: String = a.a("", "")
        @JvmField
        val OP_PUT_FLOAT: String = a.a("", "")
        @JvmField
        val OP_PUT_STRING: String = a.a("", "")
        @JvmField
        val OP_GET_BOOLEAN: String = a.a("", "")
        @JvmField
        val OP_GET_INT: String = a.a("", "")
        @JvmField
        val OP_GET_FLOAT: String = a.a("", "")
        @JvmField
        val OP_GET_STRING: String = a.a("", "")
        @JvmField
        val KEY_NAME: String = a.a("", "")
        @JvmField
        val KEY_VALUE: String = a.a("", "")
        @JvmField
        val KEY_DEFAULT: String = a.a("", "")

        @JvmField
        val cache: MediaAppHelper = MediaAppHelper(18)
    }

    /**
     * Bundle.EMPTY is returned when there is no context or no usable name; every put, and an op
     * that matches no case, returns an empty new Bundle.
     */
    override fun call(op: String, key: String?, extra: Bundle?): Bundle {

        val sp = context?.getSharedPreferences(PREFS_NAME, 0)
        if (sp == null) {
            a.a("", "")
            a.a("", "")
            return Bundle.EMPTY
        }
        val name = extra?.getString(KEY_NAME)
        if (extra == null || name.isNullOrEmpty()) {
            a.a("", "")
            a.a("", "")
            return Bundle.EMPTY
        }

        val result = Bundle()

        when (op) {
            // Each put uses commit, which writes synchronously, so a get right after sees the
            // value. A missing KEY_VALUE reads as false, 0 or 0f, and for strings as null, which
            // SharedPreferences treats as removing the entry.
            OP_PUT_BOOLEAN -> {
                sp.edit().apply {
                    putBoolean(name, extra.getBoolean(KEY_VALUE))
                    commit()
                }
            }
            OP_PUT_INT -> {
                sp.edit().apply {
                    putInt(name, extra.getInt(KEY_VALUE))
                    commit()
                }
            }
            OP_PUT_FLOAT -> {
                sp.edit().apply {
                    putFloat(name, extra.getFloat(KEY_VALUE))
                    commit()
                }
            }
            OP_PUT_STRING -> {
                sp.edit().apply {
                    putString(name, extra.getString(KEY_VALUE))
                    commit()
                }
            }

            // Reads fall back to KEY_DEFAULT when the name is absent. For example, OP_GET_INT for
            // a missing name with KEY_DEFAULT 7 returns 7 under KEY_VALUE.
            OP_GET_BOOLEAN -> {
                result.putBoolean(KEY_VALUE, sp.getBoolean(name, extra.getBoolean(KEY_DEFAULT)))
            }

            OP_GET_INT -> {
                result.putInt(KEY_VALUE, sp.getInt(name, extra.getInt(KEY_DEFAULT)))
            }

            OP_GET_FLOAT -> {
                result.putFloat(KEY_VALUE, sp.getFloat(name, extra.getFloat(KEY_DEFAULT)))
            }

            OP_GET_STRING -> {
                result.putString(KEY_VALUE, sp.getString(name, extra.getString(KEY_DEFAULT)))
            }

        }
        return result
    }

    /**
     * query and insert return null, update and delete report 0 rows, and getType returns null, so
     * only call reaches the preferences.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * Returning true reports the provider as loaded; call opens the preferences on each request,
     * so no setup is needed here.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun getType(uri: Uri): String? {
        return null
    }

}
