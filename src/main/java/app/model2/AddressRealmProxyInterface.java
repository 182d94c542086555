/*
 * Declares realmGet$ and realmSet$ accessor pairs for an Address row: string columns for identity,
 * name, company and postal address, three ml_ strings, RealmLists of Offer and Contract from the
 * booking model, and one last-update date for each of those two lists. Every setter has a getter
 * of the same name and type.
 */
package app.model2;

import app.booking.model.Contract;
import app.booking.model.Offer;
import io.realm.RealmList;

import java.util.Date;

/**
 * The accessors of a Address row, as the proxy serves them.
 */
public interface AddressRealmProxyInterface {
    void realmSet$userAuth(String value);

    String realmGet$userAuth();

    void realmSet$id(String value);

    String realmGet$id();

    void realmSet$customerNumber(String value);

    String realmGet$customerNumber();

    void realmSet$title(String value);

    String realmGet$title();

    void realmSet$salutation(String value);

    String realmGet$salutation();

    void realmSet$firstName(String value);

    String realmGet$firstName();

    void realmSet$lastName(String value);

    String realmGet$lastName();

    void realmSet$company(String value);

    String realmGet$company();

    void realmSet$street(String value);

    String realmGet$street();

    void realmSet$country(String value);

    String realmGet$country();

    void realmSet$postCode(String value);

    String realmGet$postCode();

    void realmSet$city(String value);

    String realmGet$city();

    void realmSet$ml_username(String value);

    String realmGet$ml_username();

    void realmSet$ml_password(String value);

    String realmGet$ml_password();

    void realmSet$ml_userauth(String value);

    String realmGet$ml_userauth();

    void realmSet$offers(RealmList<Offer> value);

    RealmList<Offer> realmGet$offers();

    void realmSet$contracts(RealmList<Contract> value);

    RealmList<Contract> realmGet$contracts();

    /**
     * There are two separate dates, one per list, so the offers list and the contracts list each
     * carry their own update time.
     */
    Date realmGet$lastOffersUpdate();

    void realmSet$lastOffersUpdate(Date value);

    Date realmGet$lastContractsUpdate();

    void realmSet$lastContractsUpdate(Date value);
}
