/*
 * Registers the booking model classes as one Realm module, which initRealm adds to the app's
 * database schema.
 */
package de.lordenor.masteryachting

import app.booking.model.Address2
import app.booking.model.Agent
import app.booking.model.Contract
import app.booking.model.CrewMember
import app.booking.model.Customer
import app.booking.model.Offer
import io.realm.annotations.RealmModule

@RealmModule(classes = [Customer::class, Offer::class, Contract::class, Agent::class, CrewMember::class, Address2::class])
class MasterYachtingModule
