/*
 * Process-wide singleton that reads the database kind from a system property and builds one Hikari
 * connection pool per name, cached in a concurrent map so later lookups reuse it.
 */
package com.github.dalbetor.extdatasource;

import com.github.dalbetor.extdatasource.common.DatabaseKind;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

public class DatasourceInstance {
    private static final DatasourceInstance INSTANCE = new DatasourceInstance();

    private final Map<String, DataSource> dataSources = new ConcurrentHashMap<>();

    public static DatasourceInstance get() {
        return INSTANCE;
    }

    public DatabaseKind getDatabaseName() {
        // valueOf is case-sensitive: an unset property throws NullPointerException and an unknown
        // name throws IllegalArgumentException.
        return DatabaseKind.valueOf(System.getProperty("datasource.kind"));
    }

    public DataSource getDataSource(String name) {
        // Pools are created on the first request, so a name such as "h2" reads
        // "/datasource-h2.properties".
        return dataSources.computeIfAbsent(name,
                k -> new HikariDataSource(new HikariConfig("/datasource-" + k + ".properties")));
    }
}
