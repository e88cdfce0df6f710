/*
 * Parses each argument as a film id and looks it up with its index as numeroCallBack; the callback
 * prints each reply and counts down a latch that main waits on.
 */
package api;

import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Looks up each film id given as an argument and prints each reply as it comes in.
 */
public class Example {

	public static void main(String[] args) throws InterruptedException {
		CountDownLatch replies=new CountDownLatch(args.length);
		TMDBAPI api=new TMDBAPI((film, numeroCallBack) -> {
			if(film==null){
				// numeroCallBack is the argument's index, so it picks out the id that got no film.
				System.out.println("#"+numeroCallBack+" "+args[numeroCallBack]+": no film");
			}else{
				System.out.println("#"+numeroCallBack+" "+film+" poster "+size(film.getPoster_image())+", backdrop "+size(film.getBackdrop_image()));
			}
			replies.countDown();
		});
		for(int i=0;i<args.length;i++){
			api.getFilm(Integer.parseInt(args[i]), i);
		}
		// The program exits after at most 30 seconds, whether or not every reply has come.
		replies.await(30, TimeUnit.SECONDS);
		System.exit(0);
	}

	private static String size(BufferedImage image) {
		return image==null ? "none" : image.getWidth()+"x"+image.getHeight();
	}
}
