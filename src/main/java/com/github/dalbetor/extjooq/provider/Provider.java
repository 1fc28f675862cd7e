/*
 * Contract for closable, lazily managed components that hand out jOOQ contexts by data source
 * name.
 */
package com.github.dalbetor.extjooq.provider;

import com.github.dalbetor.base.commonj.components.ComponentLifecycle;
import com.github.dalbetor.base.commonj.components.LazyComponent;

import org.jooq.DSLContext;

public interface Provider extends AutoCloseable, ComponentLifecycle, LazyComponent {

    /**
     * The no-argument form simply looks up the name "default".
     */
    default DSLContext getContext() {
        return this.getContext("default");
    }

    DSLContext getContext(String name);

    @Override
    public void close();
}
