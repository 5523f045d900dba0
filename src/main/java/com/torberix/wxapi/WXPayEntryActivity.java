/*
 * All behaviour comes from AbsWXPayCallbackActivity; this subclass only names it here.
 */
package com.torberix.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
