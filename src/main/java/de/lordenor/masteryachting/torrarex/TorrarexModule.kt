/*
 * Declares a Realm schema module limited to the voyage, log entry, comment and crew member model
 * classes.
 */
package de.lordenor.masteryachting.torrarex

import app.logbook.model.Comment
import app.logbook.model.Crewmember
import app.logbook.model.LogEntry
import app.logbook.model.Voyage
import io.realm.annotations.RealmModule

@RealmModule(classes = [Voyage::class, LogEntry::class, Comment::class, Crewmember::class])
class TorrarexModule
