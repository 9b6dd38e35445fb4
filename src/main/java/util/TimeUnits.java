package util;

public final class TimeUnits {
  // Converts milliseconds to seconds; -1 is passed through unchanged.
  public static int toSeconds(int expectedSeconds) {
    // Integer division truncates toward zero, so 1999 becomes 1 and -1500 becomes -1.
    return expectedSeconds == -1
        ? -1
        : expectedSeconds / 1000;
  }
}
