/*
 * A mutable record of one parsed class or interface: its kind, modifiers, name, package, imports,
 * super types, comments, file path, and Vectors of fields, methods and constructors. Modifier
 * values are kept as plain strings, with "" meaning unset, so callers test them by string content
 * rather than by flags. Setters and Vector getters hand over the list itself, not a copy, so the
 * holder and its callers share and can change the same lists. ReInit returns every member to its
 * starting value so one object can be reused, and clone gives a shallow copy.
 */
package kr.or.fendetec.cw.member;

import java.util.Vector;

/**
 * Nothing here checks that the type string, the super type lists or the modifiers agree with one
 * another; callers keep them consistent.
 */
public class CWClassOrInterface implements Cloneable{

	private	String 		strType = ""; 			// Type(Class | Intercace) 

	private	Vector		vecFields = new Vector(); 	//Field

	private	Vector		vecMethods = new Vector();  // Method

	private	Vector		vecConstructors = new Vector(); 	//Constructor

	private	String 		strClassNameOrInterfaceName	= ""; //ClassName or InterfaceName

	private	String		strSuperClassName = ""; //super class name

	/**
	 * No check stops this list and the implemented-interface list from both being filled.
	 */
	private Vector 		vecSuperInterfaceNames = new Vector(); //SuperInterface Name들(interface상속시에만)

	private Vector 		vecImplementedInterfaceNames = new Vector(); //ImplementedInterface Name(class 상속시에)

	private String		strFinal = "";		//final
  
	private	String 		strAbstract	= ""; //virtual에 해당

  private	String 		strVisibility= "";//visibility

	private	String 		strStrictfp = "";//strictfp (JAVA용)

	private	String 		strPackage = "";  //package

	private String 		strComments = ""; //class 위에 적은 comments

	private	Vector 		vecImports = new Vector(); //import

	private String strNestedClass = "";//nested(inner) class안에 있는 class
	private String strNestedInterface = "";//nested(inner) class안에 있는 interface

	private String classFilePath = "";

  /**
   * Each Vector is swapped for a new one instead of being cleared, so a Vector obtained earlier
   * from a getter, or handed in through a setter, keeps its contents after the reset.
   */
  public void ReInit() {

  		strType 				= ""; 			
		vecFields 				= new Vector(); 	
		vecMethods 				= new Vector();
		vecConstructors			= new Vector(); 	
		strClassNameOrInterfaceName	= "";
		strSuperClassName 		= "";
		vecSuperInterfaceNames 		= new Vector();
		vecImplementedInterfaceNames	= new Vector();
		strFinal				= "";
		strAbstract				= "";
		strVisibility 			= "";
		strStrictfp				= "";
		strPackage				= "";
		vecImports				= new Vector();
		strComments				= "";
		strNestedClass			= "";
		strNestedInterface		= "";
		classFilePath			= "";
  	
  }
  	public String getFilePath(){

  		return classFilePath;
  	}

	public String getType(){
		
		return strType;
	}

	public String getAbstract(){
		
		return strAbstract;
	}
	
	public String getClassNameOrInterfaceName() {
		return strClassNameOrInterfaceName;
	}

	public String getComments(){
		return strComments;
	}

	/**
	 * Returns the live Vector, so a caller that adds to or removes from it changes this object
	 * too.
	 */
	public Vector getConstructors(){
		return vecConstructors;
	}

	public Vector getFields(){

		return vecFields;
	}

	public String getFinal(){

		return strFinal;
	}

	public Vector getMethods(){

		return vecMethods;
	}

	public String getStrictfp(){

		return strStrictfp;
	}

	public String getSuperClassName(){

		return strSuperClassName;
	}

	public Vector getSuperInterfaceNames(){

		return vecSuperInterfaceNames;
	}


	public String getVisibility(){

		return strVisibility;
	}

	public Vector getImplementedInterfaceNames(){

		return vecImplementedInterfaceNames;
	}

	public Vector getImports(){

		return vecImports;
	}

	public String getPackage(){

		return strPackage;
	}

	public String getNestedClass() {
		return strNestedClass;
	}

	public String getNestedInterface() {
		return strNestedInterface;
	}


	public void setType(String strType){
		
		this.strType = strType;
	}

	public void setAbstract(String strAbstract){

 		this.strAbstract = strAbstract;
	}

	public void setClassNameOrInterfaceName(String strClassNameOrInterfaceName) {
 		this.strClassNameOrInterfaceName = strClassNameOrInterfaceName;
	}

	public void setComments(String strComment){

		this.strComments = strComment;
	}

	/**
	 * The caller's Vector is stored as given, so later addConstructor calls append to that same
	 * caller-owned list; passing null makes addConstructor throw a NullPointerException.
	 */
	public void setConstructors(Vector vecConstructors) {
 		this.vecConstructors = vecConstructors;
	}

	public void setFields(Vector vecFields) {
 		this.vecFields = vecFields;
	}

	public void setFinal(String strFinal){

 		this.strFinal = strFinal;
	}

	public void setMethods(Vector vecMethods) {
 		this.vecMethods = vecMethods;
	}

	public void setStrictfp(String strStrictfp){

 		this.strStrictfp = strStrictfp;
	}

	public void setSuperClassName(String strSuperClassName){

 		this.strSuperClassName = strSuperClassName;
	}

	public void setSuperInterfaceNames(Vector vecSuperInterfaceNames) {
 		this.vecSuperInterfaceNames = vecSuperInterfaceNames;
	}

	public void setVisibility(String strVisibility){

		this.strVisibility = strVisibility;
	}

	public void setImplementedInterfaceNames(Vector vecImplementedInterfaceNames) {
		this.vecImplementedInterfaceNames = vecImplementedInterfaceNames;
	}

	public void setImports(Vector vecImports) {
		this.vecImports = vecImports;
	}

	public void setPackage(String strPackage){
		this.strPackage = strPackage;
	}

	public void setNestedClass(String nestedClass) {
		this.strNestedClass = nestedClass;
	}

	public void setNestedInterface(String nestedInterface) {
		this.strNestedInterface = nestedInterface;
	}
	
	/**
	 * Vector.add always returns true, so the result never signals a failed or duplicate add; the
	 * same method may be added twice.
	 */
	public boolean addMethod(CWMethod cwMethod) {

		return vecMethods.add(cwMethod);
	}

	public boolean addField(CWField cwField) {

		return vecFields.add(cwField);
	}

	public boolean addConstructor(CWConstructor cwConstructor) {

		return vecConstructors.add(cwConstructor);
	}

	/**
	 * Appends to whichever Vector the last setImplementedInterfaceNames call installed.
	 */
	public boolean addImplementedInterfaceNames(String strimplementedInterfaceName){

		return vecImplementedInterfaceNames.add(strimplementedInterfaceName);
	}

	public void setFilePath(String path){

		classFilePath = path;
	}
	//Cloning에 대한 CloneNotSupportedException을 감싸주는 method
	public Object clone() {
 		try {
  			// Object.clone copies only references, so the copy and the original share every
  			// Vector; addMethod on one shows up in the other until a setter or ReInit gives one of
  			// them new lists.
  			return super.clone();
 		}
		catch (CloneNotSupportedException CNSE) {
  			// On failure the message is printed and null is returned, so a caller that casts the
  			// result and uses it would get a NullPointerException.
  			System.out.println(CNSE.getMessage());
  			return null;
 		}
	}
}
