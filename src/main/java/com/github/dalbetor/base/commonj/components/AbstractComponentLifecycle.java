/*
 * Holds a running flag that a JVM shutdown hook, registered in the constructor, clears on exit;
 * subclasses stop through the compare-and-set method instead.
 */
package com.github.dalbetor.base.commonj.components;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractComponentLifecycle implements ComponentLifecycle {
    private final AtomicBoolean running = new AtomicBoolean(true);
    private final Thread hooklet = new Thread(() -> running.set(false));

    protected AbstractComponentLifecycle() {
        Runtime.getRuntime().addShutdownHook(hooklet);
    }

    protected void reentrantStopAndRemoveHooklet() {
        // Only the first call that sees the flag still set removes the hook, so repeated stops, or
        // a stop after the hook has run, do nothing.
        if (running.compareAndSet(true, false)) {
            Runtime.getRuntime().removeShutdownHook(hooklet);
        }
    }
}
