/*
 * Checks the score table against a local ScoreServer started on a free port before each test. It
 * covers submitting a rush score through the game-over dialog, the trophy page fetching and
 * ordering stored records into its three tabs, and an empty table when the server is down. It also
 * checks that the more-games and ad links open as ACTION_VIEW intents. Defaultdata.scoreHost is
 * pointed at the server before GameHost builds the activity, so the game's requests go there.
 */
package tg.candypopdelux;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;
import sydalia.Rush;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	HttpServer server;
	GameHost host;

	@Before
	public void launch() throws Exception {
		server = ScoreServer.start(0);
		Defaultdata.scoreHost = "http://127.0.0.1:" + server.getAddress().getPort();
		host = new GameHost();
		host.frames(3);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** The stand-in's day list, as the game asks for it. */
	String dayList() throws Exception {
		// Asks for the day list as the game does: the app id, today's date, sort=day and ten rows,
		// the same count as Defaultdata.score_row.
		URL url = new URL(Defaultdata.scoreHost + "/AdsFetch/a.aspx?appid=" + Defaultdata.pid_game + "&Date="
				+ LocalDate.now() + "&sort=day&totalRec=10");
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	void tapIcon(float left) {
		// Icons sit in a row at 0.945 of the game height; the tap lands 0.07 of the width right of
		// left.
		host.tap(GameCanvas.screenW * (left + 0.07f), GameCanvas.GameHeight * 0.945f);
	}

	@Test
	public void rushGameOverSubmitsTheCleanedNameWithTheBestScore() throws Exception {
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.73f);
		host.frames(60);
		// A target of 20000 stays out of reach, so the run never levels up and the clock runs out
		// with 12000 as the best score.
		Rush.target = 20000;
		Rush.score = 12000;
		host.frames(31 * 30);
		assertTrue(GameCanvas.islevelfailed);
		assertEquals(12000, Candy_Splash.bestscore);

		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 1.05f);
		assertTrue(GameCanvas.main);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("12000", ((TextView) dialog.findViewById(R.id.score)).getText().toString());
		((EditText) dialog.findViewById(R.id.enterName)).setText("  Sweet Tooth Fan ");
		dialog.findViewById(R.id.submitButton).performClick();
		assertFalse(dialog.isShowing());
		String stored = "";
		// The stored row may show up later than the click, so this polls the day list every 50 ms
		// for up to 5 s until a Record appears.
		for (int i = 0; i < 100 && !stored.contains("Record"); i++) {
			Thread.sleep(50);
			stored = dayList();
		}
		// The typed name is expected trimmed, its inner spaces as underscores and cut to ten
		// characters: Sweet_Tooth_Fan gives Sweet_Toot.
		assertTrue(stored, stored.contains("<Name>Sweet_Toot</Name><Score>12000</Score>"));

		// A name of spaces only is stored as NA.
		GameCanvas.submitProcess("   ");
		assertTrue(dayList().contains("<Name>NA</Name><Score>12000</Score>"));

		// the next Play starts a new run
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.73f);
		host.frames(1);
		assertEquals(0, Rush.score);
		assertEquals(1, Rush.Rush_Level);
	}

	@Test
	public void theTrophyShowsTheStoredScoresBestFirstInEachTab() throws Exception {
		Candy_Splash.bestscore = 7000;
		GameCanvas.submitProcess("Ann");
		Candy_Splash.bestscore = 9000;
		GameCanvas.submitProcess("Bob");
		String country = Locale.getDefault().getCountry();
		assertFalse(country.isEmpty());

		tapIcon(0.65f);
		assertTrue(Mainpage.highscoreclick);
		GameCanvas.t.join();
		host.frames(1);
		// Each record gives three list entries, name, score and country, with 9000 before 7000.
		assertEquals(Arrays.asList("Bob", "9000", country, "Ann", "7000", country), GameCanvas.list1);
		assertEquals(GameCanvas.list1, GameCanvas.list2);
		assertEquals(GameCanvas.list1, GameCanvas.list3);
		// Tab buttons sit at 0.15 of the height: the middle one selects 1, the right 2 and the
		// left 0.
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.15f);
		assertEquals(1, ScoreDisplay.dispflag);
		host.tap(GameCanvas.screenW * 0.8f, GameCanvas.screenH * 0.15f);
		assertEquals(2, ScoreDisplay.dispflag);
		host.tap(GameCanvas.screenW * 0.2f, GameCanvas.screenH * 0.15f);
		assertEquals(0, ScoreDisplay.dispflag);

		// opened again, the table is fetched anew
		host.back();
		tapIcon(0.65f);
		GameCanvas.t.join();
		assertEquals(Arrays.asList("Bob", "9000", country, "Ann", "7000", country), GameCanvas.list1);
	}

	@Test
	public void withTheServerDownTheTableIsEmptyAndTheGameGoesOn() throws Exception {
		server.stop(0);
		tapIcon(0.65f);
		GameCanvas.t.join();
		host.frames(2);
		assertEquals(0, XMLParser.Arrlen);
		assertTrue(GameCanvas.list1.isEmpty());
		host.back();
		assertFalse(Mainpage.highscoreclick);
	}

	@Test
	public void moreGamesOpensItsPage() {
		tapIcon(0.49f);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Defaultdata.defaultUrl, intent.getDataString());
	}

	@Test
	public void theAdStripOpensTheAdPage() {
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.05f);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Ads.topadsClickUrl, intent.getDataString());
	}
}
