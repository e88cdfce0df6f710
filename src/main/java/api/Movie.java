/*
 * Gson fills the snake_case fields straight from the JSON keys, and the getters give them
 * camelCase names; a key missing from the reply leaves its field null, so popularity and runtime,
 * being boxed, can also come back null.
 */
package api;

/**
 * TMDB's movie reply, read by Gson; the fields carry the reply's JSON keys.
 */
public class Movie {

	private String backdrop_path;
	private String original_title;
	private String title;
	private String overview;
	private Double popularity;
	private String poster_path;
	private String release_date;
	private Integer runtime;

	public String getBackdropPath() {
		return backdrop_path;
	}
	public String getOriginalTitle() {
		return original_title;
	}
	public String getTitle() {
		return title;
	}
	public String getOverview() {
		return overview;
	}
	public Double getPopularity() {
		return popularity;
	}
	public String getPosterPath() {
		return poster_path;
	}
	public String getReleaseDate() {
		return release_date;
	}
	public Integer getRuntime() {
		return runtime;
	}
}
