/*
 * Declares one mutable property per Port column: twenty-five String properties, an images
 * RealmList of strings and a Date. All of them have non-null Kotlin types, so an implementer must
 * never return null from any of these getters, even for a column that holds no value.
 */
package app.model2

import io.realm.RealmList
import java.util.Date

/**
 * The accessors of a Port row, as PortRealmProxy serves them.
 */
interface PortRealmProxyInterface {
    var id: String
    var name: String
    var wikipediaLink: String
    var youtubeLink: String
    var informationLink: String
    var mapLink: String
    var coordinatesHtml: String
    var airportHtml: String
    var gettingThereHtml: String
    var description: String
    var aboutLocationHtml: String
    var shoppingHtml: String
    var moneyHtml: String
    var waterHtml: String
    var culturalOfferingsHtml: String
    var street: String
    var oneWeekTripHtml: String
    var twoWeekTripHtml: String
    var owner: String
    var comment: String
    var link: String
    var extra: String
    var tag: String
    var altitude: String
    var label: String
    var images: RealmList<String>
    var date: Date
}
