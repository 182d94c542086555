package app.model2;

/**
 * The accessors of a Extra row, as the proxy serves them.
 */
public interface ExtraRealmProxyInterface {
    String getExtra();

    void setExtra(String value);

    String getExtraEn();

    void setExtraEn(String value);

    String getExtraDescription();

    void setExtraDescription(String value);

    String getExtraDescriptionEn();

    void setExtraDescriptionEn(String value);

    String getPrice();

    void setPrice(String value);

    String getPaymentType();

    void setPaymentType(String value);

    String getWhenTopay();

    void setWhenTopay(String value);
}
