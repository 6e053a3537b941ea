/*
 * Lays out widget views in a vertical list inside a ScrollView. onCreateView wires an Adapter over
 * that list into w, then calls showData, where subclasses can pass a MyDynamicWidgetListModel to
 * w.adapter.updateData.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.*
import android.widget.*
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

abstract class BaseDynamicWidgetFragmentV2(val shouldWrapWidgetsWithCard: Boolean) : Fragment() {

    open var sectionTitle = ""

    val w = WidgetList()

    open fun showData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ScrollView(context).also {
        activity.title = sectionTitle
        w.adapter = Adapter(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; it.addView(this) })
        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter so it no longer holds the destroyed list; w.adapter stays null until
        // the next onCreateView.
        w.adapter = null
    }

    class WidgetList {
        var adapter: Adapter? = null
    }

    class Adapter(private val list: LinearLayout) {
        fun updateData(models: MyDynamicWidgetListModel) {
            // Replaces every row, so each call shows exactly the given models, in list order.
            list.removeAllViews()
            for (model in models) list.addView(model.createView(list.context))
        }
    }
}
