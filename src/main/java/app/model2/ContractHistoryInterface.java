/*
 * Accessor contract for a stored record with four string fields and a list of string history
 * entries, which ContractHistoryRealmProxy implements.
 */
package app.model2;

import io.realm.RealmList;

public interface ContractHistoryInterface {
  public String getCheckinDate();
  public String getBoatName();
  public void setCheckinDate(String value);
  public void setBoatName(String value);
  public void setAgentName(String value);
  public String getCheckoutDate();
  public void setCheckoutDate(String value);
  public String getAgentName();
  public RealmList<String> getHistory();
}
