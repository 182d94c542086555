package app.model2;

import app.ledger.types.CurrencyAmount;
import app.ledger.types.Transaction;
import io.realm.RealmList;

import java.util.Date;

/**
 * The accessors of a Kitty row, as the proxy serves them.
 */
public interface KittyRealmInterface {
    RealmList<String> getCategories();

    void setCategories(RealmList<String> value);

    RealmList<String> getMembers();

    void setMembers(RealmList<String> value);

    String getId();

    void setId(String value);

    String getName();

    void setName(String value);

    CurrencyAmount getCurrency();

    void setCurrency(CurrencyAmount value);

    RealmList<Transaction> getBookings();

    void setBookings(RealmList<Transaction> value);

    Date getLastUpload();

    void setLastUpload(Date value);
}
