package api;

/**
 * Receives each film looked up by TMDBAPI, with the numeroCallBack given to getFilm.
 */
public interface TMDBAPICallBack {

	/**
	 * film is null when the id is unknown or the request fails.
	 */
	void retourAPI(TMDBFilm film, int numeroCallBack);
}
