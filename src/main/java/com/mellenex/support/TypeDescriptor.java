/*
 * Value type for a type descriptor held as a slice [start, end) of a string, tagged with an int
 * sort. fromDescriptor wraps a whole string as sort 9 when it begins with '[' and as sort 12
 * otherwise; toDescriptor rebuilds text from the slice. equals and hashCode treat sorts 10 and 12
 * as one value and compare slice characters, so a sort-10 and a sort-12 instance with the same
 * slice text are equal.
 */
package com.mellenex.support;

public final class TypeDescriptor {

  /**
   * Has sort 0 and spans index 0 to 1 of its buffer, so toDescriptor returns the buffer's first
   * character.
   */
  public static final TypeDescriptor DEFAULT_TYPE = new TypeDescriptor(0, "VZCBSIFJD", 0, 1);
  public final int sort;
  public final String buffer;
  /**
   * start is inclusive and end exclusive, as used by substring and by the equals loop.
   */
  public final int start;
  public final int end;

  public TypeDescriptor(int sort, String buffer, int start, int end) {
    this.sort = sort;
    this.buffer = buffer;
    this.start = start;
    this.end = end;
  }

  public static TypeDescriptor fromDescriptor(String descriptor) {
      // Example: "[I" gives sort 9 spanning 0 to 2; an empty string throws
      // StringIndexOutOfBoundsException from charAt(0).
      return new TypeDescriptor(descriptor.charAt(0) == '[' ? 9 : 12, descriptor, 0, descriptor.length());
  }

  public final String toDescriptor() {
    int descStart;
    int descEnd;
    String base;
    descStart = this.start;
    descEnd = this.end;
    base = this.buffer;
    // A sort-10 slice is widened by one character on each side, so start must be at least 1 and
    // end at most the buffer length minus 1.
    if (this.sort == 10) {
      descStart--;
      descEnd++;
      return base.substring(descStart, descEnd);
    } else if (this.sort == 12) {
      // Example: a sort-12 slice holding "java/lang/Object" is returned as "Ljava/lang/Object;".
      return 'L' + base.substring(descStart, descEnd) + ';';
    }
    return base.substring(descStart, descEnd);
  }

  @Override
  public final boolean equals(Object obj) {
    int otherType;
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof TypeDescriptor)) {
        return false;
      }
      final TypeDescriptor otherTypeDesc = (TypeDescriptor) obj;
      // With 10 and 12 folded together, only the slice text decides between those two sorts.
      otherType = this.sort == 12 ? 10 : this.sort;
      if (otherType != (otherTypeDesc.sort == 12 ? 10 : otherTypeDesc.sort)) {
        return false;
      }
      // Equal lengths let the loop step through both slices together without running past the
      // other buffer.
      if (this.end - this.start != otherTypeDesc.end - otherTypeDesc.start) {
        return false;
      }
      int i = this.start;
      int j = otherTypeDesc.start;
      while (i < this.end) {
        if (this.buffer.charAt(i) != otherTypeDesc.buffer.charAt(j)) {
          return false;
        }
        i++;
        j++;
      }

    return true;
  }

  @Override
  public final int hashCode() {
    int result;
    // Example: sort 12 over "AB" starts at 13*10 = 130, then 17*(130+65) = 3315, then 17*(3315+66)
    // = 57477; sorts below 9 hash to 13*sort only, and long slices wrap in int arithmetic.
    result = 13 * (this.sort == 12 ? 10 : this.sort);
    if (this.sort >= 9) {
      for (int i = this.start; i < this.end; i++) {
        result = 17 * (result + this.buffer.charAt(i));
      }
    }
    return result;
  }

  @Override
  public final String toString() {
    return toDescriptor();
  }
}
