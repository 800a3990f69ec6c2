/*
 * Checks the splash's launch flow against the stored flags and the permission state: a full first
 * start through the shared AppStart walk, a second start with both flags already cleared, an
 * answer with every permission denied, and the agreement dialog's link and refuse buttons. Every
 * test gets a new application, so setUp drops the database manager's cached DAO first; startedMain
 * reads where the splash went after its delayed work.
 */
package cn.garmevio.pococard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.garmevio.pococard.ui.main.activity.MainActivity;
import cn.garmevio.pococard.ui.web.CommentWebActivity;
import cn.garmevio.pococard.utils.SPUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * The four permissions granted or denied together; the denial test answers the splash with
     * them in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private Application app;

    @Before
    public void setUp() {
        // This must run before anything reaches MovieListDBManager, or the manager would keep
        // serving the DAO of an earlier test's application.
        TestSupport.resetDatabaseManager();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartWalksGuideAgreementAndPermissionsToMain() throws Exception {
        List<String> shown = new ArrayList<>();
        Activity main = AppStart.walkFirstStart(shown);

        // The comparison is exact and ordered, so a skipped guide, a missing agreement dialog or
        // an extra screen all fail here.
        assertEquals(Arrays.asList("SplashActivity", "GuideActivity", "AgreementDialog", "MainActivity"), shown);
        // Main receives 0 after the permissions were granted; the denial test below expects 2
        // instead.
        assertEquals(0, main.getIntent().getIntExtra("need_request_permissions", -1));
        // Both reads default to true, so these asserts also fail if a flag was never written: they
        // prove that the guide and the agreement each stored their completion.
        assertFalse((Boolean) SPUtils.get(app, "show_guide", true));
        assertFalse((Boolean) SPUtils.get(app, "agreement_show", true));
    }

    @Test
    public void secondStartSkipsGuideAndAgreement() {
        // With both flags preset and every permission already granted, the splash has nothing to
        // show, so no dialog appears and main is started with code 0.
        SPUtils.put(app, "show_guide", false);
        SPUtils.put(app, "agreement_show", false);
        shadowOf(app).grantPermissions(PERMISSIONS);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, startedMain(splash).getIntExtra("need_request_permissions", -1));
    }

    @Test
    public void deniedPermissionsReachMainAsNeverAskAgain() {
        SPUtils.put(app, "show_guide", false);
        SPUtils.put(app, "agreement_show", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        // The callback is called directly with every result denied; main then gets code 2, the
        // code MainActivityTest uses for its settings-page gate.
        splash.onRequestPermissionsResult(0, PERMISSIONS, denied);

        assertEquals(2, startedMain(splash).getIntExtra("need_request_permissions", -1));
    }

    @Test
    public void agreementLinksOpenThePageAndDisagreeClosesTheApp() {
        SPUtils.put(app, "show_guide", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The user-agreement link must start CommentWebActivity with a url extra. The refuse
        // button then finishes the splash and leaves agreement_show at true, so the dialog shows
        // again on the next start.
        dialog.findViewById(R.id.tv_agreement_user).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommentWebActivity.class.getName(), web.getComponent().getClassName());
        assertNotNull(web.getStringExtra("url"));

        dialog.findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertTrue((Boolean) SPUtils.get(app, "agreement_show", true));
    }

    private static Intent startedMain(Activity splash) {
        // This is the same one-second advance AppStart uses, so the splash's delayed start of main
        // happens before the intent is read; the assert fails if main is not the next activity
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
