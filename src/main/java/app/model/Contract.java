package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Model of the Checkin table; CheckinRealmProxy overrides every accessor with its row's column.
 */
public class Contract extends RealmObject {
    private String id;
    private String name;
    private String ansprech;
    private String strasse;
    private String ort;
    private String plz;
    private String land;
    private String pier;
    private String tel1;
    private String tel2;
    private String tel3;
    private java.util.Date lastUpdate;

    public String getCode() {
        return id;
    }

    public void setCode(String value) {
        this.id = value;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String value) {
        this.name = value;
    }

    public String getDescription() {
        return ansprech;
    }

    public void setDescription(String value) {
        this.ansprech = value;
    }

    public String getLocation() {
        return strasse;
    }

    public void setLocation(String value) {
        this.strasse = value;
    }

    public String getStartTime() {
        return ort;
    }

    public void setStartTime(String value) {
        this.ort = value;
    }

    public String getEndTime() {
        return plz;
    }

    public void setEndTime(String value) {
        this.plz = value;
    }

    public String getCapacity() {
        return land;
    }

    public void setCapacity(String value) {
        this.land = value;
    }

    public String getDeposit() {
        return pier;
    }

    public void setDeposit(String value) {
        this.pier = value;
    }

    public String getDuration() {
        return tel1;
    }

    public void setDuration(String value) {
        this.tel1 = value;
    }

    public String getRating() {
        return tel2;
    }

    public void setRating(String value) {
        this.tel2 = value;
    }

    public String getOwner() {
        return tel3;
    }

    public void setOwner(String value) {
        this.tel3 = value;
    }

    public java.util.Date getLastUpdate() {
        return lastUpdate;
    }

    public void setPublishedAt(java.util.Date value) {
        this.lastUpdate = value;
    }

    /** The overview reads lastUpdate under this name. */
    public java.util.Date getPublishedAt() {
        return getLastUpdate();
    }

    // The emergency numbers screen reads the three phone numbers under these names.
    public String getPhone1() {
        return getDuration();
    }

    public String getPhone2() {
        return getRating();
    }

    public String getPhone3() {
        return getOwner();
    }
}
