/*
 * Models one constructor for the wizard. JavaParser fills it while reading a class and keeps the
 * body and comments as raw source text; plain getters and setters expose each part. Parameters and
 * exceptions are Vectors filled in place through their getters, and exceptions have no setter, so
 * that list is changed only through the Vector returned.
 */
package kr.or.fendetec.cw.member;

import java.util.Vector;

/**
 * Holds one constructor of a class. The visibility stays "" when no keyword is given.
 */
public class CWConstructor implements Cloneable{

	private String strVisibility = ""; //Visibility (private or public or protected)

	private String strOperatorName = ""; //Name (the class name)

	/**
	 * JavaParser adds to this list through getParameters, so it must be the same Vector that the
	 * getter returns.
	 */
	private Vector vecParameters = new Vector(); //CWParameter objects

	private Vector vecExceptions = new Vector(); //exception names of the throws list

	private String strBody = ""; //from "{" to its matching "}"

	private String strComments = ""; //comments before the constructor

	public String getVisibility(){

		return strVisibility;
	}

	public String getOperatorName(){

		return strOperatorName;
	}

	/**
	 * The Vector getters return the field itself, as in CWClassOrInterface.
	 */
	public Vector getParameters(){

		return vecParameters;
	}

	public Vector getExceptions(){

		return vecExceptions;
	}

	public String getBody(){

		return strBody;
	}

	public String getComments(){

		return strComments;
	}

	public void setVisibility(String strVisibility){

		this.strVisibility = strVisibility;
	}

	public void setOperatorName(String strOperatorName){

		this.strOperatorName = strOperatorName;
	}

	public void setParameters(Vector vecParameters){

		// Only the reference is replaced, so a Vector taken earlier from getParameters no longer
		// belongs to this object.
		this.vecParameters = vecParameters;
	}

	public void setBody(String strBody){

		this.strBody = strBody;
	}

	public void setComments(String strComments){

		this.strComments = strComments;
	}

	//Cloning에 대한 CloneNotSupportedException을 감싸주는 method
	public Object clone() {
 		try {
  			// Object.clone copies the fields one by one, so the copy shares the parameter and
  			// exception Vectors with the original; a change to a list made through either object
  			// shows in both.
  			return super.clone();
 		}
		catch (CloneNotSupportedException CNSE) {
  			System.out.println(CNSE.getMessage());
  			// The class implements Cloneable, so super.clone never throws here and this branch is
  			// not reached.
  			return null;
 		}
	}
}
