package engine.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * The hidden list of the engine's stored config (the engine_slave_config store): picking an entry hands
 * "key = value" to the listener.
 */
class ShowAssetValueDialog(activity: Activity, val listener: OnValueSelected) : Dialog(activity) {

    fun interface OnValueSelected {
        fun onValueSelected(value: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val values = context.getSharedPreferences("engine_slave_config", Context.MODE_PRIVATE).all
            .toSortedMap().map { (key, value) -> "$key = $value" }
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, values)
        list.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            listener.onValueSelected(values[position])
        }
        setContentView(list)
    }
}
