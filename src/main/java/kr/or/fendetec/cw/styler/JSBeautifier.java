/*
 * Re-indents formatted Java text so that each leading tab becomes spaceIndentation spaces, with
 * extra spaces for lines that continue a statement and for the bodies of unbraced if, for, while,
 * else and do. beautifyReader first reads every row, then tokenizes the whole text once with
 * JavaLexer. During that pass it keeps a stack of open brackets and a stack of pending headers,
 * and records an extra space count per line. end() pops the headers whose statement a ";" or "}"
 * closes. Only after the pass does it print the rows, so the whole input is held in memory before
 * any output is written.
 */
package kr.or.fendetec.cw.styler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import kr.or.fendetec.cw.parser.JavaLexer;
import kr.or.fendetec.cw.parser.Token;

/**
 * Indents the lines that JSFormatter lays out: each leading tab becomes the indentation's spaces,
 * a line that goes on with the statement of the code before it gets up to the in-statement amount
 * more, and the unbraced body of an if, for, while, else or do one indentation more.
 */
public class JSBeautifier {

	/**
	 * Matched against the word a token yields; that word is "" for most tokens, so most tokens
	 * never start a header.
	 */
	private static final List HEADERS = Arrays.asList(new String[] { "if", "for", "while", "else", "do" });

	/** An if, for, while, else or do whose statement is not over yet. */
	private static class Header {
		String word;
		/** how many brackets are open where it stands */
		int level;
		/**
		 * True when the token after the header's last token is not "{"; only unbraced headers add
		 * indentation to later lines.
		 */
		boolean unbraced;

		Header(String word, int level, boolean unbraced) {
			this.word = word;
			this.level = level;
			this.unbraced = unbraced;
		}
	}

	/**
	 * Spaces per leading tab and per pending unbraced header.
	 */
	private int spaceIndentation = 4;
	/**
	 * Caps the continuation indent; with the defaults 4 and 40 a continued line gets 4 spaces
	 * more.
	 */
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
		// before it ends in no ";", brace, ":" or header and is no annotation line. Each if, for,
		// while, else or do whose body has no brace puts the lines up to the end of its statement
		// one indentation deeper.
		int inStatement = Math.min(spaceIndentation, maxInStatementIndentation);
		// One count per row read, indexed by a token's beginLine - 1; the output loop stops at
		// rows.size(), so the last slot is never printed.
		int[] extra = new int[rows.size() + 1];
		// before is the previous code token, lineStart the first token of the line, and headerEnd
		// the token at which the latest header was recorded, so the line after "if (a)" is not
		// also counted as a continuation.
		Token before = null;
		Token lineStart = null;
		Token headerEnd = null;
		// the open brackets: the word before each "(", and each "{" itself
		Vector opens = new Vector();
		Vector headers = new Vector();
		for (Token token = new JavaLexer(source.toString()).tokenize(); token.kind != JavaLexer.EOF; token = token.next) {
			boolean operator = token.kind == JavaLexer.OPERATOR;
			// A token that begins below the line where the previous token ended is the first on
			// its line, and only such a token adds indentation.
			if (before == null || token.beginLine > before.endLine) {
				for (int index = 0; index < headers.size(); index++)
					if (((Header) headers.get(index)).unbraced)
						extra[token.beginLine - 1] += spaceIndentation;
				// lineStart is still the previous line's first token here, so a line after an "@"
				// annotation line is not treated as a continuation. In "int x = a\n + b;" the
				// second line follows "a" and gets inStatement more.
				if (before != null && before != headerEnd
						&& !(operator && "{}".indexOf(token.image) >= 0)
						&& !(before.kind == JavaLexer.OPERATOR && ";{}:".indexOf(before.image) >= 0)
						&& !lineStart.image.equals("@"))
					extra[token.beginLine - 1] += inStatement;
				lineStart = token;
			}
			String word = "";
			// Remembers the word before "(", for example "if" in "if (", or "" when "(" is the
			// first token.
			if (operator && token.image.equals("(")) {
				opens.add(before == null ? "" : before.image);
			} else if (operator && token.image.equals(")") && !opens.isEmpty() && !(opens.lastElement() instanceof Token)) {
				word = (String) opens.remove(opens.size() - 1);
			} else if (operator && token.image.equals("{")) {
				// The "{" Token itself is pushed so that instanceof tells braces apart from the
				// words of parentheses.
				opens.add(token);
			} else if (operator && token.image.equals("}")) {
				// Pops down to and including the nearest "{", dropping the words of any "(" left
				// open inside the block.
				while (!opens.isEmpty() && !(opens.remove(opens.size() - 1) instanceof Token))
					;
			} else if (token.image.equals("else") && !token.next.image.equals("if") || token.image.equals("do")) {
				word = token.image;
			}
			if (HEADERS.contains(word)) {
				// The level is the bracket count after any ")" was popped, i.e. outside the
				// header's parentheses.
				headers.add(new Header(word, opens.size(), !token.next.image.equals("{")));
				headerEnd = token;
			}
			// Only when the innermost open bracket is a brace, so the ";" inside "for (;;)" ends
			// nothing. For "}" the pop above has already run, so a braced header standing outside
			// the block is ended here.
			if (operator && (token.image.equals(";") || token.image.equals("}"))
					&& (opens.isEmpty() || opens.lastElement() instanceof Token))
				end(headers, opens.size(), token.next.image);
			before = token;
		}

		for (int index = 0; index < rows.size(); index++) {
			row = (String) rows.get(index);
			int tabs = 0;
			while (tabs < row.length() && row.charAt(tabs) == '\t')
				tabs++;
			// Only leading tabs are converted: "\t\tx" with an extra 4 and spaceIndentation 4
			// becomes 12 spaces then "x".
			out.print(spaces(tabs * spaceIndentation + extra[index]) + row.substring(tabs) + "\n");
		}
		out.flush();
	}

	/**
	 * A ";" or "}" where the brackets of a statement are open ends the headers that stand there,
	 * up to the if that an else after it goes with, or the do of a while after it.
	 */
	private static void end(Vector headers, int level, String next) {
		// pair is the header word that the following token continues, and is "" when nothing
		// follows that continues a header.
		String pair = next.equals("else") ? "if" : next.equals("while") ? "do" : "";
		boolean paired = false;
		for (int index = 0; index < headers.size(); index++) {
			Header header = (Header) headers.get(index);
			// Set when a matching if or do exists at this level or deeper, so the pop below may
			// stop at it.
			paired = paired || header.level >= level && header.word.equals(pair);
		}
		// Pops every header at the level or deeper and stops right after the pair. In "for (...)\n
		// if (a)\n x();\n else" the ";" pops the if and keeps the for, so the else line still gets
		// one level.
		while (!headers.isEmpty() && ((Header) headers.lastElement()).level >= level) {
			Header header = (Header) headers.remove(headers.size() - 1);
			if (paired && header.word.equals(pair))
				return;
		}
	}

	private static String spaces(int count) {
		String spaces = "";
		for (; count > 0; count--)
			spaces += " ";
		return spaces;
	}
}
