package e.b;

import java.util.Date;

/**
 * Read accessors for the WaypointComment fields; Ja serves them from its row.
 */
public interface Ka {

    // id
    String b();

    // message
    String ga();

    // createdDate
    Date gc();

    // user
    String qa();

    // userauth
    String qb();

    // author
    String u();

    // createdDateLocale
    Date vd();

}
