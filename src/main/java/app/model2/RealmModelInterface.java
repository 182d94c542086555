/*
 * Read-only accessor contract for a record model with twenty-eight text values, seven dates, an
 * Address2, a list of CrewMember entries and one Agent returned as contract history. It declares
 * only getters, so implementers decide how the values are stored and written.
 */
package app.model2;

import io.realm.RealmList;

import app.booking.model.Address2;
import app.booking.model.Agent;
import app.booking.model.CrewMember;

import java.util.Date;

public interface RealmModelInterface {
  public String getFirstText();
  public String getSecondText();
  public String getThirdText();
  public String getFourthText();
  public String getFifthText();
  public Date getFirstDate();
  public Address2 getAddress();
  public Date getSecondDate();
  public String getSixthText();
  public String getSeventhText();
  public String getEighthText();
  /**
   * Crew members come back as a RealmList of CrewMember model objects rather than plain values.
   */
  public RealmList<CrewMember> getCrewMembers();
  public Date getThirdDate();
  public String getNinthText();
  public Date getFourthDate();
  public String getTenthText();
  public Date getFifthDate();
  public String getEleventhText();
  public String getTwelfthText();
  public String getThirteenthText();
  public Date getSixthDate();
  public String getFourteenthText();
  public String getFifteenthText();
  public Date getSeventhDate();
  public String getSixteenthText();
  public String getSeventeenthText();
  public String getEighteenthText();
  public String getNineteenthText();
  public String getTwentiethText();
  public String getTwentyFirstText();
  public String getTwentySecondText();
  public String getTwentyThirdText();
  public String getTwentyFourthText();
  public String getTwentyFifthText();
  public String getTwentySixthText();
  public String getTwentySeventhText();
  /**
   * Contract history is typed as Agent, the same type that ContractHistoryRealmProxy extends.
   */
  public Agent getContractHistory();
  public String getTwentyEighthText();
}
