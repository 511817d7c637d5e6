package util;

/** The text of a message followed by a value, as string concatenation writes it. */
public final class StringConcatenator {
  private StringConcatenator() {
  }

  public static String concat(String text, Object value) {
    return text + value;
  }
}
