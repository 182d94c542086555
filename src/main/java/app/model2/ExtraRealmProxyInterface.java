package app.model2;

/**
 * Marks the proxy of the Extra table; its accessors are the model's.
 */
public interface ExtraRealmProxyInterface {
}
