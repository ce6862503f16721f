package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The panel's API. */
public interface ApiService {
    /** The panel's login: player_api.php with the credentials and no action. */
    @GET("player_api.php")
    Call<ResponseBody> activate(@QueryMap Map<String, String> params);
}
