/*
 * Checks that both WeChat return activities are declared under their own names and exported, and
 * that each ends as soon as it is set up. The payment return must also leave RESULT_CANCELED.
 */
package com.torberix.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXReturnTest {
    // Starts the activity as WeChat does, by class name in the app's package.
    private Activity startFromWeChat(Class<? extends Activity> type) {
        Intent intent = new Intent().setClassName("com.torberix", type.getName());
        // Resolution with flags 0 returns null for an undeclared activity, so a missing
        // declaration fails here with a NullPointerException.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        assertEquals(type.getName(), info.name);
        // Exported is required because the activity is started from another app's package.
        assertTrue(info.exported);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void shareOrLoginReturnEnds() {
        assertTrue(startFromWeChat(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void paymentReturnAnswersUnpaidAndEnds() {
        Activity activity = startFromWeChat(WXPayEntryActivity.class);
        assertTrue(activity.isFinishing());
        // The payment return is expected to answer unpaid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
