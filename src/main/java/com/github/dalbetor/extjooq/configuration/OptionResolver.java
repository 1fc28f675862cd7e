/*
 * Singleton that loads the jOOQ settings for a name from the classpath XML resource
 * "/jooq-settings-<name>.xml" and returns them as an Options object.
 */
package com.github.dalbetor.extjooq.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.jooq.conf.Settings;
import org.jooq.util.jaxb.tools.MiniJAXB;

public class OptionResolver {
    private static final OptionResolver INSTANCE = new OptionResolver();

    public static OptionResolver getInstance() {
        return INSTANCE;
    }

    public Options getJooqSettings(String name) {
        try (InputStream in = OptionResolver.class.getResourceAsStream("/jooq-settings-" + name + ".xml")) {
            // A missing resource yields null rather than an error; otherwise the parsed Settings
            // are copied onto a fresh Options, which the cast takes as the result.
            return in == null ? null : (Options) MiniJAXB.append(new Options(), MiniJAXB.unmarshal(in, Settings.class));
        } catch (IOException e) {
            // Read or close failures surface unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
