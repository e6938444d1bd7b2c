/*
 * Stand-in for Realm's DynamicRealm (see Realm in this folder): the stored schema and its version.
 */
package io.realm;

public class DynamicRealm {
    long version;
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
