/*
 * Rejects a field type if any of its words is a keyword that is not a primitive type name, so
 * words like "void" or "class" fail wherever they stand in the type.
 */
package kr.or.fendetec.cw.checker;

public class FieldTypeChecker {

	/**
	 * False when a word of the type is a keyword that is no primitive type: "class", "void" and
	 * "static" fail, while "int", "String" and "int[]" pass. The form of the type is WordChecker's
	 * and ArrayChecker's to judge.
	 */
	public static boolean isValid(String type){
		// Splitting on runs of non-identifier characters turns "Map<String, int[]>" into Map,
		// String and int; a leading bracket gives an empty first word, which matches no keyword.
		String[] words = type.split("[^\\p{javaJavaIdentifierPart}]+");
		for (int index = 0; index < words.length; index++){
			if (WordChecker.KEYWORDS.contains(words[index])
					&& !WordChecker.PRIMITIVES.contains(words[index])){
				return false;
			}
		}
		return true;
	}
}
