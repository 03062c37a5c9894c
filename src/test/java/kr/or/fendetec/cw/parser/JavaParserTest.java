/*
 * Checks how JavaParser turns a source into a CWClassOrInterface: one field per declarator,
 * modifiers, comments attached to the class or to a member, bodies that run to their matching
 * brace, text kept for members with no slot, and refusals. Two tests run Writer on the parsed
 * model and parse the output again, so parser and writer must agree on layout. The helpers cast
 * elements of the model's member lists.
 */
package kr.or.fendetec.cw.parser;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.Vector;

import org.junit.Test;

import kr.or.fendetec.cw.io.Writer;
import kr.or.fendetec.cw.member.CWClassOrInterface;
import kr.or.fendetec.cw.member.CWConstructor;
import kr.or.fendetec.cw.member.CWField;
import kr.or.fendetec.cw.member.CWMethod;
import kr.or.fendetec.cw.member.CWParameter;

public class JavaParserTest {

    static CWClassOrInterface parse(String source) throws ParseException {
        return new JavaParser(source).parse();
    }

    static CWField field(CWClassOrInterface coi, int index) {
        return (CWField) coi.getFields().get(index);
    }

    static CWMethod method(CWClassOrInterface coi, int index) {
        return (CWMethod) coi.getMethods().get(index);
    }

    @Test
    public void eachDeclaratorIsAFieldWithItsModifiersTypeAndValue() throws Exception {
        CWClassOrInterface coi = parse("class A {\n @Deprecated private static final int a = 1, b[];\n"
                + " protected transient volatile java.util.Map<String, Integer> m ="
                + " new java.util.HashMap<String, Integer>(), n;\n int[] c = {1, 2}; }");
        // a and b share one declaration and m and n another, so three declarations give five
        // fields.
        assertEquals(5, coi.getFields().size());
        CWField a = field(coi, 0);
        assertEquals("private static final int a 1", a.getVisibility() + " " + a.getStatic() + " "
                + a.getFinal() + " " + a.getType() + " " + a.getName() + " " + a.getInitialValue());
        // The brackets after b move into its type.
        assertEquals("int[]", field(coi, 1).getType());
        // The annotation is reported as b's front comments.
        assertEquals("@Deprecated\n", field(coi, 1).getFrontComments());
        // A field with no initializer has an empty initial value.
        assertEquals("", field(coi, 1).getInitialValue());
        CWField m = field(coi, 2);
        assertEquals("protected transient volatile", m.getVisibility() + " " + m.getTransient() + " " + m.getVolatile());
        assertEquals("java.util.Map<String, Integer>", m.getType());
        assertEquals("new java.util.HashMap<String, Integer>()", m.getInitialValue());
        assertEquals("n", field(coi, 3).getName());
        // An array initializer is kept with its braces.
        assertEquals("{1, 2}", field(coi, 4).getInitialValue());
    }

    @Test
    public void commentsGoToTheClassTheMemberBeforeAndTheFieldBeside() throws Exception {
        CWClassOrInterface coi = parse("/* header */\npackage p.q;\nimport java.util.Vector;\n"
                + "import java.io.*;\n/** A. */\npublic final class A extends B implements C, D {\n"
                + "  // front\n  int a; // right\n  /** doc */ int b;\n  /* m */\n  void f() {}\n  // last\n}\n");
        // The comment before package and the doc comment before the class are joined into the
        // class comments.
        assertEquals("/* header */\n/** A. */\n", coi.getComments());
        assertEquals("p.q", coi.getPackage());
        assertEquals("[java.util.Vector, java.io.*]", coi.getImports().toString());
        assertEquals("public final class A B [C, D]", coi.getVisibility() + " " + coi.getFinal() + " "
                + coi.getType() + " " + coi.getClassNameOrInterfaceName() + " " + coi.getSuperClassName()
                + " " + coi.getImplementedInterfaceNames());
        assertEquals("// front\n", field(coi, 0).getFrontComments());
        assertEquals("// right\n", field(coi, 0).getRightComments());
        // A comment placed before a field on the same line stays a front comment, together with
        // the space that follows it.
        assertEquals("/** doc */ ", field(coi, 1).getFrontComments());
        assertEquals("", field(coi, 1).getRightComments());
        assertEquals("/* m */\n", method(coi, 0).getComments());
        // A comment just before the closing brace has no member to attach to, so it is kept in the
        // nested-class text.
        assertEquals("// last\n", coi.getNestedClass());
    }

    @Test
    public void bodiesRunToTheMatchingBraceWhateverLiteralsAndCommentsHold() throws Exception {
        CWClassOrInterface coi = parse("public abstract class A {\n"
                + "  public A(final String s, int... xs) throws java.io.IOException, Exception {\n"
                + "    String t = \"}\\\"{\"; char c = '{'; // }\n  }\n"
                + "  protected abstract <T> java.util.List<T>[] g(T t);\n"
                + "  static synchronized native strictfp void h();\n}");
        CWConstructor constructor = (CWConstructor) coi.getConstructors().get(0);
        // Braces inside the string, the char literal and the line comment are not counted, so the
        // body ends at the constructor's own closing brace.
        assertEquals("{\n    String t = \"}\\\"{\"; char c = '{'; // }\n  }", constructor.getBody());
        assertEquals("[java.io.IOException, Exception]", constructor.getExceptions().toString());
        CWParameter s = (CWParameter) constructor.getParameters().get(0);
        CWParameter xs = (CWParameter) constructor.getParameters().get(1);
        // A parameter without final gives an empty string, hence the double space. Varargs keep
        // ... in the type.
        assertEquals("final String s  int... xs", s.getFinal() + " " + s.getType() + " "
                + s.getParameterName() + " " + xs.getFinal() + " " + xs.getType() + " " + xs.getParameterName());
        CWMethod g = method(coi, 0);
        // An abstract method keeps its type parameter in the return type and has an empty body.
        assertEquals("protected abstract <T> java.util.List<T>[] g ", g.getVisibility() + " " + g.getAbstract()
                + " " + g.getReturnType() + " " + g.getOperatorName() + " " + g.getBody());
        CWMethod h = method(coi, 1);
        assertEquals("static synchronized native strictfp", h.getStatic() + " " + h.getSynchronized() + " "
                + h.getNative() + " " + h.getStrictfp());
    }

    @Test
    public void membersWithNoSlotAreKeptAsText() throws Exception {
        CWClassOrInterface coi = parse("public interface I extends J, K {\n  int A = 1;\n"
                + "  @Deprecated\n  void f(int x);\n  default void g() { }\n  class N { }\n"
                + "  interface M { }\n  enum E { X }\n}");
        assertEquals("interface", coi.getType());
        assertEquals("[J, K]", coi.getSuperInterfaceNames().toString());
        // Of the interface's members only f is read as a method; its annotation becomes its
        // comments, and it has no body.
        assertEquals(1, coi.getMethods().size());
        assertEquals("@Deprecated\n", method(coi, 0).getComments());
        assertEquals("", method(coi, 0).getBody());
        // The default method, the class and the enum are kept as text in the nested-class slot,
        // and the nested interface in its own slot.
        assertEquals("default void g() { }\nclass N { }\nenum E { X }\n", coi.getNestedClass());
        assertEquals("interface M { }\n", coi.getNestedInterface());

        coi = parse("class A { static { x = 1; } { y(); } <T> A(T t) { } }");
        // Initializer blocks and a generic constructor are kept as text, so no constructor is
        // read.
        assertEquals("static { x = 1; }\n{ y(); }\n<T> A(T t) { }\n", coi.getNestedClass());
        assertEquals(0, coi.getConstructors().size());
    }

    @Test
    public void writingAndReadingAgainGivesTheSameClass() throws Exception {
        String source = "/* h */\npackage p;\nimport java.util.*;\n"
                + "public abstract class A extends B implements C {\n"
                + "  private static int a = 1, b; // right\n  /** doc */\n  protected String s = \"x{\";\n"
                + "  public A(final int a) throws Exception { this.a = a; }\n"
                + "  abstract void f(int[] xs, String s);\n  public int g() { if (a > 0) { return a; } return 0; }\n"
                + "  class N { int n; }\n  interface M { }\n}\n";
        String written = new Writer(parse(source), null, null, null).getFullSource();
        CWClassOrInterface again = parse(written);
        // Writing the reparsed output gives the same text again, so the first write already
        // reaches a stable form.
        assertEquals(written, new Writer(again, null, null, null).getFullSource());
        assertEquals(3, again.getFields().size());
        // b is field 1 because a and b split into two fields, and the right comment stays on b.
        assertEquals("// right\n", field(again, 1).getRightComments());
        assertEquals("f", method(again, 0).getOperatorName());
        assertEquals("int[]", ((CWParameter) method(again, 0).getParameters().get(0)).getType());
        assertEquals(1, again.getConstructors().size());
    }

    @Test
    public void writtenCommentsAndKeptTextStandOnLinesOfTheirOwn() throws Exception {
        CWClassOrInterface coi = parse("class A {\n  int a;\n  int b;\n  A() { }\n  void f() { }\n"
                + "  /** A point. */\n  class P { }\n}");
        coi.setComments("// c");
        field(coi, 0).setFrontComments("// y");
        field(coi, 0).setRightComments("// x");
        ((CWConstructor) coi.getConstructors().get(0)).setComments("// k");
        method(coi, 0).setComments("// m");
        String written = new Writer(coi, null, null, null).getFullSource();
        // Comments set on the model are written on lines of their own above the member. The right
        // comment follows the semicolon, and a blank line separates the fields from the
        // constructor.
        assertEquals("// c\nclass A {\n  // y\n  int a ;// x\n  int b ;\n\n  // k\n  A() {\n  }\n"
                + "  // m\n  void f() {\n  }\n  /** A point. */\n  class P {\n  }\n}\n", written);
        assertEquals(written, new Writer(parse(written), null, null, null).getFullSource());
    }

    @Test
    public void whatCannotBeWrittenBackIsRefused() {
        // Each source is refused: an enum, a generic class, two top-level types, a missing closing
        // brace, a bad field name, and an annotated class after an import.
        String[] sources = { "enum E { A }", "class A<T> { }", "class A { } class B { }",
                "class A { void f() { }", "class A { int 1x; }", "import a.B; @Deprecated class A { }" };
        for (String source : sources) {
            try {
                parse(source);
                fail(source);
            } catch (ParseException e) {
                assertTrue(e.getMessage().startsWith("line 1: "));
            }
        }
    }
}
