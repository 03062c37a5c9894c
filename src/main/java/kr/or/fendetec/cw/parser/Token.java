package kr.or.fendetec.cw.parser;

/**
 * Describes the input token stream.
 */

public class Token {

  /**
   * An integer that describes the kind of this token.  This numbering
   * system is determined by JavaCCParser, and a table of these numbers is
   * stored in the file ...Constants.java.
   */
  public int kind;

  //--------------------------------------------------------------------------
  // These four lines represent the location of the token in the input file.
  //--------------------------------------------------------------------------

  /**
   * beginLine is the line number of the first character of this Token.
   */
  public int beginLine;

  /**
   * beginColumn is the column number of the first character of this Token.
   */
  public int beginColumn;

  /**
   * endLine is the line number of the last character of this Token.
   */
  public int endLine;

  /**
   * endColumn is the column number of the last character of this Token.
   */
  public int endColumn;

  /**
   * The string image of the token.
   */
  public String image;

  /**
   * A reference to the next regular (non-special) token from the input
   * stream.  If this is the last token from the input stream, or if the
   * token manager has not read tokens beyond this one, this field is
   * set to null.  This is true only if this token is also a regular
   * token.  Otherwise, see below for a description of the contents of
   * this field.
   */
  public Token next;

  /**
   * This field is used to access special tokens that occur prior to this
   * token, but after the immediately preceding regular (non-special) token.
   * If there are no such special tokens, this field is set to null.
   * When there are more than one such special token, this field refers
   * to the last of these special tokens, which in turn refers to the next
   * previous special token through its specialToken field, and so on
   * until the first special token (whose specialToken field is null).
   * The next fields of special tokens refer to other special tokens that
   * immediately follow it (without an intervening regular token).  If there
   * is no such token, this field is null.
   */
  public Token specialToken;
  
  /**
   * Starts as an empty string, not null, unlike specialToken.
   */
  public String comment = "";

  /**
   * Returns the image.
   */
  public String toString()
  {
     // Returns null if image was never set.
     return image;
  }
  
  public int getBeginLine(){
  	
  	return beginLine;
  }
  	
  public int getBeginColumn(){
  	
  	return beginColumn;
  }
  
  public int getEndColumn(){
  	
  	return endColumn;
  }
  
  public int getEndLine(){
  	
  	return endLine;
  }
  	
  public Token getSpecialToken(){
  	
  	return specialToken;
  }
  
  /**
   * Null at the end of input or when no later token has been read yet.
   */
  public Token getNextt(){
  	
  	return next;
  }

  /**
   * Returns a new Token object, by default. However, if you want, you
   * can create and return subclass objects based on the value of ofKind.
   * Simply add the cases to the switch for all those special cases.
   * For example, if you have a subclass of Token called IDToken that
   * you want to create if ofKind is ID, simlpy add something like :
   *
   *    case MyParserConstants.ID : return new IDToken();
   *
   * to the following switch statement. Then you can cast matchedToken
   * variable to the appropriate type and use it in your lexical actions.
   */
  public static final Token newToken(int ofKind)
  {
   // The switch has only a default case, so ofKind is ignored and a plain Token is always
   // returned.
   switch(ofKind)
   {
     default : return new Token();
   }
  }
  
  /**
   * This is not Comparable's compareTo. It returns true when the image and all four positions
   * match, and kind is not compared. A null argument or a null image on this token throws
   * NullPointerException. A null image on the argument gives false.
   */
  public boolean compareTo(Token token){
  			
  		boolean b = false;
  		
		if(this.image.equals(token.image) 	&&
	  	   this.beginColumn == token.beginColumn	&&
	  	   this.endColumn == token.endColumn		&& 
	  	   this.beginLine == token.beginLine		&& 
	  	   this.endLine == token.endLine)

	  	{
	  		b = true;	 //일치	
	  		
	  	}
	  	

	  	return b;
  }
  
}
