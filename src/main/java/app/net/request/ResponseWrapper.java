/*
 * Serializable BaseResponse2 subtype that declares no members of its own.
 */
package app.net.request;

import java.io.Serializable;

public class ResponseWrapper extends BaseResponse2 implements Serializable {
}
