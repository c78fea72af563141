/*
 * Defers a call to one of two ProviderHolder factories until invoke runs, passing along the holder
 * it was built with.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

public final class ProviderRefresher implements Function0 {
    // Selects which factory of the holder is invoked.
    public final int id;
    public final ProviderHolder holder;

    public ProviderRefresher(ProviderHolder providerHolder, int id) {
        this.id = id;
        this.holder = providerHolder;
    }

    @Override
    public final Object invoke() {
        // Id 0 asks for the listener; any other id, negative ones included, asks for the provider,
        // and each invoke calls the factory again.
        switch (this.id) {
            case 0:
                return ProviderHolder.createListener(this.holder);
            default:
                return ProviderHolder.createProvider(this.holder);
        }
    }
}
