package app.actions;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.webp.WebpBitmapFactory;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;

import engine.app.inappmessage.InAppMessageHistoryActivity;
import engine.app.inappmessage.InAppMessageManager;
import engine.app.inappmessage.response.NotificationCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function selected by kind, applied to the two stored objects.
 */
public final class ThunkFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The classes of first and second depend on kind and must match the casts in invoke().
     */
    public ThunkFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int historyStability = InAppMessageHistoryActivity.stability;
                ((RecyclerView) this.first).setVisibility(8);
                ((TextView) this.second).setVisibility(0);
                return unit;
            case 1:
                // The card is dismissed before its container is emptied and collapsed to GONE.
                InAppMessageManager.dismissCard((NotificationCard) this.first);
                LinearLayout linearLayout = (LinearLayout) this.second;
                linearLayout.removeAllViews();
                linearLayout.setVisibility(8);
                return unit;
            // Kinds 2 to 5 return the builder call's result instead of Unit.
            case 2:
                return ImagePipelineExperiments.Builder.e((ImagePipelineExperiments.Builder) this.first, (WebpBitmapFactory.WebpErrorLogger) this.second);
            case 3:
                return ImagePipelineExperiments.Builder.b((ImagePipelineExperiments.Builder) this.first, (ImagePipelineExperiments.ProducerFactoryMethod) this.second);
            case 4:
                return ImagePipelineExperiments.Builder.G((ImagePipelineExperiments.Builder) this.first, (WebpBitmapFactory) this.second);
            // Any kind above 4 lands here.
            default:
                return ImagePipelineExperiments.Builder.t((ImagePipelineExperiments.Builder) this.first, (PlatformDecoderOptions) this.second);
        }
    }
}
