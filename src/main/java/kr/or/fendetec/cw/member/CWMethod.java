/*
 * Models one method. Each modifier is a string that is either empty or the keyword itself, the
 * return type, name, parameters and throws list are kept as parsed, and the body and leading
 * comments are raw source text. JavaParser builds these objects and adds them to
 * CWClassOrInterface, filling the parameter and exception Vectors in place through their getters.
 */
package kr.or.fendetec.cw.member;

import java.util.Vector;

/**
 * Holds one method of a class or interface. Modifier strings stay "" when that keyword is absent.
 */
public class CWMethod implements Cloneable{

	/**
	 * Each modifier string holds its keyword exactly as it stood in the source, so it can be
	 * written out as it is.
	 */
	private String strVisibility = ""; //Visibility (private or public or protected)

	private String strStatic = ""; //static method

	private String strAbstract = ""; //abstract method

	private String strFinal = ""; //final method

	private String strSynchronized = ""; //synchronized method

	private String strStrictfp = ""; //strictfp method

	private String strNative = ""; //native method

	/**
	 * JavaParser puts a method's type parameters and any brackets after its parameter list in
	 * here, as "<T> T[]".
	 */
	private String strReturnType = ""; //Return type

	private String strOperatorName = ""; //Name

	private Vector vecParameters = new Vector(); //CWParameter objects

	/**
	 * Has no setter, so it is only changed through the Vector that getExceptions returns.
	 */
	private Vector vecExceptions = new Vector(); //exception names of the throws list

	private String strBody = ""; //from "{" to its matching "}", "" when there is no body

	private String strComments = ""; //comments before the method

	public String getVisibility(){

		return strVisibility;
	}

	public String getStatic(){

		return strStatic;
	}

	public String getAbstract(){

		return strAbstract;
	}

	public String getFinal(){

		return strFinal;
	}

	public String getSynchronized(){

		return strSynchronized;
	}

	public String getStrictfp(){

		return strStrictfp;
	}

	public String getNative(){

		return strNative;
	}

	public String getReturnType(){

		return strReturnType;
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

	public void setStatic(String strStatic){

		this.strStatic = strStatic;
	}

	public void setAbstract(String strAbstract){

		this.strAbstract = strAbstract;
	}

	public void setFinal(String strFinal){

		this.strFinal = strFinal;
	}

	public void setSynchronized(String strSynchronized){

		this.strSynchronized = strSynchronized;
	}

	public void setStrictfp(String strStrictfp){

		this.strStrictfp = strStrictfp;
	}

	public void setNative(String strNative){

		this.strNative = strNative;
	}

	public void setReturnType(String strReturnType){

		this.strReturnType = strReturnType;
	}

	public void setOperatorName(String strOperatorName){

		this.strOperatorName = strOperatorName;
	}

	/**
	 * Only the reference is replaced, so a Vector taken earlier from getParameters is no longer
	 * this method's list.
	 */
	public void setParameters(Vector vecParameters){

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
  			// The copy shares the parameter and exception Vectors with the original, since
  			// Object.clone copies field by field.
  			return super.clone();
 		}
		catch (CloneNotSupportedException CNSE) {
  			System.out.println(CNSE.getMessage());
  			return null;
 		}
	}
}
