/*
 * Both fields are final, so a response cannot change after it is built.
 */
package common;

/**
 * Status code and body of one HTTP response, as HttpGetRequest.fetch() read them.
 */
public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
