/*
 * Declares a single list option constant, CHECK_SAME_VALUES_BEFORE_SET.
 */
package app.model2;

public enum ListFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
