/*
 * Checks TimeFormatter: formatTimestamp renders a time of day with milliseconds and passes
 * negative values through as the bare number, while formatDuration splits milliseconds into day,
 * hour, minute, second and millisecond parts with a leading minus, including at Long.MIN_VALUE.
 */
package app.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class TimeFormatterTest {

  @Test
  public void formatsTimestampsAndDurations() {
    // 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1; the pattern fixes only seconds and
    // millis, since the date and hour depend on the time zone.
    assertTrue(TimeFormatter.formatTimestamp(90061001L)
        .matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:01\\.001"));
    assertEquals("1d1h1m1s1ms", TimeFormatter.formatDuration(90061001L));
  }

  @Test
  public void timestampsFormatTheSameFromManyThreads() throws Exception {
    String[] expected = {TimeFormatter.formatTimestamp(0), TimeFormatter.formatTimestamp(1L << 40)};
    // Eight threads alternate between 0 and 1L << 40 for 20000 calls each, so any state shared
    // across threads would show up as a mismatch.
    List<Callable<Boolean>> jobs = Collections.nCopies(8, () -> {
      for (int i = 0; i < 20000; i++) {
        if (!expected[i & 1].equals(TimeFormatter.formatTimestamp((long) (i & 1) << 40))) {
          return false;
        }
      }
      return true;
    });
    ExecutorService executor = Executors.newFixedThreadPool(8);
    for (Future<Boolean> result : executor.invokeAll(jobs)) {
      assertTrue(result.get());
    }
    executor.shutdown();
  }

  @Test
  public void zeroAndNegativeTimes() {
    assertEquals("-5", TimeFormatter.formatTimestamp(-5));
    assertEquals("0s", TimeFormatter.formatDuration(0));
    assertEquals("-1d1h1m1s1ms", TimeFormatter.formatDuration(-90061001L));
    assertEquals("-106751991167d7h12m55s808ms", TimeFormatter.formatDuration(Long.MIN_VALUE));
  }
}
