package app.model2;

/**
 * Marks the proxy of the Area table; its accessors are the model's.
 */
public interface AreaRealmProxyInterface {
}
