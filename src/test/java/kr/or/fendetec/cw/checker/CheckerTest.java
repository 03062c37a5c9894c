/*
 * Pins the result codes of the checkers on sample strings. WordChecker, TypeChecker,
 * InterfaceChecker and ImportChecker return 0 for valid, 1 for malformed and 2 for a keyword, and
 * ImportChecker also returns 3. FieldTypeChecker and ReturnTypeChecker answer with a boolean.
 */
package kr.or.fendetec.cw.checker;

import static org.junit.Assert.*;

import org.junit.Test;

public class CheckerTest {

    @Test
    public void wordsAreIdentifiersMalformedOrKeywords() {
        assertEquals(0, WordChecker.isValid("count"));
        assertEquals(0, WordChecker.isValid("_$x1"));
        // The empty word is malformed rather than valid.
        assertEquals(1, WordChecker.isValid(""));
        assertEquals(1, WordChecker.isValid("1x"));
        assertEquals(1, WordChecker.isValid("a-b"));
        // A dot makes a word malformed, so qualified names need the checkers below.
        assertEquals(1, WordChecker.isValid("java.util"));
        assertEquals(2, WordChecker.isValid("class"));
        assertEquals(2, WordChecker.isValid("int"));
        // Literals such as null get the keyword code, like class and int.
        assertEquals(2, WordChecker.isValid("null"));
    }

    @Test
    public void typesRefuseKeywordsThatAreNoPrimitiveAndReturnTypesAllowVoid() {
        assertTrue(FieldTypeChecker.isValid("int"));
        assertTrue(FieldTypeChecker.isValid("String"));
        assertTrue(FieldTypeChecker.isValid("int[]"));
        assertFalse(FieldTypeChecker.isValid("class"));
        // A field type refuses void and any keyword that is not a primitive, with or without an
        // array suffix.
        assertFalse(FieldTypeChecker.isValid("void"));
        assertFalse(FieldTypeChecker.isValid("static[]"));
        // The return type checker differs from the field type checker in accepting void.
        assertTrue(ReturnTypeChecker.isValid("void"));
        assertTrue(ReturnTypeChecker.isValid("double[]"));
        assertFalse(ReturnTypeChecker.isValid("static"));
    }

    @Test
    public void typesMayBeQualifiedAndTakeTypeArguments() {
        // Qualified names, nested type arguments, wildcards and array suffixes are all accepted
        // together.
        assertEquals(0, TypeChecker.isValid("java.util.Map<String, java.util.List<?>>[]"));
        assertEquals(0, TypeChecker.isValid("Outer<String>.Inner"));
        // A primitive used as a type argument gets the keyword code, the same as void.
        assertEquals(2, TypeChecker.isValid("java.util.List<int[]>"));
        assertEquals(2, TypeChecker.isValid("void"));
        String[] malformed = { "1int", "int[]]", "java..util", "List<>", "List<String", "A<B>C", "A.<B>", "" };
        for (String type : malformed)
            assertEquals(type, 1, TypeChecker.isValid(type));
    }

    @Test
    public void dottedNamesAndImports() {
        // Unlike WordChecker, an empty interface list counts as valid.
        assertEquals(0, InterfaceChecker.isValid(""));
        assertEquals(0, InterfaceChecker.isValid("java.io.Serializable"));
        assertEquals(1, InterfaceChecker.isValid("java..io"));
        assertEquals(1, InterfaceChecker.isValid("java.1io"));
        assertEquals(2, InterfaceChecker.isValid("java.int"));

        assertEquals(0, ImportChecker.isValid("java.util.Vector"));
        assertEquals(0, ImportChecker.isValid("java.util.*"));
        // A name with no dot gets the code 3.
        assertEquals(3, ImportChecker.isValid("Vector"));
        assertEquals(1, ImportChecker.isValid(".*"));
        // "*" is accepted only as the last segment.
        assertEquals(1, ImportChecker.isValid("java.*.util"));
        assertEquals(2, ImportChecker.isValid("java.class.*"));
    }
}
