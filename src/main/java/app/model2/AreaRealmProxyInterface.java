/*
 * Lists the Area row accessors under exactly the names and types that Reservation declares,
 * including setter names that differ from their getters, such as setCity and setPhone. It leaves
 * out Reservation's alias getters, such as getName and getMapUrl.
 */
package app.model2;

import io.realm.RealmList;

import java.util.Date;

/**
 * The accessors of a Area row, as the proxy serves them.
 */
public interface AreaRealmProxyInterface {
    String getId();

    void setId(String value);

    String getExternalLink();

    void setTotal(String value);

    String getExternalLinkText();

    void setTax(String value);

    String getCurrency();

    void setCity(String value);

    String getWindUrl();

    void setZip(String value);

    String getLiteratureTip();

    void setPrice(String value);

    String getWind();

    void setEndDate(String value);

    String getWeatherLocal();

    void setStartDate(String value);

    String getDescription2();

    void setFax(String value);

    String getEntryRequirements();

    void setCustomerName(String value);

    String getWeatherOnline();

    void setCurrency(String value);

    String getYoutubeText();

    void setDeposit(String value);

    String getGoogleMapsUrl();

    void setNote(String value);

    String getYoutube();

    String getTimeCorrection();

    void setAddress(String value);

    String getTemperatureUrl();

    void setCountry(String value);

    String getExtraCost();

    void setPhone(String value);

    String getCode();

    void setCode(String value);

    /**
     * Reservation backs this getExtras and setExtras pair with its images field of strings.
     */
    RealmList<String> getExtras();

    void setExtras(RealmList<String> value);

    Date getLastUpdate();

    void setCreatedAt(Date value);

    String getImportantAddresses();

    void setStatus(String value);

    void setEmail(String value);
}
