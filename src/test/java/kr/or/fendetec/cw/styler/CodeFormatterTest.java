/*
 * Checks CodeFormatter's output against exact expected text, for a class model written by Writer,
 * for raw source given to CodeFormatter.format, and for one direct JSBeautifier run. The
 * formatter's settings are static and shared by every test, so tests change them freely and the
 * @After method puts them back afterwards. Long-line breaking is also checked for keeping content,
 * by comparing token images before and after formatting.
 */
package kr.or.fendetec.cw.styler;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.After;
import org.junit.Test;

import kr.or.fendetec.cw.io.Writer;
import kr.or.fendetec.cw.member.CWClassOrInterface;
import kr.or.fendetec.cw.member.CWField;
import kr.or.fendetec.cw.member.CWMethod;
import kr.or.fendetec.cw.parser.JavaLexer;
import kr.or.fendetec.cw.parser.Token;

public class CodeFormatterTest {

    /**
     * The field line is there to be broken at a small line length; the string literal and block
     * comment hold extra spaces and braces that formatting must leave as they are.
     */
    static final String CODE = "class A {\n  int a = bbbb + cccc + dddd + eeee;\n"
            + "  void f() { g(aaaa,bbbb,cccc,dddd); String s = \"a   {  }  x\"; /*  x   {  */ }\n}";

    /**
     * Runs after every test because the settings are static; without it, one test's 4-space or
     * bracket-break settings would change the expected text of later tests.
     */
    @After
    public void defaults() {
        CodeFormatter.setPREFERRED_LINE_LENGTH(1000);
        CodeFormatter.setLINE_LENGTH_DEVIATION(2);
        CodeFormatter.setSPACE_INDENTATION(2);
        CodeFormatter.setBRACKET_BREAK(false);
        CodeFormatter.setBRACKET_INDENT(false);
    }

    /**
     * The method body is all on one line, so every line break and indent in the output comes from
     * formatting.
     */
    public static CWClassOrInterface dot() {
        CWClassOrInterface coi = new CWClassOrInterface();
        coi.setType("class");
        coi.setVisibility("public");
        coi.setClassNameOrInterfaceName("Dot");
        CWField x = new CWField();
        x.setVisibility("private");
        x.setType("int");
        x.setName("x");
        x.setInitialValue("0");
        coi.addField(x);
        CWMethod getX = new CWMethod();
        getX.setVisibility("public");
        getX.setReturnType("int");
        getX.setOperatorName("getX");
        getX.setBody("{ if (x > 0) { return x; } else { return 0; } }");
        coi.addMethod(getX);
        return coi;
    }

    @Test
    public void theWrittenClassComesOutFormatted() {
        // The one-line body is split at each brace in 2-space steps; "=0" keeps no blank after
        // "=", and two blank lines separate field from method.
        assertEquals("public class Dot {\n  private int x =0;\n\n\n  public int getX() {\n"
                + "    if (x > 0) {\n      return x;\n    } else {\n      return 0;\n    }\n  }\n}\n",
                new Writer(dot(), null, null, null).getFullSource());
    }

    @Test
    public void bracketBreakBracketIndentAndIndentationShow() {
        CodeFormatter.setBRACKET_BREAK(true);
        CodeFormatter.setBRACKET_INDENT(true);
        CodeFormatter.setSPACE_INDENTATION(4);
        // With both flags, each "{" stands alone at the indent of the body it opens, while "}
        // else" stays on one line.
        assertEquals("public class Dot\n    {\n    private int x =0;\n\n\n    public int getX()\n        {\n"
                + "        if (x > 0)\n            {\n            return x;\n            } else\n            {\n"
                + "            return 0;\n            }\n        }\n    }\n",
                new Writer(dot(), null, null, null).getFullSource());
        // without bracket break a "{" that starts a line goes up to the line before
        CodeFormatter.setBRACKET_BREAK(false);
        CodeFormatter.setBRACKET_INDENT(false);
        // The array initializer's second line gets one more 4-space step than the field line.
        assertEquals("class A {\n    int[] a = {\n        1, 2 };\n}\n",
                CodeFormatter.format("class A\n{\nint[] a = {\n1, 2 };\n}"));
    }

    @Test
    public void longLinesBreakAtABlankOrAfterACommaAndLiteralsStay() {
        // A limit of 18 plus a deviation of 2 forces breaks: at the blank before "+ dddd" and
        // after "cccc,". Continuation lines keep the statement's own indent.
        CodeFormatter.setPREFERRED_LINE_LENGTH(18);
        CodeFormatter.setLINE_LENGTH_DEVIATION(2);
        String formatted = CodeFormatter.format(CODE);
        assertEquals("class A {\n  int a = bbbb + cccc\n  + dddd + eeee;\n  void f() {\n"
                + "    g(aaaa,bbbb,cccc,\n    dddd); String s =\n    \"a   {  }  x\";\n    /*  x   {  */\n  }\n}\n",
                formatted);
        // Equal token images show that only whitespace changed.
        assertEquals(images(CODE), images(formatted));
    }

    @Test
    public void aContinuationLineGetsAtMostTheInStatementAmount() throws Exception {
        JSBeautifier beautifier = new JSBeautifier();
        beautifier.setSpaceIndentation(4);
        beautifier.setMaxInStatementIndetation(2);
        StringWriter out = new StringWriter();
        beautifier.beautifyReader(new BufferedReader(new StringReader(
                "@Override\nint f() {\n\tint a = b +\n\tc;\n\t// x\n\treturn a;\n}\n")), new PrintWriter(out));
        // The tabs become a 4-space block indent, and the continuation line "c;" gets 4 plus at
        // most 2, so 6 spaces.
        assertEquals("@Override\nint f() {\n    int a = b +\n      c;\n    // x\n    return a;\n}\n", out.toString());
    }

    @Test
    public void nonAsciiCommentsAndStringsComeBackAsTheyWent() {
        String code = "class A {\n  // \ud55c\uad6d\uc5b4 \uc8fc\uc11d\n  String s = \"caf\u00e9\";\n}\n";
        assertEquals(code, CodeFormatter.format(code));
        // Formatting the output again must change nothing.
        assertEquals(code, CodeFormatter.format(CodeFormatter.format(code)));
    }

    @Test
    public void unbracedBodiesStandALevelDeeperThanTheirHeader() {
        String code = "class A {\nvoid f() {\nfor (;;)\nif (a)\nb();\nelse if (c &&\nd)\ndo\ne();\n"
                + "while (g);\nelse {\nh();\n}\nwhile (i)\nif (j) {\n} else\nk();\nl();\n}\n}";
        // Each unbraced body sits one step below its header, and nested headers add up. "d)" stays
        // at the "else if" column, and "while (i)" drops back once the for body ends.
        assertEquals("class A {\n  void f() {\n    for (;;)\n      if (a)\n        b();\n      else if (c &&\n"
                + "      d)\n        do\n          e();\n        while (g);\n      else {\n        h();\n      }\n"
                + "    while (i)\n      if (j) {\n      } else\n        k();\n    l();\n  }\n}\n",
                CodeFormatter.format(code));
        CodeFormatter.setBRACKET_BREAK(true);
        CodeFormatter.setSPACE_INDENTATION(4);
        // Bracket break without bracket indent puts each "{" alone at its header's column.
        assertEquals("class A\n{\n    void f()\n    {\n        for (;;)\n            if (a)\n                b();\n"
                + "            else if (c &&\n            d)\n                do\n                    e();\n"
                + "                while (g);\n            else\n            {\n                h();\n            }\n"
                + "        while (i)\n            if (j)\n            {\n            } else\n                k();\n"
                + "        l();\n    }\n}\n", CodeFormatter.format(code));
    }

    /**
     * Each token's preceding special tokens come first, then the token, all ending in "|", so two
     * sources give equal strings exactly when their token streams match.
     */
    static String images(String code) {
        String images = "";
        for (Token t = new JavaLexer(code).tokenize(); t != null; t = t.next) {
            for (Token s = JavaLexer.firstSpecial(t); s != null; s = s.next)
                images += s.image + "|";
            images += t.image + "|";
        }
        return images;
    }
}
