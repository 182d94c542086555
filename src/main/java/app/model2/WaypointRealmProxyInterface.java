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

    void setAddress(String value);

    String getPort();

    void setPort(String value);

    String getImagePath();

    void setImagePath(String value);

    String getVideoPath();

    void setVideoPath(String value);

    String getAudioPath();

    void setAudioPath(String value);

    String getWeatherCode();

    void setWeatherCode(String value);

    int getTemperature();

    void setTemperature(int value);

    int getWindSpeed();

    void setWindSpeed(int value);

    int getWindDirection();

    void setWindDirection(int value);

    int getPressure();

    void setPressure(int value);

    float getSog();

    void setSog(float value);

    float getBearing();

    void setBearing(float value);

    float getDistance();

    void setDistance(float value);

    float getDistanceToPrevious();

    void setDistanceToPrevious(float value);

    int getPersons();

    void setPersons(int value);

    boolean isHidden();

    void setHidden(boolean value);

    boolean isManual();

    void setManual(boolean value);

    boolean isPrivate();

    void setPrivate(boolean value);

    boolean isExcludedFromDistance();

    void setExcludedFromDistance(boolean value);

    boolean getSynced();

    void setSynced(boolean value);

    Date getUploaded();

    void setUploaded(Date value);

    RealmList<Comment> getComments();

    RealmResults<Voyage> getVoyage();
}
