package app.location.internal;

import logging.LogWriter;

/**
 * The library's log.
 */
final class LogTags {

  static final LogWriter log = new LogWriter();

  private LogTags() {}
}
