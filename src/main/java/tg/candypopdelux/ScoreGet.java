/*
 * Fetches scores for a time range from the score host with an HTTP GET and hands the response body
 * to an XMLParser. The request date is the current date as yyyy-MM-dd, taken when the object is
 * created. A non-200 status or an exception still calls ReadXML, with an empty string, so the
 * parser runs on failures as well as on success.
 */
package tg.candypopdelux;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ScoreGet {
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";

	public static String AppUserAgent;
	
	XMLParser xmlparserObj = new XMLParser();
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	/**
	 * Computed once per instance, so an object kept past midnight keeps sending the earlier date.
	 */
	String DATE = sdf.format(cal.getTime());

	public void getScore(String trange, String pid, String count)
	{
		
		// Only "day", "week", "month" and "year" set a URL; count is sent as totalRec, the number
		// of records asked for.
		String url = null;
		String str = "";
		if(trange.equals("day"))
		{
			url = Defaultdata.scoreHost + "/AdsFetch/a.aspx?appid="+ Defaultdata.pid_game +"&Date="+ DATE +"&sort=day&totalRec=" + count;
		}
		if(trange.equals("week"))
		{	
			System.out.println("week called");
			url = Defaultdata.scoreHost + "/AdsFetch/a.aspx?appid="+ Defaultdata.pid_game +"&Date="+ DATE +"&sort=week&totalRec=" + count;
		}
		if(trange.equals("month"))
		{
			url = Defaultdata.scoreHost + "/AdsFetch/a.aspx?appid="+ Defaultdata.pid_game +"&Date="+ DATE +"&sort=month&totalRec=" + count;
		}
		if(trange.equals("year"))
		{
			url = Defaultdata.scoreHost + "/AdsFetch/a.aspx?appid="+ Defaultdata.pid_game +"&Date="+ DATE +"&sort=year&totalRec=" + count;        	  
		}					
		
		try 
		{
								
			HttpClient scoreclient = new DefaultHttpClient();
		         
				
			HttpGet score = new HttpGet(url);
				
			score.setHeader("User-Agent", AppUserAgent);
		         
				
			HttpResponse scoreresponse = scoreclient.execute(score);	
				
			int status = scoreresponse.getStatusLine().getStatusCode();
        		
			if (status == HttpStatus.SC_OK)
			{
				HttpEntity httpresponseentity = scoreresponse.getEntity();
	                        
				str = EntityUtils.toString(httpresponseentity);
							 			    					 			        			 	
				xmlparserObj.ReadXML(str);
			}
			else
			{
				// A non-OK status feeds the parser the still-empty body.
				xmlparserObj.ReadXML(str);
			}                        
		}  
		catch(Exception ex)
		{
			str = "";
			xmlparserObj.ReadXML(str);
						            	
			ex.printStackTrace();
		}
		
	}
}
