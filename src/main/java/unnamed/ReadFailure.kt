/*
 * The ReadResult case that carries only a Throwable, exposed as readException.
 */
package unnamed

class ReadFailure(
    val readException: Throwable,
) : ReadResult()
