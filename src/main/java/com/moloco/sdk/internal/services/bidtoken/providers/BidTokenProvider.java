/*
 * Assembles the providers whose values make up a bid token into one chain, wiring each to a
 * service obtained from the service locator. Callers go through FACTORY, which is the single
 * Factory instance, and ask it for the chain.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import com.moloco.sdk.internal.ValueHolder;
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface BidTokenProvider extends Provider<BidToken> {
    @NotNull
    public static final Factory FACTORY = Factory.instance;

    public final class Factory {
        public static final Factory instance = new Factory();

        @NotNull
        public final BidTokenProvider createProviders() {
            // Each call builds new provider objects and reads the locator's context and services
            // at that moment, not when FACTORY is created. The chain receives the providers in the
            // order listed here.
            return new BidTokenProviderChain(CollectionsKt.listOf(new Provider[]{
                    new AppInfoProvider(),
                    new PrivacyTokenProvider(
                            new PrivacyTokenSource(new InternalMolocoPrivacySettingsImpl(com.moloco.sdk.service_locator.ServiceLocator.instance.getContext()))),
                    new MemoryInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.SystemServices.instance.getActivityManager()),
                    new ContextInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.instance.getContext()),
                    new ConnectionInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.DeviceServices.instance.getConnectionInfoService()),
                    new SessionInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.CoreServices.instance.getSessionService()),
                    new NetworkInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.SystemServices.instance.getNetworkInfoService()),
                    new DeviceInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.CoreServices.instance.getScreenInfoService(),
                            com.moloco.sdk.service_locator.ServiceLocator.CoreServices.instance.getPlatformInfoService()),
                    new AppIdentityProvider(com.moloco.sdk.service_locator.ServiceLocator.CoreServices.instance.getAppIdentityService()),
                    new StorageInfoProvider(com.moloco.sdk.service_locator.ServiceLocator.CoreServices.instance.getStorageInfoService()),
                    new TimeProvider(new ValueHolder(8))
            }));
        }

        /**
         * Looks the ILRD provider up on every call instead of holding it, so the result follows
         * whatever the locator holds at that moment.
         */
        public static final com.moloco.sdk.internal.ilrd.IlrdService getIlrdService() {
            return com.moloco.sdk.service_locator.ServiceLocator.IlrdServices.instance.getIlrdProvider().getService();
        }
    }
}
