/*
 * Declares paired getters and setters for the columns of a Checkin row, most of them carried as
 * String. A proxy implements these to read and write the row.
 */
package app.model2;

/**
 * The accessors of a Checkin row, as the proxy serves them.
 */
public interface CheckinInterface {
    String getCode();

    void setCode(String value);

    String getTitle();

    void setTitle(String value);

    String getDescription();

    void setDescription(String value);

    String getLocation();

    void setLocation(String value);

    String getStartTime();

    void setStartTime(String value);

    String getEndTime();

    void setEndTime(String value);

    String getCapacity();

    void setCapacity(String value);

    String getDeposit();

    void setDeposit(String value);

    String getDuration();

    void setDuration(String value);

    String getRating();

    void setRating(String value);

    String getOwner();

    void setOwner(String value);

    /**
     * These are the only members typed as java.util.Date rather than String.
     */
    java.util.Date getLastUpdate();

    void setPublishedAt(java.util.Date value);
}
