/*
 * Checks that the registry asset maps each JS module name to its Java class, as the host's lookup
 * needs. The map must be exactly these two entries, so an extra, missing or renamed plugin fails
 * the test.
 */
package com.torberix;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quasalia.pinyin.PinyinMockModule;
import com.quasalia.sharefile.ShareFileModule;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistrationTest {
    @Test
    public void hostFindsEachModuleByName() throws Exception {
        Map<String, String> modules = new HashMap<>();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dcloud_uniplugins.json")) {
            JSONObject registry = JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
            // Reads only the first plugin group, unlike HostExample, which scans them all; a
            // duplicate name keeps the last class.
            for (Object plugin : registry.getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins")) {
                modules.put(((JSONObject) plugin).getString("name"), ((JSONObject) plugin).getString("class"));
            }
        }
        assertEquals(Map.of("Quasalia-ShareFile", ShareFileModule.class.getName(),
                "Quasalia-Pinyin", PinyinMockModule.class.getName()), modules);
    }
}
