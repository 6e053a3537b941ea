/*
 * Shows the provider's sign-in page in a WebView dialog. When the page reports the result through
 * the nia bridge, the result is stored and the parent fragment redraws.
 */
package cz.jalmevel.cityguide.fragment

import android.app.*
import android.os.Bundle
import android.webkit.*
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.utils.NiaPrefs

/** NIA sign-in at the service provider, whose page ends by calling nia.onSignIn(response JSON). */
class EshopRegistrationFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(activity).also {
        it.setContentView(WebView(activity).apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(this@EshopRegistrationFragment, "nia")
            loadUrl(c.niaServiceProviderBaseUrl)
        })
    }

    /**
     * WebView calls bridge methods off the UI thread, so the work is posted to it. The parent must
     * be a BaseDynamicWidgetFragmentV2, meaning the dialog was shown through that fragment's child
     * fragment manager, or the cast fails.
     */
    @JavascriptInterface
    fun onSignIn(json: String) = activity.runOnUiThread {
        NiaPrefs.niaJWTTokenRes = NiaPrefs.adapter.fromJson(json)
        dismiss()
        (parentFragment as BaseDynamicWidgetFragmentV2).showData()
    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager) = EshopRegistrationFragment().show(fragmentManager, null)
    }
}
