/*
 * Retrofit endpoints for an IP lookup, a profile page and the celebrities list; each @GET holds an
 * absolute URL, which Retrofit uses instead of the base URL.
 */
package fakecall.api.service;

import fakecall.api.model.CelebritiesResponse;
import fakecall.api.model.IpInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("http://ip-api.com/json/")
    Call<IpInfo> getIpInfo();

    @GET("https://www.aparat.com/etc/api/profile/username/sampleuser")
    Call<ResponseBody> getProfile();

    @GET("https://appserver.example/googleplay-apps/fakecall/debug/celebrities.json")
    Call<CelebritiesResponse> getCelebrities();

}
