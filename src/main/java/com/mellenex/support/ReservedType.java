/*
 * Class with no members; it holds no state or behavior of its own.
 */
package com.mellenex.support;

public class ReservedType {

}
