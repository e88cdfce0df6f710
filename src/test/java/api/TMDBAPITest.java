/*
 * Tests TMDBAPI against the local TMDBStub: class setup starts the stub and points the
 * tmdb.api.url, tmdb.image.url and tmdb.api.key properties at it, and each test runs several
 * lookups at once through lookUp, then checks each result by the position its id was given in.
 */
package api;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import tmdb.TMDBStub;

public class TMDBAPITest {

	private static HttpServer stub;

	@BeforeClass
	public static void startStub() throws Exception {
		// Port 0 lets the system choose a free port, which the next line reads back from the bound
		// address.
		stub=TMDBStub.start(0);
		String host="http://localhost:"+stub.getAddress().getPort();
		System.setProperty("tmdb.api.url", host+"/3/movie/");
		System.setProperty("tmdb.image.url", host+"/t/p/w500");
		System.setProperty("tmdb.api.key", "test");
	}

	@AfterClass
	public static void stopStub() {
		stub.stop(0);
	}

	/** Looks the ids up at once, each under its position as numeroCallBack, and waits for all replies. */
	private static TMDBFilm[] lookUp(int... ids) throws InterruptedException {
		TMDBFilm[] films=new TMDBFilm[ids.length];
		CountDownLatch replies=new CountDownLatch(ids.length);
		TMDBAPI api=new TMDBAPI((film, numeroCallBack) -> {
			// Each callback writes only its own slot, so replies arriving in any order still land
			// at their id's position; writing before countDown makes the slot visible to the test
			// thread once await returns.
			films[numeroCallBack]=film;
			replies.countDown();
		});
		for(int i=0;i<ids.length;i++){
			api.getFilm(ids[i], i);
		}
		// await gives false after 20 seconds, failing the test here instead of returning an array
		// with missing films left null.
		assertTrue("every reply reached the callback", replies.await(20, TimeUnit.SECONDS));
		return films;
	}

	@Test
	public void filmsComeBackUnderTheirOwnNumberWithImages() throws Exception {
		TMDBFilm[] films=lookUp(11, 12);
		assertEquals("The Lighthouse Keeper", films[0].getTitle());
		assertEquals(104, films[0].getRuntime());
		assertEquals(42.5, films[0].getPopularity(), 0);
		assertEquals("Night Train", films[1].getTitle());
		assertEquals(88, films[1].getRuntime());
		assertEquals(7.25, films[1].getPopularity(), 0);
		// A poster taller than wide and a backdrop wider than tall show that each image was
		// decoded and went to the right field.
		assertTrue(films[0].getPoster_image().getHeight()>films[0].getPoster_image().getWidth());
		assertTrue(films[0].getBackdrop_image().getWidth()>films[0].getBackdrop_image().getHeight());
	}

	@Test
	public void unknownOrFailedFilmIsNullAndMissingImageIsNull() throws Exception {
		// The test expects id 999 to give null for the whole film and id 13 to give a film with a
		// poster but no backdrop.
		TMDBFilm[] films=lookUp(999, 13);
		assertNull(films[0]);
		assertEquals("The Lost Reel", films[1].getTitle());
		assertNotNull(films[1].getPoster_image());
		assertNull(films[1].getBackdrop_image());
		String url=System.getProperty("tmdb.api.url");
		// Nothing is expected to answer on localhost port 1, so the lookup fails and should also
		// give a null film.
		System.setProperty("tmdb.api.url", "http://localhost:1/3/movie/");
		films=lookUp(11);
		// The stub's URL is put back before the assertion, so a failing assertion doesn't leave
		// the bad URL for other tests.
		System.setProperty("tmdb.api.url", url);
		assertNull(films[0]);
	}
}
