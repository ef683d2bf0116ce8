/*
 * Empty subclass of BaseModel that adds no fields or methods.
 */
package com.mellenex.support;

public class BaseWrapper extends BaseModel {
}
