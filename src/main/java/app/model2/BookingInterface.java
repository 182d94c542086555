package app.model2;

import app.ledger.types.CurrencyAmount;

import java.util.Date;

/**
 * The accessors of a Booking row, as the proxy serves them.
 */
public interface BookingInterface {
    String getUuid();

    void setUuid(String value);

    double getAmount();

    void setAmount(double value);

    double getConvertedAmount();

    void setConvertedAmount(double value);

    CurrencyAmount getCurrency();

    void setCurrency(CurrencyAmount value);

    Date getDate();

    void setDate(Date value);

    String getDescription();

    void setDescription(String value);

    String getMemo();

    void setMemo(String value);

    String getMemberName();

    void setMemberName(String value);

    String getSubject();

    void setSubject(String value);

    String getTypeName();

    void setTypeName(String value);

    String getCategoryName();

    void setCategoryName(String value);
}
