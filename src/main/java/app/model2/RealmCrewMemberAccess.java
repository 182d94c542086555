package app.model2;

/**
 * The accessors of a TorrarexCrewMember row, as CrewMemberRealmProxy serves them.
 */
public interface RealmCrewMemberAccess {
    String getFirstName();

    void setFirstName(String value);

    String getLastName();

    void setLastName(String value);

    String getCountry();

    void setCountry(String value);

    String getCity();

    void setCity(String value);

    String getPassNumber();

    void setPassNumber(String value);

    String getEmail();

    void setEmail(String value);
}
