package h.l.b.videocall;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orhanobut.hawk.Hawk;

import fakecall.api.ApiClient;
import fakecall.api.model.CelebritiesResponse;
import fakecall.api.model.IpInfo;
import fakecall.api.service.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the caller's country, then the celebrity list. The answers may arrive off the main thread,
 * so they are posted. A failed list load publishes null.
 */
public class CelebritiesViewModel extends ViewModel {

    public MutableLiveData<CelebritiesResponse> videoCallData = new MutableLiveData<>();

    public CelebritiesViewModel() {
        load();
    }

    public void load() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.getIpInfo().enqueue(new Callback<IpInfo>() {
            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                // A lookup that finds no country leaves the stored code as it is.
                if (response.body() != null && response.body().countryCode != null) {
                    Hawk.put("key_country_code", response.body().countryCode);
                }
                loadCelebrities(apiService);
            }

            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {
                loadCelebrities(apiService);
            }
        });
    }

    private void loadCelebrities(ApiService apiService) {
        apiService.getCelebrities().enqueue(new Callback<CelebritiesResponse>() {
            @Override
            public void onResponse(Call<CelebritiesResponse> call, Response<CelebritiesResponse> response) {
                // The body is null for an error status.
                videoCallData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CelebritiesResponse> call, Throwable t) {
                videoCallData.postValue(null);
            }
        });
    }
}
