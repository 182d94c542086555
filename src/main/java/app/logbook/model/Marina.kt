/*
 * Builds an immutable marina record from one JSON object in a single init block. It reads nested
 * ids, coordinates and a millisecond timestamp, plus an optional block of detail texts. The marker
 * is not set here, and reading it before something assigns it throws
 * UninitializedPropertyAccessException.
 */
package app.logbook.model

import com.google.android.gms.maps.model.Marker
import java.util.Date
import org.json.JSONObject

class Marina(jsonObject: JSONObject) {
    val id : String
    val name : String
    val description : String
    val latitude : Double
    val longitude : Double
    val category : String
    val source : String
    val sourceId : String
    val createdAt : Date
    val image : String
    val audio : String
    val countSpamVotes : Int
    val countUserVotes : Int
    val averageUserVoting : Double
    val author: String?
    val distance : Double
    val externalImageUrl : String
    val externalAudioUrl : String
    val adacMarinaDetails : JSONObject? // adac marina details

    val url : String?
    val revier : String?
    val technikService : String?
    val freizeitVerpflegung : String?
    val marinabezeichnung : String?
    val adac : String?
    val referenzpreis : String?
    val hauptsaison : String?
    val city : String?
    val lkz : String?
    val hafenmeister : String?
    val vhf : String?
    val saisonZeit: String?
    val klassifikation : String?
    val Suchnummer : String?

    lateinit var marker: Marker

    init {
        // optJSONObject gives null when _id is absent or not an object, and the chained call then
        // throws, so every input must carry _id.
        id = jsonObject.optJSONObject("_id").optString("\$oid")
        name = jsonObject.optString("name")
        description = jsonObject.optString("description")
        // Both coordinates are named fields under loc.coordinates, which must exist. A missing
        // number becomes NaN through optDouble, as do averageUserVoting and distance below.
        latitude  = jsonObject.optJSONObject("loc").optJSONObject("coordinates").optDouble("latitude")
        longitude = jsonObject.optJSONObject("loc").optJSONObject("coordinates").optDouble("longitude")
        category = jsonObject.optString("category")
        source = jsonObject.optString("source")
        sourceId = jsonObject.optString("sourceId")
        // The epoch milliseconds sit under createdAt.$date.$numberLong. If the number is missing,
        // optLong falls back to 0, giving Date(0).
        createdAt = Date(jsonObject.optJSONObject("createdAt").optJSONObject("\$date").optLong("\$numberLong"))
        image  = jsonObject.optString("image")
        audio  = jsonObject.optString("audio")
        countSpamVotes  = jsonObject.optInt("countSpamVotes")
        countUserVotes  = jsonObject.optInt("countUserVotes")
        averageUserVoting  = jsonObject.optDouble("averageUserVoting")
        // isNull is true both for a missing key and for an explicit JSON null, so author becomes
        // null in either case rather than a "null" text.
        author = if (jsonObject.isNull("author")) null else jsonObject.optString("author")
        distance = jsonObject.optDouble("distance")
        externalImageUrl = jsonObject.optString("externalImageUrl")
        externalAudioUrl = jsonObject.optString("externalAudioUrl")
        // When adacMarinaDetails is absent, each detail field below stays null. When it is
        // present, a missing key gives optString's default text rather than null.
        adacMarinaDetails = jsonObject.optJSONObject("adacMarinaDetails")
        url = adacMarinaDetails?.optString("url")
        revier = adacMarinaDetails?.optString("reviere")
        technikService = adacMarinaDetails?.optString("technik_service")
        freizeitVerpflegung = adacMarinaDetails?.optString("freizeit_verpflegung")
        marinabezeichnung = adacMarinaDetails?.optString("marinabezeichnung")
        adac = adacMarinaDetails?.optString("adac_stuetzpunkt")
        referenzpreis = adacMarinaDetails?.optString("referenzpreis")
        hauptsaison = adacMarinaDetails?.optString("preis_rabatt_hauptsaison")
        city = adacMarinaDetails?.optString("stadt_marina")
        lkz = adacMarinaDetails?.optString("lkz_marina")
        hafenmeister = adacMarinaDetails?.optString("hafenmeister")
        vhf = adacMarinaDetails?.optString("vhf_kanal")
        saisonZeit = adacMarinaDetails?.optString("saison_von_bis_uhrzeit")
        klassifikation = adacMarinaDetails?.optString("klassifikation_anzeigen")
        Suchnummer = adacMarinaDetails?.optString("suchnummer_buch")
    }
}
