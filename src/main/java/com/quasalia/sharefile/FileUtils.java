/*
 * Turns a filesystem path into a Uri for sharing: a FileProvider content Uri on Android 7 and
 * later, a plain file Uri before that.
 */
package com.quasalia.sharefile;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    public static Uri getUri(Context context, String path) {
        Uri uri = null;
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority is the package name plus ".provider"; if lookup throws, the error
                // is logged and null is returned.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } catch (Exception e) {
                Log.e("ShareFileModule-e",e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.e("ShareFileModule", "<Android7");
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
