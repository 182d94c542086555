/*
 * Holds one extra as plain string fields on a RealmObject, each behind one getter and one setter,
 * plus getName and getDescription, which return the same values as getExtra and
 * getExtraDescription. According to the class comment, a proxy replaces these accessors for stored
 * rows, so callers should go through the methods and not the fields.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Model of the Extra table; ExtraRealmProxy overrides every accessor with its row's column.
 */
public class Contact extends RealmObject {
    private String extra;
    private String extra_en;
    private String extraDescription;
    private String extraDescriptionEn;
    private String price;
    private String paymentType;
    private String whenTopay;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String value) {
        this.extra = value;
    }

    public String getExtraEn() {
        return extra_en;
    }

    public void setExtraEn(String value) {
        this.extra_en = value;
    }

    public String getExtraDescription() {
        return extraDescription;
    }

    public void setExtraDescription(String value) {
        this.extraDescription = value;
    }

    public String getExtraDescriptionEn() {
        return extraDescriptionEn;
    }

    public void setExtraDescriptionEn(String value) {
        this.extraDescriptionEn = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String value) {
        this.paymentType = value;
    }

    public String getWhenTopay() {
        return whenTopay;
    }

    public void setWhenTopay(String value) {
        this.whenTopay = value;
    }

    // The boat details screen reads the extra under these names.
    public String getName() {
        // Goes through getExtra and not the field, so an overriding accessor also supplies this
        // value.
        return getExtra();
    }

    public String getDescription() {
        return getExtraDescription();
    }
}
