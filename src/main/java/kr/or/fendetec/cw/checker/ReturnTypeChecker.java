/*
 * Checks a return type: "void" alone is accepted on top of what FieldTypeChecker allows, while
 * "void[]" still fails there.
 */
package kr.or.fendetec.cw.checker;

public class ReturnTypeChecker {

	/**
	 * As FieldTypeChecker, but "void" passes too.
	 */
	public static boolean isValid(String type){
		return type.equals("void") || FieldTypeChecker.isValid(type);
	}
}
