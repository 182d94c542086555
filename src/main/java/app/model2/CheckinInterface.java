package app.model2;

/**
 * Marks the proxy of the Checkin table; its accessors are the model's.
 */
public interface CheckinInterface {
}
