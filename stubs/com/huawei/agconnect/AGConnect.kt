// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.agconnect

import android.content.Context
import java.io.InputStream
import org.json.JSONObject

class AGConnectOptionsBuilder {
    var config: JSONObject? = null
        private set

    /** Reads the app's agconnect-services.json. */
    fun setInputStream(input: InputStream) = apply { config = JSONObject(input.bufferedReader().use { it.readText() }) }
}

object AGConnectInstance {
    var config: JSONObject? = null
        private set

    fun initialize(context: Context, builder: AGConnectOptionsBuilder) {
        config = builder.config
    }
}
