/*
 * Two-constant enum with no fields or methods: None has ordinal 0, Existing 1.
 */
package app.ui;

public enum ExistenceMode {

    None,
    Existing
}
