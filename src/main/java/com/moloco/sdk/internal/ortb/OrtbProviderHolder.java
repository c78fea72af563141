/*
 * Keeps one lazily built OrtbProvider shared by the process and makes fresh OrtbConfig objects
 * from the default SDK components.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.SdkComponents;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

import org.jetbrains.annotations.NotNull;

import unnamed.AdapterFactory;

public final class OrtbProviderHolder {

    /**
     * Built on the first getValue call and then reused, so getInstance and getDefaultInstance
     * return the same object.
     */
    @NotNull
    public static final Lazy lazyInstance = LazyKt__LazyJVMKt.lazy(new AdapterFactory(26));

    @NotNull
    public static final OrtbProvider getDefaultInstance() {
        return getInstance();
    }

    /**
     * Each call makes a new config; nothing is cached.
     */
    public static final OrtbConfig newConfig() {
        return new OrtbConfig(SdkComponents.getDefault());
    }

    public static final OrtbProvider getInstance() {
        return (OrtbProvider) lazyInstance.getValue();
    }
}
