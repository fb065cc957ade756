/*
 * Sends a name and a score to the score host as one HTTP GET, blocking the caller until the server
 * answers; IOExceptions are printed and otherwise ignored.
 */
package tg.candypopdelux;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ScoreSubmission {

Context context;

	
	public void submitScore(String Name, int Pid, int Score)
	{
	    try
	    {

		    HttpClient scoreclient = new DefaultHttpClient();

		    // Only the name is URL-encoded, as UTF-8, so spaces and symbols in it survive the
		    // query string; the score is an int and goes in as digits.
		    HttpGet score = new HttpGet(Defaultdata.scoreHost + "/AdsFetch/SubScore.aspx?name="+URLEncoder.encode(String.valueOf(Name), "UTF-8")+"&score="+Score+"&Pid="+ Defaultdata.pid_game);

	        HttpResponse scoreresponse = scoreclient.execute(score);

	        scoreresponse.getStatusLine().getStatusCode();	        

	    }    
	    catch (IOException e)        
	    {
	    	e.printStackTrace();

    	}
	}

}
