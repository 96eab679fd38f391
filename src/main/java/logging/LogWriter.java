package logging;

/**
 * Log output of the library; nothing is written to it.
 */
public final class LogWriter {}
