package app.store;

import app.result.ResultRequest;

/**
 * Applies a request and returns its result.
 */
public interface DataStore {
    /**
     * The result is untyped; callers cast it to what the request implies.
     */
    Object apply(ResultRequest request);
}
