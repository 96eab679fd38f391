package app.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeFormatterTest {

  @Test
  public void formatsTimestampsAndDurations() {
    assertTrue(TimeFormatter.formatTimestamp(90061001L)
        .matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:01\\.001"));
    assertEquals("1d1h1m1s1ms", TimeFormatter.formatDuration(90061001L));
  }

  @Test
  public void zeroAndNegativeTimes() {
    assertEquals("-5", TimeFormatter.formatTimestamp(-5));
    assertEquals("0s", TimeFormatter.formatDuration(0));
    assertEquals("-1d1h1m1s1ms", TimeFormatter.formatDuration(-90061001L));
    assertEquals("-106751991167d7h12m55s808ms", TimeFormatter.formatDuration(Long.MIN_VALUE));
  }
}
