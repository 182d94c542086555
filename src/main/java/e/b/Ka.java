package e.b;

import java.util.Date;

/**
 * Read accessors for the WaypointComment fields; Ja serves them from its row.
 */
public interface Ka {

    // id
    String getId();

    // message
    String getMessage();

    // createdDate
    Date getCreatedDate();

    // user
    String getUser();

    // userauth
    String getUserAuth();

    // author
    String getAuthor();

    // createdDateLocale
    Date getCreatedDateLocale();

}
