/*
 * Read-only getters for a record of eighteen positional string values and one Realm-managed list
 * of strings; the order of methods in the interface carries no meaning.
 */
package app.model2;

import io.realm.RealmList;

public interface RecordAccessors {

    String getFirstValue();

    String getSecondValue();

    String getThirdValue();

    String getFourthValue();

    String getFifthValue();

    String getSixthValue();

    String getSeventhValue();

    String getEighthValue();

    String getNinthValue();

    String getTenthValue();

    String getEleventhValue();

    RealmList<String> getValueList();

    String getTwelfthValue();

    String getThirteenthValue();

    String getFourteenthValue();

    String getFifteenthValue();

    String getSixteenthValue();

    String getSeventeenthValue();

    String getEighteenthValue();
}
