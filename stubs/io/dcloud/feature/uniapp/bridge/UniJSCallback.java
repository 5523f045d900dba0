// Stand-in for the uni-app host's JS callback (not served): the host delivers each data to JS.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
