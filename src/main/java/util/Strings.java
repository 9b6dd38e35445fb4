package util;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class Strings {
  /**
   * Matches ${name} non-greedily, so ${a}${b} yields two matches, a and b.
   */
  public static final Pattern placeholderPattern = Pattern.compile("\\$\\{(.*?)\\}");

  /**
   * Returns true if the string is null or contains only whitespace.
   * @param str the string to be examined
   * @return true if str is null or blank
   */
  @EnsuresNonNullIf(expression = "#1", result = false)
  public static boolean isEmpty2(String str) {
    // Whitespace-only strings count as empty, so a false result guarantees the argument is
    // non-null.
    return str == null || str.trim().isEmpty();
  }
}
