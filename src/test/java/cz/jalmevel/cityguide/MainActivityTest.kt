/*
 * Robolectric tests of the e-shop profile. A fresh start shows the signed-out prompt, sign-in goes
 * through the dialog WebView's nia bridge, and the signed-in rows persist across new activities
 * until sign-out is confirmed. Helpers flatten the view tree into TextView texts, click views by
 * their text, answer dialogs, and idle the main looper so posted work finishes before asserting.
 */
package cz.jalmevel.cityguide

import android.app.AlertDialog.*
import android.os.Looper.getMainLooper
import android.view.*
import android.webkit.WebView
import android.widget.TextView
import cz.jalmevel.cityguide.fragment.EshopRegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val signedOut = listOf("Pro přehled položek/poplatků je potřeba přihlášení přes narodní identitu občana.", "Přihlásit")
    private val user = """{"user":{"name":"Jan","email":"j@x.cz","dateOfBirth":"1990-05-17",
        "address":{"thoroughfare":"A","locatorDesignator":"1","postName":"B","post_code":"2"}}}"""
    // Expected rows for user: the date reformatted as d.M.yyyy, and the address as thoroughfare
    // and locator, then a newline, then post name and code.
    private val rows = listOf("Jan", "j@x.cz", "17.5.1990", "A 1 \nB, 2", "Odhlásit", "Smazat platby")

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Walks depth first with each parent before its children, so texts come in layout order.
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.run { (0 until childCount).flatMap { getChildAt(it).all() } } ?: listOf())

    private fun MainActivity.views() = findViewById<View>(android.R.id.content)!!.all().filterIsInstance<TextView>()

    private fun MainActivity.texts() = views().map { "${it.text}" }

    // answer is an AlertDialog button constant such as BUTTON_POSITIVE, and 0 means no dialog is
    // expected. Idling runs posted work such as runOnUiThread.
    private fun MainActivity.click(text: String, answer: Int = 0) {
        views().first { it.text == text }.performClick()
        if (answer != 0) ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun signIn(json: String) = start().apply {
        click("Přihlásit")
        // The dialog's WebView is found by walking its window's view tree.
        val web = shadowOf(ShadowDialog.getLatestDialog().window!!.decorView.all().single { it is WebView } as WebView)
        // The URL comes from the remote config defaults.
        assertEquals("https://demo.town-portal.example/", web.lastLoadedUrl)
        (web.getJavascriptInterface("nia") as EshopRegistrationFragment).onSignIn(json)
    }

    @Test
    fun startShowsSignedOutProfile() = start().run {
        println("$title: ${texts()}")
        assertEquals("Eshop - profil", title)
        assertEquals(signedOut, texts())
    }

    @Test
    fun signInAtConfiguredProviderShowsRowsThatSurviveRestart() {
        assertEquals(rows, signIn(user).texts())
        // A new activity reads the stored response, so the same rows appear.
        assertEquals(rows, start().texts())
    }

    // Only a name and a date not in yyyy-MM-dd: there are fewer rows, and the date row is expected
    // to be empty.
    @Test
    fun partialUserShowsFewerRowsAndBadDateEmpty() = assertEquals(listOf("Jan", "", "Odhlásit", "Smazat platby"),
        signIn("""{"user":{"name":"Jan","dateOfBirth":"17.5.1990"}}""").texts())

    @Test
    fun signOutOnlyOnYes() = signIn(user).run {
        // Ne keeps the sign-in; Ano clears it for this activity and later ones.
        click("Odhlásit", BUTTON_NEGATIVE)
        assertEquals(rows, start().texts())
        click("Odhlásit", BUTTON_POSITIVE)
        assertEquals(signedOut, texts())
        assertEquals(signedOut, start().texts())
    }
}
