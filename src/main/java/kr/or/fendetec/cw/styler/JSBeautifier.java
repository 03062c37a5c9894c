package kr.or.fendetec.cw.styler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import kr.or.fendetec.cw.parser.JavaLexer;
import kr.or.fendetec.cw.parser.Token;

/**
 * Indents the lines that JSFormatter lays out: each leading tab becomes the indentation's spaces,
 * and a line that goes on with the statement of the code before it gets up to the in-statement
 * amount more.
 */
public class JSBeautifier {

	private int spaceIndentation = 4;
	private int maxInStatementIndentation = 40;

	public void setSpaceIndentation(int spaces) {
		spaceIndentation = spaces;
	}

	public void setMaxInStatementIndetation(int spaces) {
		maxInStatementIndentation = spaces;
	}

	public void beautifyReader(BufferedReader in, PrintWriter out) throws IOException {
		Vector rows = new Vector();
		StringBuffer source = new StringBuffer();
		String row;
		while ((row = in.readLine()) != null) {
			rows.add(row);
			source.append(row).append('\n');
		}

		// A line goes on with the statement when its first code token is no brace and the code
		// before it ends in no ";", brace or ":" and is no annotation line.
		boolean[] continued = new boolean[rows.size() + 1];
		Token before = null;
		Token lineStart = null;
		for (Token token = new JavaLexer(source.toString()).tokenize(); token.kind != JavaLexer.EOF; token = token.next) {
			if (before == null || token.beginLine > before.endLine) {
				continued[token.beginLine - 1] = before != null
					&& !(token.kind == JavaLexer.OPERATOR && "{}".indexOf(token.image) >= 0)
					&& !(before.kind == JavaLexer.OPERATOR && ";{}:".indexOf(before.image) >= 0)
					&& !lineStart.image.equals("@");
				lineStart = token;
			}
			before = token;
		}

		String inStatement = spaces(Math.min(spaceIndentation, maxInStatementIndentation));
		for (int index = 0; index < rows.size(); index++) {
			row = (String) rows.get(index);
			int tabs = 0;
			while (tabs < row.length() && row.charAt(tabs) == '\t')
				tabs++;
			out.print(spaces(tabs * spaceIndentation) + (continued[index] ? inStatement : "")
				+ row.substring(tabs) + "\n");
		}
		out.flush();
	}

	private static String spaces(int count) {
		String spaces = "";
		for (; count > 0; count--)
			spaces += " ";
		return spaces;
	}
}
