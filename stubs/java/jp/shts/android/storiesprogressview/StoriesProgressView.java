// Stand-in for jp.shts.android.storiesprogressview.StoriesProgressView (JitPack only, not served by a reachable
// registry): a row of horizontal progress bars, one a story, filled one after the other over the story duration; the
// listener hears of each move to the next story and of the end of the last one. Called members only.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {
    private static final int MAX = 1000;

    public interface StoriesListener {
        void onNext();

        void onComplete();
    }

    private final List<ProgressBar> bars = new ArrayList<>();
    private long storyDuration = 2000L;
    private StoriesListener listener;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        destroy();
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            bars.add(bar);
        }
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void startStories() {
        start(0);
    }

    private void start(final int index) {
        destroy();
        if (index >= bars.size()) {
            return;
        }
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < index ? MAX : 0);
        }
        final ProgressBar bar = bars.get(index);
        final ValueAnimator story = ValueAnimator.ofInt(0, MAX).setDuration(storyDuration);
        story.addUpdateListener(a -> bar.setProgress((Integer) a.getAnimatedValue()));
        story.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || animator != story) {
                    return;
                }
                animator = null;
                if (index + 1 < bars.size()) {
                    if (listener != null) listener.onNext();
                    start(index + 1);
                } else if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        animator = story;
        story.start();
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) animator.resume();
    }

    /** Stops the running story; no listener call follows. */
    public void destroy() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) running.cancel();
    }
}
