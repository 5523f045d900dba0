// Stand-in for the uni-app host's module base class (the host is not in this project and no
// registry serves it): the host creates a module, hands it its instance and calls destroy().
package io.dcloud.feature.uniapp.common;

public abstract class UniDestroyableModule {
    public UniSDKInstance mUniSDKInstance;

    public abstract void destroy();
}
