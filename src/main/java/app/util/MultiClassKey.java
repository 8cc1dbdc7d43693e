/*
 * Map key built from three Class references, with equals and hashCode kept consistent.
 */
package app.util;

import com.bumptech.glide.util.Util;

/**
 * A key that includes three classes.
 */
public class MultiClassKey {
  public Class<?> first;
  public Class<?> second;
  public Class<?> third;

  /**
   * Empty constructor.
   */
  public MultiClassKey() {
  }

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class must match, so no subclass instance ever equals a MultiClassKey.
    if (o == null || MultiClassKey.class != o.getClass()) return false;

    MultiClassKey that = (MultiClassKey) o;
    // first and second must not be null, here and in hashCode, or a NullPointerException is
    // thrown. third may be null on both sides.
    return first.equals(that.first) && second.equals(that.second) && Util.bothNullOrEqual(third, that.third);
  }

  @Override public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    // The text leaves out third.
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
