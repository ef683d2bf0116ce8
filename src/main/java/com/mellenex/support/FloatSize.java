/*
 * Mutable width and height pair of floats that defaults to 1x1 and prints as "WxH", so 2 by 3
 * prints "2.0x3.0".
 */
package com.mellenex.support;

public class FloatSize {
    public float height;
    public float width;

    public FloatSize() {
        this(1.0f, 1.0f);
    }

    /**
     * The parameters come width first, although the fields are declared height first.
     */
    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
