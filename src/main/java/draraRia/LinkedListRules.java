/*
 * Holds the parsed rules as a LinkedList and reads them from a text file, using delSpace and
 * Rule.stringToRule.
 */
package draraRia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

/**
 * The constraints, in the order they are applied.
 */
public class LinkedListRules extends LinkedList<Rule> {

	public static String delSpace(String s) {
		return s.replaceAll("\\s", "");
	}

	/**
	 * Reads a constraints file laid out like a facts file: one rule per statement ended by '.',
	 * lines starting with '%' skipped.
	 */
	public static LinkedListRules initFromFile(String nameFile) throws SyntaxError, IOException {
		LinkedListRules res = new LinkedListRules();
		try (BufferedReader br = new BufferedReader(new FileReader(nameFile))) {
			String rule = "";
			String line = br.readLine();
			while (line != null) {
				// All whitespace is removed before the checks, so an indented '%' line is skipped
				// as well.
				line = delSpace(line);
				if (line.length() != 0 && line.charAt(0) != '%') {
					// Lines are joined until one ends with '.', which is dropped: "p(X)," then
					// "-q(X)->r(X)." gives "p(X),-q(X)->r(X)". Text after the last '.' is never
					// parsed.
					if (line.charAt(line.length() - 1) != '.') {
						rule += line;
					} else {
						res.add(Rule.stringToRule(rule + line.substring(0, line.length() - 1)));
						rule = "";
					}
				}
				line = br.readLine();
			}
		}
		return res;
	}
}
