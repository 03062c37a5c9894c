/*
 * Lays out Java source as lines of tokens indented by tab depth. format tokenizes the whole input
 * and passes each special token and code token, in source order, to place(). place() decides, from
 * positions relative to the previous token, whether to start a new line or a blank. It tracks
 * brace depth, whether each brace is a block, and pending breaks after block braces. endLine()
 * commits the current Line to lines, where blank source lines are kept as nulls. Afterwards
 * write() prints each Line with its tabs and splits over-long lines.
 */
package kr.or.fendetec.cw.styler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import kr.or.fendetec.cw.parser.JavaLexer;
import kr.or.fendetec.cw.parser.Token;

/**
 * Lays out Java code: places the braces of blocks, makes each run of blanks between tokens one
 * blank, breaks over-long lines and indents with one tab a level, which JSBeautifier turns into
 * spaces. Literals and comments are written as they are read, and the tokens stay the same.
 */
public class JSFormatter {

	/**
	 * The default length is high enough that lines are seldom split.
	 */
	private int preferredLineLength = 1000;
	/**
	 * Added to preferredLineLength to give the length that write() checks against.
	 */
	private int lineLengthDeviation = 0;
	private boolean bracketBreak = false;
	private boolean bracketIndent = false;

	/** the finished lines: a Line each, null for a blank line */
	private Vector lines;
	/**
	 * The line being built; endLine() replaces it with an empty Line at the current depth.
	 */
	private Line line;
	/**
	 * The count of braces open, kept at zero or more, which sets the tabs of new lines.
	 */
	private int depth;
	/** a Boolean for each open brace: true for a block, false for an array initializer */
	private Vector braces;
	/**
	 * Set after a block brace so that the next code token starts a new line, except for the cases
	 * place() lets stay.
	 */
	private boolean breakPending;
	private boolean afterClose;
	/**
	 * The last code token placed, skipping comments, used to tell a block "{" from an array
	 * initializer.
	 */
	private Token lastCode;

	private static class Line {
		/**
		 * Fixed when the Line is created, except that a "}" starting an empty line takes the outer
		 * depth.
		 */
		int depth;
		Vector parts = new Vector();
		/**
		 * Parallel to parts: a Boolean per part telling whether a blank goes before it.
		 */
		Vector blanks = new Vector();
		/** the last code token of the line, null when it ends in a comment */
		Token last;

		Line(int depth) {
			this.depth = depth;
		}

		/**
		 * Joins parts[from, to) with a blank before each part that has one, except the first. For
		 * parts "int","x","=" with blanks false,true,true the result is "int x =".
		 */
		String text(int from, int to) {
			String text = "";
			for (int index = from; index < to; index++) {
				if (index > from && ((Boolean) blanks.get(index)).booleanValue())
					text += " ";
				text += parts.get(index);
			}
			return text;
		}
	}

	public void setPreferredLineLength(int length) {
		preferredLineLength = length;
	}

	public void setLineLengthDeviation(int deviation) {
		lineLengthDeviation = deviation;
	}

	/**
	 * With bracket break a block's "{" starts a line of its own; without it, it ends the line
	 * before it.
	 */
	public void setBracketBreak(boolean bracketBreak) {
		this.bracketBreak = bracketBreak;
	}

	/**
	 * With bracket indent the brace lines of a block stand one level deeper than its header.
	 */
	public void setBracketIndent(boolean bracketIndent) {
		this.bracketIndent = bracketIndent;
	}

	/**
	 * All the input is read before tokenizing, because a token's position is judged against the
	 * previous token's position.
	 */
	public void format(BufferedReader in, PrintWriter out) throws IOException {
		StringBuffer source = new StringBuffer();
		String row;
		while ((row = in.readLine()) != null)
			source.append(row).append('\n');

		// The layout state is reset on each call before the token walk.
		lines = new Vector();
		line = new Line(0);
		depth = 0;
		braces = new Vector();
		breakPending = false;
		lastCode = null;
		Token previous = null;
		// The special tokens returned for a token are placed before it, including those for EOF,
		// so comments at the end of the text are kept.
		for (Token token = new JavaLexer(source.toString()).tokenize(); ; token = token.next) {
			for (Token special = JavaLexer.firstSpecial(token); special != null; special = special.next) {
				place(special, previous);
				previous = special;
			}
			if (token.kind == JavaLexer.EOF)
				break;
			place(token, previous);
			previous = token;
		}
		// Commits the last line, which no later token would end.
		endLine();

		for (int index = 0; index < lines.size(); index++)
			write((Line) lines.get(index), out);
		out.flush();
	}

	private void place(Token token, Token previous) {
		boolean blank = false;
		if (previous != null && token.beginLine > previous.endLine) {
			endLine();
			breakPending = false;
			for (int n = previous.endLine + 1; n < token.beginLine; n++)
				lines.add(null);
		} else {
			// Any gap of one or more columns becomes a single blank: endColumn 5 followed by
			// beginColumn 8 gives one blank.
			blank = previous != null && token.beginColumn > previous.endColumn + 1;
		}
		// Kinds from SINGLE_LINE_COMMENT up are written as they are. last is set to null so that
		// joinable() will not pull a "{" up behind a comment.
		if (token.kind >= JavaLexer.SINGLE_LINE_COMMENT) {
			add(token.image, blank);
			line.last = null;
			return;
		}
		boolean operator = token.kind == JavaLexer.OPERATOR;
		// after a block's "}" these stay on its line: "} else", "});"
		if (breakPending && !(afterClose && ";,)".indexOf(token.image) >= 0 && operator
				|| afterClose && (token.image.equals("else") || token.image.equals("catch")
				|| token.image.equals("finally") || token.image.equals("while"))))
			endLine();
		breakPending = false;
		if (operator && token.image.equals("{")) {
			// A "{" after "=", ",", "(", "]" or "{" is an array initializer, as in "int[] a = {1,
			// 2}", unless it follows a block "{".
			boolean block = lastCode == null || lastCode.kind != JavaLexer.OPERATOR
				|| "=,(]{".indexOf(lastCode.image) < 0
				|| lastCode.image.equals("{") && ((Boolean) braces.lastElement()).booleanValue();
			braces.add(Boolean.valueOf(block));
			if (block && bracketBreak) {
				endLine();
			} else if (block && line.parts.isEmpty() && joinable()) {
				line = (Line) lines.remove(lines.size() - 1);
				blank = true;
			}
			add("{", blank);
			depth++;
			breakPending = block;
			afterClose = false;
		} else if (operator && token.image.equals("}")) {
			// A "}" with no recorded "{" is treated as closing a block.
			boolean block = braces.isEmpty() || ((Boolean) braces.remove(braces.size() - 1)).booleanValue();
			depth = Math.max(0, depth - 1);
			if (block)
				endLine();
			// Covers a line created before the decrement, such as an initializer's "}" that begins
			// a source line.
			if (line.parts.isEmpty())
				line.depth = depth;
			add("}", blank);
			breakPending = block;
			afterClose = true;
		} else {
			add(token.image, blank);
		}
		line.last = token;
		lastCode = token;
	}

	/**
	 * Whether a "{" that starts a line may go up to the end of the line before: that line ends in
	 * code that is no ";" and no brace.
	 */
	private boolean joinable() {
		// A null last entry is a blank line, so a "{" after a blank line stays on its own line.
		if (lines.isEmpty() || lines.lastElement() == null)
			return false;
		Token last = ((Line) lines.lastElement()).last;
		// Joining is allowed after an identifier or after any operator other than ";", "{" and
		// "}".
		return last != null && (last.kind != JavaLexer.OPERATOR || ";{}".indexOf(last.image) < 0);
	}

	private void add(String text, boolean blank) {
		line.parts.add(text);
		line.blanks.add(Boolean.valueOf(blank));
	}

	private void endLine() {
		if (!line.parts.isEmpty())
			lines.add(line);
		line = new Line(depth);
	}

	/**
	 * Writes a line, broken where it is longer than the preferred length and the deviation: at the
	 * last blank or comma within that length, where there is one.
	 */
	private void write(Line line, PrintWriter out) {
		if (line == null) {
			out.print("\n");
			return;
		}
		String tabs = "";
		String first = (String) line.parts.get(0);
		// The bracket indent applies to any line whose first part is a brace, whether it comes
		// from a block or an initializer.
		for (int n = line.depth + (bracketIndent && (first.equals("{") || first.equals("}")) ? 1 : 0); n > 0; n--)
			tabs += "\t";
		int limit = preferredLineLength + lineLengthDeviation;
		int from = 0;
		while (true) {
			int breakAt = -1;
			String text = line.text(from, line.parts.size());
			// Text holding a newline, such as a comment spanning lines, is never split.
			if (text.length() > limit && text.indexOf('\n') < 0) {
				// Keeps the last point that fits: a part with a blank before it or a part after
				// ",". With a limit of 10, "foo(a, bar, baz)" splits before "bar" because "foo(a,"
				// is 6 long and "foo(a, bar," is 11 long.
				for (int index = from + 1; index < line.parts.size(); index++) {
					boolean point = ((Boolean) line.blanks.get(index)).booleanValue()
						|| line.parts.get(index - 1).equals(",");
					if (point && line.text(from, index).length() <= limit)
						breakAt = index;
				}
			}
			// With no point that fits, the rest is printed whole even though it is longer than the
			// limit.
			if (breakAt < 0) {
				print(tabs, text, out);
				return;
			}
			print(tabs, line.text(from, breakAt), out);
			// Each further piece starts at the break part, and the blank before that part is
			// dropped because text() skips it for the first part.
			from = breakAt;
		}
	}

	/**
	 * The rows of a comment that spans lines stand at the comment's indentation, a "*" row one
	 * blank further.
	 */
	private void print(String tabs, String text, PrintWriter out) {
		// The -1 keeps trailing empty rows, so a comment ending in a newline keeps its blank row.
		String[] rows = text.split("\n", -1);
		out.print(tabs + rows[0] + "\n");
		for (int index = 1; index < rows.length; index++) {
			String row = rows[index].trim();
			out.print(row.equals("") ? "\n" : tabs + (row.startsWith("*") ? " " : "") + row + "\n");
		}
	}
}
