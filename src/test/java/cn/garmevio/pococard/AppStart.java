/*
 * Starts the app under Robolectric from the package's launch intent and walks it screen by screen,
 * recording in order the simple names of the activities started and the dialog shown.
 * walkFirstStart is shared: LaunchFlowTest asserts on the list it fills, while the start test here
 * only prints it. Each middle step (guide, agreement dialog, permission answer) runs only if the
 * splash actually produced it, so the walk also finishes when any of them is skipped.
 */
package cn.garmevio.pococard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here, as Android would: the Application
 * (TestApplication, which points the api address at this machine), then the manifest's launcher
 * activity; then walks a first start as a user does: the guide to its last page, the agreement,
 * the permissions granted, the main screen. Prints each screen that shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        List<String> shown = new ArrayList<>();
        Activity main = walkFirstStart(shown);
        for (String screen : shown) {
            System.out.println("showing: " + screen);
        }
        System.out.println("now showing: " + main.getClass().getName());
    }

    /**
     * Walks the launch flow from the launcher activity to the activity it ends in.
     */
    @SuppressWarnings("unchecked")
    public static Activity walkFirstStart(List<String> shown) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so by the time the
        // shadow is read the splash has already started the guide or asked for permissions.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shown.add(launcher.getSimpleName());
        ShadowActivity shadowSplash = shadowOf(splash);

        // A guide is recognised by the splash having started an activity for a result. The intent
        // then also has to be taken off the general started queue, or the final
        // getNextStartedActivity below would return the guide again instead of the next screen.
        Intent guideIntent = shadowSplash.getNextStartedActivityForResult() == null ? null
                : shadowSplash.getNextStartedActivity();
        if (guideIntent != null) {
            Activity guide = start(guideIntent, shown);
            ViewPager pager = guide.findViewById(R.id.vp_container);
            // Paging to the last item brings up the button that leaves the guide; idle lets the
            // page change and anything it posted finish before the click.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            idle();
            // Several pages may hold a view with this id, so visible picks the copy that is
            // actually showing.
            visible(pager, R.id.tv_experience).performClick();
            // Robolectric does not send the result back on its own, so the guide's result code is
            // delivered to the splash here, as the system would do when the guide finishes.
            shadowSplash.receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);
        }

        // The agreement is accepted through its yes button only if a dialog is showing once the
        // guide is done; otherwise the walk goes straight on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown.add(dialog.getClass().getSimpleName());
            dialog.findViewById(R.id.tv_yes).performClick();
        }

        // The permissions are granted in the shadow application first so later permission checks
        // see them, then the splash's callback gets the same names with a matching array of
        // GRANTED results.
        ShadowActivity.PermissionsRequest request = shadowSplash.getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // One second of looper time lets work the splash posted with a delay run before the
        // started intent is read; if nothing was started, the splash itself is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowSplash.getNextStartedActivity();
        return next == null ? splash : start(next, shown);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent, List<String> shown) throws Exception {
        // The name is recorded before setup, so the list follows the order in which screens are
        // started, even if this screen starts another during its own setup.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        shown.add(type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks in each direct child of the pager separately and returns the first match that is
     * VISIBLE; the test fails here rather than getting null back.
     */
    private static View visible(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        throw new AssertionError("no visible view " + id);
    }
}
