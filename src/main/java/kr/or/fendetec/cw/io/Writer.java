/*
 * Turns a CWClassOrInterface model back into Java source text and can write that text over a file.
 * getFullSource asks the model for each part in source order and joins the strings that each
 * getter builds: leading comments, package, imports, a type header ending in "{", fields,
 * constructors, methods, nested classes, nested interfaces and a closing brace. The getters add no
 * indentation, and an empty modifier still leaves its separating space. The joined text is passed
 * once through CodeFormatter.format. printSource calls getFullSource and replaces the file with
 * the result.
 */
package kr.or.fendetec.cw.io;

import bluej.extensions.BClass;
import bluej.extensions.editor.Editor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import kr.or.fendetec.cw.member.CWClassOrInterface;
import kr.or.fendetec.cw.member.CWConstructor;
import kr.or.fendetec.cw.member.CWField;
import kr.or.fendetec.cw.member.CWMethod;
import kr.or.fendetec.cw.member.CWParameter;
import kr.or.fendetec.cw.styler.CodeFormatter;

public class Writer {

	/**
	 * Holds the text that printSource last wrote; getFullSource returns its result without storing
	 * it here.
	 */
	String source;
	/**
	 * The model every getter reads; it is held by reference, so later changes to it show up in the
	 * next generation.
	 */
	CWClassOrInterface cwClassOrInterface;
	Editor editor;
	BClass bClass;
	File file;

	public Writer(CWClassOrInterface cwClassOrInterface, BClass bClass, Editor editor , File file) {
		source = "";
		this.cwClassOrInterface = cwClassOrInterface;
		this.bClass = bClass;
		this.file = file;
		this.editor = editor;
	}
    /**
     * Replaces the whole file with the generated text. A write error goes to the caller.
     */
    public void printSource() throws IOException {
        // The text is regenerated on every call, so edits made to the model since the last write
        // are included.
        source = getFullSource();
        // Opening a FileWriter empties the file at once and uses the platform default charset; the
        // close in finally flushes the buffered text.
        FileWriter fileWriter = new FileWriter(file);
        try {
            fileWriter.write(source);
        } finally {
            fileWriter.close();
        }
    }
    public String getFullSource() {
        String strFullSource = "";
        strFullSource = strFullSource + getGeneralComments();
        strFullSource = strFullSource + getPackage();
        strFullSource = strFullSource + getImport();
        strFullSource = strFullSource + getGeneralSource();
        strFullSource = strFullSource + getFieldSource();
        strFullSource = strFullSource + getConstructorSource();
        strFullSource = strFullSource + getMethodSource();
        strFullSource = strFullSource + getNestedClass();
        strFullSource = strFullSource + getNestedInterface();
        // The outer type's closing brace is added before formatting, so the formatter receives one
        // complete, balanced type body.
        strFullSource = strFullSource + "}";
        strFullSource = CodeFormatter.format(strFullSource);
        return strFullSource;
    }
	public String getGeneralComments() {
		return line(cwClassOrInterface.getComments());
	}

	/**
	 * A comment ends its own line, so that the code after it stays code. Text that already ends
	 * with a line break, as the parser keeps it, is written as it is.
	 */
	private String line(String comments) {
		if (comments.equals("") || comments.endsWith("\n"))
			return comments;
		return comments + "\n";
	}

	public String getPackage() {
		// With package "a.b" this gives "package a.b;\n\n"; the default package, stored as "",
		// gives nothing.
		String strPackageSource = "";
			String strPackage = cwClassOrInterface.getPackage();
			if (!strPackage.equals("")){
			strPackageSource = strPackageSource + "package ";
			strPackageSource = strPackageSource + strPackage;
			strPackageSource = strPackageSource + ";";
			strPackageSource = strPackageSource + "\n\n";
	    }
		return strPackageSource;
	}

	public String getImport() {
		String strImportSource = "";
			// Each entry is written as is after "import ", so ["java.io.File"] gives "import
			// java.io.File;\n" plus one blank line; with no imports the result is "".
			Vector vecImports = cwClassOrInterface.getImports();
			int  numberOfImport = vecImports.size();
			for (int i = 0 ; i < numberOfImport ; i++){
			strImportSource = strImportSource + "import ";
			strImportSource = strImportSource + vecImports.get(i);
			strImportSource = strImportSource + ";";
			strImportSource = strImportSource + "\n";
			}

			if (!strImportSource.equals("")){
			strImportSource = strImportSource + "\n";
			}

		return strImportSource;
	}

	public String getGeneralSource() {
		//visibility, final, abstract class/interface name, extended class or interface, imlemented interface
		String generalSource = "";
			String strVisibility = cwClassOrInterface.getVisibility();
			generalSource = generalSource + strVisibility;
			generalSource = generalSource + " ";

			String strFinal = cwClassOrInterface.getFinal();
			generalSource = generalSource + strFinal;
			generalSource = generalSource + " ";

			String strAbstract = cwClassOrInterface.getAbstract();
			generalSource = generalSource + strAbstract;
			generalSource = generalSource + " ";

			String strStrictfp = cwClassOrInterface.getStrictfp();
			generalSource = generalSource + strStrictfp;
			generalSource = generalSource + " ";

			String strType = cwClassOrInterface.getType();
			generalSource = generalSource + strType;
			generalSource = generalSource + " ";

			String strClassOrInterfaceName = cwClassOrInterface.getClassNameOrInterfaceName();
			generalSource = generalSource + strClassOrInterfaceName;
			generalSource = generalSource + " ";

			// "extends" is written only for a non-empty superclass name, but the name and a space
			// are appended either way, so a missing superclass adds only a space.
			if( strType.equals("class")) {
			String strSuperClass = cwClassOrInterface.getSuperClassName();
			if (!strSuperClass.equals("")){
				generalSource = generalSource + "extends";
				generalSource = generalSource + " ";
			}
			generalSource = generalSource + strSuperClass;
			generalSource = generalSource + " ";
			}
			else {
			// Any type other than "class" takes this branch, where the super-interface names are
			// comma-joined with no spaces; ["A","B"] gives "extends A,B ".
			String strSuperInterfaceNames = "";
			Vector vecSuperInterface =
				cwClassOrInterface.getSuperInterfaceNames();
			int numberOfSuperInterface = vecSuperInterface.size();
			for ( int i = 0 ; i < numberOfSuperInterface ; i++ ){
				if ( i == (numberOfSuperInterface - 1))
				strSuperInterfaceNames = strSuperInterfaceNames + vecSuperInterface.get(i);
				else{
				strSuperInterfaceNames = strSuperInterfaceNames + vecSuperInterface.get(i);
				strSuperInterfaceNames = strSuperInterfaceNames + ",";
				}
			}
			if (!strSuperInterfaceNames.equals("")){
				generalSource = generalSource + "extends";
				generalSource = generalSource + " ";
				generalSource = generalSource + strSuperInterfaceNames;
				generalSource = generalSource + " ";
			}
			}
			// Only a class gets an implements clause, joined the same way as the super-interfaces.
			if ( strType.equals("class") ) {
			String strImplementedInterfaceNames = "";
			Vector vecImplementedInterfaceNames = cwClassOrInterface.getImplementedInterfaceNames();
			int numberOfImplementedInterface = vecImplementedInterfaceNames.size();
			for (int i = 0 ; i < numberOfImplementedInterface ; i++ ){
				if ( i == (numberOfImplementedInterface - 1))
				strImplementedInterfaceNames = strImplementedInterfaceNames + vecImplementedInterfaceNames.get(i);
				 else{
				strImplementedInterfaceNames = strImplementedInterfaceNames + vecImplementedInterfaceNames.get(i);
				strImplementedInterfaceNames = strImplementedInterfaceNames + ",";
				}
			}
			if (!strImplementedInterfaceNames.equals("")){
				generalSource = generalSource + "implements";
				generalSource = generalSource + " ";
				generalSource = generalSource + strImplementedInterfaceNames;
				generalSource = generalSource + " ";
			}
			}
			generalSource = generalSource + "{" + "\n" ;

		return generalSource;

	}

	public String getNestedClass() {
		// The nested text is returned exactly as the model stores it, with no line break added, so
		// it depends on the newline that ends the method block before it.
		String strNestedClasses = cwClassOrInterface.getNestedClass();
		if( strNestedClasses.equals("")) return "";
		return strNestedClasses;
	}

	public String getNestedInterface() {
		String strNestedInterface = cwClassOrInterface.getNestedInterface();
		if( strNestedInterface.equals("")) return "";
		return strNestedInterface;
	}

	public String getConstructorSource() {
		// With no constructors the result is still a single "\n", which separates the fields from
		// the methods.
		String strConstructorSource = "";

			Vector vecConstructors = cwClassOrInterface.getConstructors();
			int numberOfConstructor = vecConstructors.size();

			for ( int i = 0 ; i < numberOfConstructor ; i++ ){
			// The cast expects every element to be a CWConstructor; any other element throws
			// ClassCastException.
			CWConstructor cwConstructor = (CWConstructor)vecConstructors.get(i);
			/**
			 * from here insert Constructor Comments
			 */

			strConstructorSource = strConstructorSource + line(cwConstructor.getComments());

			strConstructorSource = strConstructorSource + cwConstructor.getVisibility();
			strConstructorSource = strConstructorSource + " ";

			strConstructorSource = strConstructorSource + cwConstructor.getOperatorName();

			strConstructorSource = strConstructorSource + "(";

			Vector vecParameters = cwConstructor.getParameters();
			int numberOfParameter = vecParameters.size();
			// Each parameter is "final type name" with an empty final still spaced, so (int x,
			// final String s) gives " int x,final String s".
			for ( int j  = 0 ; j < numberOfParameter ; j++ ) {
				CWParameter cwParameter = (CWParameter)vecParameters.get(j);
				String param = "";
				String strFinal = cwParameter.getFinal();
				param = param + strFinal;
				param = param + " ";

				String strType = cwParameter.getType();
				param = param + strType;
				param = param + " ";

				String strParamName = cwParameter.getParameterName();
				param = param + strParamName;

				if ( j != numberOfParameter - 1 ) {
				param = param + ",";
				}

				strConstructorSource = strConstructorSource + param;
			}

			strConstructorSource = strConstructorSource + ")";
			strConstructorSource = strConstructorSource + " " ;

			Vector vecExceptions = cwConstructor.getExceptions();
			int numberOfException = vecExceptions.size();
			// "throws" is written only when there is at least one exception;
			// ["IOException","SQLException"] gives "throws IOException,SQLException".
			if (numberOfException != 0) {
				strConstructorSource = strConstructorSource + "throws ";
			}
			for ( int j = 0 ; j < numberOfException ; j++ ) {
				strConstructorSource = strConstructorSource + vecExceptions.get(j);
				if( j != numberOfException - 1 ) {
					strConstructorSource = strConstructorSource + ",";
				}
			}
			// No braces or semicolon are added here, so the body text from the model supplies
			// everything after the header.
			strConstructorSource = strConstructorSource + cwConstructor.getBody();

			// A newline separates consecutive constructors; the last one gets its newline from the
			// line after the loop.
			if ( i < (numberOfConstructor - 1) )
			strConstructorSource = strConstructorSource + "\n";
				}
			strConstructorSource = strConstructorSource + "\n";
		return strConstructorSource;
	}

	public String getFieldSource() {
		CWField cwField;
		Vector vecField;
		String fieldSource = "";

		vecField = cwClassOrInterface.getFields();
		// The condition is the same as index < size, so an empty field list yields just the
		// closing "\n".
		for (int index = 0; vecField.size() - 1 >= index; index++) {
			cwField = (CWField) vecField.get(index);
			fieldSource = fieldSource + line(cwField.getFrontComments());
			// All five modifiers are written with a space each, so private int count = 0 becomes
			// "private     int count =0;" followed by a newline.
			fieldSource = fieldSource + cwField.getVisibility() + " ";
			fieldSource = fieldSource + cwField.getStatic() + " ";

			fieldSource = fieldSource + cwField.getFinal() + " ";
			fieldSource = fieldSource + cwField.getTransient() + " ";
			fieldSource = fieldSource + cwField.getVolatile() + " ";
			fieldSource = fieldSource + cwField.getType() + " ";
			fieldSource = fieldSource + cwField.getName() + " ";
			// The initial value follows "=" directly with no space and is written exactly as the
			// model gives it.
			if (!cwField.getInitialValue().equals(""))
				fieldSource = fieldSource + "=" + cwField.getInitialValue()
						+ ";";
			else
				fieldSource = fieldSource + ";";
			// A non-empty right comment takes the place of the line break and ends the line itself.
			if (!cwField.getRightComments().equals(""))
				fieldSource = fieldSource + line(cwField.getRightComments());
			else
				fieldSource = fieldSource + "\n";
		}
		// A blank line follows the field block, even when there are no fields, before the
		// constructors begin.
		fieldSource = fieldSource + "\n";
		return fieldSource;
	}

	public String getMethodSource() {
		String strMethodSource = "";
		Vector vecMethods = cwClassOrInterface.getMethods();
		// Methods are built like constructors, but with seven modifiers and a return type between
		// the visibility and the name.
		int numberOfMethod = vecMethods.size();

			for ( int i = 0 ; i < numberOfMethod ; i++ ){
			CWMethod cwMethod = (CWMethod)vecMethods.get(i);

			strMethodSource = strMethodSource + line(cwMethod.getComments());

			strMethodSource = strMethodSource + cwMethod.getVisibility();
			strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getStatic();
			strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getAbstract();
			strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getFinal();
			strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getSynchronized();
			strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getStrictfp();
			strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getNative();
			strMethodSource = strMethodSource + " ";

				// The return type is always written with a following space; the model's text
				// decides what appears here.
				strMethodSource = strMethodSource + cwMethod.getReturnType();
				strMethodSource = strMethodSource + " ";

			strMethodSource = strMethodSource + cwMethod.getOperatorName();

			strMethodSource = strMethodSource + "(";

			Vector vecParameters = cwMethod.getParameters();
			int numberOfParameter = vecParameters.size();
			for ( int j  = 0 ; j < numberOfParameter ; j++ ) {
				CWParameter cwParameter = (CWParameter)vecParameters.get(j);
				String param = "";
				String strPFinal = cwParameter.getFinal();
				param = param + strPFinal;
				param = param + " ";

				String strType = cwParameter.getType();
				param = param + strType;
				param = param + " ";

				String strParamName = cwParameter.getParameterName();
				param = param + strParamName;

				if ( j != numberOfParameter - 1 ) {
				param = param + ",";
				}

				strMethodSource = strMethodSource + param;
			}

			strMethodSource = strMethodSource + ")";
			strMethodSource = strMethodSource + " " ;

			Vector vecExceptions = cwMethod.getExceptions();
			int numberOfException = vecExceptions.size();
			if (numberOfException != 0) {
				strMethodSource = strMethodSource + "throws ";
			}
			for ( int j = 0 ; j < numberOfException ; j++ ) {
				strMethodSource = strMethodSource + vecExceptions.get(j);
				if( j != numberOfException - 1 ) {
					strMethodSource = strMethodSource + ",";
				}
			}
			// interface, abstract and native methods get no body
			if(!cwClassOrInterface.getType().equals("interface")
				&&!cwMethod.getAbstract().equals("abstract")
				&&!cwMethod.getNative().equals("native")
				) {
				strMethodSource = strMethodSource + cwMethod.getBody();
				}
			else {
				System.out.println(cwMethod.getNative());
				// A method without a body ends its header with ";", for example "abstract void
				// run() ;" once the empty modifier slots are filled in.
				strMethodSource = strMethodSource + ";";
				}
			// A newline follows each method, as it ends the constructor block, so that the nested
			// text after the last one starts on a line of its own.
			strMethodSource = strMethodSource + "\n";
		}
		// Every method, the last one included, ends with "\n".
		return strMethodSource;
	}
}
