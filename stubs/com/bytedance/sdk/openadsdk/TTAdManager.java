// A plain stand-in for the ad SDK's manager, which is not to be had here: it only answers its own version.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        // Fixed string, unlike the real SDK reporting its version.
        return "0.0.0-stand-in";
    }
}
