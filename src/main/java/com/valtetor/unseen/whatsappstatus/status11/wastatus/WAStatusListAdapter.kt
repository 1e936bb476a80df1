/*
 * Shows status files given as plain File paths, with one status_row_view row per item and a
 * Picasso thumbnail. Rows come from the list submitted to ListAdapter and are diffed by DiffUtils,
 * while the statusList constructor argument is handed to every row's click listener. Files whose
 * path ends in .mp4 load through the shared Picasso from VideoRequestHandler.getSharedPicasso,
 * using a video: prefix, and keep the placeholder overlay visible; all other files load through
 * the global Picasso instance with the overlay hidden.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.valtetor.unseen.R
import com.valtetor.unseen.whatsappstatus.helper.VideoRequestHandler
import com.squareup.picasso.Picasso
import java.io.File

class WAStatusListAdapter constructor(mContext: FragmentActivity,
                                      val statusList: ArrayList<File>
) : ListAdapter<File, WAStatusListAdapter.ListAdapterViewHolder>(DiffUtils()) {

    /**
     * This is stored as Context but cast back to FragmentActivity in onBindViewHolder, which holds
     * because the constructor only accepts a FragmentActivity.
     */
    private val context: Context = mContext
    private val autoPlay = true
    private val picasso: Picasso = VideoRequestHandler.getSharedPicasso(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterViewHolder {
        return ListAdapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.status_row_view, parent, false)
        )
    }

    override fun onBindViewHolder(holderData: ListAdapterViewHolder, position: Int) {

        // getItem reads from the list given to submitList, not from statusList, so the two can
        // differ.
        val status: File = getItem(position)
        println("WAStatusListAdapter.onBindViewHolder  " + position)
        println("WAStatusListAdapter.onBindViewHolder 009 " + status.path)
        // A new listener is built on every bind, so a recycled row always carries its current
        // file.
        holderData.clickArea.setOnClickListener(
            StatusPreviewClickListener(
                (context as FragmentActivity),
                status, statusList, autoPlay,holderData
            )

        )
        // The check is case-sensitive, so a file named clip.MP4 is loaded as an image.
        val isVideo = status.path.endsWith(".mp4")
        val imageView: RoundedImageView = holderData.thumbnail
        val defImg = holderData.placeholderImage

        if (isVideo) {
            defImg.visibility = View.VISIBLE
            // For example, /storage/a.mp4 becomes the request string video:/storage/a.mp4.
            picasso.load("video:" +status.path)
                .placeholder(R.drawable.ic_placeholder_video)
                .into(imageView)
        } else {
            defImg.visibility = View.GONE
            Picasso.get().load(File(status.path))
                .placeholder(R.drawable.ic_placeholder_image)
                .into(imageView)
        }
    }

    class ListAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        val thumbnail: RoundedImageView = itemView.findViewById(R.id.img_media_Video) as RoundedImageView
        val placeholderImage :ImageView = itemView.findViewById(R.id.defImg_media_video) as ImageView
        val clickArea = itemView.findViewById(R.id.parent_click) as LinearLayout

    }

    class DiffUtils : DiffUtil.ItemCallback<File>() {
        /**
         * java.io.File equality compares pathnames, so in practice both callbacks test the same
         * path.
         */
        override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
            return oldItem.path == newItem.path
        }


    }

}
