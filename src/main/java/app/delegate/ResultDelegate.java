/*
 * Adapts a DataStore to ResultResolver: each resolve call passes its request straight to the
 * delegate's apply and returns that result unchanged.
 */
package app.delegate;

import app.result.ResultRequest;

import app.result.ResultResolver;

import app.resource.ResourceContainer;

import app.store.DataStore;

public final class ResultDelegate implements ResultResolver {
    public final DataStore delegate;

    public ResultDelegate(ResourceContainer resourceContainer) {
        this.delegate = resourceContainer;
    }

    @Override
    public final Object resolve(ResultRequest resultRequest) {
        return this.delegate.apply(resultRequest);
    }
}
