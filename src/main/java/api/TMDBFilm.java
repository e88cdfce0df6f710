/*
 * Holds one film's details and downloads its poster and backdrop images while it is being built.
 * The constructor stores the fields, then calls chargeImages. That method joins the image base URL
 * with each path and fetches the result through getBufferedImageFromImageURL. The getters expose
 * the text fields and the decoded images. A missing, too-short or undownloadable image leaves its
 * field null instead of making construction fail.
 */
package api;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

public class TMDBFilm {
	

	private String backdrop_path_str;
	private String original_title;
	private String title;
	private double popularity; 
	private String poster_path_str;
	private String release_date; 
	private int runtime; //Exemple format 130
	private String overview;
	
	/**
	 * Base for image URLs, overridable with the tmdb.image.url system property. Paths are appended
	 * directly, so "/x.jpg" becomes ".../w500/x.jpg" and paths are expected to start with a slash.
	 */
	private String path_image=System.getProperty("tmdb.image.url", "http://image.tmdb.org/t/p/w500");
	private BufferedImage poster_image=null;
	private BufferedImage backdrop_image=null;
	
	public TMDBFilm(String backdrop_path_str, String original_title, String title, String overview,
			Double popularity, String poster_path_str, String release_date, Integer runtime) {
		super();

		this.backdrop_path_str = backdrop_path_str;
		this.original_title = original_title;
		this.title = title;
		this.overview = overview;
		// The popularity and runtime arguments are unboxed on this line and the runtime line, so
		// neither may be null.
		this.popularity = popularity;
		this.poster_path_str = poster_path_str;
		this.release_date = release_date;
		this.runtime = runtime;
		chargeImages();
	}
	private void chargeImages(){
		// The length check skips null, empty and one-character paths, so a bare "/" starts no
		// download.
		if(poster_path_str!=null&&poster_path_str.length()>1){
			poster_image=getBufferedImageFromImageURL(path_image+poster_path_str);
		}
		if(backdrop_path_str!=null&&backdrop_path_str.length()>1){
			backdrop_image=getBufferedImageFromImageURL(path_image+backdrop_path_str);
		}
		
	}
	private BufferedImage getBufferedImageFromImageURL(String url){
		URL imageUrl;
		BufferedImage imBuff=null;
		try {
			imageUrl = new URL(url);

			  URLConnection ucon = imageUrl.openConnection();
			  // try-with-resources closes the stream even when decoding throws.
			  try (InputStream is = ucon.getInputStream()) {
				  // ImageIO.read returns null when no installed reader recognises the data, and
				  // that null is returned unchanged.
				  imBuff = ImageIO.read(is);
			  }


		} catch (Exception e) {
			System.out.println("Fail download Image : "+url);
		} 
		
		  return imBuff;
		
		
	}
	@Override
	public String toString(){
		return "TMDBFilm [backdrop_path_str=" + backdrop_path_str + ", original_title=" + original_title
				+", title=" + title
				+ ", popularity=" + popularity
				+ ", poster_path_str=" +poster_path_str
				+ ", release_date=" +release_date
				+ ", runtime=" +runtime
				+ ", overview=" +overview
				+"]";
	}
	public String getBackdrop_path_str() {
		return backdrop_path_str;
	}
	public String getOriginal_title() {
		return original_title;
	}
	public String getTitle() {
		return title;
	}
	public String getOverview() {
		return overview;
	}
	/**
	 * Boxes the stored primitive, so the result is never null.
	 */
	public Double getPopularity() {
		return popularity;
	}
	public String getPoster_path_str() {
		return poster_path_str;
	}
	public String getRelease_date() {
		return release_date;
	}
	public int getRuntime() {
		return runtime;
	}
	public BufferedImage getPoster_image() {
		return poster_image;
	}
	public BufferedImage getBackdrop_image() {
		return backdrop_image;
	}

	

	
	
}
