/*
 * Getter and setter pairs for the four string fields of a contract-transfer record, implemented by
 * its Realm proxy.
 */
package app.model2;

public interface ContractTransferAccessors {
    String getTransfer();

    void setTransferDetails(String value);

    String getKunHandySms();

    void setKunHandySms(String value);

    void setTransfer(String value);

    String getTransferMemo();

    void setTransferMemo(String value);

    String getTransferDetails();
}
