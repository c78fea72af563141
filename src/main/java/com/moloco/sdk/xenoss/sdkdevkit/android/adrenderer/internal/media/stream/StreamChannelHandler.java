/*
 * Forwards one value into a coroutine producer scope through a Producer method chosen by classId,
 * returning that method's result to the caller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

public final class StreamChannelHandler implements Function1 {
    public final ProducerScope scope;
    // Selects which kind of value is forwarded to the scope.
    public final int classId;

    public StreamChannelHandler(ProducerScope producerScope, int i) {
        this.classId = i;
        this.scope = producerScope;
    }

    @Override
    public final Object invoke(Object closeable) {
        // 0 expects a File, 1 a StreamSource.Chunk and any other id a StreamSource.Buffer. A
        // mismatched argument throws ClassCastException before anything is sent.
        switch (this.classId) {
            case 0:
                return Producer.emitFile(this.scope, (File) closeable);
            case 1:
                return Producer.emitChunk(this.scope, (StreamSource.Chunk) closeable);
            default:
                return Producer.emitBuffer(this.scope, (StreamSource.Buffer) closeable);
        }
    }
}
