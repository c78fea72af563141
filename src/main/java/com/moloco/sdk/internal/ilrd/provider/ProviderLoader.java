/*
 * Defers a call to one of two ProviderOwner factories until invoke runs, passing along the owner
 * it was built with.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

public final class ProviderLoader implements Function0 {
    // Selects which factory of the owner is invoked.
    public final int id;
    public final ProviderOwner owner;

    public ProviderLoader(ProviderOwner providerOwner, int id) {
        this.id = id;
        this.owner = providerOwner;
    }

    @Override
    public final Object invoke() {
        // Id 0 asks for the listener; any other id, negative ones included, asks for the provider,
        // and each invoke calls the factory again.
        switch (this.id) {
            case 0:
                return ProviderOwner.createListener(this.owner);
            default:
                return ProviderOwner.createProvider(this.owner);
        }
    }
}
