/*
 * Reports whether a string's square brackets strictly alternate open, close and end closed,
 * ignoring other characters: "[][]" and "" pass, "[[]]" and "[" fail.
 */
package kr.or.fendetec.cw.checker;

import java.util.Stack;

public class ArrayChecker {
	
	public static boolean isArrayValid(String name){
		Stack brackets = new Stack();
		String item = "BRACKETS";
		//exists '['?
		boolean pop_able = false;
		
		int len = name.length();
		for (int index = 0; len > index; index++){
			char checker = name.charAt(index);
			// "[[" or "]]" error check
			if (checker == '[' && pop_able || checker == ']' && !pop_able){
				return false;
			}
			if (checker == '[' && !pop_able){
				brackets.push(item);
				pop_able = true;
			} else if (checker == ']' && pop_able) {				
				brackets.pop();				
				pop_able = false;
			}
		}
		// An unmatched trailing '[' leaves one entry, giving false.
		if (brackets.isEmpty()){
			return true;
		}
		return false;
	}
}
