package app.model2;

import app.booking.model.Contract;
import app.booking.model.Offer;
import io.realm.RealmList;

import java.util.Date;

/**
 * The accessors of a Address row, as the proxy serves them.
 */
public interface AddressRealmProxyInterface {
    void setUserAuth(String value);

    String getUserAuth();

    void setId(String value);

    String getId();

    void setCustomerNumber(String value);

    String getCustomerNumber();

    void setTitle(String value);

    String getTitle();

    void setSalutation(String value);

    String getSalutation();

    void setFirstName(String value);

    String getFirstName();

    void setLastName(String value);

    String getLastName();

    void setCompany(String value);

    String getCompany();

    void setStreet(String value);

    String getStreet();

    void setCountry(String value);

    String getCountry();

    void setPostCode(String value);

    String getPostCode();

    void setCity(String value);

    String getCity();

    void setMlUsername(String value);

    String getMlUsername();

    void setPassword(String value);

    String getPassword();

    void setMlUserauth(String value);

    String getMlUserauth();

    void setOffers(RealmList<Offer> value);

    RealmList<Offer> getOffers();

    void setContracts(RealmList<Contract> value);

    RealmList<Contract> getContracts();

    Date getLastOffersUpdate();

    void setLastOffersUpdate(Date value);

    Date getLastContractsUpdate();

    void setLastContractsUpdate(Date value);
}
