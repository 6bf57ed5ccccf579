package com.lanlerex.framework.inject.component;

/**
 * Base of the activity-scoped components; each declares its own inject methods.
 */
public interface BaseComponent {
}
