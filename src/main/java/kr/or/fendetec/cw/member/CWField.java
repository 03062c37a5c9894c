package kr.or.fendetec.cw.member;

/**
 * Holds one variable declared in a class. Modifier strings stay "" when that keyword is absent.
 */
public class CWField implements Cloneable{
	//class 안에 있는 variable 정보를 담는 Object

	private String strFinal = ""; //final variable

	private String strStatic = ""; //static variable

	private String strVisibility = ""; //Visibility (private or public or protected)

	private String strTransient = "";	//transient variable

	private String strVolatile = ""; //volatile variable

	private String strType = ""; //Type

	private String strFrontComments = ""; //Variable 앞에 있는 comment

	private String strRightComments = ""; //Variable 옆에 있는 comment

	private String strName = ""; //Name

	private String strInitialValue = ""; //InitialValue

	public String getFinal(){

		return strFinal;
	}

	public String getStatic(){

		return strStatic;
	}

	public String getVisibility(){

		return strVisibility;
	}

	public String getTransient(){

		return strTransient;
	}
	
	public String getVolatile(){

		return strVolatile;
	}

	public String getType() {
		return strType;
	}

	public String getName(){

		return strName;
	}

	public String getInitialValue(){

		return strInitialValue;
	}

	public String getFrontComments(){

		return strFrontComments;
	}

	public String getRightComments(){

		return strRightComments;
	}

	/**
	 * Splits at the first '=' only and keeps the whitespace around it. "i = 10" gives name "i "
	 * and value " 10". "b = x == y" gives name "b " and value " x == y". With no '=', the whole
	 * text becomes the name.
	 */
	public void setNameAndInit(String nameAndInit) {

		int firstEquIndex = 0;

		// Both parts are cleared first so a value from an earlier call never survives. A null
		// argument then throws at indexOf with both already cleared.
		strName = "";
		strInitialValue = "";

		firstEquIndex = nameAndInit.indexOf('=');
		
		if(firstEquIndex != -1){	
	
			//변수 선언 및 초기화를 한줄에 한 경우(예:int i = 10;)
			strName = nameAndInit.substring(0, firstEquIndex);

			strInitialValue = nameAndInit.substring(firstEquIndex + 1, nameAndInit.length());

		}else{
						
			//변수 선언 및 초기화를 구별하여 다른 줄에 한 경우(예: int i; i = 10;)
			strName = nameAndInit;

		}

	}

	public void setName(String strName){

 		this.strName = strName;
	}

	public void setInitialValue(String strInitialValue){

 		this.strInitialValue = strInitialValue;
	}

	public void setFinal(String strFinal){

		this.strFinal = strFinal;
	}

	public void setStatic(String strStatic){

		this.strStatic = strStatic;
	}

	public void setVisibility(String strVisibility){

 		this.strVisibility = strVisibility;
	}

	public void setTransient(String strTransient){

 		this.strTransient = strTransient;
	}

	public void setVolatile(String strVolatile){

		this.strVolatile = strVolatile;
	}

	public void setType(String strType){

 		this.strType = strType;
	}

	public void setFrontComments(String strComments){
	
 		this.strFrontComments = strComments;
	}

	public void setRightComments(String strComments){

 		this.strRightComments = strComments;
	}

	//Cloning에 대한 CloneNotSupportedException을 감싸주는 method
	public Object clone() {
 		try {
  			return super.clone();
 		}
		catch (CloneNotSupportedException CNSE) {
  			System.out.println(CNSE.getMessage());
  			return null;
 		}
	}
}
