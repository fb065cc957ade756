/*
 * Feeds XMLParser.ReadXML two records and checks the static objScore entries and Arrlen, including
 * the decoded &amp; and an empty Country. Empty text, cut-off text and a record without Score then
 * each leave Arrlen at 0.
 */
package tg.candypopdelux;

import static org.junit.Assert.*;

import org.junit.Test;

public class XMLParserTest {

	@Test
	public void readsRecordsAndGivesNoneForEmptyOrBrokenText() {
		XMLParser parser = new XMLParser();
		parser.ReadXML("<?xml version=\"1.0\"?><Scores><Record><Name>Bob</Name><Score>9000</Score><Country>US</Country></Record>"
				+ "<Record><Name>A&amp;B</Name><Score>25</Score><Country></Country></Record></Scores>");
		assertEquals(2, XMLParser.Arrlen);
		assertEquals("Bob", XMLParser.objScore[0].GetName());
		assertEquals("9000", XMLParser.objScore[0].GetScore());
		assertEquals("US", XMLParser.objScore[0].GetCountry());
		assertEquals("A&B", XMLParser.objScore[1].GetName());
		assertEquals("", XMLParser.objScore[1].GetCountry());

		// Arrlen is static and still holds 2 here, so each later check shows that a failed read
		// resets the count.
		parser.ReadXML("");
		assertEquals(0, XMLParser.Arrlen);
		parser.ReadXML("<Scores><Record><Name>Bob</Name>");
		assertEquals(0, XMLParser.Arrlen);
		parser.ReadXML("<Scores><Record><Name>Bob</Name></Record></Scores>");
		assertEquals(0, XMLParser.Arrlen);
	}
}
