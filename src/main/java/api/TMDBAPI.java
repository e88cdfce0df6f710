/*
 * Fetches one film by id through an asynchronous Retrofit request and hands the result to the
 * callback object given at construction. The constructor builds the HTTP client once. Each getFilm
 * call enqueues a request that ends in callback.retourAPI, passing either a TMDBFilm or null
 * together with the caller's tag number.
 */
package api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TMDBAPI {

	   private TMDBService service ;
	   private TMDBAPICallBack callback=null;
	   private int version=11;
	   
	   public TMDBAPI(TMDBAPICallBack callback){
		   this.callback=callback;

	      Retrofit retrofit = new Retrofit
			        .Builder()
			        .baseUrl(System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/movie/"))
			        .addConverterFactory(
			                GsonConverterFactory
			                        .create()
			        )
			        .build();

	      this.service = retrofit.create(TMDBService.class);

	  
	   }
	   public void getFilm(int idFilm){
		   getFilm(idFilm,0);
	}	   
	  
	   /**
	    * numeroCallBack is passed back unchanged with the result, so a caller with several
	    * requests in flight can tell the replies apart.
	    */
	   public void getFilm(int idFilm, int numeroCallBack) {
		   
		   
		   	Call<Movie> req = service.getFilm(idFilm+"");
	
	       req.enqueue(new Callback<Movie>() {
				@Override
				public void onFailure(Call<Movie> call, Throwable throwable) {
					System.out.println("API Fail : "+call.toString());
					if(callback!=null){
						callback.retourAPI(null, numeroCallBack);
					}
					
				}

				@Override
				public void onResponse(Call<Movie> call, Response<Movie> response) {
					System.out.println("API ok");	
					// Retrofit gives a null body for non-2xx replies, so those reach the callback
					// as null, the same as a network failure.
					Movie m=response.body();
					TMDBFilm theMovie=null;
					if(m!=null){
						// Building TMDBFilm downloads its images, so the callback runs only after
						// those blocking fetches finish.
						theMovie=new TMDBFilm(m.getBackdropPath(),m.getOriginalTitle(),m.getTitle(),m.getOverview(),m.getPopularity(),m.getPosterPath(),m.getReleaseDate(),m.getRuntime());
					}

				    if(callback!=null){
				    	callback.retourAPI(theMovie, numeroCallBack);
				    }
				}

	        });
	}
	
	   public int getVersion(){
		   return version;
	   }
}
