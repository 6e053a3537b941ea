/*
 * Widgets that each build a fresh view for the dynamic list: a padded text, a text row styled as a
 * button with an optional asset icon and arrow, and a 1dp separator line.
 */
package cz.jalmevel.cityguide.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.*
import android.widget.*
import cz.jalmevel.et_kutils.*
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidget

object W {
    fun baseTextWidget(text: String) = BaseTextWidget(text)
    fun basicButtonWidget() = BasicButtonWidget()
    fun separatorWidget() = SeparatorWidget()

    class BaseTextWidget(val text: String) : MyDynamicWidget {
        // Raw pixels, unlike the side and bottom paddings, which are 16dp.
        var paddingTopPx = 0
        var gravity = Gravity.START

        override fun createView(context: Context) = TextView(context).also {
            it.text = text
            it.gravity = gravity
            it.setPadding(16.dp, paddingTopPx, 16.dp, 16.dp)
        }
    }

    class BasicButtonWidget : MyDynamicWidget {
        var iconUrl: String? = null
        var tintColor: EtColorRes? = null
        var hideArrow = false
        var textColor: EtColorRes? = null
        var title = ""

        override fun createView(context: Context) = TextView(context).also {
            // The arrow is appended unless hideArrow is set; for example, title Pay gives Pay ›.
            it.text = if (hideArrow) title else "$title ›"
            textColor?.let { color -> it.setTextColor(context.getETColor(color.colorRes)) }
            it.gravity = Gravity.CENTER_VERTICAL
            it.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            it.compoundDrawablePadding = 16.dp
            val icon = iconUrl?.let { url -> context.assets.open(url.removePrefix("assets://")).use { stream -> Drawable.createFromStream(stream, url) } }
            // setCompoundDrawables draws with the drawable's own bounds, so these set the icon to
            // a 24dp square.
            icon?.setBounds(0, 0, 24.dp, 24.dp)
            // The tint applies only when an icon was loaded.
            tintColor?.let { color -> icon?.setTint(context.getETColor(color.colorRes)) }
            it.setCompoundDrawables(icon, null, null, null)
        }
    }

    class SeparatorWidget : MyDynamicWidget {
        /**
         * A color resource id, resolved each time a view is built.
         */
        var color = android.R.color.darker_gray

        override fun createView(context: Context) = View(context).also {
            it.setBackgroundColor(context.getETColor(color))
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp)
        }
    }
}
