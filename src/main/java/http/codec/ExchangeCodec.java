/*
 * Contract for one HTTP exchange on an OkHttp RealConnection: write the request headers, stream
 * the body through an Okio Sink, flush and finish, then read the response headers and open the
 * body as a Source. cancel aborts the exchange.
 */
package http.codec;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface ExchangeCodec
{
    RealConnection getConnection();

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request);

    Sink createRequestBody(Request request, long contentLength);

    void cancel();

    Source openResponseBody(Response response);

    void finishRequest();

    void flushRequest();

    Response.Builder readResponseHeaders(boolean expectContinue);
}
