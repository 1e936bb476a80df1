package engine.app.exitapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.bumptech.glide.Glide
import engine.app.server.v2.ExitAppListResponse

/** The exit page's list of apps (EXIT_APP_LIST); a tap hands the app's redirect link to the listener. */
class ExitListAdapter(val apps: List<ExitAppListResponse>, val listener: OnAppItemClick) :
    RecyclerView.Adapter<ExitListAdapter.Holder>() {

    fun interface OnAppItemClick {
        fun onAppItemClick(view: View, redirect: String?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.exit_app_icon)
        val name: TextView = view.findViewById(R.id.exit_app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.exit_app_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        holder.name.text = app.app_list_name
        if (!app.app_list_icon.isNullOrEmpty()) Glide.with(holder.icon).load(app.app_list_icon).into(holder.icon)
        holder.itemView.setOnClickListener { listener.onAppItemClick(it, app.app_list_redirect) }
    }

    override fun getItemCount() = apps.size
}
