/*
 * Exposes share to uni-app JavaScript: it reads a path from the options, strips a file:/ prefix,
 * and passes the path to Share, built on the hosting Activity. It then returns the share result
 * map with the type and path added.
 */
package com.quasalia.sharefile;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniDestroyableModule;

import java.util.Map;

public class ShareFileModule extends UniDestroyableModule {
    private String TYPE = "type";
    private String TAG = "ShareFileModule";
    private String FILEPATH = "path";

    @Override
    public void destroy() {

    }

    @JSMethod(uiThread = true)
    public void share(JSONObject options, UniJSCallback uniJSCallback) {
        Log.e(TAG, "render--" +options);
        Log.e(TAG, "1");
        String filePath = options.getString(FILEPATH);
        if (filePath.indexOf("file:/") != -1) {
            filePath = filePath.replace("file:/", "");
        }
        Log.e(TAG, "filePath--" + filePath);
        // The cast requires the instance context to be an Activity.
        Share share = new Share.Builder((Activity) (mUniSDKInstance.getContext())).setType("WX").setFilePath(filePath).build();
        Map map = share.shareBySystem();
        map.put(TYPE, "WX");
        map.put("filePath", filePath);
        uniJSCallback.invoke(map);

        uniJSCallback.invokeAndKeepAlive(map);

    }
}
