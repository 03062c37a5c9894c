/*
 * Checks a dotted name by running WordChecker on each part and returning the first nonzero result.
 */
package kr.or.fendetec.cw.checker;

public class InterfaceChecker {

	/**
	 * Checks a dotted name such as an interface, a super class or a package. 0 when it is valid or
	 * empty (no super class, the default package), 1 when it is malformed (an empty part, a bad
	 * character, a leading digit), 2 when a part is a keyword.
	 */
	public static int isValid(String name){
		if (name.equals("")){
			return 0;
		}
		// The limit -1 keeps empty parts, so "java..util" or a trailing dot gives an empty part
		// that WordChecker reports as 1.
		String[] parts = name.split("\\.", -1);
		for (int index = 0; index < parts.length; index++){
			int check = WordChecker.isValid(parts[index]);
			if (check != 0){
				return check;
			}
		}
		return 0;
	}
}
