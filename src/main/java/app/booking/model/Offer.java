/*
 * Realm model of one offer, built empty for Realm or filled at once from a JSON object, with every
 * value held as a string and the pictures as a list of strings.
 */
package app.booking.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * Model of the Offer table; OfferRealmProxy overrides every accessor with its row's column.
 */
public class Offer extends RealmObject {
    private String id;
    private String offerNumber;
    private String boatType;
    private String boatId;
    private String baseId;
    private String portId;
    private String areaId;
    /**
     * The check-in and check-out dates stay the strings the JSON carries; nothing parses them.
     */
    private String checkInDate;
    private String checkInLocation;
    private String checkOutDate;
    private String checkOutLocation;
    private String baseName;
    /**
     * Area and port names each have two columns, one per suffix, filled from JSON keys of the same
     * names.
     */
    private String areaNameDe;
    private String areaNameEn;
    private String portNameDe;
    private String portNameEn;
    /**
     * Starting with an empty list lets the JSON constructor add to it directly, and an offer
     * without pictures returns an empty list rather than null.
     */
    private RealmList<String> images = new RealmList<>();
    /**
     * Both prices are kept as text, so no number format or rounding is applied here.
     */
    private String price;
    private String priceWithExtras;

    /**
     * Realm needs a public constructor without arguments to create objects of this class.
     */
    public Offer() {
    }

    /**
     * An offer of the login answer; its keys are the column names.
     */
    public Offer(JSONObject json) {
        // optString gives an empty string for a missing key, so an absent field becomes "" rather
        // than null.
        id = json.optString("id");
        offerNumber = json.optString("offerNumber");
        boatType = json.optString("boatType");
        boatId = json.optString("boatId");
        baseId = json.optString("baseId");
        portId = json.optString("portId");
        areaId = json.optString("areaId");
        checkInDate = json.optString("checkInDate");
        checkInLocation = json.optString("checkInLocation");
        checkOutDate = json.optString("checkOutDate");
        checkOutLocation = json.optString("checkOutLocation");
        baseName = json.optString("baseName");
        areaNameDe = json.optString("areaNameDe");
        areaNameEn = json.optString("areaNameEn");
        portNameDe = json.optString("portNameDe");
        portNameEn = json.optString("portNameEn");
        price = json.optString("price");
        priceWithExtras = json.optString("priceWithExtras");
        // optJSONArray gives null when the key is missing or is not an array; the null check in
        // the loop then adds no pictures.
        JSONArray jsonImages = json.optJSONArray("images");
        for (int i = 0; jsonImages != null && i < jsonImages.length(); i++) {
            // optString turns non-string elements into text, so ["a.jpg", 5] stores "a.jpg" and
            // "5".
            images.add(jsonImages.optString(i));
        }
    }

    /**
     * The accessors only read or write the field; no value is checked or converted.
     */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return id;
    }

    public String getOfferNumber() {
        return offerNumber;
    }

    public void setOfferNumber(String value) {
        this.offerNumber = value;
    }

    public String getBoatType() {
        return boatType;
    }

    public void setBoatType(String value) {
        this.boatType = value;
    }

    public String getBoatId() {
        return boatId;
    }

    public void setBoatId(String value) {
        this.boatId = value;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String value) {
        this.baseId = value;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String value) {
        this.portId = value;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String value) {
        this.areaId = value;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String value) {
        this.checkInDate = value;
    }

    public String getCheckInLocation() {
        return checkInLocation;
    }

    public void setCheckInLocation(String value) {
        this.checkInLocation = value;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String value) {
        this.checkOutDate = value;
    }

    public String getCheckOutLocation() {
        return checkOutLocation;
    }

    public void setCheckOutLocation(String value) {
        this.checkOutLocation = value;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String value) {
        this.baseName = value;
    }

    public String getAreaNameDe() {
        return areaNameDe;
    }

    public void setAreaNameDe(String value) {
        this.areaNameDe = value;
    }

    public String getAreaNameEn() {
        return areaNameEn;
    }

    public void setAreaNameEn(String value) {
        this.areaNameEn = value;
    }

    public String getPortNameDe() {
        return portNameDe;
    }

    public void setPortNameDe(String value) {
        this.portNameDe = value;
    }

    public String getPortNameEn() {
        return portNameEn;
    }

    public void setPortNameEn(String value) {
        this.portNameEn = value;
    }

    public RealmList<String> getImages() {
        return images;
    }

    /**
     * Replaces the whole list rather than copying its elements into the current one.
     */
    public void setImages(RealmList<String> value) {
        this.images = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    public String getPriceWithExtras() {
        return priceWithExtras;
    }

    public void setPriceWithExtras(String value) {
        this.priceWithExtras = value;
    }
}
