/*
 * Contract for starting a URL request that hands back a SessionIdentity.
 */
package app.network;

import app.time.SessionIdentity;

public interface Requester {
    SessionIdentity request(String url, RequestParams requestParams);
}
