/*
 * Classifies a single word as an identifier, malformed text or a reserved word, and holds the
 * keyword and primitive lists that FieldTypeChecker also reads.
 */
package kr.or.fendetec.cw.checker;

import java.util.Arrays;
import java.util.List;

public class WordChecker {

	/**
	 * Java keywords and the literals true, false and null, none of which can be an identifier.
	 */
	static final List KEYWORDS = Arrays.asList(new String[] {
		"abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class",
		"const", "continue", "default", "do", "double", "else", "enum", "extends", "final",
		"finally", "float", "for", "goto", "if", "implements", "import", "instanceof", "int",
		"interface", "long", "native", "new", "package", "private", "protected", "public",
		"return", "short", "static", "strictfp", "super", "switch", "synchronized", "this",
		"throw", "throws", "transient", "try", "void", "volatile", "while",
		"true", "false", "null" });

	/**
	 * Every entry here is also in KEYWORDS; FieldTypeChecker uses this list to let these keywords
	 * pass as types.
	 */
	static final List PRIMITIVES = Arrays.asList(new String[] {
		"byte", "char", "short", "int", "long", "float", "double", "boolean" });

	/**
	 * 0 for a Java identifier, 1 for text that is none (empty, a character an identifier can't
	 * hold, a leading digit), 2 for a keyword or literal.
	 */
	public static int isValid(String word){
		// Character.isJavaIdentifierStart accepts letters, currency symbols and connecting marks
		// such as "_", but no digit, so "1a" gives 1.
		if (word.length() == 0 || !Character.isJavaIdentifierStart(word.charAt(0))){
			return 1;
		}
		for (int index = 1; index < word.length(); index++){
			if (!Character.isJavaIdentifierPart(word.charAt(index))){
				return 1;
			}
		}
		// The keyword test comes after the form test, so "int" gives 2 while "in t" gives 1.
		if (KEYWORDS.contains(word)){
			return 2;
		}
		return 0;
	}
}
