/*
 * Declares paired getters and setters for an offer's properties, one pair per property. Every
 * value is a String except the images, which are a RealmList of strings. An implementing class
 * serves each pair from its own storage.
 */
package app.model2;

import io.realm.RealmList;

/**
 * The accessors of a Offer row, as the proxy serves them.
 */
public interface OfferRealmInterface {
    void setId(String value);

    String getId();

    String getOfferNumber();

    void setOfferNumber(String value);

    String getBoatType();

    void setBoatType(String value);

    String getBoatId();

    void setBoatId(String value);

    String getBaseId();

    void setBaseId(String value);

    String getPortId();

    void setPortId(String value);

    String getAreaId();

    void setAreaId(String value);

    /**
     * Check-in and check-out dates are plain Strings here, so any parsing or date checking is up
     * to the implementing class or its callers.
     */
    String getCheckInDate();

    void setCheckInDate(String value);

    String getCheckInLocation();

    void setCheckInLocation(String value);

    String getCheckOutDate();

    void setCheckOutDate(String value);

    String getCheckOutLocation();

    void setCheckOutLocation(String value);

    String getBaseName();

    void setBaseName(String value);

    String getAreaNameDe();

    void setAreaNameDe(String value);

    String getAreaNameEn();

    void setAreaNameEn(String value);

    String getPortNameDe();

    void setPortNameDe(String value);

    String getPortNameEn();

    void setPortNameEn(String value);

    /**
     * The images list is exchanged whole: the setter takes a RealmList and the getter returns one.
     */
    RealmList<String> getImages();

    void setImages(RealmList<String> value);

    /**
     * Both price values are Strings, so no numeric type or rounding is enforced at this level.
     */
    String getPrice();

    void setPrice(String value);

    String getPriceWithExtras();

    void setPriceWithExtras(String value);
}
