/*
 * Checks that PinyinMockModule.process with empty options reports back exactly twice, each time
 * with a map holding result "success". Both callback methods append to one list, so the assertion
 * counts either kind of delivery.
 */
package com.quasalia.pinyin;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinMockModuleTest {
    @Test
    public void processAnswersSuccessTwice() {
        List<Object> delivered = new ArrayList<>();
        new PinyinMockModule().process(new JSONObject(), new UniJSCallback() {
            public void invoke(Object data) { delivered.add(data); }
            public void invokeAndKeepAlive(Object data) { delivered.add(data); }
        });

        Object success = Collections.singletonMap("result", "success");
        assertEquals(List.of(success, success), delivered);
    }
}
