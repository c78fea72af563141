/*
 * Takes a nullable DefaultConstructorMarker in its constructor and keeps no state at all.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorStub(marker: DefaultConstructorMarker?)
