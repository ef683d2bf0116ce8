package com.mellenex.support;

/**
 * cache
 */

public interface ObjectCache {

    /**
     * trim
     *
     * @param trimLevel trimLevel
     */
    void trim(int trimLevel);

    /**
     * clear
     */
    void clear();

    /**
     * get object
     *
     * @param cls  class type
     * @param size size count
     * @return object
     */
    Object get(Class cls, int size);

    /**
     * release object
     *
     */
    <T> void put(T object);

    /**
     * poll
     *
     * @return object
     */
    Object poll();
}
