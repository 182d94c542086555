package app.model2;

/**
 * Marks the proxy of the Base table; its accessors are the model's.
 */
public interface BaseRealmProxyInterface {
}
