/*
 * Lets one class stand in for many no-argument factories: the index fixed at construction picks
 * which service, factory or default value invoke creates or returns. Each invoke performs the call
 * again, and this class keeps no result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ComposeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceAccessor implements Function0 {
    // Selects which service factory is invoked.
    public final int index;

    public ServiceAccessor(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Index numbers must keep their meaning, since each accessor was built expecting one
        // factory. Any value outside 0 to 28, negatives included, falls to the default branch.
        switch (this.index) {
            case 0:
                // 0 to 5 reach core services: app, device, screen, platform, session and storage.
                return ServiceLocator.CoreServices.createAppInfoService();
            case 1:
                return ServiceLocator.CoreServices.createDeviceInfoService();
            case 2:
                return ServiceLocator.CoreServices.createScreenInfoService();
            case 3:
                return ServiceLocator.CoreServices.createPlatformInfoService();
            case 4:
                return ServiceLocator.CoreServices.createSessionService();
            case 5:
                return ServiceLocator.CoreServices.createStorageService();
            case 6:
                // 6 to 8 reach UI factories, 9 and 10 network services, 11 to 15 system services
                // and 16 to 19 device services.
                return ServiceLocator.UiServices.createAdViewFactory();
            case 7:
                return ServiceLocator.UiServices.createWebViewFactory();
            case 8:
                return ServiceLocator.UiServices.createVideoPlayerFactory();
            case 9:
                return ServiceLocator.NetworkServices.createHttpClient();
            case 10:
                return ServiceLocator.NetworkServices.createConnectivityMonitor();
            case 11:
                return ServiceLocator.SystemServices.createApplicationLifecycle();
            case 12:
                return ServiceLocator.SystemServices.createActivityTracker();
            case 13:
                return ServiceLocator.SystemServices.createPowerService();
            case 14:
                return ServiceLocator.SystemServices.createAudioService();
            case 15:
                return ServiceLocator.SystemServices.createTimeService();
            case 16:
                return ServiceLocator.DeviceServices.createBatteryService();
            case 17:
                return ServiceLocator.DeviceServices.createMemoryService();
            case 18:
                return ServiceLocator.DeviceServices.createLocaleService();
            case 19:
                return ServiceLocator.DeviceServices.createStorageStatsService();
            case 20:
                // 20 reaches logging, and 21 to 23 reach the MRAID factories.
                return ServiceLocator.LoggingServices.createLogger();
            case 21:
                return ServiceLocator.MraidServices.createMraidBridgeFactory();
            case 22:
                return ServiceLocator.MraidServices.createMraidControllerFactory();
            case 23:
                return ServiceLocator.MraidServices.createMraidActivityLauncher();
            case 24:
                // 24 to 28 reach MRAID defaults directly rather than the locator.
                return MraidActivity.createDefaultState();
            case 25:
                return MraidActivity.Launcher.createDefaultLauncher();
            case 26:
                return MraidBridge.createDefaultBridge();
            case 27:
                // Index 27 produces no service; invoke just returns Unit.
                return Unit.INSTANCE;
            case 28:
                return MraidController.createDefaultState();
            default:
                // Every other index, including 29 and beyond, returns default ComposeHost content.
                return ComposeHost.Content.createDefaultContent();
        }
    }
}
