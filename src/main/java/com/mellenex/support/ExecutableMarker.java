package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Target: {@link ElementType#METHOD}, {@link ElementType#CONSTRUCTOR}
 */
@MetaMarker
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExecutableMarker{}
