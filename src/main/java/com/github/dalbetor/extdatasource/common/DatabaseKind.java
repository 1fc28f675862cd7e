/*
 * The database kinds that the datasource.kind system property may name.
 */
package com.github.dalbetor.extdatasource.common;

public enum DatabaseKind {
    MYSQL, POSTGRESQL, H2, ORACLE
}
