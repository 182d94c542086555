/*
 * Holds one comment as a Realm-stored record and can fill it from a JSON object. The id is nested
 * under _id.$oid, and the two dates are texts read with one shared formatter.
 */
package app.logbook.model

import io.realm.RealmObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

open class Comment : RealmObject {

companion object {
	val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}

open var id: String = ""
open var author: String = ""
open var message: String = ""
open var createdDate: Date = Date()
open var createdDateLocale: Date = Date()
open var userAuth: String = ""
open var user: String = ""

/**
 * Realm needs this no-argument constructor to create instances itself.
 */
constructor()

constructor(jsonObject: JSONObject) {
	id = jsonObject.optJSONObject("_id").optString("\$oid")
	author = jsonObject.optString("author")
	message = jsonObject.optString("message")
	// If a date text is missing or does not match the pattern, parse throws ParseException, so
	// construction fails instead of keeping the default date.
	createdDate = dateFormat.parse(jsonObject.optString("createdDate"))
	createdDateLocale = dateFormat.parse(jsonObject.optString("createdDateLocale"))
	userAuth = jsonObject.optString("userauth")
	user = jsonObject.optString("user")
}
}
