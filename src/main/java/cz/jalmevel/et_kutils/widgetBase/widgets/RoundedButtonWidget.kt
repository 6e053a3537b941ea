/*
 * A configurable button widget. Each createView builds a Button with a rounded GradientDrawable
 * background, colors taken from resources, an explicit size and vertical margins, and the click
 * listener stored at that moment.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.*
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidget

class RoundedButtonWidget : MyDynamicWidget {
    /**
     * An actual color value passed to setColor, unlike the Res fields, which are resource ids;
     * null leaves the fill unset.
     */
    var fillColor: Int? = null
    var textColorRes = android.R.color.black
    /**
     * The stroke is drawn only when this is set, and it is strokeWidthPx pixels wide.
     */
    var strokeColorRes: Int? = null
    var strokeWidthPx = 0
    var roundRadiusPx = 0f
    /**
     * Pixels or a LayoutParams constant such as WRAP_CONTENT; the parent must accept LinearLayout
     * params.
     */
    var heightPx = WRAP_CONTENT
    var widthPx = WRAP_CONTENT
    /**
     * Applied as margins, not padding.
     */
    var paddingTopPx = 0
    var paddingBottomPx = 0
    var text = ""
    private var onClick: View.OnClickListener? = null

    /**
     * Only views created after this call get the listener.
     */
    fun setOnClickListener(listener: View.OnClickListener) {
        onClick = listener
    }

    override fun createView(context: Context) = Button(context).apply {
        text = this@RoundedButtonWidget.text
        setTextColor(context.getETColor(textColorRes))
        background = GradientDrawable().apply {
            cornerRadius = roundRadiusPx
            fillColor?.let { setColor(it) }
            strokeColorRes?.let { setStroke(strokeWidthPx, context.getETColor(it)) }
        }
        layoutParams = LinearLayout.LayoutParams(widthPx, heightPx).apply {
            topMargin = paddingTopPx
            bottomMargin = paddingBottomPx
        }
        setOnClickListener(onClick)
    }
}
