package tg.candypopdelux;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads a score list from the score server:
 * &lt;Scores&gt;&lt;Record&gt;&lt;Name/&gt;&lt;Score/&gt;&lt;Country/&gt;&lt;/Record&gt;...&lt;/Scores&gt;.
 * The records go to objScore and their count to Arrlen; empty or unreadable text gives none.
 */
public class XMLParser {

	public static int Arrlen = 0;
	public static ScoreRecord[] objScore = new ScoreRecord[0];

	public void ReadXML(String text) {
		try {
			NodeList records = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(text))).getElementsByTagName("Record");
			ScoreRecord[] read = new ScoreRecord[records.getLength()];
			for (int i = 0; i < read.length; i++) {
				Element record = (Element) records.item(i);
				read[i] = new ScoreRecord(field(record, "Name"), field(record, "Score"), field(record, "Country"));
			}
			objScore = read;
			Arrlen = read.length;
		} catch (Exception e) {
			objScore = new ScoreRecord[0];
			Arrlen = 0;
		}
	}

	private static String field(Element record, String tag) {
		return record.getElementsByTagName(tag).item(0).getTextContent();
	}
}
