/*
 * Stores a named latitude/longitude pair and its source as a Realm object. The no-argument
 * constructor passes zeros and blank texts to the full one.
 */
package app.logbook.model

import io.realm.RealmObject

open class GeoPoint: RealmObject {
open var latitude: Double = 0.0
open var longitude: Double = 0.0
open var source: String = ""
open var name: String = ""

constructor() : this(0.0, 0.0, "", "")

constructor(
latitude: Double,
longitude: Double,
source: String,
name: String
) : super() {
    this.latitude = latitude
    this.longitude = longitude
    this.source = source
    this.name = name
}
}
