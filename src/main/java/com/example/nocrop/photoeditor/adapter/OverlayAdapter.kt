package com.example.nocrop.photoeditor.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.nocrop.R
import com.example.nocrop.photoeditor.listener.OverlayListener
import com.example.nocrop.photoeditor.util.RoundedImageView

/**
 * The overlays of one blend mode: a thumbnail each (a rendered Bitmap, or the texture that the configuration names
 * while only that is known) and, on a tap, the overlay's configuration handed to the listener.
 */
class OverlayAdapter(
    private val previews: List<*>,
    private val listener: OverlayListener,
    private val context: Context,
    private val codes: List<String>
) : RecyclerView.Adapter<OverlayAdapter.ViewHolder>() {
    var selectedIndex = -1

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: RoundedImageView = view.findViewById(R.id.round_image_view_filter_item)
        val name: TextView = view.findViewById(R.id.text_view_filter_name)
        val selectedMark: View = view.findViewById(R.id.view_selected)

        init {
            view.setOnClickListener {
                selectedIndex = layoutPosition
                listener.onOverlaySelected(codes[selectedIndex])
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val preview = previews[position]
        // A configuration alone ("@blend <mode> <texture> <intensity>") shows the texture it names.
        holder.preview.setImageBitmap(preview as? Bitmap
            ?: context.assets.open("$preview".split(" ")[2]).use(BitmapFactory::decodeStream))
        holder.name.text = "${position + 1}"
        holder.name.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.selectedMark.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = minOf(previews.size, codes.size)
}
