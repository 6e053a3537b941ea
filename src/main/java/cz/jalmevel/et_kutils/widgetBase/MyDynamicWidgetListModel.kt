/*
 * A widget turns itself into a View, and the list model keeps widgets in display order.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.content.Context
import android.view.View

interface MyDynamicWidget {
    fun createView(context: Context): View
}

class MyDynamicWidgetListModel : ArrayList<MyDynamicWidget>()
