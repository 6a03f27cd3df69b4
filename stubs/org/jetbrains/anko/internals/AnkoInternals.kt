// Stand-in for Anko's intent helper (Anko is not served).
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    /** An intent for [clazz] carrying [params] as extras. */
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        // An unsupported value type throws IllegalArgumentException in this stub, where Anko
        // throws its own AnkoException.
        params.forEach { (key, value) ->
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Extra $key has an unsupported type")
            }
        }
        return intent
    }
}
