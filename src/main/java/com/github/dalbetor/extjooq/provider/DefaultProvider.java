/*
 * Concrete provider named "jooq[default]"; loading and caching of contexts come from
 * AbstractProvider.
 */
package com.github.dalbetor.extjooq.provider;

public class DefaultProvider extends AbstractProvider {

    public static DefaultProvider create() {
        return new DefaultProvider();
    }

    @Override
    public String getName() {
        return "jooq[default]";
    }
}
