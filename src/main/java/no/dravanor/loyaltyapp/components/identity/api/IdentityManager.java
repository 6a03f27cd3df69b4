/*
 * Each call is a form-encoded POST relative to the base URL, with accessToken sent unchanged as
 * the Authorization header. The Response carries no body, so its status is all a caller learns,
 * and the request starts when the Observable is subscribed.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The identity API's channel verification calls.
 */
public interface IdentityManager {
    @FormUrlEncoded
    @POST("identity/verify/email")
    Observable<Response<Void>> verifyEmail(@Header("Authorization") String accessToken,
                                           @Field("email") String email,
                                           @Field("token") String token);

    @FormUrlEncoded
    @POST("identity/verify/msisdn")
    Observable<Response<Void>> verifyMsisdn(@Header("Authorization") String accessToken,
                                            @Field("msisdn") String msisdn,
                                            @Field("token") String token);
}
