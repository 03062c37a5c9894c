/*
 * Collects the wizard's user-facing strings as constants grouped by what is checked: fields,
 * methods, constructors, the super class and the package, followed by success texts and the
 * write-failure text.
 */
package kr.or.fendetec.cw.gui;

/**
 * The texts that MainFrame shows in its message label. The *_ERROR_1 texts of fields, methods and
 * constructors stand between a name and the class name, and SUPER_CLASS_ERROR_3 is followed by the
 * class name.
 */
public class Message
{
	/**
	 * FIELD_ERROR_1, METHOD_ERROR_4 and CONSTRUCTOR_ERROR_1 hold the same text; changing one of
	 * them alone makes the messages for the three kinds of member differ.
	 */
	public static final String FIELD_ERROR_1 = " is already defined in ";
	public static final String FIELD_ERROR_2 = "Invalid field name";
	public static final String FIELD_ERROR_3 = "Keyword can't be a field name";
	public static final String FIELD_ERROR_4 = "Invalid field type";
	public static final String FIELD_ERROR_5 = "Keyword can't be a field type";
	public static final String FIELD_ERROR_6 = "An initial value is needed";

	public static final String METHOD_ERROR_1 = "Invalid return type";
	public static final String METHOD_ERROR_2 = "Keyword can't be a return type";
	public static final String METHOD_ERROR_3 = "void can't be an array";
	public static final String METHOD_ERROR_4 = " is already defined in ";
	public static final String METHOD_ERROR_5 = "Invalid method name";
	public static final String METHOD_ERROR_6 = "Keyword can't be a method name";

	public static final String CONSTRUCTOR_ERROR_1 = " is already defined in ";

	public static final String SUPER_CLASS_ERROR_1 = "Invalid super class name";
	public static final String SUPER_CLASS_ERROR_2 = "Keyword can't be a super class name";
	/**
	 * Ends in a blank so that the class name put after it reads as a separate word.
	 */
	public static final String SUPER_CLASS_ERROR_3 = "cyclic inheritance involving ";

	public static final String PACKAGE_ERROR_1 = "Invalid package name";
	public static final String PACKAGE_ERROR_2 = "Keyword can't be a package name";

	/**
	 * One success text for each of the frame's set, reset, delete and apply actions.
	 */
	public static final String SET_BUTTON = "Setting success";
	public static final String RESET_BUTTON = "Resetting success";
	public static final String DELETE_BUTTON = "Deleting success";
	public static final String APPLY_BUTTON = "Applying success";
	/**
	 * Ends in a colon and a blank, ready for the text that is put after it.
	 */
	public static final String WRITE_ERROR = "Writing failed: ";
}
