/*
 * Supplies a user id by calling CoroutineNameBuilder.generateId on every request; the tracker
 * keeps no state, so it neither stores nor reuses an earlier id.
 */
package com.moloco.sdk.internal.services.usertracker;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import unnamed.CoroutineNameBuilder;

@StabilityInferred(parameters = 1)
public final class DefaultUserTracker implements UserTracker {
    public static final int $stable = 0;

    @Override
    @NotNull
    public String getUserId() {
        return CoroutineNameBuilder.generateId("toString(...)");
    }
}
