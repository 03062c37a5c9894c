/*
 * Reads one top-level type by recursive descent over the lexer's token chain, keeping the current
 * token and the one consumed before it. parse reads the package, the imports and the class head,
 * then calls member once for each member until the closing brace. member looks a token or two
 * ahead to tell an initializer block, a nested type, a constructor, a method or a field list
 * apart. Most helpers move on with next and return source cut with lexer.text from a starting
 * token to previous. Any mismatch throws a ParseException carrying the current line.
 */
package kr.or.fendetec.cw.parser;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import kr.or.fendetec.cw.member.CWClassOrInterface;
import kr.or.fendetec.cw.member.CWConstructor;
import kr.or.fendetec.cw.member.CWField;
import kr.or.fendetec.cw.member.CWMethod;
import kr.or.fendetec.cw.member.CWParameter;

/**
 * Reads the one class or interface of a source file into CWClassOrInterface, over the tokens of
 * JavaLexer. Declarations are parsed; bodies, initial values and nested types are kept as their
 * source text. Initializer blocks, interface methods with a body, generic constructors and
 * default methods have no slot of their own and are kept as text with the nested classes, and
 * annotations go with the comments before their member, so that writing the class back loses no
 * code.
 */
public class JavaParser {

  /**
   * "default" is a modifier here so that a default method's keyword is consumed; member then moves
   * such a method into the nested class text.
   */
  private static final List MODIFIERS = Arrays.asList(new String[] {
    "public", "protected", "private", "static", "abstract", "final", "native",
    "synchronized", "transient", "volatile", "strictfp", "default" });

  private JavaLexer lexer;
  /**
   * token is the first token not yet consumed; previous is the last one consumed, and helpers use
   * it as the end of the text they cut.
   */
  private Token token;
  private Token previous;
  private CWClassOrInterface coi = new CWClassOrInterface();
  /**
   * Source text for members with no slot of their own, appended in source order, each ending in a
   * line end.
   */
  private String nestedClass = "";
  private String nestedInterface = "";

  /** The annotations read by the last call of modifiers(), each on a line of its own. */
  private String annotations;

  /** After a right comment, the comments of commentOwner begin at commentFrom. */
  private Token commentOwner;
  private Token commentFrom;

  public JavaParser(String source) {
    lexer = new JavaLexer(source);
    // The whole file is tokenized up front, so every later step only walks the chain.
    token = lexer.tokenize();
  }

  public CWClassOrInterface parse() throws ParseException {
    String comments = "";
    // The comments before the package line start the class comment, and the import comments are
    // added to it.
    if (is("package")) {
      comments += comments();
      next();
      coi.setPackage(upToSemicolon());
    }
    // Stray ";" between imports are passed over; next() returns the token it consumed, which tells
    // an import from a ";".
    while (is("import") || is(";")) {
      comments += comments();
      if (next().image.equals("import"))
        coi.getImports().add(upToSemicolon());
    }
    comments += comments();
    // After this call, annotations holds the class's own annotations.
    Vector modifiers = modifiers();
    // Writer puts the class comment above the package and the imports, where no annotation may
    // stand
    if (!annotations.equals("") && (!coi.getPackage().equals("") || !coi.getImports().isEmpty()))
      throw error("annotations of a class with a package or imports are not supported");
    coi.setComments(comments + annotations);
    if (!is("class") && !is("interface"))
      throw error("class or interface expected");
    // next() returns the "class" or "interface" token just consumed, whose image becomes the type.
    coi.setType(next().image);
    coi.setClassNameOrInterfaceName(identifier());
    if (is("<"))
      throw error("type parameters of a class are not supported");
    // visibility joins all three words, so one visibility keyword gives that keyword and none
    // gives "".
    coi.setVisibility(visibility(modifiers));
    coi.setFinal(modifier(modifiers, "final"));
    coi.setAbstract(modifier(modifiers, "abstract"));
    coi.setStrictfp(modifier(modifiers, "strictfp"));
    if (coi.getType().equals("class")) {
      if (is("extends")) {
        next();
        // type() also takes type arguments and brackets, so "Base<String>" is kept whole.
        coi.setSuperClassName(type());
      }
      // typeList consumes the "implements" itself, because its loop calls next before each type.
      if (is("implements"))
        coi.setImplementedInterfaceNames(typeList());
    } else if (is("extends")) {
      // The "extends" is left for typeList, which consumes it in the same way.
      coi.setSuperInterfaceNames(typeList());
    }
    expect("{");
    // member consumes at least one token per call or throws, so this loop ends at the class's "}"
    // or through an error at end of file.
    while (!is("}"))
      member();
    // comments before the closing brace are kept with the nested class text
    nestedClass += comments();
    // After the closing brace only EOF may follow; a second class or any other text is rejected.
    next();
    if (token.kind != JavaLexer.EOF)
      throw error("only one class or interface a file is supported");
    coi.setNestedClass(nestedClass);
    coi.setNestedInterface(nestedInterface);
    return coi;
  }

  private void member() throws ParseException {
    // first marks where the member's text begins, without its comments, for members that are kept
    // as raw text.
    Token first = token;
    String comments = comments();
    if (is(";")) {
      next();
      return;
    }
    // An instance or static initializer is copied whole; "static {" is told from a static member
    // by the token after "static".
    if (is("{") || is("static") && token.next.image.equals("{")) {
      if (is("static"))
        next();
      nestedClass += comments + lexer.text(first, block()) + "\n";
      return;
    }
    Vector modifiers = modifiers();
    // An "@" left at this point is one followed by "interface", since modifiers() takes every
    // other annotation; the header is skipped up to the body's "{".
    if (is("class") || is("interface") || is("enum") || is("@")) {
      boolean isInterface = is("interface") || is("@");
      while (!is("{"))
        next();
      String text = comments + lexer.text(first, block()) + "\n";
      if (isInterface)
        nestedInterface += text;
      else
        nestedClass += text;
      return;
    }
    String typeParameters = "";
    if (is("<")) {
      Token open = token;
      angles();
      // The type parameters are kept with a blank after them, as "<T extends Comparable<T>> ".
      typeParameters = lexer.text(open, previous) + " ";
    }
    String front = comments + annotations;
    // The class name followed directly by "(" is a constructor; "Foo foo()" is not, because "foo"
    // stands between.
    if (is(coi.getClassNameOrInterfaceName()) && token.next.image.equals("(")) {
      CWConstructor constructor = new CWConstructor();
      constructor.setComments(front);
      constructor.setVisibility(visibility(modifiers));
      constructor.setOperatorName(identifier());
      parameters(constructor.getParameters());
      throwsList(constructor.getExceptions());
      Token open = token;
      constructor.setBody(lexer.text(open, block()));
      // CWConstructor has no place for type parameters, so a generic constructor's whole text,
      // from first to its closing brace, goes to nestedClass.
      if (typeParameters.equals(""))
        coi.addConstructor(constructor);
      else
        nestedClass += comments + lexer.text(first, previous) + "\n";
      return;
    }
    String type = type();
    String name = identifier();
    if (is("(")) {
      CWMethod method = new CWMethod();
      method.setComments(front);
      method.setVisibility(visibility(modifiers));
      method.setStatic(modifier(modifiers, "static"));
      method.setAbstract(modifier(modifiers, "abstract"));
      method.setFinal(modifier(modifiers, "final"));
      method.setSynchronized(modifier(modifiers, "synchronized"));
      method.setStrictfp(modifier(modifiers, "strictfp"));
      method.setNative(modifier(modifiers, "native"));
      method.setOperatorName(name);
      parameters(method.getParameters());
      // Brackets after the parameter list, as in "int f()[]", join the return type, after any type
      // parameters: "<T> T[]".
      method.setReturnType(typeParameters + type + dimensions());
      throwsList(method.getExceptions());
      // Without a body the declaration must end in ";", and the body stays "".
      if (is("{")) {
        Token open = token;
        method.setBody(lexer.text(open, block()));
      } else {
        expect(";");
      }
      // Writer gives no interface method a body
      if (modifiers.contains("default")
          || coi.getType().equals("interface") && !method.getBody().equals(""))
        nestedClass += comments + lexer.text(first, previous) + "\n";
      else
        coi.addMethod(method);
      return;
    }
    // one field a declarator: "int a = 1, b;" gives a and b, each with the annotations and the
    // first with the comments
    CWField field = null;
    // "int a[] = {1, 2}, b;" gives a of type "int[]" with value "{1, 2}", then b of type "int".
    while (true) {
      field = new CWField();
      field.setFrontComments(front);
      // Only the first field gets the comments; the later ones get the annotations again.
      front = annotations;
      field.setVisibility(visibility(modifiers));
      field.setStatic(modifier(modifiers, "static"));
      field.setFinal(modifier(modifiers, "final"));
      field.setTransient(modifier(modifiers, "transient"));
      field.setVolatile(modifier(modifiers, "volatile"));
      field.setName(name);
      field.setType(type + dimensions());
      if (is("=")) {
        next();
        field.setInitialValue(initialValue());
      }
      coi.addField(field);
      if (!is(","))
        break;
      next();
      name = identifier();
    }
    expect(";");
    // Only the last field of the declaration can get the right comment.
    rightComment(field);
  }

  /**
   * Comments that begin on the line of the field's ";" are its right comment, ending in a line
   * end; Writer puts it in place of the field's line end.
   */
  private void rightComment(CWField field) {
    // The comments hanging off the token after ";" are the candidates, and those starting on the
    // line where ";" ends are taken.
    Token special = JavaLexer.firstSpecial(token);
    String right = "";
    // Taking stops at the first comment that starts on a later line.
    while (special != null && special.beginLine == previous.endLine) {
      right = right + special.image + " ";
      special = special.next;
    }
    if (!right.equals("")) {
      field.setRightComments(right.trim() + "\n");
      // The rest of the chain is recorded so that comments() for the next member leaves out the
      // right comment; with nothing left, commentFrom is null and that member gets "".
      commentOwner = token;
      commentFrom = special;
    }
  }

  /**
   * The modifier words before a declaration; its annotations are kept in the annotations field.
   */
  private Vector modifiers() throws ParseException {
    Vector modifiers = new Vector();
    annotations = "";
    while (true) {
      // An "@" before "interface" opens an annotation type, not an annotation, so it is left for
      // member.
      if (is("@") && !token.next.image.equals("interface")) {
        // Each annotation gets a line end, so it stands on its own line in front of its member's
        // text.
        annotations += annotation() + "\n";
      } else if (MODIFIERS.contains(token.image)) {
        // Modifiers are kept in source order, and only their presence is read later.
        modifiers.add(next().image);
      } else {
        return modifiers;
      }
    }
  }

  /**
   * The text of an annotation: "@" with its name and arguments.
   */
  private String annotation() throws ParseException {
    Token at = next();
    // type() reads the annotation's name, dotted or not, as "@java.lang.Deprecated".
    type();
    // balanced passes nested parentheses, so "@A(f(1))" is taken whole.
    if (is("("))
      balanced();
    return lexer.text(at, previous);
  }

  private String visibility(Vector modifiers) {
    // At most one of the three is expected; "public" alone gives "public", and no keyword gives
    // "".
    String visibility = modifier(modifiers, "public") + modifier(modifiers, "protected");
    return visibility + modifier(modifiers, "private");
  }

  private String modifier(Vector modifiers, String word) {
    return modifiers.contains(word) ? word : "";
  }

  private void parameters(Vector parameters) throws ParseException {
    expect("(");
    while (!is(")")) {
      CWParameter parameter = new CWParameter();
      String annotations = "";
      // final and annotations may come in any order; the annotations are joined, each followed by
      // a blank, in front of the type.
      while (is("final") || is("@")) {
        if (is("final"))
          parameter.setFinal(next().image);
        else
          annotations += annotation() + " ";
      }
      String type = annotations + type();
      parameter.setParameterName(identifier());
      // Brackets after the name, as in "String args[]", join the type as "String[]".
      parameter.setType(type + dimensions());
      parameters.add(parameter);
      // A "," must follow each parameter but the last, so "(int a,)" fails at the next identifier
      // with "name expected".
      if (!is(")"))
        expect(",");
    }
    next();
  }

  private void throwsList(Vector exceptions) throws ParseException {
    if (is("throws"))
      exceptions.addAll(typeList());
  }

  /**
   * The types after "extends", "implements" or "throws", separated by commas.
   */
  private Vector typeList() throws ParseException {
    Vector types = new Vector();
    do {
      // The first pass consumes the keyword and each later pass consumes a comma.
      next();
      types.add(type());
    } while (is(","));
    return types;
  }

  /**
   * A type with its type arguments, array brackets and "...", as in the source but with each run
   * of blanks made one blank.
   */
  private String type() throws ParseException {
    Token first = token;
    while (true) {
      // Each part is a name with optional type arguments, and a "." followed by a name continues
      // the type, so "Map.Entry<K, V>" is read whole.
      identifier();
      if (is("<"))
        angles();
      // A "." followed by no name, as the first dot of "...", ends the name part.
      if (!is(".") || token.next.kind != JavaLexer.IDENTIFIER)
        break;
      next();
    }
    dimensions();
    // The lexer gives "..." as three "." tokens, so varargs are checked one dot at a time.
    if (is(".")) {
      next();
      expect(".");
      expect(".");
    }
    // Runs of blanks and line ends become one blank: "Map<String,\n  Date>" becomes "Map<String,
    // Date>".
    return lexer.text(first, previous).replaceAll("\\s+", " ");
  }

  private String dimensions() throws ParseException {
    String dimensions = "";
    while (is("[")) {
      next();
      expect("]");
      dimensions += "[]";
    }
    return dimensions;
  }

  /**
   * The text of an initial value, up to the "," or ";" that ends it. Brackets, braces and type
   * arguments ("new Vector<String>()") are passed as a whole, so their commas don't end it.
   */
  private String initialValue() throws ParseException {
    Token first = token;
    int depth = 0;
    // A "," or ";" ends the value only at depth 0, so "f(1, 2), b" stops at the comma after ")".
    while (depth > 0 || !is(",") && !is(";")) {
      if (token.kind == JavaLexer.OPERATOR && "([{".indexOf(token.image) >= 0)
        depth++;
      if (token.kind == JavaLexer.OPERATOR && ")]}".indexOf(token.image) >= 0)
        depth--;
      // A "<" is passed whole only when it opens type arguments, so "a < b, c" stops at the comma
      // while "new HashMap<K, V>()" does not.
      if (is("<") && typeArguments())
        angles();
      else
        next();
    }
    // An empty value, as in "int a = ;", gives "".
    return first == token ? "" : lexer.text(first, previous);
  }

  /**
   * Whether the "<" here opens type arguments: a matching ">" follows with only names, ".", ",",
   * "?", "&", "@" and brackets between.
   */
  private boolean typeArguments() {
    int depth = 0;
    // The scan ends with false at EOF; "<String>" gives true, while "< b + 1" gives false at "+".
    for (Token t = token; t.kind != JavaLexer.EOF; t = t.next) {
      if (t.image.equals("<"))
        depth++;
      else if (t.image.equals(">") && --depth == 0)
        return true;
      else if (t.kind != JavaLexer.IDENTIFIER && !t.image.equals(">") && ".,?&@[]".indexOf(t.image) < 0)
        return false;
    }
    return false;
  }

  private void angles() throws ParseException {
    int depth = 0;
    // Each "<" and ">" is its own token from the lexer, so "List<List<String>>" ends right after
    // its last ">".
    do {
      if (is("<"))
        depth++;
      if (is(">"))
        depth--;
      next();
    } while (depth > 0);
  }

  /**
   * Passes from "(" or "{" to its match, which it returns.
   */
  private Token balanced() throws ParseException {
    // Called with the opener as the current token; "(" is closed by ")", and any other opener is
    // taken as "{".
    String open = token.image;
    String close = open.equals("(") ? ")" : "}";
    int depth = 0;
    do {
      if (is(open))
        depth++;
      if (is(close))
        depth--;
      next();
    } while (depth > 0);
    // previous is now the matching closer, which was just consumed.
    return previous;
  }

  private Token block() throws ParseException {
    if (!is("{"))
      throw error("{ expected");
    return balanced();
  }

  /**
   * The name after "package" or "import", up to its ";".
   */
  private String upToSemicolon() throws ParseException {
    Token first = token;
    // Only the first part must be a name; everything up to ";" is then taken as it stands, so
    // "java.util.*" keeps its "*".
    identifier();
    while (!is(";"))
      next();
    Token last = previous;
    next();
    return lexer.text(first, last).replaceAll("\\s+", " ");
  }

  private String comments() {
    // The member after a right comment gets only the comments that followed it; every other token
    // gets its full comment text from the lexer.
    return token == commentOwner ? JavaLexer.commentText(commentFrom, token) : token.comment;
  }

  private String identifier() throws ParseException {
    if (token.kind != JavaLexer.IDENTIFIER)
      throw error("name expected");
    return next().image;
  }

  private boolean is(String image) {
    // EOF never matches, even though its image is "", so loops on is() stop at the end only
    // through the error in next().
    return token.kind != JavaLexer.EOF && token.image.equals(image);
  }

  private Token expect(String image) throws ParseException {
    if (!is(image))
      throw error(image + " expected");
    return next();
  }

  private Token next() throws ParseException {
    // Refusing to step past EOF turns any unclosed construct into "unexpected end of file" rather
    // than a null token.
    if (token.kind == JavaLexer.EOF)
      throw error("unexpected end of file");
    previous = token;
    token = token.next;
    return previous;
  }

  private ParseException error(String message) {
    // The message starts with "line N: ", and the error offset holds that line number rather than
    // a character offset.
    return new ParseException("line " + token.beginLine + ": " + message, token.beginLine);
  }
}
