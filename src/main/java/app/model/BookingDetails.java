/*
 * Realm model of a boat's specification: text fields for its name, equipment, maker and
 * measurements, lists of image strings and linked Contact objects, and the date of its last
 * update. No logic lives here; every accessor only reads or writes its field.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * A boat's details (the "Boat" table), stored from the server's JSON; BoatRealmProxy overrides
 * every accessor with its row's column.
 */
public class BookingDetails extends RealmObject {
    private String id;
    private String name;
    private String equipment;
    private String manufacturer;
    /**
     * The year built, the cabin and berth counts and the measurements are all text, so values
     * arrive and are shown exactly as sent, with no parsing or unit conversion.
     */
    private String built;
    private String cabins;
    private String berths;
    private String bathroomUnit;
    private String waterTank;
    private String length;
    private String waterline;
    private String width;
    private String draft;
    private String sailArea;
    private String motor;
    private String dieselTank;
    /**
     * Both lists start empty, so a new object's getters return an empty list rather than null.
     */
    private RealmList<String> images = new RealmList<>();
    /**
     * Extras are held as Contact objects in a list, not as text.
     */
    private RealmList<Contact> extras = new RealmList<>();
    /**
     * The only date field, which stays null until setUpdatedAt is called.
     */
    private Date updatedAt;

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

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String value) {
        this.equipment = value;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    public String getBuilt() {
        return built;
    }

    public void setBuilt(String value) {
        this.built = value;
    }

    public String getCabins() {
        return cabins;
    }

    public void setCabins(String value) {
        this.cabins = value;
    }

    public String getBerths() {
        return berths;
    }

    public void setBerths(String value) {
        this.berths = value;
    }

    public String getBathroomUnit() {
        return bathroomUnit;
    }

    public void setBathroomUnit(String value) {
        this.bathroomUnit = value;
    }

    public String getWaterTank() {
        return waterTank;
    }

    public void setWaterTank(String value) {
        this.waterTank = value;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String value) {
        this.length = value;
    }

    public String getWaterline() {
        return waterline;
    }

    public void setWaterline(String value) {
        this.waterline = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String value) {
        this.draft = value;
    }

    public String getSailArea() {
        return sailArea;
    }

    public void setSailArea(String value) {
        this.sailArea = value;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String value) {
        this.motor = value;
    }

    public String getDieselTank() {
        return dieselTank;
    }

    public void setDieselTank(String value) {
        this.dieselTank = value;
    }

    public RealmList<String> getImages() {
        return images;
    }

    /**
     * Replaces the whole list instead of copying its elements into the current one.
     */
    public void setImages(RealmList<String> value) {
        this.images = value;
    }

    public RealmList<Contact> getExtras() {
        return extras;
    }

    /**
     * Like setImages, this swaps in the given list as a whole.
     */
    public void setExtras(RealmList<Contact> value) {
        this.extras = value;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date value) {
        this.updatedAt = value;
    }
}
