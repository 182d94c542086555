/*
 * Realm-persisted waypoint record that implements PortRealmProxyInterface, so every property is an
 * override. Most properties are strings that default to empty, alongside a list of image strings
 * and a date. The class is open and every field has a default, which lets Realm create instances
 * through a no-argument constructor.
 */
package app.model

import app.model2.PortRealmProxyInterface
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Waypoint : RealmObject(), PortRealmProxyInterface
{
    override var id: String = ""
    override var name: String = ""
    override var wikipediaLink: String = ""
    override var youtubeLink: String = ""
    override var informationLink: String = ""
    override var mapLink: String = ""
    override var coordinatesHtml: String = ""
    override var airportHtml: String = ""
    override var gettingThereHtml: String = ""
    override var description: String = ""
    override var aboutLocationHtml: String = ""
    override var shoppingHtml: String = ""
    override var moneyHtml: String = ""
    override var waterHtml: String = ""
    override var culturalOfferingsHtml: String = ""
    override var street: String = ""
    override var oneWeekTripHtml: String = ""
    override var twoWeekTripHtml: String = ""
    override var owner: String = ""
    override var comment: String = ""
    override var link: String = ""
    override var extra: String = ""
    override var tag: String = ""
    override var altitude: String = ""
    override var label: String = ""
    // Each new instance starts with its own empty, unmanaged RealmList.
    override var images: RealmList<String> = RealmList<String>()
    // Defaults to the moment the object is constructed unless it is assigned later.
    override var date: Date = Date()
}
