// Stand-in for Firebase (not served here): holds the app's Context for Remote Config.
package com.google.firebase.ktx

import android.content.Context

object Firebase {
    lateinit var context: Context

    fun initialize(context: Context) {
        this.context = context
    }
}
