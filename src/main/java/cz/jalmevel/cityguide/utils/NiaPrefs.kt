/*
 * Persists the sign-in response as JSON in private SharedPreferences and re-parses it on every
 * read.
 */
package cz.jalmevel.cityguide.utils

import android.content.*
import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.model.NiaJWTTokenRes

object NiaPrefs {
    private lateinit var prefs: SharedPreferences
    val adapter = RemoteConfig.moshi.adapter(NiaJWTTokenRes::class.java)

    /**
     * Setting null stores null, which SharedPreferences treats as removing the key, so later reads
     * give null.
     */
    var niaJWTTokenRes: NiaJWTTokenRes?
        get() = prefs.getString("niaJWTTokenRes", null)?.let(adapter::fromJson)
        set(value) = prefs.edit().putString("niaJWTTokenRes", value?.let(adapter::toJson)).apply()

    /**
     * Must run before any access to niaJWTTokenRes, because prefs is lateinit.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences("nia", Context.MODE_PRIVATE)
    }
}
