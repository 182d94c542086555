package app.model2;

import app.logbook.model.Crewmember;
import app.logbook.model.LogEntry;
import io.realm.RealmList;

import java.util.Date;

/**
 * The accessors of a Cruise row, as CruiseRealmProxy serves them.
 */
public interface CruiseRealmInterface {
    long getId();

    void setId(long value);

    String getUuid();

    void setUuid(String value);

    String getName();

    void setName(String value);

    String getOrigin();

    void setOrigin(String value);

    String getDestination();

    void setDestination(String value);

    Date getDepartureTime();

    void setDepartureTime(Date value);

    Date getArrivalTime();

    void setArrivalTime(Date value);

    boolean getCompleted();

    void setCompleted(boolean value);

    String getNotes();

    void setNotes(String value);

    String getSummary();

    void setSummary(String value);

    Date getEndTime();

    void setEndTime(Date value);

    RealmList<Crewmember> getCrew();

    void setCrew(RealmList<Crewmember> value);

    RealmList<LogEntry> getEntries();

    void setEntries(RealmList<LogEntry> value);
}
