package tg.candypopdelux;

/**
 * Fixed settings: the more-games page, this game's id on the score server, the rows of each
 * score list, and the score server's address (the system property candypop.scorehost points
 * runs and tests at another one).
 */
public class Defaultdata
{
	public static String defaultUrl = "http://www.moregames-host.example/";
	public static String pid_game = "101";
	public static String score_row = "10";
	public static String scoreHost = System.getProperty("candypop.scorehost", "http://www.scoreboard-host.example");
}
