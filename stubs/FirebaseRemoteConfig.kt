// Stand-in for Firebase Remote Config (not served here): serves the defaults; no backend, nothing to fetch.
package com.google.firebase.remoteconfig

import com.google.firebase.ktx.Firebase
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT

class FirebaseRemoteConfigSettings {
    var minimumFetchIntervalInSeconds = 43200L
}

object FirebaseRemoteConfig {
    var settings = FirebaseRemoteConfigSettings()
    private val values = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    fun setDefaultsAsync(resourceId: Int) {
        val xml = Firebase.context.resources.getXml(resourceId)
        var key = ""
        while (xml.next() != END_DOCUMENT) when (xml.name) {
            "key" -> key = xml.nextText()
            "value" -> values[key] = xml.nextText()
        }
    }

    /**
     * Fetches nothing and returns false, whereas the real call returns a Task that fetches and
     * activates.
     */
    fun fetchAndActivate() = false

    fun getString(key: String) = values[key].orEmpty()
}
