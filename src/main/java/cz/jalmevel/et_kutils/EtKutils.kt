/*
 * Shared helpers: density conversion, colors by resource id, a yes/no dialog with Ano and Ne
 * buttons, and date parsing and formatting by pattern.
 */
package cz.jalmevel.et_kutils

import android.app.AlertDialog
import android.content.*
import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date

class EtColorRes(val colorRes: Int)

object FormatterUtils {
    /**
     * With these formats, 1990-05-17 parsed as yyyy-MM-dd prints as 17.5.1990 in d.M.yyyy.
     */
    const val FMT_YYYY_MM_DD_ESHOP = "yyyy-MM-dd"
    const val FMT_D_M_YYYY_NO_SPACE = "d.M.yyyy"
}

val Float.dp get() = this * Resources.getSystem().displayMetrics.density
/**
 * Truncates the result; at density 2.625, 16.dp is 42 and 1.dp is 2.
 */
val Int.dp get() = toFloat().dp.toInt()

fun Context.getETColor(colorRes: Int) = getColor(colorRes)

/**
 * Ne only dismisses the dialog; onYes runs for Ano.
 */
fun Context.showYesNoDialog(title: String, message: String, onYes: DialogInterface.OnClickListener) =
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton("Ano", onYes).setNegativeButton("Ne", null).show()

/** Null when the text does not parse in the format. */
fun String.toDate(format: String): Date? = runCatching { SimpleDateFormat(format).parse(this) }.getOrNull()

/**
 * Uses the default locale and time zone, as toDate does.
 */
fun Date.toString(format: String): String = SimpleDateFormat(format).format(this)
