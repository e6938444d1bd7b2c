/*
 * Stand-in for Realm's RealmObject (see Realm in this folder): the base of the Realm models.
 */
package io.realm;

public abstract class RealmObject {
}
