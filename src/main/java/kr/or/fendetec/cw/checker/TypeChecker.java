/*
 * Checks a type's form by repeatedly checking and removing the innermost type arguments, then
 * trailing "[]" pairs, then the bare dotted name.
 */
package kr.or.fendetec.cw.checker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TypeChecker {

	/** type arguments that hold no others */
	private static final Pattern ARGUMENTS = Pattern.compile("<([^<>]*)>");

	/**
	 * Checks a type as a file holds it: a dotted name whose parts may take type arguments, then
	 * "[]" pairs, as "java.util.Map<String, java.util.Date>[]". An argument is a type or "?". 0
	 * when it is valid, 1 when it is malformed, 2 when a word of it is a keyword: whether that
	 * keyword may stand there is FieldTypeChecker's and ReturnTypeChecker's to judge.
	 */
	public static int isValid(String type){
		int result = 0;
		Matcher arguments = ARGUMENTS.matcher(type);
		// the innermost arguments are checked and taken out until none are left
		while (arguments.find()){
			String after = type.substring(arguments.end()).trim();
			// Whatever follows closed arguments must be empty or begin with ".", "[", "," or ">",
			// so "List<String>x" is malformed.
			if (!after.equals("") && ".[,>".indexOf(after.charAt(0)) < 0){
				return 1;
			}
			String[] parts = arguments.group(1).split(",", -1);
			for (int index = 0; index < parts.length; index++){
				// Only a bare "?" is accepted without recursion; every other argument is checked
				// as a whole type of its own.
				int check = parts[index].trim().equals("?") ? 0 : isValid(parts[index]);
				if (check == 1){
					return 1;
				}
				// A keyword result of 2 is kept while checking goes on, because a later malformed
				// part must still win with 1.
				result = Math.max(result, check);
			}
			type = type.substring(0, arguments.start()) + type.substring(arguments.end());
			// The matcher is rebuilt on the shortened text so that the next enclosing pair can
			// match: "A<B<C>>" becomes "A<B>" and then "A".
			arguments = ARGUMENTS.matcher(type);
		}
		type = type.trim();
		while (type.endsWith("[]")){
			type = type.substring(0, type.length() - 2).trim();
		}
		// Text that is empty once arguments and brackets are removed, as "[]" or "<X>", is
		// malformed.
		int check = type.equals("") ? 1 : InterfaceChecker.isValid(type);
		return check == 1 ? 1 : Math.max(result, check);
	}
}
