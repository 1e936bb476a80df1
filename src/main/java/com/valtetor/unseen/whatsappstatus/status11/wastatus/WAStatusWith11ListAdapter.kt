/*
 * Shows statuses given as DocumentFile URIs in the same status_row_view row as the File-based
 * adapter. Every tap becomes a StatusClickListener of kind 0, which receives the file, the
 * activity, the nullable statusList and the holder, so the preview can open at the tapped
 * position. Items whose URI path ends in .mp4 load through Glide straight from the URI, with the
 * video placeholder and the overlay shown; all other items load through the global Picasso
 * instance with the overlay hidden.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.valtetor.unseen.R
import com.valtetor.unseen.whatsappstatus.helper.VideoRequestHandler
import com.squareup.picasso.Picasso

class WAStatusWith11ListAdapter constructor(mContext: FragmentActivity,
                                      val statusList: ArrayList<DocumentFile>?
) : ListAdapter<DocumentFile, WAStatusWith11ListAdapter.ListAdapterViewHolder>(DiffUtils()) {

    private val context: Context = mContext

    private val picasso: Picasso by lazy {
        Picasso.Builder(mContext.applicationContext)
            .addRequestHandler(VideoRequestHandler())
            .build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterViewHolder {
        return ListAdapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.status_row_view, parent, false)
        )
    }

    override fun onBindViewHolder(holderData: ListAdapterViewHolder, position: Int) {

        // Items come from the list passed to submitList; statusList only reaches the click
        // listener.
        val status: DocumentFile = getItem(position)
        println("WAStatusListAdapter.onBindViewHolder  " + position)
        println("WAStatusListAdapter.onBindViewHolder 009 " + status.uri.path)
        // The argument order follows the kind 0 slots in StatusClickListener: file, context, list,
        // then holder. A null statusList is stored in the singleton as null.
        holderData.clickArea.setOnClickListener(
            StatusClickListener(
                status,
              context as FragmentActivity,
                statusList,holderData,
                0
            )

        )
        // A URI whose path is null makes the !! throw NullPointerException during binding.
        val isVideo = status.uri.path!!.endsWith(".mp4")
        val imageView: RoundedImageView = holderData.thumbnail
        val defImg = holderData.placeholderImage

        if (isVideo) {
            defImg.visibility = View.VISIBLE
            // Glide decodes the video frame from the content URI itself, so no custom request
            // handler is used here.
            Glide.with( context).asDrawable().load(status.uri)
                .placeholder(R.drawable.ic_placeholder_video)
                .into(imageView)
        } else {
            defImg.visibility = View.GONE
            // Picasso.get() is the app-wide singleton, so image loads share its cache with other
            // screens.
            Picasso.get().load(status.uri)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(imageView)
        }
    }

    class ListAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        val thumbnail: RoundedImageView = itemView.findViewById(R.id.img_media_Video) as RoundedImageView
        val placeholderImage : ImageView = itemView.findViewById(R.id.defImg_media_video) as ImageView
        val clickArea = itemView.findViewById(R.id.parent_click) as LinearLayout

    }

    class DiffUtils : DiffUtil.ItemCallback<DocumentFile>() {
        override fun areItemsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean {

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean {
            // Only the decoded URI path is compared, so URIs that differ only in scheme, authority
            // or query count as having the same contents.
            return oldItem.uri.path == newItem.uri.path
        }


    }

}
