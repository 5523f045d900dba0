/*
 * Answers each call to process from uni-app JavaScript with a fixed map holding result set to
 * success, without reading the options passed in.
 */
package com.quasalia.pinyin;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniDestroyableModule;

import java.util.HashMap;
import java.util.Map;

public class PinyinMockModule extends UniDestroyableModule {
    private String TAG = "EnglishMock";
    @Override
    public void destroy() {

    }

    /**
     * Runs on the UI thread; the same map goes out through both callback calls below.
     */
    @JSMethod(uiThread = true)
    public void process(JSONObject jsonObject, UniJSCallback uniJSCallback) {
        Log.e(TAG, "process mock");

        Map<String, String> map = new HashMap<>();
        map.put("result", "success");

        uniJSCallback.invoke(map);

        uniJSCallback.invokeAndKeepAlive(map);
    }
}
