/*
 * Turns source text into a linked list of tokens in one pass. tokenize pulls raw tokens from
 * getNextToken, hangs comment tokens off the next code token and stores their joined text on it.
 * getNextToken and advance share the position, line and column; advance also records where the
 * last character passed stood, and that becomes a token's end. lineStarts maps lines and columns
 * back to offsets, so text can cut the exact source between two tokens.
 */
package kr.or.fendetec.cw.parser;

/**
 * Splits Java source into Token objects. Code tokens are chained through next, and the last one is
 * an EOF token. The comments before a code token are its special tokens, as JavaCC keeps them,
 * and their text, each with its line end, is the token's comment. Lines and columns count from 1,
 * and a tab is one column.
 */
public class JavaLexer {

  public static final int EOF = 0;
  /** identifiers and keywords */
  public static final int IDENTIFIER = 1;
  /** numbers, strings and chars */
  public static final int LITERAL = 2;
  /** every other character, a token each */
  public static final int OPERATOR = 3;
  public static final int SINGLE_LINE_COMMENT = 4;
  public static final int MULTI_LINE_COMMENT = 5;

  private String source;
  /**
   * The offset of each line's first character, indexed by line number minus one.
   */
  private int[] lineStarts;
  private int pos = 0;
  private int line = 1;
  private int column = 1;
  private int lastLine;
  private int lastColumn;

  public JavaLexer(String source) {
    this.source = source;
    // A split with limit -1 counts an empty last line after a final line end too, so the array has
    // one slot per line.
    lineStarts = new int[source.split("\n", -1).length];
    for (int index = 0, l = 1; index < source.length(); index++) {
      if (source.charAt(index) == '\n')
        lineStarts[l++] = index + 1;
    }
  }

  /**
   * Reads the whole source and returns its first code token.
   */
  public Token tokenize() {
    Token first = null;
    Token last = null;
    Token special = null;
    while (true) {
      Token token = getNextToken();
      // Every token, code or comment, points back to the latest comment before it, so each
      // comment's specialToken is the comment just before it.
      token.specialToken = special;
      // The comment kinds are the two highest numbers, so >= picks both; comments are chained
      // forward through next and never join the code chain.
      if (token.kind >= SINGLE_LINE_COMMENT) {
        if (special != null)
          special.next = token;
        special = token;
        continue;
      }
      // The joined text is built once, starting from the first comment of the run; special is then
      // cleared so the next code token starts a new run.
      token.comment = commentText(firstSpecial(token), token);
      special = null;
      if (last == null)
        first = token;
      else
        last.next = token;
      last = token;
      if (token.kind == EOF)
        return first;
    }
  }

  /**
   * The source text from the first character of one token to the last of another.
   */
  public String text(Token from, Token to) {
    return source.substring(lineStarts[from.beginLine - 1] + from.beginColumn - 1,
        lineStarts[to.endLine - 1] + to.endColumn);
  }

  public static Token firstSpecial(Token token) {
    Token special = token.specialToken;
    while (special != null && special.specialToken != null)
      special = special.specialToken;
    return special;
  }

  /**
   * The comments from the special token given up to the code token that owns them. Each ends in
   * a line end where one follows it in the source, else in a blank.
   */
  public static String commentText(Token special, Token owner) {
    String text = "";
    for (; special != null; special = special.next) {
      Token after = special.next == null ? owner : special.next;
      boolean lineEnd = special.kind == SINGLE_LINE_COMMENT || after.beginLine > special.endLine;
      text = text + special.image + (lineEnd ? "\n" : " ");
    }
    return text;
  }

  private Token getNextToken() {
    // Whitespace is skipped through advance, so line breaks inside it still move the line count.
    while (pos < source.length() && Character.isWhitespace(source.charAt(pos)))
      advance(pos + 1);
    if (pos == source.length()) {
      // EOF has an empty image and sits where the scan stopped, as both its start and its end.
      Token token = Token.newToken(EOF);
      token.image = "";
      token.beginLine = token.endLine = line;
      token.beginColumn = token.endColumn = column;
      return token;
    }
    char c = source.charAt(pos);
    int end = pos + 1;
    // Any character not matched below is a one-character OPERATOR, so ">>=" becomes three tokens
    // and "..." three "." tokens.
    int kind = OPERATOR;
    if (source.startsWith("//", pos)) {
      kind = SINGLE_LINE_COMMENT;
      // The scan stops before '\r' or '\n', so the line end is not part of the comment's image.
      while (end < source.length() && source.charAt(end) != '\n' && source.charAt(end) != '\r')
        end++;
    } else if (source.startsWith("/*", pos)) {
      kind = MULTI_LINE_COMMENT;
      end = source.indexOf("*/", pos + 2);
      // An unclosed block comment runs to the end of the source.
      end = end < 0 ? source.length() : end + 2;
    } else if (c == '"' || c == '\'') {
      kind = LITERAL;
      // an unclosed literal ends with its line
      while (end < source.length() && source.charAt(end) != c && source.charAt(end) != '\n')
        end += source.charAt(end) == '\\' ? 2 : 1;
      // A backslash skips the character after it, so "a\"b" is one literal; min keeps the end in
      // range when the source ends inside the literal.
      end = Math.min(end + 1, source.length());
    } else if (Character.isJavaIdentifierStart(c)) {
      kind = IDENTIFIER;
      while (end < source.length() && Character.isJavaIdentifierPart(source.charAt(end)))
        end++;
    } else if (Character.isDigit(c) || c == '.' && end < source.length()
        && Character.isDigit(source.charAt(end))) {
      // A "." starts a number only when a digit follows it, so ".5" is a literal while "a.b" keeps
      // "." as an operator.
      kind = LITERAL;
      // Identifier characters and dots are taken greedily, so "1.5e3f" and "0x1F" are one token
      // each, while "1e-3" stops before "-".
      while (end < source.length() && (Character.isJavaIdentifierPart(source.charAt(end))
          || source.charAt(end) == '.'))
        end++;
    }
    Token token = Token.newToken(kind);
    token.kind = kind;
    token.image = source.substring(pos, end);
    token.beginLine = line;
    token.beginColumn = column;
    advance(end);
    // The end is where the last character passed stood, not the next position, and this is what
    // text expects.
    token.endLine = lastLine;
    token.endColumn = lastColumn;
    return token;
  }

  /**
   * Moves to the end given, keeping the line and column of the last character passed.
   */
  private void advance(int end) {
    // A '\n' moves to column 1 of the next line; every other character, '\r' and tab included,
    // counts as one column.
    for (; pos < end; pos++) {
      lastLine = line;
      lastColumn = column;
      if (source.charAt(pos) == '\n') {
        line++;
        column = 1;
      } else {
        column++;
      }
    }
  }
}
