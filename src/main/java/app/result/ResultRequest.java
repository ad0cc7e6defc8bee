package app.result;

/**
 * A request that a resolver answers.
 */
public interface ResultRequest {
}
