/*
 * Tests DefaultProvider with the database kind chosen through the datasource.kind system property.
 * The default context must be shared across providers and keep its data after close. Each
 * supported kind must map to a jOOQ dialect while ORACLE is refused. A settings file named after a
 * context must alter its rendered SQL.
 */
package com.github.dalbetor.extjooq.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.junit.Before;
import org.junit.Test;

public class ProviderTest {

    @Before
    public void setUp() {
        // The property is global, and some tests change it, so each test starts again from H2.
        System.setProperty("datasource.kind", "H2");
    }

    @Test
    public void defaultContextIsSharedAndOutlivesClose() {
        DSLContext context;
        try (Provider provider = DefaultProvider.create()) {
            context = provider.getContext();
            context.execute("create table t(id int)");
            context.execute("insert into t values (?), (?)", 1, 2);
            // Close runs twice here, once explicitly and again from try-with-resources.
            provider.close();
        }
        // The test expects the no-argument getContext and the name "default" to return the same
        // instance.
        DSLContext again = DefaultProvider.create().getContext("default");
        assertSame(context, again);
        assertEquals(2, again.fetchCount(DSL.table("t")));
    }

    @Test
    public void dialectFollowsKindAndOtherKindsAreRefused() {
        System.setProperty("datasource.kind", "ORACLE");
        try {
            DefaultProvider.create().getContext("h2");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Not support database:ORACLE", e.getMessage());
        }
        assertDialect("H2", "h2", SQLDialect.H2);
        assertDialect("MYSQL", "mysql", SQLDialect.MYSQL);
        assertDialect("POSTGRESQL", "postgres", SQLDialect.POSTGRES);
    }

    @Test
    public void settingsFileAppliesToItsName() {
        DSLContext context = DefaultProvider.create().getContext("settings");
        assertEquals("select a", context.render(DSL.select(DSL.field(DSL.name("a")))));
    }

    private static void assertDialect(String kind, String name, SQLDialect dialect) {
        System.setProperty("datasource.kind", kind);
        assertEquals(dialect, DefaultProvider.create().getContext(name).dialect());
    }
}
