// Stand-in for a class of the Moloco SDK's media downloader (not served; `b` is its R8 name):
// only the static retry-configuration block unnamed.DispatchFunction1 kind 26 calls. No
// Moloco media is downloaded here, so the retry settings are left as they are.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import io.ktor.client.plugins.HttpRequestRetryConfig;

import kotlin.Unit;

public final class b {
    private b() {}

    public static Object a(b downloader, HttpRequestRetryConfig config) {
        return Unit.INSTANCE;
    }
}
