// Stand-in for com.google.firebase.iid.InstanceIdResult of firebase-iid (needs Play services).
package com.google.firebase.iid;

/** The install's instance id and the push token made for it. */
public interface InstanceIdResult {

    String getId();

    String getToken();
}
