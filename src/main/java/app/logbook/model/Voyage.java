/*
 * Holds one voyage as a Realm object with name, origin, destination, departure and arrival times,
 * notes, summary, a crew list and a list of log entries. The update methods and the alias getters
 * at the end route to the same fields as the plain accessors. So getTitle, getVesselName,
 * getMarinaName and getContractNumber return name, origin, destination and id. The completed flag
 * backs getCompleted, isPrivate and setDelayed alike.
 */
package app.logbook.model;

import app.model2.CruiseRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.UUID;

/**
 * Realm-persisted voyage. CruiseRealmInterface names its accessors, and every
 * constructor gives the voyage a fresh random uuid.
 */
public class Voyage extends RealmObject implements CruiseRealmInterface {

	private long id;
	private String name;
	private String origin;
	private String destination;
	private Date departureTime;
	private Date arrivalTime;
	private String notes;
	private String summary;

	private RealmList<Crewmember> crew;
	private RealmList<LogEntry> entries;
	private boolean completed;
	private Date endTime;
	private String uuid;

	/**
	 * Realm needs this no-argument constructor; it sets only uuid and leaves crew and entries
	 * null, so both lists must be set before adding to them or calling toString.
	 */
	public Voyage() {
		this.setUuid(UUID.randomUUID().toString());
	}

	/**
	 * Starts crew and entries as empty unmanaged RealmLists, completed as false and endTime as
	 * null; endTime is kept apart from arrivalTime.
	 */
	public Voyage(long id, String name, String origin, String destination, Date departureTime, Date arrivalTime, String notes,
			String summary) {
		this.setUuid(UUID.randomUUID().toString());
		this.setId(id);
		this.setName(name);
		this.setOrigin(origin);
		this.setDestination(destination);
		this.setDepartureTime(departureTime);
		this.setArrivalTime(arrivalTime);
		this.setNotes(notes);
		this.setSummary(summary);
		this.setCrew(new RealmList<Crewmember>());
		this.setEntries(new RealmList<LogEntry>());
		this.setCompleted(false);
		this.setEndTime(null);
	}

	public void updateName(String name) {
		setName(name);
	}

	public void updateNotes(String notes) {
		setNotes(notes);
	}

	public void updateSummary(String summary) {
		setSummary(summary);
	}

	public void updateEndTime(Date endTime) {
		setEndTime(endTime);
	}

	@Override
	public String getNotes() {
		return notes;
	}

	@Override
	public Date getEndTime() {
		return endTime;
	}

	@Override
	public RealmList<LogEntry> getEntries() {
		return entries;
	}

	@Override
	public Date getArrivalTime() {
		return arrivalTime;
	}

	@Override
	public RealmList<Crewmember> getCrew() {
		return crew;
	}

	@Override
	public String getOrigin() {
		return origin;
	}

	@Override
	public String getDestination() {
		return destination;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Date getDepartureTime() {
		return departureTime;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setEntries(RealmList<LogEntry> entries) {
		this.entries = entries;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setCrew(RealmList<Crewmember> crew) {
		this.crew = crew;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	@Override
	public String toString() {
		// Calls toString on departure time, arrival time, crew and entries, so it throws
		// NullPointerException if any of them is null, as after the no-argument constructor. Name,
		// origin, destination and notes print as "null" instead, and summary, endTime, uuid and
		// completed are left out.
		return getId() + " / " + getName() + " / " + getOrigin() + " / " + getDestination() + " / " + getDepartureTime().toString() + " / " + getArrivalTime().toString() +
				" / " + getNotes() + " / " + getCrew().toString() + " / " + getEntries().toString();
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public boolean getCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getTitle() {
		return getName();
	}

	public Date getStartDate() {
		return getDepartureTime();
	}

	/**
	 * Returns arrivalTime, not the endTime field that updateEndTime and getEndTime use.
	 */
	public Date getEndDate() {
		return getArrivalTime();
	}

	// The contract a voyage belongs to is the one whose number is the voyage's id.
	public long getContractNumber() {
		return getId();
	}

	public String getVesselName() {
		return getOrigin();
	}

	public String getMarinaName() {
		return getDestination();
	}

	public RealmList<LogEntry> getLogEntries() {
		return getEntries();
	}

	/**
	 * Returns completed, the flag setCompleted and setDelayed both write, so setDelayed(true) also
	 * makes getCompleted and isPrivate return true.
	 */
	public boolean isPrivate() {
		return getCompleted();
	}

	public void setDelayed(boolean delayed) {
		setCompleted(delayed);
	}
}
