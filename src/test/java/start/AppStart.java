package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): runs the app in Robolectric as a user starts it and writes what is on screen.
 *
 *   mvn -B -o test -Dtest=AppStart [-Dstart.intent=...] [-Dstart.step=...]
 *
 * start.intent: empty for the launcher; a URI (a link: weathereye://?placeCode=..., https://...) sent as ACTION_VIEW;
 * or an activity class name. The manifest resolves it, the Application (from the manifest) has already started,
 * and each activity that the screen starts is followed. start.step: the id name or the text of a view to click
 * on the screen reached (e.g. follow_me_deny), after which the app is followed again.
 * Writes target/start/screens.txt (the activities passed), screen.txt (the view tree with its texts) and screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int MAX_HOPS = 10;

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        StringBuilder screens = new StringBuilder();
        Activity activity = launch(intentFor(System.getProperty("start.intent", "")), screens);
        String step = System.getProperty("start.step", "");
        if (!step.isEmpty()) {
            View target = find(activity.getWindow().getDecorView(), step);
            if (target == null) {
                throw new AssertionError("no view '" + step + "' on " + activity.getClass().getName());
            }
            screens.append("click ").append(step).append('\n');
            target.performClick();
            ShadowLooper.idleMainLooper();
            activity = follow(activity, screens);
        }
        write(new File(out, "screens.txt"), screens.toString());
        View root = activity.getWindow().getDecorView().getRootView();
        StringBuilder tree = new StringBuilder(activity.getClass().getName()).append('\n');
        dump(root, 0, tree);
        write(new File(out, "screen.txt"), tree.toString());
        screenshot(root, new File(out, "screen.png"));
        System.out.println(screens + "screen: " + new File(out, "screen.txt").getAbsolutePath());
    }

    /** Starts the activity the intent resolves to and follows the activities it starts in turn. */
    static Activity launch(Intent intent, StringBuilder screens) {
        return follow(startActivity(intent, screens), screens);
    }

    /** The launcher intent, a VIEW intent for a URI, or an explicit intent for a class name. */
    static Intent intentFor(String spec) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        if (spec.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        } else if (spec.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(spec))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        } else {
            return new Intent().setClassName(app, spec);
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest has no activity for " + intent);
        }
        return intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
    }

    static Activity startActivity(Intent intent, StringBuilder screens) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper();
            screens.append(type.getName()).append('\n');
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("not in the build: " + intent.getComponent().getClassName(), e);
        }
    }

    /** Follows each activity that the current one starts, as Android would, until one stays. */
    static Activity follow(Activity activity, StringBuilder screens) {
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = startActivity(next, screens);
        }
        return activity;
    }

    static View find(View view, String name) {
        if (name.equals(idName(view))
                || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            out.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    static void screenshot(View root, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    static void write(File file, String text) throws IOException {
        try (OutputStream stream = new FileOutputStream(file)) {
            stream.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
