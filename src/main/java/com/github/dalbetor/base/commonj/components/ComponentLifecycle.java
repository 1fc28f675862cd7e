/*
 * Declares the one method a lifecycle component must provide: its name.
 */
package com.github.dalbetor.base.commonj.components;

public interface ComponentLifecycle {

    String getName();
}
