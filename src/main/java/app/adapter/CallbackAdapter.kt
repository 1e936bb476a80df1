/*
 * Adapts one delegate object to several callback roles: an OkHttp listener factory, Play services
 * task listeners, and an RxJava source that emits one list of media files and then completes. Each
 * role casts delegate to the class it needs, so an instance works only in the roles its delegate
 * fits.
 */
package app.adapter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.valtetor.unseen.pojo.MediaData
import com.valtetor.unseen.presenter.ChatPresenter
import com.valtetor.unseen.presenter.MediaPresenter
import com.valtetor.unseen.utils.Constants

import engine.app.listener.InAppReviewListener
import engine.app.remote_config.FirebaseConfig

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import okhttp3.Call
import okhttp3.EventListener

class CallbackAdapter : OnCompleteListener<Any?>, OnFailureListener, EventListener.Factory, ObservableOnSubscribe<MutableList<MediaData>> {
    val delegate: Any
    val type: Int

    constructor(delegate: Any, type: Int) {
        this.delegate = delegate
        this.type = type
    }

    /**
     * Pairs type 1 with EventListener.NONE, so create hands every call the no-op listener.
     */
    constructor() {
        type = 1
        delegate = EventListener.NONE
    }

    override fun create(call: Call): EventListener {
        return delegate as EventListener
    }

    override fun onComplete(task: Task<Any?>) {
        // The && keeps result unread on failed tasks, where reading it throws; a successful result
        // must be a Boolean or the cast throws.
        if (task.isSuccessful && (task.result as Boolean)) {
            (delegate as FirebaseConfig).remoteConfig.getString("dashboard_view_type")
        }
    }

    override fun onFailure(e: Exception) {
        delegate as InAppReviewListener
    }

    override fun subscribe(emitter: ObservableEmitter<MutableList<MediaData>>) {
        // Type 20 needs a ChatPresenter and reads Constants.deletedDir; any other type needs a
        // MediaPresenter and reads getDeletedPath(), so a mismatched delegate throws before
        // anything is emitted.
        when (type) {
            20 -> {
                val context = (delegate as ChatPresenter).context
                emitter.onNext(Constants.loadMediaFiles(Constants.deletedDir))
            }
            else -> {
                val context = (delegate as MediaPresenter).context
                emitter.onNext(Constants.loadMediaFiles(Constants.getDeletedPath()))
            }
        }
        emitter.onComplete()
    }
}
