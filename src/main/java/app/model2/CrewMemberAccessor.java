/*
 * Read-only access to thirteen ordered string values; no setters are declared, so implementers
 * decide how the values are stored.
 */
package app.model2;

public interface CrewMemberAccessor {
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
    String getTwelfthValue();
    String getThirteenthValue();
}
