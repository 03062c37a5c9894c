/*
 * Models one parameter as three strings: the final keyword or "", the type and the name.
 */
package kr.or.fendetec.cw.member;

/**
 * Holds one parameter of a method or constructor. The final string stays "" when the keyword is
 * absent.
 */
public class CWParameter implements Cloneable{

	private String strFinal = ""; //final parameter

	private String strType = ""; //Type

	private String strParameterName = ""; //Name

	public String getFinal(){

		return strFinal;
	}

	public String getType(){

		return strType;
	}

	public String getParameterName(){

		return strParameterName;
	}

	public void setFinal(String strFinal){

		this.strFinal = strFinal;
	}

	public void setType(String strType){

		this.strType = strType;
	}

	public void setParameterName(String strParameterName){

		this.strParameterName = strParameterName;
	}

	//Cloning에 대한 CloneNotSupportedException을 감싸주는 method
	public Object clone() {
 		try {
  			// Every field is a String, which cannot change, so the field-by-field copy shares
  			// nothing that can be changed.
  			return super.clone();
 		}
		catch (CloneNotSupportedException CNSE) {
  			System.out.println(CNSE.getMessage());
  			return null;
 		}
	}
}
