package stubs.server;

/**
 * One endpoint of the replacement server. It gets the call (path, headers, JSON body, session) and
 * returns the payload that goes into the answer's "data"; a {@link ServerError} becomes the error
 * answer of the envelope the endpoint was registered with.
 */
public interface Handler {
    Object handle(Exchange call) throws ServerError;
}
