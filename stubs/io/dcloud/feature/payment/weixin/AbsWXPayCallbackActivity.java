// Billing stand-in for the uni-app host's handler of WeChat's payment return (not served): it
// always answers unpaid (RESULT_CANCELED) and the activity ends.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPayCallback", "WeChat payment return, answered unpaid: " + getIntent());
        setResult(RESULT_CANCELED);
        finish();
    }
}
