package unnamed

/**
 * The outcome of a read; ReadFailure is the failing one.
 */
abstract class ReadResult
