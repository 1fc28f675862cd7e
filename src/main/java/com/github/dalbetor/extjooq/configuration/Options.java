/*
 * Settings subtype with no added members, giving resolved jOOQ settings their own type.
 */
package com.github.dalbetor.extjooq.configuration;

import org.jooq.conf.Settings;

public class Options extends Settings {
}
