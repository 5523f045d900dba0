/*
 * Builds an ACTION_SEND intent that carries a file's Uri and starts it through the system chooser,
 * then reports the outcome as a one-entry map. The nested Builder collects the activity, share
 * type and path in any order, and build() copies them into a Share. shareBySystem() then reads
 * those copied fields and does all the work; the builder is not consulted again.
 */
package com.quasalia.sharefile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares a file through the system share sheet; type "WX" sends it to WeChat. The outcome is
 * reported under "result": "success", or "fail" when the file has no Uri or no app takes it.
 */
public class Share {
    /**
     * Set as the intent's package only for type "WX", so that intent can resolve only to this app.
     */
    private static final String WX_PACKAGE = "com.tencent.mm";
    private Activity activity;
    private String type;
    private String filePath;

    private Share(Builder builder) {
        activity = builder.activity;
        type = builder.type;
        filePath = builder.filePath;
    }

    /**
     * Returns a map whose single "result" key is "fail" when nothing is started and "success"
     * after the chooser is started.
     */
    public Map shareBySystem() {
        Map<String, String> map = new HashMap<>();
        // May yield null; the check comes only after the intent is built, so a null Uri still ends
        // in "fail" rather than an early return.
        Uri uri = FileUtils.getUri(activity, filePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the Uri without holding storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Written as "WX".equals(type) so a null type falls through and leaves the intent open to
        // any matching app.
        if ("WX".equals(type)) {
            intent.setPackage(WX_PACKAGE);
        }
        // Intent.resolveActivity asks the package manager with MATCH_DEFAULT_ONLY, so a receiver
        // must declare CATEGORY_DEFAULT; with the WeChat package set and WeChat absent, this
        // yields null and the call fails.
        if (uri == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            Log.e("Share", "cannot share " + filePath);
            map.put("result", "fail");
            return map;
        }
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(intent, null));
        map.put("result", "success");
        return map;
    }

    public static class Builder {
        private Activity activity;
        private String type;
        private String filePath;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Share build() {
            return new Share(this);
        }
    }
}
