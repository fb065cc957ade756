/*
 * Holds a name, a score and a country, all as strings, set through the constructor or the setters;
 * the no-argument constructor starts each field as an empty string.
 */
package tg.candypopdelux;

public class ScoreRecord {
	
	private String name;
	private String Score;
	private String Country;
	
	public ScoreRecord(String nameValue, String scoreValue, String countryValue)
	{ 
		name = nameValue;
		Score = scoreValue;
		Country = countryValue;
		
	}

    public ScoreRecord()
    {
      name = "";
      Score = "";
      Country = "";
    }

	public void SetName(String value)
	{
		name = value;
	}

	public void SetScore(String value)
	{
		Score = value;
	}

	public void SetCountry(String value)
	{
		Country = value;
	}

	public String GetName()
	{
		return name;
	}

	public String GetScore()
	{
		return Score;
	}

	public String GetCountry()
	{
		return Country;
	}
}
