/*
 * Routes one configuration callback to one of three HttpClientSetup steps, chosen by id, and hands
 * each step the same token provider and client settings. The value invoke returns is whatever that
 * step returns.
 */
package com.moloco.sdk.internal.http;

import com.moloco.sdk.internal.services.ClientSettings;
import com.moloco.sdk.internal.services.TokenProvider;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.http.HeadersBuilder;

import kotlin.jvm.functions.Function1;

public final class KtorClientConfigurer implements Function1 {
    // Selects which part of the client is configured.
    public final int id;
    public final TokenProvider provider;
    public final ClientSettings settings;

    public KtorClientConfigurer(TokenProvider tokenProvider, ClientSettings clientSettings, int id) {
        this.id = id;
        this.provider = tokenProvider;
        this.settings = clientSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen step expects, so passing a HeadersBuilder
        // with id 1 throws ClassCastException. Every id other than 0 or 1 goes to header setup.
        switch (this.id) {
            case 0:
                return HttpClientSetup.configureDefaultRequest(this.provider, this.settings, (DefaultRequest.DefaultRequestBuilder) obj);
            case 1:
                return HttpClientSetup.configureClient(this.provider, this.settings, (HttpClientConfig) obj);
            default:
                return HttpClientSetup.configureHeaders(this.provider, this.settings, (HeadersBuilder) obj);
        }
    }
}
