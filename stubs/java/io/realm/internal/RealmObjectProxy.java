/*
 * Stand-in for Realm's proxy marker (see io.realm.Realm in this folder). The stand-in makes no
 * proxies, so no model is ever one.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
