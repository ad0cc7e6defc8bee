package app.resource;

import app.store.DataStore;

/**
 * A store of resources that requests are applied to.
 */
public interface ResourceContainer extends DataStore {
}
