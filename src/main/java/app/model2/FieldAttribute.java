/*
 * Enumerates three field attributes: indexed, primary key and required.
 */
package app.model2;

public enum FieldAttribute {
    INDEXED,

    PRIMARY_KEY,

    REQUIRED,
}
