/*
 * Stores one base record as string fields, each behind a getter and setter of the same name:
 * address, two phones, fax, email, and two named revision contacts with their emergency numbers,
 * plus a lastUpdate date. getIssuedAt and setIssuedAt alias lastUpdate, and getRev1Phone and
 * getRev2Phone alias the emergency-call fields. Every alias calls the accessors and not the
 * fields, so, per the class comment, stored rows yield the proxy's column values through them.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Model of the Base table; BaseRealmProxy overrides every accessor with its row's column.
 */
public class Invoice extends RealmObject {
    private String id;
    private String name;
    private String contact;
    private String street;
    private String city;
    private String zipCode;
    private String countryCode;
    private String phone1;
    private String phone2;
    private String fax;
    private String email;
    private String rev1Name;
    private String rev1EmergencyCall;
    private String rev2Name;
    private String rev2EmergencyCall;
    /**
     * Nullable date; the same value is exposed under the name issuedAt.
     */
    private java.util.Date lastUpdate;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String value) {
        this.contact = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String value) {
        this.zipCode = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String value) {
        this.phone1 = value;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String value) {
        this.phone2 = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Name of the first revision contact, paired with rev1EmergencyCall; the rev2 fields form the
     * second pair.
     */
    public String getRev1Name() {
        return rev1Name;
    }

    public void setRev1Name(String value) {
        this.rev1Name = value;
    }

    public String getRev1EmergencyCall() {
        return rev1EmergencyCall;
    }

    public void setRev1EmergencyCall(String value) {
        this.rev1EmergencyCall = value;
    }

    public String getRev2Name() {
        return rev2Name;
    }

    public void setRev2Name(String value) {
        this.rev2Name = value;
    }

    public String getRev2EmergencyCall() {
        return rev2EmergencyCall;
    }

    public void setRev2EmergencyCall(String value) {
        this.rev2EmergencyCall = value;
    }

    public java.util.Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(java.util.Date value) {
        this.lastUpdate = value;
    }

    /** The overview and its save transaction use this name for lastUpdate. */
    public java.util.Date getIssuedAt() {
        // Delegates to getLastUpdate, so a save that calls setIssuedAt and an overview that calls
        // getIssuedAt both use lastUpdate; a value set under one name is read back under the
        // other.
        return getLastUpdate();
    }

    public void setIssuedAt(java.util.Date value) {
        setLastUpdate(value);
    }

    // The emergency numbers screen reads the revision phones under these names.
    public String getRev1Phone() {
        // Returns the first revision contact's emergency number, the same value as
        // getRev1EmergencyCall; getRev2Phone does the same for the second contact.
        return getRev1EmergencyCall();
    }

    public String getRev2Phone() {
        return getRev2EmergencyCall();
    }
}
