/*
 * Declares a coroutine context key type with no members, so keys compare by object identity.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKey implements CoroutineContext.Key {
}
