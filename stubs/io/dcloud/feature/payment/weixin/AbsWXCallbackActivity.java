// Stand-in for the uni-app host's handler of WeChat's share/login return (not served; WeChat's
// SDK is not here): it takes the return and the activity ends.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXCallback", "WeChat return: " + getIntent());
        finish();
    }
}
