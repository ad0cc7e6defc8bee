package app.result;

/**
 * Answers a request with its result.
 */
public interface ResultResolver {
    /**
     * Returns Object, so the caller casts the result to the type its request implies.
     */
    Object resolve(ResultRequest request);
}
