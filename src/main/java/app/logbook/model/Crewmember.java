/*
 * Stores one crew member as a Realm object and exposes its six string fields through
 * RealmCrewMemberAccess, each getter and setter pair reading and writing one field with no checks
 * or conversion. The pairs map interface names onto fields with other names: first name to name,
 * last name to phone, pass number to certificate, country to id and city to notes.
 */
package app.logbook.model;

import app.model2.RealmCrewMemberAccess;
import io.realm.RealmObject;

public class Crewmember extends RealmObject implements RealmCrewMemberAccess {

	private String name;
	private String phone;
	private String email;
	private String certificate;
	private String id;
	private String notes;

	/**
	 * Realm needs a no-argument constructor to build instances, and every field starts as null.
	 */
	public Crewmember() {
	}

	@Override
	public String getFirstName() {
		return name;
	}

	@Override
	public String getLastName() {
		return phone;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public String getPassNumber() {
		return certificate;
	}

	@Override
	public String getCountry() {
		return id;
	}

	@Override
	public String getCity() {
		return notes;
	}

	@Override
	public void setFirstName(String name) {
		this.name = name;
	}

	@Override
	public void setLastName(String phone) {
		this.phone = phone;
	}

	/**
	 * This sets the email, which getEmail reads back.
	 */
	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * This sets the certificate, which getPassNumber reads back.
	 */
	@Override
	public void setPassNumber(String certificate) {
		this.certificate = certificate;
	}

	@Override
	public void setCountry(String id) {
		this.id = id;
	}

	@Override
	public void setCity(String notes) {
		this.notes = notes;
	}
}
