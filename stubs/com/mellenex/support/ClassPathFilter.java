// Stand-in for JaCoCo type ClassPathFilter (missing from the tree): only the members that com.mellenex.support.ClassPathNormalizer names, in branches no job runs.
package com.mellenex.support;

public interface ClassPathFilter {
}
