/*
 * Runs a chosen module method the way the host would, on a Robolectric activity, and prints what
 * happens instead of asserting. module() finds the module's class by name in the assets registry.
 * It creates the module, gives it a page instance, and calls the method reflectively. It then
 * prints the first activity started and destroys the module. installWeChat is shared with the
 * share test.
 */
package com.torberix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniDestroyableModule;
import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.io.InputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part on a Robolectric device. {@code module} calls the module that
 * the app registers under -Dmodule, its -Dmethod, with -Doptions; {@code weChat} starts the
 * wxapi activities as WeChat does. Not named *Test, so plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void module() throws Exception {
        Activity page = Robolectric.setupActivity(Activity.class);
        // WeChat is installed before the call, so a WeChat share can resolve here.
        installWeChat(page);
        // Stays null if no plugin in any group carries the requested name; Class.forName then
        // throws.
        String className = null;
        try (InputStream in = page.getAssets().open("dcloud_uniplugins.json")) {
            JSONObject registry = JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
            for (Object group : registry.getJSONArray("nativePlugins")) {
                for (Object plugin : ((JSONObject) group).getJSONArray("plugins")) {
                    // -Dmodule must be set, or getProperty returns null and this equals call
                    // throws NullPointerException. If several plugins match, the last one wins.
                    if (System.getProperty("module").equals(((JSONObject) plugin).getString("name"))) {
                        className = ((JSONObject) plugin).getString("class");
                    }
                }
            }
        }
        System.out.println("module " + System.getProperty("module") + " is " + className);
        UniDestroyableModule module = (UniDestroyableModule) Class.forName(className).getDeclaredConstructor().newInstance();
        module.mUniSDKInstance = new UniSDKInstance(page);
        // getMethod finds only public methods taking exactly (JSONObject, UniJSCallback).
        Method method = module.getClass().getMethod(System.getProperty("method"), JSONObject.class, UniJSCallback.class);
        // Refuses methods that JS could not call on the host, even if their signature fits.
        if (!method.isAnnotationPresent(JSMethod.class)) {
            throw new IllegalArgumentException(method + " is not a @JSMethod");
        }
        // Without -Doptions the method gets an empty JSON object.
        method.invoke(module, JSON.parseObject(System.getProperty("options", "{}")), new UniJSCallback() {
            public void invoke(Object data) {
                System.out.println("callback invoke: " + data);
            }

            public void invokeAndKeepAlive(Object data) {
                System.out.println("callback invokeAndKeepAlive: " + data);
            }
        });
        // Only the first started activity is shown; a module that started several would have the
        // rest left unread.
        Intent started = shadowOf(page).getNextStartedActivity();
        if (started != null) {
            // Non-null only when the started intent wraps another, as a chooser does, and then its
            // stream extra is printed too.
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started " + started + (inner == null ? "" : " over " + inner
                    + " with " + inner.getParcelableExtra(Intent.EXTRA_STREAM)));
        }
        // Called after the callback and start checks, as the host does at the end of a module's
        // life.
        module.destroy();
    }

    @Test
    public void weChat() throws Exception {
        for (String name : new String[] {"com.torberix.wxapi.WXEntryActivity", "com.torberix.wxapi.WXPayEntryActivity"}) {
            Intent intent = new Intent().setClassName("com.torberix", name);
            // Builds each activity through its full setup, then reports whether it called finish()
            // and which result code it set.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            System.out.println(name + (activity.isFinishing() ? " ended" : " still open")
                    + ", result code " + shadowOf(activity).getResultCode());
        }
    }

    // The device's part, also the share test's: WeChat is installed and takes shared files.
    public static void installWeChat(Activity page) throws Exception {
        // Uses the package name Share targets for "WX".
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareUI");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // Intent.resolveActivity matches only filters with CATEGORY_DEFAULT, so without it Share
        // would report "fail".
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        // Adds the activity only if it is absent, so repeated calls on one device do not duplicate
        // it.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(weChat, filter);
    }
}
