/* Stand-in for Firebase Performance Monitoring's metric message (not served by Maven Central): only
 * its wire form, which unnamed.SwitchDispatcher's transport transformer asks for. The performance
 * stand-in measures nothing, so no metric is ever made and its wire form is empty. */
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private PerfMetric() {}

    public byte[] toByteArray() {
        return new byte[0];
    }
}
