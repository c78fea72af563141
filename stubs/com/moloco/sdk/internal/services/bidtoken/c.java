// Stand-in for a class of the Moloco SDK's bid-token service (not served; `c` is its R8 name):
// only the static request-headers block unnamed.DispatchFunction1 kind 24 calls. No bid token is
// requested here, so no header is added.
package com.moloco.sdk.internal.services.bidtoken;

import io.ktor.http.HeadersBuilder;

import kotlin.Unit;

public final class c {
    private c() {}

    public static Object a(c service, HeadersBuilder headers) {
        return Unit.INSTANCE;
    }
}
