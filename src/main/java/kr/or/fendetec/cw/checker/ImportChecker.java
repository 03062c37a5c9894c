/*
 * Checks an import name by dropping a trailing ".*" and passing the rest to InterfaceChecker,
 * which checks each dotted part.
 */
package kr.or.fendetec.cw.checker;

public class ImportChecker {

	/**
	 * Checks an import as "java.util.Vector" or "java.util.*". 3 when it has no '.', 1 when it is
	 * malformed, 2 when a part is a reserved word, 0 when it is valid. Only the last part may be
	 * "*".
	 */
	public static int isValid(String name){
		int lastDot = name.lastIndexOf('.');
		if (lastDot == -1){
			return 3;
		}
		// A "*" anywhere but last, as in "java.*.util", stays in the name and fails there as
		// malformed.
		if (name.substring(lastDot + 1).equals("*")){
			name = name.substring(0, lastDot);
		}
		// ".*" alone leaves "", which InterfaceChecker would accept as empty, so it is rejected
		// here.
		if (name.equals("")){
			return 1;
		}
		return InterfaceChecker.isValid(name);
	}
}
