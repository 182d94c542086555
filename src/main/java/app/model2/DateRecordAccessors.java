/*
 * Read-only getters for a record of nineteen positional string values, a Date and a Realm-managed
 * list of strings. It declares everything RecordAccessors does, plus the date and the nineteenth
 * value, without extending it.
 */
package app.model2;

import io.realm.RealmList;

import java.util.Date;

public interface DateRecordAccessors {
    String getFirstValue();

    String getSecondValue();

    String getThirdValue();

    String getFourthValue();

    String getFifthValue();

    String getSixthValue();

    String getSeventhValue();

    String getEighthValue();

    String getNinthValue();

    Date getDate();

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

    String getNineteenthValue();
}
