/*
 * Builds the personal page and checks three things in one pass. The version label must read as
 * expected. The suggestion item must copy a fixed group number to the clipboard and show a toast.
 * The private agreement item must open CommentWebActivity on a URL ending in the type=kadian
 * query.
 */
package cn.garmevio.pococard.ui.myself.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.ui.web.CommentWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySelfActivityTest {

    @Test
    public void myPageShowsTheVersionCopiesTheGroupAndOpensTheAgreements() {
        MySelfActivity activity = Robolectric.buildActivity(MySelfActivity.class).setup().get();
        // Drains the main looper so any view setup the activity posted has run before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("当前版本：1.2.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.miv_suggestion).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("群号已复制，打开QQ加入群聊", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.miv_private_agreement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("type=kadian"));
    }
}
