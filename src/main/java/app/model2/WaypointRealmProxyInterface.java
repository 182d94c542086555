/*
 * Declares the typed accessors through which a Realm-managed waypoint record is read and written:
 * text fields, a date, coordinates, status and weather codes, media paths, sailing figures, flags,
 * and two relations to other records. Numeric and flag values use primitive types, so they cannot
 * be null. Text, dates and the relations use object types.
 */
package app.model2;

import app.logbook.model.Comment;
import app.logbook.model.Voyage;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Date;

/**
 * The accessors of a Waypoint row, as WaypointRealmProxy serves them.
 */
public interface WaypointRealmProxyInterface {
    String getUuid();

    void setUuid(String value);

    String getTitle();

    void setTitle(String value);

    String getDescription();

    void setDescription(String value);

    Date getDate();

    void setTime(Date value);

    /**
     * Latitude and longitude are plain doubles with no range enforced at this level.
     */
    double getLatitude();

    void setLatitude(double value);

    double getLongitude();

    void setLongitude(double value);

    String getStatusCode();

    void setStatusCode(String value);

    String getPlaceCode();

    void setPlaceCode(String value);

    String getEventCode();

    void setEventCode(String value);

    String getAddress();

    void setLocation(String value);

    String getPort();

    void setPort(String value);

    String getImagePath();

    void setMemo(String value);

    String getVideoPath();

    void setComment(String value);

    String getAudioPath();

    void setRemarks(String value);

    String getWeatherCode();

    void setWeatherCode(String value);

    int getTemperature();

    void setCrewCount(int value);

    int getWindSpeed();

    void setDuration(int value);

    int getWindDirection();

    void setWindDirection(int value);

    int getPressure();

    void setSailArea(int value);

    float getSog();

    void setSog(float value);

    float getBearing();

    void setDepth(float value);

    float getDistance();

    void setDistance(float value);

    float getDistanceToPrevious();

    void setDistanceToPrevious(float value);

    int getPersons();

    void setPersons(int value);

    boolean isHidden();

    void setShared(boolean value);

    boolean isManual();

    void setManual(boolean value);

    boolean isPrivate();

    void setVisible(boolean value);

    boolean isExcludedFromDistance();

    void setSailing(boolean value);

    boolean getSynced();

    void setSynced(boolean value);

    Date getUploaded();

    void setEndTime(Date value);

    /**
     * This is Realm's ordered to-many list type, and no setter for it is declared here.
     */
    RealmList<Comment> getComments();

    /**
     * RealmResults is Realm's query-result collection, and this relation is read-only here because
     * no setter is declared.
     */
    RealmResults<Voyage> getVoyage();
}
