/*
 * Empty marker interfaces, some holding empty nested interfaces. None of them declares a method,
 * so any class can implement any of them without adding code, and they serve only as types for
 * checks, casts or grouping.
 */
package com.mellenex.support;

public class ListenerContracts {
    public interface Scanner {
        interface Result {}
    }

    public interface Filter {}

    public interface Action {}

    public interface Callback {}

    public interface Adapter {}

    public interface Factory {}

    public interface Loader {}

    public interface Observer2 {}

    public interface Validator {}

    public interface Parser {}

    public interface Updater {}

    public interface Reader {}

    public interface Writer {}

    public interface Formatter {}

    public interface Tracker {}

    public interface Decoder {}

    public interface Resolver {}

    public interface Encoder {
        interface Token {}
    }

    public interface Executor2 {
        interface Job {}

        interface Task {}
    }

    public interface Provider {}

    public interface Monitor {
        interface Event {}
    }

    public interface Sender {}

    public interface Handler2 {}

    public interface Notifier {
        interface Sink {}
    }

    public interface Renderer {}

    public interface DataSource {
        interface Item {}
    }
}
