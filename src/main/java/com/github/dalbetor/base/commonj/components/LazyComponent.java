/*
 * Empty marker interface; types tag themselves by implementing it, gaining no methods.
 */
package com.github.dalbetor.base.commonj.components;

public interface LazyComponent {
}
