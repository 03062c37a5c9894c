package kr.or.fendetec.cw.styler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

/**
 * All settings are static and shared. A setter call changes every later format call in the
 * process.
 */
public class CodeFormatter {
  	
  	//한줄의 길이
  	private static int PREFERRED_LINE_LENGTH = 1000;
	//폭
	private static int LINE_LENGTH_DEVIATION = 2;
	//인덴트의 길이
	private static int SPACE_INDENTATION = 2;
 	
 	//BRACKET_BREAK :
 	//"{" 머리에서 개행한다.
 	private static boolean BRACKET_BREAK = false;
 	private static boolean BRACKET_INDENT = false;
 	/**
 	 * ISO-8859-1 maps each byte to exactly one char. Decoding with it and encoding back returns
 	 * the same bytes.
 	 */
 	private final static String FORMATTER_ENCODING = "ISO-8859-1";
 	/**
 	 * The formatter writes its text in UTF-8, which holds every character, and the bytes are read
 	 * back with it at the end.
 	 */
 	private final static String SOURCE_ENCODING = "UTF-8";

 	
 	private static int ENCODE = 2;
	
	public static String format(String code){
		
		String encoding = FORMATTER_ENCODING;
		
		try{
                        JSFormatter formatter = new JSFormatter();

						//set options
                        formatter.setPreferredLineLength(PREFERRED_LINE_LENGTH);
                        formatter.setLineLengthDeviation(LINE_LENGTH_DEVIATION);
                        formatter.setBracketBreak(getBRACKET_BREAK());
                        formatter.setBracketIndent(getBRACKET_INDENT());
                        
                        // code.length() is only the initial capacity, and the stream grows past
                        // it.
                        ByteArrayOutputStream out = new ByteArrayOutputStream(code.length());
                        // The formatter's text is encoded in SOURCE_ENCODING. Those bytes are
                        // decoded as ISO-8859-1 below and then reread with SOURCE_ENCODING in
                        // convertIntoSourceEncoding, so comments and strings come back as they
                        // went in, whatever the platform's default charset.
                        formatter.format(new BufferedReader(new StringReader(code)),
                                new PrintWriter(new OutputStreamWriter(out, SOURCE_ENCODING), true));
                        
                        code = getString(out, encoding);
                        

                        // The new stream starts at the length of the formatter output.
                        out = new ByteArrayOutputStream(code.length());
                        JSBeautifier beautifier = new JSBeautifier();

						//set options
						beautifier.setSpaceIndentation(SPACE_INDENTATION);
						beautifier.setMaxInStatementIndetation(0);

                        // The beautifier indents the formatter's text. Its writer encodes with
                        // ISO-8859-1, so the first stage's bytes come through unchanged, and its
                        // text is the one returned.
                        beautifier.beautifyReader(new BufferedReader(new StringReader(code)),
                                new PrintWriter(new OutputStreamWriter(out, encoding), true));

                        code = getString(out, encoding);

                        //리턴값
                        return convertIntoSourceEncoding(code);

		}catch(Exception e){
			// By this point code may already hold the first stage's output from the reassignment
			// above, not the caller's input.
			return code;
		}

}

private static String convertIntoSourceEncoding(String str) throws UnsupportedEncodingException
	{
	  			// Recovers the raw bytes that the ISO-8859-1 decode kept one per char, then reads
	  			// them with the charset that wrote them.
	  			return new String(str.getBytes("ISO-8859-1"), SOURCE_ENCODING);
	}					

	/**
	 *	encode translater about  ByteArrayOutputStream
	 */						
	protected static String getString(ByteArrayOutputStream out, String encoding) throws UnsupportedEncodingException{

	    // A null encoding falls back to the platform default charset.
	    if(encoding == null) {
	        return out.toString();
	    }

	    return out.toString(encoding);

	}

	//-----getter, setter---------------------------------------------------------------	
	
	public static boolean getBRACKET_BREAK(){
		return BRACKET_BREAK;
	}
	
	public static boolean getBRACKET_INDENT(){
		return BRACKET_INDENT;
	}
	
	public static int getPREFERRED_LINE_LENGTH(){
		
		return PREFERRED_LINE_LENGTH;
	}
	
	public static void setPREFERRED_LINE_LENGTH(int i){
		
		PREFERRED_LINE_LENGTH = i;
	}
	
	public static int getLINE_LENGTH_DEVIATION(){
		
		return LINE_LENGTH_DEVIATION;
	}	
	
	public static int getSPACE_INDENTATION(){
		
		return SPACE_INDENTATION;
	}
	
	public static void setBRACKET_BREAK(boolean b){
		
		BRACKET_BREAK = b;
	}

	public static void setBRACKET_INDENT(boolean b){
		
		BRACKET_INDENT = b;
	}
	
	public static void setLINE_LENGTH_DEVIATION(int i){

		LINE_LENGTH_DEVIATION = i;
	}	

	public static void setSPACE_INDENTATION(int i){

		SPACE_INDENTATION = i;
	}
	

	public static int getENCODE(){
	
		return ENCODE;
	}
	
	public static void setENCODE(int encode){
	
		ENCODE = encode;
	}		

}
