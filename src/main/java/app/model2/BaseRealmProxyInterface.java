/*
 * Lists the Base row accessors: one getter and one setter for each of Invoice's sixteen fields,
 * with the same names and types, but without Invoice's issuedAt and revision-phone aliases.
 */
package app.model2;

/**
 * The accessors of a Base row, as the proxy serves them.
 */
public interface BaseRealmProxyInterface {
    String getId();

    void setId(String value);

    String getName();

    void setName(String value);

    String getContact();

    void setContact(String value);

    String getStreet();

    void setStreet(String value);

    String getCity();

    void setCity(String value);

    String getZipCode();

    void setZipCode(String value);

    String getCountryCode();

    void setCountryCode(String value);

    String getPhone1();

    void setPhone1(String value);

    String getPhone2();

    void setPhone2(String value);

    String getFax();

    void setFax(String value);

    String getEmail();

    void setEmail(String value);

    String getRev1Name();

    void setRev1Name(String value);

    String getRev1EmergencyCall();

    void setRev1EmergencyCall(String value);

    String getRev2Name();

    void setRev2Name(String value);

    String getRev2EmergencyCall();

    void setRev2EmergencyCall(String value);

    /**
     * Uses the fully qualified java.util.Date, since this file has no imports.
     */
    java.util.Date getLastUpdate();

    void setLastUpdate(java.util.Date value);
}
