package com.quasalia.sharefile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.torberix.HostExample;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareFileModuleTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> delivered = new ArrayList<>();

    /**
     * Builds a fresh module per call, hands it this Robolectric activity as its page, and records
     * every callback delivery in order.
     */
    private void share(String path) {
        ShareFileModule module = new ShareFileModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);
        JSONObject options = new JSONObject();
        options.put("path", path);
        module.share(options, new UniJSCallback() {
            public void invoke(Object data) { delivered.add(data); }
            public void invokeAndKeepAlive(Object data) { delivered.add(data); }
        });
    }

    @Test
    public void sharesFileToWeChat() throws Exception {
        // Registers a WeChat activity that accepts ACTION_SEND of any type, so Share's WeChat-only
        // intent resolves.
        HostExample.installWeChat(activity);
        File file = new File(activity.getFilesDir(), "report.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("report");
        }

        share("file://" + file.getAbsolutePath());

        // The module is expected to deliver twice; only the second delivery is checked as the
        // share result.
        assertEquals(2, delivered.size());
        Map result = (Map) delivered.get(1);
        assertEquals("success", result.get("result"));
        assertEquals("WX", result.get("type"));
        // The expected path has one more leading slash than the absolute path, so "/data/x" is
        // expected as "//data/x".
        assertEquals("/" + file.getAbsolutePath(), result.get("filePath"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is the chooser; the real send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri is expected under authority com.torberix.provider, with a "root" segment
        // followed by the file's canonical path.
        assertEquals("content://com.torberix.provider/root" + file.getCanonicalPath(), uri.toString());
    }

    @Test
    public void failsWithoutWeChat() {
        share(activity.getFilesDir().getAbsolutePath());

        assertEquals("fail", ((Map) delivered.get(0)).get("result"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
