/*
 * Holds one app-wide Firebase Remote Config client plus a Moshi instance for parsing JSON kept in
 * it. Kotlin objects start lazily, so the first access to a member runs the init block, which
 * applies settings and defaults and starts a fetch.
 */
package cz.jalmevel.cityguide.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import cz.jalmevel.cityguide.BuildConfig
import cz.jalmevel.cityguide.R

object RemoteConfig {


    val config        : FirebaseRemoteConfig      = Firebase.remoteConfig
    val configSettings: FirebaseRemoteConfigSettings  = remoteConfigSettings {
        // Debug builds may refetch after 300 seconds; release builds wait 3600 seconds between
        // fetches.
        minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) 300L else 3600L
    }
    val moshi         : Moshi                                = Moshi .Builder() .add(KotlinJsonAdapterFactory()) .build()


    init {
        config .setConfigSettingsAsync(configSettings)
        config .setDefaultsAsync(R.xml.remote_config_defaults)
        // The returned task isn't awaited, so reads made right after startup may still see the
        // bundled defaults.
        config .fetchAndActivate()
    }
}
