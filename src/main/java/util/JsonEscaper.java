/*
 * Escapes backslash, double quote, slash and the backspace, form feed, newline, carriage return
 * and tab characters so text can sit inside a JSON string. One regex scan finds them, and a new
 * string is built only when at least one match is found.
 */
package util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A utility that escapes strings so that they're safe to use within a json string.
 */
public final class JsonEscaper {

  /**
   * Character class of exactly the eight characters the switch rewrites, so each match is one
   * character long.
   */
  public static final Pattern escapePattern = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
  public static final Pattern backslashPattern = Pattern.compile("\\\\.");

  /**
   * Escapes all characters not allowed in a json string.
   */
  public static String escapeJson(String jsonString) {
    // Null and empty input are returned unchanged.
    if (TextUtils.isEmpty(jsonString)) {
      return jsonString;
    }
    StringBuffer escapedCharBuffer = null;
    Matcher matcher = escapePattern.matcher(jsonString);
    while (matcher.find()) {
      if (escapedCharBuffer == null) {
        // Created lazily on the first match.
        escapedCharBuffer = new StringBuffer();
      }
      char escapedChar = matcher.group().charAt(0);
      switch (escapedChar) {
        case '\b':
          // appendReplacement parses its replacement text, so every output backslash is doubled
          // again: this literal yields the two characters backslash and b.
          matcher.appendReplacement(escapedCharBuffer, "\\\\b");
          break;
        case '\t':
          matcher.appendReplacement(escapedCharBuffer, "\\\\t");
          break;
        case '\f':
          matcher.appendReplacement(escapedCharBuffer, "\\\\f");
          break;
        case '\n':
          matcher.appendReplacement(escapedCharBuffer, "\\\\n");
          break;
        case '\r':
          matcher.appendReplacement(escapedCharBuffer, "\\\\r");
          break;
        case '"':
          // For input a"b the result is a\"b, with a backslash before the quote.
          matcher.appendReplacement(escapedCharBuffer, "\\\\\\\"");
          break;
        case '\\':
          matcher.appendReplacement(escapedCharBuffer, "\\\\\\\\");
          break;
        case '/':
          matcher.appendReplacement(escapedCharBuffer, "\\\\/");
          break;
        default:
          break;
      }
    }
    // With no match, the same input string is returned as it came in.
    if (escapedCharBuffer != null) {
      // appendTail copies the text after the last match, so "a", newline, "b" becomes a\nb instead
      // of losing the trailing b.
      matcher.appendTail(escapedCharBuffer);
      jsonString = escapedCharBuffer.toString();
    }
    return jsonString;
  }
}
