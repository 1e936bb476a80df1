package com.valtetor.unseen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.EngineServer;

/**
 * The start: runs the app from the manifest's launcher activity with the engine's stand-in server, as a device would
 * (each activity the app starts is built and resumed, a finished one hands its result back and the one below resumes,
 * a changed app language becomes the configuration and recreates the screens) and a user who takes each screen's way
 * forward. It prints each screen's activity and visible texts and saves a picture of it in target/start/.
 * README: mvn -B test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartRunner {
    /** The way forward on each screen, in the order tried: the first one shown and enabled is tapped. */
    private static final String[] FORWARD = {"btn_next", "btn_primary", "llSkip", "btn_done", "conti_with_ads"};

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Screen caller;
        final int requestCode;
        boolean paused;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Screen caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void start() throws Exception {
        EngineServer server = new EngineServer(EngineServer.DEFAULT_PORT, Paths.get("stubs/server/data"));
        server.start();
        try {
            Application app = ApplicationProvider.getApplicationContext();
            follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), new File("target/start"));
        } finally {
            server.stop();
        }
    }

    /** Follows the app from the intent until a screen has no way forward; gives the screens shown, in order. */
    @SuppressWarnings("unchecked")
    public static List<Activity> follow(Intent launch, File pictures) throws Exception {
        List<Activity> shown = new ArrayList<>();
        List<Screen> stack = new ArrayList<>();
        Application app = ApplicationProvider.getApplicationContext();
        Object locales = AppCompatDelegate.getApplicationLocales();
        Intent next = launch;
        int idle = 0;
        while (shown.size() < 40) {
            Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (next != null && app.getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName())) {
                ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
                int requestCode = -1;
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    requestCode = shadowOf(app).getNextStartedActivityForResult().requestCode;
                }
                if (top != null && !top.paused) {
                    top.controller.pause().stop();
                    top.paused = true;
                }
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Screen screen = new Screen(Robolectric.buildActivity(type, next).setup(), next, top, requestCode);
                stack.add(screen);
                show(screen.controller.get(), shown, pictures);
                idle = 0;
            } else if (next != null) {
                System.out.println("   (outside the app: " + next.getAction() + ")");
            } else if (finishing(stack) != null) {
                Screen done = finishing(stack);
                stack.remove(done);
                ShadowActivity finished = shadowOf(done.controller.get());
                (done.paused ? done.controller : done.controller.pause().stop()).destroy();
                Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (done == top && below != null) {
                    below.controller.restart().resume();
                    below.paused = false;
                }
                deliver(done, stack, finished.getResultCode(), finished.getResultIntent());
                if (done == top && below != null) {
                    show(below.controller.get(), shown, pictures);
                }
            } else if (!AppCompatDelegate.getApplicationLocales().equals(locales)) {
                // as Android 13+ does, the app's language becomes its configuration (Robolectric only stores it)
                locales = AppCompatDelegate.getApplicationLocales();
                RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags());
                top.controller.recreate();
            } else if (top == null) {
                break;
            } else if (idle < 30) {
                // time passes (timers, progress bars, the engine's server calls), then the user goes on
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(idle < 6 ? 20 : 150);
                if (++idle % 6 == 0 && !tapForward(top.controller.get()) && idle > 24) {
                    break;
                }
            } else {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return shown;
    }

    private static Screen finishing(List<Screen> stack) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /**
     * A finished screen's result goes to the screen whose ActivityResult launcher asked for it (that screen may not be
     * the one that was on top then), else to the onActivityResult of the screen below it.
     */
    private static void deliver(Screen finished, List<Screen> stack, int resultCode, Intent data) {
        if (finished.requestCode < 0) {
            return;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            if (activity instanceof ComponentActivity && !activity.isDestroyed()
                    && ((ComponentActivity) activity).getActivityResultRegistry().dispatchResult(finished.requestCode, resultCode, data)) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        if (finished.caller != null && !finished.caller.controller.get().isDestroyed()) {
            shadowOf(finished.caller.controller.get()).callOnActivityResult(finished.requestCode, resultCode, data);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean tapForward(Activity activity) {
        for (String name : FORWARD) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view != null && view.isShown() && view.isEnabled()) {
                System.out.println("   tap " + name);
                view.performClick();
                return true;
            }
        }
        return false;
    }

    private static void show(Activity activity, List<Activity> shown, File pictures) throws Exception {
        shown.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(shown.size() + ". " + activity.getClass().getSimpleName() + " " + texts);
        if (pictures != null && root.getWidth() > 0) {
            pictures.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(pictures,
                    String.format("%02d-%s.png", shown.size(), activity.getClass().getSimpleName())))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
