package http.codec;

import connection.RealConnection;
import http.Request;
import http.Response;

import okio.Sink;
import okio.Source;

/**
 * Writes one HTTP request and reads its response over a RealConnection.
 */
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
