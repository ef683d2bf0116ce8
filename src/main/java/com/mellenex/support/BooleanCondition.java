/*
 * Single-method check whose isAvailable reports whether a condition holds.
 */
package com.mellenex.support;

public interface BooleanCondition {
    /**
     * 是否满足条件
     *
     * @return 正常返回true,否则返回false
     */
    boolean isAvailable();
}
