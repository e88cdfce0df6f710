package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The TMDB movie endpoint; the key is sent as api_key, read from the system property tmdb.api.key.
 */
public interface TMDBService {

	@GET("{id}")
	Call<Movie> getFilm(@Path("id") String id, @Query("api_key") String apiKey);

	/**
	 * An unset tmdb.api.key gives null, and Retrofit then leaves api_key out.
	 */
	default Call<Movie> getFilm(String id) {
		return getFilm(id, System.getProperty("tmdb.api.key"));
	}
}
