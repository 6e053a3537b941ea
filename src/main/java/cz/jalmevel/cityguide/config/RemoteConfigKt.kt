/*
 * Reads the "config" Remote Config string and parses it with Moshi into a RemoteConfigModel
 * parameterized with String.
 */
@file:JvmName("RemoteConfigKt")

package cz.jalmevel.cityguide.config

import com.squareup.moshi.Types

import cz.jalmevel.cityguide.model.RemoteConfigModel

import java.io.IOException

@Throws(IOException::class)
fun RemoteConfig.getModel(): RemoteConfigModel? {

    val type        = Types .newParameterizedType(RemoteConfigModel::class.java, String::class.java)
    val adapter     = moshi .adapter<RemoteConfigModel>(type)
    val json        = config .getString("config")
    
    // Returns null when the JSON is literally null; malformed JSON throws IOException.
    return adapter .fromJson(json)
}
