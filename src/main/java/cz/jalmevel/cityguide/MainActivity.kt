/*
 * Initializes Firebase and the sign-in preferences with the application, then shows the e-shop
 * profile fragment in the content view.
 */
package cz.jalmevel.cityguide

import android.app.Activity
import android.os.Bundle
import com.google.firebase.ktx.Firebase
import cz.jalmevel.cityguide.fragment.EshopProfilFragment
import cz.jalmevel.cityguide.utils.NiaPrefs

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.initialize(application)
        NiaPrefs.init(application)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null)
            fragmentManager.beginTransaction().add(android.R.id.content, EshopProfilFragment()).commit()
    }
}
