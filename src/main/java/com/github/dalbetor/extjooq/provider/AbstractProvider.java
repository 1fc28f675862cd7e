/*
 * Builds jOOQ DSLContext objects on demand, one per data source name, and caches them so later
 * lookups for the same name reuse the same context. On a miss it reads that name's jOOQ options
 * and DataSource, then pairs them with a dialect chosen from the reported database kind.
 */
package com.github.dalbetor.extjooq.provider;

import com.github.dalbetor.base.commonj.components.AbstractComponentLifecycle;
import com.github.dalbetor.extdatasource.DatasourceInstance;
import com.github.dalbetor.extdatasource.common.DatabaseKind;
import com.github.dalbetor.extjooq.configuration.OptionResolver;
import com.github.dalbetor.extjooq.configuration.Options;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DataSourceConnectionProvider;
import org.jooq.impl.DefaultDSLContext;

public abstract class AbstractProvider extends AbstractComponentLifecycle implements Provider {
    /**
     * Static, so one cache is shared by every subclass and instance, and nothing here ever removes
     * an entry.
     */
    private static Map<String, DSLContext> map = new ConcurrentHashMap<>();

    @Override
    public DSLContext getContext(String name) {
        // If loading throws, computeIfAbsent stores nothing, so a later call for that name tries
        // again.
        return map.computeIfAbsent(name, k -> loadDSLContext(k));
    }

    @Override
    public void close() {
        this.reentrantStopAndRemoveHooklet();
    }
    private DSLContext loadDSLContext(String name) {
        Options settings = OptionResolver.getInstance().getJooqSettings(name);
        DataSource dataSource = DatasourceInstance.get().getDataSource(name);
        // Without options for the name, the context falls back to jOOQ's default settings.
        if (settings != null) {
            return new DefaultDSLContext(new DataSourceConnectionProvider(dataSource), getSQLDialect(), settings);
        } else {
            return new DefaultDSLContext(new DataSourceConnectionProvider(dataSource), getSQLDialect());
        }
    }

    private SQLDialect getSQLDialect() {
        DatabaseKind databaseKind = DatasourceInstance.get().getDatabaseName();
        // The dialect comes from one database kind for the whole instance, whatever the name; only
        // MYSQL, POSTGRESQL and H2 are mapped, and any other kind throws out of getContext without
        // caching.
        switch (databaseKind) {
            case MYSQL:
                return SQLDialect.MYSQL;
            case POSTGRESQL:
                return SQLDialect.POSTGRES;
            case H2:
                return SQLDialect.H2;
            default:
                throw new RuntimeException("Not support database:" + databaseKind.name());
        }
    }
}
