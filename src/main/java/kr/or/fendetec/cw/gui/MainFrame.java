/*
 * Edits one CWClassOrInterface in a four-tab Swing frame (general, field, method, constructor) and
 * writes it back through ClassWizard.print. initCode fills the General tab from coi and keeps
 * cloned Vectors of fields, methods and constructors, each shown as a JList whose row i describes
 * Vector element i. Each member tab runs the same cycle: add or modify enables the form and sets
 * its mode to 0 or 1, set validates the form, stores a new member object and rebuilds the rows,
 * and a selection or tab change returns to mode -1. Apply and OK copy everything into coi; OK,
 * cancel and closing the window call classwizard.exit().
 */
package kr.or.fendetec.cw.gui;

import bluej.extensions.editor.Editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import kr.or.fendetec.cw.checker.ArrayChecker;
import kr.or.fendetec.cw.checker.FieldTypeChecker;
import kr.or.fendetec.cw.checker.ImportChecker;
import kr.or.fendetec.cw.checker.InterfaceChecker;
import kr.or.fendetec.cw.checker.ReturnTypeChecker;
import kr.or.fendetec.cw.checker.TypeChecker;
import kr.or.fendetec.cw.checker.WordChecker;
import kr.or.fendetec.cw.extension.ClassWizard;
import kr.or.fendetec.cw.member.CWClassOrInterface;
import kr.or.fendetec.cw.member.CWConstructor;
import kr.or.fendetec.cw.member.CWField;
import kr.or.fendetec.cw.member.CWMethod;
import kr.or.fendetec.cw.member.CWParameter;

/**
 * Every panel uses a null layout with pixel bounds worked out from the fixed 600 by 520 frame, so
 * moving a component means changing the numbers in the matching make*Panel method.
 */
public class MainFrame extends JFrame implements WindowListener, WindowFocusListener
{


	/**
	 * The constructor is private and makes the frame visible itself, so this is how callers
	 * outside the class open a wizard; nothing is returned, and all later control runs through the
	 * frame's own listeners.
	 */
	public static void showClassWizard(CWClassOrInterface coi, File file, ClassWizard cw, Editor editor)
	{
		new MainFrame(coi, file, cw, editor);
	}


	/**
	 * Index map for the General tab, relied on by initCode, Apply and OK: 0 type, 1 name, 2
	 * visibility combo, 3 super class, 4 interface or super interface list, 5 package, 6 import
	 * list, 7 comment area, 8 Final box.
	 */
	private JComponent[] generalComp;
	/**
	 * Field form: 0 visibility, 1 type combo, 2 name, 3 initial value, 4 Static, 5 Final, 6
	 * Transient, 7 Volatile, 8 and 9 the front and right comment radios, 10 comment area, 11 set,
	 * 12 reset. Loops enable or disable the whole array at once.
	 */
	private JComponent[] fieldComp;
	/**
	 * Method form: 0 visibility, 1 return type, 2 name, 3 Static, 4 Abstract, 5 Strictfp, 6 Final,
	 * 7 Native, 8 Synchronized, 9 comment area, 10 Edit Parameter, 11 set, 12 reset.
	 */
	private JComponent[] methodComp;
	/**
	 * Constructor form: 0 visibility, 1 name (always read-only), 2 comment area, 3 Edit Parameter,
	 * 4 set, 5 reset.
	 */
	private JComponent[] constructorComp;
	private File file;

	/**
	 * The field form has one comment area shared by two comments; whichever radio is not selected
	 * has its text parked in one of these strings, and FrontComment and RightComment swap text
	 * between the area and them.
	 */
	private String frontComment = "";
	private String rightComment = "";

	/**
	 * The model read by initCode and written only when Apply or OK gets past validation.
	 */
	private CWClassOrInterface coi;

	/**
	 * Each list shows plain strings; row i describes element i of the matching Vector, so every
	 * add, replace or delete changes both at the same index.
	 */
	private JList fieldList;
	private JList constructorList;
	private JList methodList;

	/**
	 * Same object as this; inner listeners use it as dialog parent and for dispose, and each close
	 * path sets it to null after disposing.
	 */
	private MainFrame myself;


		/**
		 * Working copies cloned from coi in initCode; edits land here, and coi receives them only
		 * from Apply or OK. The cell renderers hold these same Vector objects to read member flags
		 * by row index.
		 */
		private Vector fieldListData;
		private Vector methodListData;
		private Vector constructorListData;

		/**
		 * Form state per tab: -1 idle (form disabled, set and reset do nothing), 0 adding a new
		 * member, 1 modifying the selected one.
		 */
		private int fieldMode = -1;
		private int methodMode = -1;
		private int constructorMode = -1;

		/**
		 * Static, so shared by every MainFrame; set false at construction and true on each close
		 * path.
		 */
		private static boolean exit = false;


	private ClassWizard classwizard;

	private Color defaultColor;

	/**
	 * Single status line under the tabs for every message; mouse presses on a tab's components and
	 * tab switches clear it.
	 */
	private JLabel lblMsg;

	/**
	 * Row being modified in the field tab, used by FieldListSetter to skip that row's own name in
	 * the duplicate check; it becomes -1 when modify is pressed with nothing selected.
	 */
	private int fieldIndex = -3;

	/**
	 * coi.getType() copied at construction; code compares it with "class" and "interface", and the
	 * panels are built differently for each.
	 */
	private String strType;

	/**
	 * BlueJ editor for the class's source, used by ApplyBtn after a successful write; it is
	 * assigned at the end of the constructor, after the frame is already visible.
	 */
	private Editor editor;


	// signatures (name plus parameter types) used to detect duplicate methods
	private Vector vecMethodOverlap;

	// parameter type lists used to detect duplicate constructors
	private Vector vecConstructorOverlap;

	/**
	 * Scratch text holding the parameter types of the method or constructor being set; the setters
	 * build it, use it in the duplicate key and the error message, and clear it on every path that
	 * leaves after building it.
	 */
	private String paramOverlap;

	/**
	 * Selected row of the method list, or of the constructor list after that tab's modify; marks
	 * which existing key a modified member may match without counting as a duplicate. The two tabs
	 * share it, and the method list listener rewrites it on every selection change.
	 */
	private int overlapIndex = -1;

	/**
	 * Calls nullCounter on the Final (5) and Volatile (7) boxes, the only pair MutualExclusion
	 * ties together in the field tab, before add, modify or reset fill the form and lock boxes
	 * again.
	 */
	public void initFieldCheckBox()
	{
		((JCheckBox) (fieldComp[5])).nullCounter();
		((JCheckBox) (fieldComp[7])).nullCounter();
	}

	/**
	 * Same for the six method modifier boxes 3 to 8, each of which takes part in MutualExclusion
	 * pairs in the method tab.
	 */
	public void initMethodCheckBox()
	{
		((JCheckBox) (methodComp[3])).nullCounter();
		((JCheckBox) (methodComp[4])).nullCounter();
		((JCheckBox) (methodComp[5])).nullCounter();
		((JCheckBox) (methodComp[6])).nullCounter();
		((JCheckBox) (methodComp[7])).nullCounter();
		((JCheckBox) (methodComp[8])).nullCounter();
	}


	/**
	 * Rebuilds every tab through makeMainPanel and loads coi into it; it runs from the constructor
	 * and again from OK after writing. It needs coi, strType and the frame bounds set first,
	 * because the panels branch on strType and makeMainPanel sizes itself from getWidth and
	 * getHeight.
	 */
	private void initCode()
	{
		if(coi == null)
		{
			return;
		}

		// Fresh key lists, filled below in the same order as the method and constructor Vectors so
		// that key i belongs to member i.
		vecMethodOverlap = new Vector();
		vecConstructorOverlap = new Vector();
		paramOverlap = "";
		overlapIndex = -1;

		// Creates new component arrays and JLists, so all the filling below has to follow it.
		makeMainPanel();

		fieldListData = null;
		methodListData = null;
		constructorListData = null;
		 String type = null;

		JTextField tf = (JTextField)generalComp[0];
		// The type text is picked in order: abstract first, then an Applet or JApplet super class,
		// then interface or class. An abstract class extending JApplet therefore shows "abstract".
		if(coi.getAbstract().equals("abstract"))
		{
			type = "abstract";
			// An abstract type shows its name in italics, with a font derived from the type
			// field's font.
			generalComp[1].setFont(generalComp[0].getFont().deriveFont(Font.ITALIC));
		}
		else if(coi.getSuperClassName().equals("Applet") || coi.getSuperClassName().equals("JApplet"))
		{
			type = "applet";
		}
		else
		{
			if(coi.getType().equals("interface"))
			{
				type = "interface";
			}
			else
			{
				type= "class";
			}
		}

		tf.setText(type);

		tf = (JTextField)generalComp[1];
		tf.setText(coi.getClassNameOrInterfaceName());
		tf = (JTextField)generalComp[3];
		tf.setText(coi.getSuperClassName());
		tf = (JTextField)generalComp[5];
		tf.setText(coi.getPackage());
		JTextArea ta = (JTextArea)generalComp[7];
		ta.setText(coi.getComments());

		JComboBox cb = (JComboBox)generalComp[2];
		if(coi.getVisibility().equals("public"))
		{
			cb.setSelectedItem("public");
		}
		else
		{
			cb.setSelectedItem("package");
		}

		// Classes list the interfaces they implement; interfaces list the interfaces they extend,
		// in the same JList.
		JList l = (JList)generalComp[4];
		if(strType.equals("class"))
		{
			l.setListData(coi.getImplementedInterfaceNames());
		}
		else
		{
			l.setListData(coi.getSuperInterfaceNames());
		}

		l = (JList)generalComp[6];
		l.setListData(coi.getImports());

		// Only ever ticks; the box is new from makeMainPanel and starts unticked.
		if(coi.getFinal().equals("final"))
		{
			((JCheckBox) (generalComp[8])).setSelected(true);
		}

		fieldListData = coi.getFields();

		// Vector.clone is shallow: the CWField objects are shared with coi, but the form never
		// edits them in place, since FieldListSetter builds a new CWField and swaps it in.
		fieldListData = (Vector)fieldListData.clone();

		Vector fieldNameList = new Vector();

		// Builds each row as sign, name, type and optional initial value, with - private, #
		// protected, + public and ~ for no modifier. A private int count with initial value 0
		// gives "-count : int = 0".
		Iterator i = fieldListData.iterator();

		while(i.hasNext())
		{
			CWField field = (CWField) i.next();

			String name = field.getName();

			String visibility = field.getVisibility();

			if(visibility.equals("private"))
			{
				 name = "-" + name;
			}
			else if(visibility.equals("protected"))
			{
				name = "#" + name;
			}
			else if(visibility.equals("public"))
			{
				name = "+" + name;
			}
			else if(visibility.equals(""))
			{
				name = "~" + name;
			}

			name += " : " + field.getType();

			// The value is trimmed only to test for blanks; the row gets the untrimmed value, and
			// a blank one adds no " = " part.
			String init = field.getInitialValue();
			init = init.trim();
			if(!init.equals(""))
			{
				name += " = " + field.getInitialValue();
			}

			fieldNameList.add(name);
		}

		fieldList.setListData(fieldNameList);
		// The renderer is given the Vector so it can underline static fields by row index.
		fieldList.setCellRenderer(new FieldCellRenderer(fieldListData));

		methodListData = coi.getMethods();

		int numberOfMethod = methodListData.size();
		CWMethod method;

		for(int j=0; j<numberOfMethod; j++)
		{
			method = (CWMethod)methodListData.get(j);
			// A body without a closing brace becomes the empty body "{\n}" that new methods also
			// get. This changes the CWMethod objects themselves, before the Vector is cloned, so
			// coi's methods see it too.
			String body = method.getBody();
			if(body.indexOf('}') < 0)
			{
				body = "{\n}";
				method.setBody(body);
				methodListData.set(j, method);
			}
		}


		methodListData = (Vector)methodListData.clone();

		// Each method yields a display row and a duplicate key. For a public sum(a : int, b : int)
		// returning int, the row is "+sum(a : int, b : int) : int" and the key is "sum int int".
		Vector methodNameList =  new Vector();
		i = methodListData.iterator();

		while(i.hasNext())
		{

			CWMethod method1 = (CWMethod) i.next();

			String name = method1.getOperatorName();
			// The key starts with the bare name, before the visibility sign is added to the row.
			String methodOverlap = name;

			String visibility = method1.getVisibility();

			if(visibility.equals("private"))
			{
				 name = "-" + name;
			}
			else if(visibility.equals("protected"))
			{
				name = "#" + name;
			}
			else if(visibility.equals("public"))
			{
				name = "+" + name;
			}
			else if(visibility.equals(""))
			{
				name = "~" + name;
			}

			name += "(";

		 	Iterator ii = method1.getParameters().iterator();
			while(ii.hasNext())
			{
				CWParameter p = (CWParameter)ii.next();
				name += p.getParameterName() + " : " + p.getType();
				methodOverlap += " " + p.getType();
				if(ii.hasNext())
				{
					name += ", ";
				}
			}


			name += ")";
			name += " : " + method1.getReturnType();

 			methodNameList.add(name);

			// Appended in list order, keeping key i paired with methodListData element i.
			vecMethodOverlap.add(methodOverlap);
		}

		methodList.setListData(methodNameList);
		methodList.setCellRenderer(new MethodCellRenderer(methodListData));

		constructorListData = coi.getConstructors();

		int numberOfConstructor = constructorListData.size();
		CWConstructor constructor;
		for(int j=0; j<numberOfConstructor; j++)
		{
			constructor = (CWConstructor) constructorListData.get(j);
			// Same brace check and "{\n}" default as for methods.
			String body = constructor.getBody();
			if(body.indexOf('}') < 0)
			{
				body = "{\n}";
				constructor.setBody(body);
				constructorListData.set(j, constructor);
			}
		}

		constructorListData = (Vector)constructorListData.clone();

		Vector constructorNameList = new Vector();
		i = constructorListData.iterator();

		while(i.hasNext())
		{
			// Constructor keys are parameter types only, joined by single spaces, since every
			// constructor carries the class name: (x : int, s : String) gives "int String", and no
			// parameters give an empty key.
			String constructorOverlap = "";

			CWConstructor constructor1 = (CWConstructor) i.next();
            String name = constructor1.getOperatorName();

			String visibility = constructor1.getVisibility();

			if(visibility.equals("private"))
			{
				 name = "-" + name;
			}
			else if(visibility.equals("protected"))
			{
				name = "#" + name;
			}
			else if(visibility.equals("public"))
			{
				name = "+" + name;
			}
			else if(visibility.equals(""))
			{
				name = "~" + name;
			}

			name += "(";

		 	Iterator ii = constructor1.getParameters().iterator();

			while(ii.hasNext())
			{
				CWParameter p = (CWParameter)ii.next();
				name += p.getParameterName() + " : " + p.getType();
				constructorOverlap += p.getType();

				if(ii.hasNext())
				{
					name += ", ";
					constructorOverlap += " ";
				}
			}

			name += ")";

 			constructorNameList.add(name);

			vecConstructorOverlap.add(constructorOverlap);
		}

		// No custom renderer here; constructor rows are drawn by the JList default.
		constructorList.setListData(constructorNameList);

		// Every editing component starts disabled; add or modify turns a tab's form on.
		for(int cnt=0; cnt<fieldComp.length; cnt++)
		{
			fieldComp[cnt].setEnabled(false);
		}

		for(int cnt=0; cnt<methodComp.length; cnt++)
		{
			methodComp[cnt].setEnabled(false);
		}

		for(int cnt=0; cnt<constructorComp.length; cnt++)
		{
			constructorComp[cnt].setEnabled(false);
		}
	}

	/**
	 * Order matters: the bounds are set before initCode because makeMainPanel sizes its panels
	 * from getWidth and getHeight, and strType and coi are assigned before initCode because the
	 * panels read them.
	 */
	private MainFrame(CWClassOrInterface coi, File file, ClassWizard cw, Editor e)
	{
		super("Class Wizard : " + coi.getClassNameOrInterfaceName());

		myself = this;

		// Closing the window runs windowClosing, which closes the frame and calls
		// classwizard.exit(). The default close action is turned off so that this is the only
		// close path.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Fixed 600 by 520 frame; all layouts use absolute positions derived from this size, so
		// resizing is turned off.
		setBounds(150,100,600,520);
		setResizable(false);

		try
		{
		// Looks for wizard_icon.jpg next to this class on the classpath; any failure is swallowed
		// and the default frame icon stays.
		Image image = new ImageIcon(getClass().getResource("wizard_icon.jpg")).getImage();

		setIconImage(image);
		}
		catch(Exception ex) { }

		strType = coi.getType();

		this.coi = coi;
		this.file = file;
		classwizard = cw;

		initCode();

		// The window and focus listeners are added only after the frame is filled and visible.
		setVisible(true);

		addWindowListener(this);

		addWindowFocusListener(this);

		exit = false;

		editor = e;
	}

	/**
	 * Builds the menu bar, the tabbed pane and the button strip with absolute positions. With the
	 * 600 by 520 frame the tab area is 570 by 400 at (10,10), and the button strip starts at y =
	 * 20 + 520 - 120 = 420.
	 */
	private void makeMainPanel()
	{
		// MainMenu receives this frame.
		MainMenu menuBar = new MainMenu(this);
		
		setJMenuBar(menuBar);

		Container cp = getContentPane();

		cp.setLayout(null);

		JPanel embTab = new JPanel();
		embTab.setLayout(null);
		embTab.setBounds(10,10,getWidth()-30 ,getHeight()-120);

		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setBounds(0,0,embTab.getWidth(),embTab.getHeight());

		tabbedPane.addTab("General",makeGeneralPanel());
		tabbedPane.addTab("Field",makeFieldPanel());
		tabbedPane.addTab("Method",makeMethodPanel());
		tabbedPane.addTab("Constructor",makeConstructorPanel());

		// Tab index 3 is Constructor; interfaces have no constructors, so it is disabled.
		if(strType.equals("interface"))
		{
			tabbedPane.setEnabledAt(3, false);
		}

		// Switching tabs runs TabChanged, which drops any unfinished add or modify.
		tabbedPane.addChangeListener(new TabChanged());

		embTab.add(tabbedPane);

		JPanel embBtn = new JPanel();
		embBtn.setLayout(null);
		embBtn.setBounds(10,20 + getHeight()-120,getWidth()-30,80);

		JButton okBtn = new JButton("ok");
		// Buttons are 100 wide with 110 between their starts, counted back from the strip's right
		// end at 570: ok at 250, cancel at 360, apply at 470.
		okBtn.setBounds( (getWidth()-30) - 100 - 110 - 110 ,0,100,40);

		okBtn.addActionListener(new OkBtn());

		JButton cancelBtn = new JButton("cancel");
		cancelBtn.setBounds( (getWidth()-30) - 100 - 110 ,0,100,40);
		cancelBtn.addActionListener(new CencelBtn());

		JButton applyBtn = new JButton("apply");
		applyBtn.setBounds( (getWidth()-30) - 100 ,0,100,40);
		applyBtn.addActionListener(new ApplyBtn());

		lblMsg = new JLabel();
		// 570 - 320 - 250 = 0, so the message label spans x 0 to 250, left of the ok button.
		lblMsg.setBounds( (getWidth()-30) - 100 - 110 -110 - 200 -50 ,20,250,20);
		lblMsg.setHorizontalAlignment(JLabel.LEFT);
		lblMsg.setText("");
		embBtn.add(lblMsg);

		embBtn.add(okBtn);
		embBtn.add(cancelBtn);
		embBtn.add(applyBtn);

		cp.add(embTab);
		cp.add(embBtn);
	}




	/**
	 * Builds the General tab as two bordered halves of a 560 by 380 panel; each half is 260 wide
	 * and 350 high, the right one starting at x 300, and the inputs are stored in generalComp.
	 */
	private JPanel makeGeneralPanel()
	{
		generalComp = new JComponent[9];

		JPanel[] panel = new JPanel[3];

		for(int i=0; i<panel.length; i++)
		{
			panel[i] = new JPanel();
			panel[i].setLayout(null);
		}

		panel[0].add(panel[1]);
		panel[0].add(panel[2]);
		panel[0].setBounds(0,0,560,380);

		panel[1].setBounds(10,10, ( panel[0].getWidth() / 2 ) -20, panel[0].getHeight() -30);
		panel[2].setBounds(( panel[0].getWidth() / 2) + 20 ,10, ( panel[0].getWidth() / 2 ) -20, panel[0].getHeight() -30);
		panel[1].setBorder(new EtchedBorder());
		panel[2].setBorder(new EtchedBorder());

		JLabel[] label = new JLabel[8];

		for(int i=0; i<label.length; i++)
		{
			label[i] = new JLabel();
		}
		label[0].setText("Type");
		label[1].setText("Name");
		label[2].setText("Visibility");
		label[3].setText("Super Class");

		// Interfaces have no super class, so its label is greyed and its text field made read-only
		// below.
		if(strType.equals("interface"))
		{
			label[3].setEnabled(false);
		}

		label[4].setText("Interface");

		if(strType.equals("interface"))
		{
			label[4].setText("Super interface");
		}
		label[5].setText("Package");

		label[6].setText("Import");

		label[7].setText("Comment");



		JTextField[] textfield = new JTextField[4];

		for(int i=0; i<textfield.length; i++)
		{
			textfield[i] = new JTextField();
		}

		if(strType.equals("interface"))
		{
			textfield[2].setEditable(false);
		}

		// Type and name are display-only; the type comes from coi and the name is not edited in
		// this frame.
		textfield[0].setEditable(false);
		textfield[1].setEditable(false);



		JComboBox combobox = new JComboBox();

		JList[] list = new JList[2];

		for(int i=0; i<list.length; i++)
		{
			list[i] = new JList();
		}

		JButton[] button = new JButton[4];

		for(int i=0; i<button.length; i++)
		{
			button[i] = new JButton();
		}

		button[0].setText("add");
		button[1].setText("del");
		button[2].setText("add");
		button[3].setText("del");

		JTextArea textarea = new JTextArea();

		JCheckBox boxFinal = new JCheckBox("Final");

		JScrollPane[] scrollpane = new JScrollPane[3];

		scrollpane[0] = new JScrollPane(list[0]);
		scrollpane[1] = new JScrollPane(list[1]);
		scrollpane[2] = new JScrollPane(textarea);

		panel[1].add(label[0]);
		label[0].setBounds(10, 10, 80, 20);

		panel[1].add(label[1]);
		label[1].setBounds(10, 40, 80, 20);

		panel[1].add(label[2]);
		label[2].setBounds(10, 70, 80, 20);

		panel[1].add(label[3]);
		label[3].setBounds(10, 100, 80, 20);

		panel[1].add(label[4]);
		label[4].setBounds(10, 160, 90, 20);

		panel[1].add(boxFinal);
		boxFinal.setBounds(115, 160, 120, 20);


		panel[1].add(textfield[0]);
		textfield[0].setBounds(120, 10, 130, 20);

		panel[1].add(textfield[1]);
		textfield[1].setBounds(120, 40, 130, 20);

		panel[1].add(textfield[2]);
		textfield[2].setBounds(120, 100, 130, 20);

		panel[1].add(combobox);
		combobox.setBounds(120, 70, 130, 20);

		// Only "" (package access) and "public" are offered, the two access levels a top-level
		// type can take.
		combobox.addItem("");
		combobox.addItem("public");

		panel[1].add(scrollpane[0]);
		scrollpane[0].setBounds(10, 190 , 240, 100);


		panel[1].add(button[0]);
		button[0].setBounds(10, 300, 80, 40);

		// Same adder class for both kinds of type; only the prompt text differs.
		if(strType.equals("class"))
		{
			button[0].addActionListener(new GeneralInterfaceAdder(list[0], "Interface : "));
		}
		else
		{
			button[0].addActionListener(new GeneralInterfaceAdder(list[0], "Super interface : "));
		}

		panel[1].add(button[1]);
		button[1].setBounds(170, 300, 80, 40);

		button[1].addActionListener(new GeneralDeler(list[0]));

		panel[1].add(label[5]);
		label[5].setBounds(10,130, 80, 20);


		panel[2].add(label[6]);
		label[6].setBounds(10,160, 80, 20);
		panel[2].add(label[7]);
		label[7].setBounds(10,10, 80, 20);

		panel[1].add(textfield[3]);
		textfield[3].setBounds(120, 130, 130, 20);

		panel[2].add(scrollpane[1]);
		scrollpane[1].setBounds(10, 190 , 240, 100);


		panel[2].add(button[2]);
		button[2].setBounds(10, 300, 80, 40);
		button[2].addActionListener(new GeneralImportAdder(list[1], "Import : "));

		panel[2].add(button[3]);
		button[3].setBounds(170, 300, 80, 40);

		button[3].addActionListener(new GeneralDeler(list[1]));

		panel[2].add(scrollpane[2]);
		scrollpane[2].setBounds(10, 40 , 240, 110);

		GeneralColorRecoverListener generalColorRecover = new GeneralColorRecoverListener();

		generalComp[0] = textfield[0];
		generalComp[0].addMouseListener(generalColorRecover);
		generalComp[1] = textfield[1];
		generalComp[1].addMouseListener(generalColorRecover);
		generalComp[2] = combobox;
		generalComp[2].addMouseListener(generalColorRecover);
		generalComp[3] = textfield[2];
		generalComp[3].addMouseListener(generalColorRecover);


		// For classes the super class field gets a white background; GeneralColorRecoverListener
		// and TabChanged restore the same white after an error turns it yellow.
		if( strType.equals("class") )
		{
			generalComp[3].setBackground(Color.WHITE);
		}

		generalComp[4] = list[0];
		generalComp[4].addMouseListener(generalColorRecover);
		generalComp[5] = textfield[3];
		generalComp[5].addMouseListener(generalColorRecover);
		generalComp[6] = list[1];
		generalComp[6].addMouseListener(generalColorRecover);
		generalComp[7] = textarea;
		generalComp[7].addMouseListener(generalColorRecover);
		generalComp[8] = boxFinal;
		generalComp[8].addMouseListener(generalColorRecover);
		// An abstract class or an interface can't be final, so the box is disabled for them.
		if(coi.getAbstract().equals("abstract") ||
			coi.getType().equals("interface"))
		{
			boxFinal.setEnabled(false);
		}

		return panel[0];
	}




	/**
	 * Builds the Field tab: row list with add, modify and del on the left, the edit form with set
	 * and reset on the right, and stores the form in fieldComp.
	 */
	private JPanel makeFieldPanel()
	{
		fieldComp = new JComponent[13];

		JPanel[] panel = new JPanel[3];

		for(int i=0; i<panel.length; i++)
		{
			panel[i] = new JPanel();
			panel[i].setLayout(null);
		}

		panel[0].add(panel[1]);
		panel[0].add(panel[2]);
		panel[0].setBounds(0,0,560,380);

		panel[1].setBounds(10,10,( panel[0].getWidth() /2) - 20, panel[0].getHeight() -30);
		panel[2].setBounds( (panel[0].getWidth() / 2) + 20,10, (panel[0].getWidth() / 2) -20 , panel[0].getHeight() -30 );
		panel[1].setBorder(new EtchedBorder());
		panel[2].setBorder(new EtchedBorder());

		JLabel[] label = new JLabel[4];

		for(int i=0; i<label.length; i++)
		{
			label[i] = new JLabel();
		}
		label[0].setText("Visibility");
		label[1].setText("Type");
		label[2].setText("Name");
		label[3].setText("Init Value");

		JTextField[] textfield = new JTextField[2];

		for(int i=0; i<textfield.length; i++)
		{
			textfield[i] = new JTextField();
		}

		JComboBox[] combobox = new JComboBox[2];

		for(int i=0; i<combobox.length; i++)
		{
			combobox[i] = new JComboBox();
		}

		// One listener on most field-tab components; any mouse press there clears the error
		// highlights and the message.
		FieldColorRecoverListener fieldColorRecover = new FieldColorRecoverListener();

		fieldList = new JList();
		fieldList.addListSelectionListener(new FieldListListener());
		fieldList.addMouseListener(fieldColorRecover);

		JButton[] button = new JButton[5];

		for(int i=0; i<button.length; i++)
		{
			button[i] = new JButton();
		}

		button[0].setText("add");
		button[0].addMouseListener(fieldColorRecover);
		button[1].setText("modify");
		button[1].addMouseListener(fieldColorRecover);
		button[2].setText("del");
		button[2].addMouseListener(fieldColorRecover);
		button[3].setText("set");
		button[3].addMouseListener(fieldColorRecover);
		button[4].setText("reset");
		button[4].addMouseListener(fieldColorRecover);

		JTextArea textarea = new JTextArea();

		textarea.addMouseListener(fieldColorRecover);
		JScrollPane[] scrollpane = new JScrollPane[2];

		scrollpane[0] = new JScrollPane(fieldList);
		scrollpane[1] = new JScrollPane(textarea);

		JCheckBox[] check = new JCheckBox[4];

		for(int i=0; i<check.length; i++)
		{
			check[i] = new JCheckBox();

		}

		check[0].setText("Static");
		check[1].setText("Final");
		check[2].setText("Transient");
		check[3].setText("Volatile");

		// Final and Volatile lock each other, since a field can't be both.
		check[1].addActionListener(new MutualExclusion(check[1], check[3]));
		check[3].addActionListener(new MutualExclusion(check[3], check[1]));

		// Interface fields get no Transient or Volatile choice.
		if(strType.equals("interface"))
		{
			check[2].setVisible(false);
			check[3].setVisible(false);
		}

		JRadioButton[] radio = new JRadioButton[2];

		for(int i=0; i<radio.length; i++)
		{
			radio[i] = new JRadioButton();
		}

		radio[0].setText("Front Comment");
		radio[0].addActionListener(new FrontComment());

		radio[1].setText("Right Comment");
		radio[1].addActionListener(new RightComment());

		panel[1].add(scrollpane[0]);
		scrollpane[0].setBounds(10, 10, 240, 280);
		panel[1].add(button[0]);
		button[0].setBounds(10, 300, 60, 40);
		button[0].addActionListener(new FieldListAdder());

		panel[1].add(button[1]);
		button[1].setBounds(90, 300, 80, 40);

		button[1].addActionListener(new FieldListModifier());

		panel[1].add(button[2]);
		button[2].setBounds(190, 300, 60, 40);
		button[2].addActionListener(new FieldListDeler(fieldComp));


		panel[2].add(label[0]);
		label[0].setBounds(10, 10, 80, 20);
		panel[2].add(label[1]);
		label[1].setBounds(10, 40, 80, 20);
		panel[2].add(label[2]);
		label[2].setBounds(10, 70, 80, 20);
		panel[2].add(label[3]);
		label[3].setBounds(10, 100, 80, 20);

		panel[2].add(combobox[0]);
		combobox[0].setBounds(120, 10, 130, 20);
		combobox[0].addItem("");
		combobox[0].addItem("public");
		// Private and protected are offered only for classes.
		if(strType.equals("class"))
		{
			combobox[0].addItem("private");
			combobox[0].addItem("protected");
		}

		panel[2].add(combobox[1]);
		combobox[1].setBounds(120, 40, 130, 20);
		// The list offers the primitive types, but the combo is editable so any type name can be
		// typed; FieldListSetter checks the text.
		combobox[1].addItem("byte");
		combobox[1].addItem("char");
		combobox[1].addItem("short");
		combobox[1].addItem("int");
		combobox[1].addItem("long");
		combobox[1].addItem("float");
		combobox[1].addItem("double");
		combobox[1].addItem("boolean");
		combobox[1].setEditable(true);

		panel[2].add(textfield[0]);
		textfield[0].setBounds(120, 70, 130, 20);

		panel[2].add(textfield[1]);
		textfield[1].setBounds(120, 100, 130, 20);

		panel[2].add(check[0]);
		check[0].setBounds(10, 130, 120, 20);

		panel[2].add(check[1]);
		check[1].setBounds(130, 130, 120, 20);

		panel[2].add(check[2]);
		check[2].setBounds(10, 160, 120, 20);

		panel[2].add(check[3]);
		check[3].setBounds(130, 160, 120, 20);

		panel[2].add(radio[0]);
		radio[0].setBounds(10, 200, 120, 20);

		panel[2].add(radio[1]);
		radio[1].setBounds(130, 200, 120, 20);

		// The group keeps one comment radio selected; each radio's listener swaps the comment
		// area's text.
		ButtonGroup bgroup = new ButtonGroup();

		bgroup.add(radio[0]);
		bgroup.add(radio[1]);

		panel[2].add(scrollpane[1]);
		scrollpane[1].setBounds(10, 230, 240, 60);


		panel[2].add(button[3]);
		button[3].setBounds(10, 300, 80, 40);

		button[3].addActionListener(new FieldListSetter());

		panel[2].add(button[4]);
		button[4].setBounds(170, 300, 80, 40);

		button[4].addActionListener(new FieldListResetter());

		fieldComp[0] = combobox[0];
		fieldComp[0].addMouseListener(fieldColorRecover);
		fieldComp[0].setBackground(Color.WHITE);
		fieldComp[1] = combobox[1];
		fieldComp[1].addMouseListener(fieldColorRecover);
		fieldComp[1].setBackground(Color.WHITE);
		fieldComp[2] = textfield[0];
		fieldComp[2].addMouseListener(fieldColorRecover);
		fieldComp[2].setBackground(Color.WHITE);
		fieldComp[3] = textfield[1];
		fieldComp[3].addMouseListener(fieldColorRecover);
		fieldComp[3].setBackground(Color.WHITE);
		fieldComp[4] = check[0];
		fieldComp[4].addMouseListener(fieldColorRecover);
		fieldComp[5] = check[1];
		fieldComp[5].addMouseListener(fieldColorRecover);
		fieldComp[6] = check[2];
		fieldComp[6].addMouseListener(fieldColorRecover);
		fieldComp[7] = check[3];
		fieldComp[7].addMouseListener(fieldColorRecover);
		fieldComp[8] = radio[0];
		fieldComp[8].addMouseListener(fieldColorRecover);
		fieldComp[9] = radio[1];
		fieldComp[9].addMouseListener(fieldColorRecover);
		fieldComp[10] = textarea;
		fieldComp[10].addMouseListener(fieldColorRecover);
		fieldComp[11] = button[3];
		fieldComp[11].addMouseListener(fieldColorRecover);
		fieldComp[12] = button[4];
		fieldComp[12].addMouseListener(fieldColorRecover);



		return panel[0];
	}




	/**
	 * Builds the Method tab in the same layout as the Field tab, plus an Edit Parameter button,
	 * and stores the form in methodComp.
	 */
	private JPanel makeMethodPanel()
	{
		MethodColorRecoverListener methodColorListener = new MethodColorRecoverListener();

		methodComp = new JComponent[13];

		JPanel[] panel = new JPanel[3];

		for(int i=0; i<panel.length; i++)
		{
			panel[i] = new JPanel();
			panel[i].setLayout(null);
		}

		panel[0].add(panel[1]);
		panel[0].add(panel[2]);
		panel[0].setBounds(0,0,560,380);

		panel[1].setBounds(10,10,(panel[0].getWidth()/2) -20, panel[0].getHeight()-30);

		panel[2].setBounds((panel[0].getWidth() / 2 ) +20,10, (panel[0].getWidth() / 2) -20, panel[0].getHeight()-30);

		panel[1].setBorder(new EtchedBorder());
		panel[2].setBorder(new EtchedBorder());

		JLabel[] label = new JLabel[4];

		for(int i=0; i<label.length; i++)
		{
			label[i] = new JLabel();
		}
		label[0].setText("Visibility");
		label[1].setText("Return Type");
		label[2].setText("Name");
		label[3].setText("Comment");

		JTextField[] textfield = new JTextField[1];

		for(int i=0; i<textfield.length; i++)
		{
			textfield[i] = new JTextField();
		}

		textfield[0].addMouseListener(methodColorListener);

		JComboBox[] combobox = new JComboBox[2];

		for(int i=0; i<combobox.length; i++)
		{
			combobox[i] = new JComboBox();
			combobox[i].addMouseListener(methodColorListener);

		}

		methodList = new JList();
		methodList.addListSelectionListener(new MethodListListener());
		methodList.addMouseListener(methodColorListener);

		JButton[] button = new JButton[5];

		for(int i=0; i<button.length; i++)
		{
			button[i] = new JButton();

			button[i].addMouseListener(methodColorListener);
		}
		button[0].setText("add");
		button[1].setText("modify");
		button[2].setText("del");
		button[3].setText("set");
		button[4].setText("reset");

		JTextArea textarea = new JTextArea();

		textarea.addMouseListener(methodColorListener);


		JScrollPane[] scrollpane = new JScrollPane[2];

		scrollpane[0] = new JScrollPane(methodList);
		scrollpane[1] = new JScrollPane(textarea);

		JCheckBox[] check = new JCheckBox[6];

		for(int i=0; i<check.length; i++)
		{
			check[i] = new JCheckBox();

			check[i].addMouseListener(methodColorListener);
		}
		check[0].setText("Static");
		check[1].setText("Abstract");
		check[2].setText("Strictfp");
		check[3].setText("Final");
		check[4].setText("Native");
		check[5].setText("Synchronized");

		// A final class can't declare abstract methods, so Abstract is hidden.
		if(coi.getFinal().equals("final"))
		{
			check[1].setVisible(false);
		}


		// Interface methods keep only visibility, return type, name and Abstract; the other
		// modifier boxes are hidden.
		if(strType.equals("interface"))
		{
			check[0].setVisible(false);
			check[2].setVisible(false);
			check[3].setVisible(false);
			check[4].setVisible(false);
			check[5].setVisible(false);
		}

		// Pair wiring: Abstract excludes Static, Final, Synchronized, Native and Strictfp, and
		// Strictfp and Native exclude each other. Each pair is registered in both directions, so
		// either box of a pair locks the other.
		check[0].addActionListener(new MutualExclusion(check[0], check[1]));
		check[1].addActionListener(new MutualExclusion(check[1], check[0]));
		check[1].addActionListener(new MutualExclusion(check[1], check[3]));
		check[3].addActionListener(new MutualExclusion(check[3], check[1]));
		check[1].addActionListener(new MutualExclusion(check[1], check[5]));
		check[5].addActionListener(new MutualExclusion(check[5], check[1]));
		check[1].addActionListener(new MutualExclusion(check[1], check[4]));
		check[4].addActionListener(new MutualExclusion(check[4], check[1]));
		check[2].addActionListener(new MutualExclusion(check[2], check[4]));
		check[4].addActionListener(new MutualExclusion(check[4], check[2]));
		// Ticking Native also shows NativeCheck's warning.
		check[4].addActionListener(new NativeCheck());
		check[1].addActionListener(new MutualExclusion(check[1], check[2]));
		check[2].addActionListener(new MutualExclusion(check[2], check[1]));

		panel[1].add(scrollpane[0]);
		scrollpane[0].setBounds(10, 10, 240, 280);
		panel[1].add(button[0]);
		button[0].setBounds(10, 300, 60, 40);
		button[0].addActionListener(new MethodListAdder());

		panel[1].add(button[1]);
		button[1].setBounds(90, 300, 80, 40);

		button[1].addActionListener(new MethodListModifier());

		panel[1].add(button[2]);
		button[2].setBounds(190, 300, 60, 40);
		button[2].addActionListener(new MethodListDeler());


		panel[2].add(label[0]);
		label[0].setBounds(10, 10, 80, 20);
		panel[2].add(label[1]);
		label[1].setBounds(10, 40, 80, 20);
		panel[2].add(label[2]);
		label[2].setBounds(10, 70, 80, 20);
		panel[2].add(label[3]);
		label[3].setBounds(10, 200, 80, 20);

		// ParamBtn reads currOperatorName and currParameters, which add and modify prepare.
		JButton paramButton = new JButton();
		paramButton.setText("Edit Parameter");
		paramButton.addActionListener(new ParamBtn());
		panel[2].add(paramButton);
		paramButton.setBounds(10, 100, 240, 20);

		panel[2].add(combobox[0]);
		combobox[0].setBounds(120, 10, 130, 20);
		combobox[0].addItem("");
		combobox[0].addItem("public");
		if(strType.equals("class"))
		{
			combobox[0].addItem("private");
			combobox[0].addItem("protected");
		}

		panel[2].add(combobox[1]);
		combobox[1].setBounds(120, 40, 130, 20);
		// Return types add void to the field tab's primitives; the combo is editable for any other
		// type.
		combobox[1].addItem("void");
		combobox[1].addItem("byte");
		combobox[1].addItem("char");
		combobox[1].addItem("short");
		combobox[1].addItem("int");
		combobox[1].addItem("long");
		combobox[1].addItem("float");
		combobox[1].addItem("double");
		combobox[1].addItem("boolean");
		combobox[1].setEditable(true);

		panel[2].add(textfield[0]);
		textfield[0].setBounds(120, 70, 130, 20);

		panel[2].add(check[0]);
		check[0].setBounds(10, 130, 60, 20);
		panel[2].add(check[1]);
		check[1].setBounds(70, 130, 80, 20);
		panel[2].add(check[2]);
		check[2].setBounds(150, 130, 100, 20);
		panel[2].add(check[3]);
		check[3].setBounds(10, 160, 60, 20);
		panel[2].add(check[4]);
		check[4].setBounds(70, 160, 70, 20);
		panel[2].add(check[5]);
		check[5].setBounds(140, 160, 110, 20);

		panel[2].add(scrollpane[1]);
		scrollpane[1].setBounds(10, 230, 240, 60);

		panel[2].add(button[3]);
		button[3].setBounds(10, 300, 80, 40);

		button[3].addActionListener(new MethodListSetter());

		panel[2].add(button[4]);
		button[4].setBounds(170, 300, 80, 40);

		button[4].addActionListener(new MethodListResetter());

		methodComp[0] = combobox[0];
		methodComp[1] = combobox[1];
		methodComp[2] = textfield[0];
		methodComp[3] = check[0];
		methodComp[4] = check[1];
		// Abstract stays visible only in an abstract class or an interface; elsewhere it is
		// hidden, on top of the final-class case above.
		if(coi.getAbstract().equals("abstract") ||
			coi.getType().equals("interface"))
		{
			check[1].setEnabled(true);
		}
		else
		{
			check[1].setVisible(false);
		}

		methodComp[5] = check[2];
		methodComp[6] = check[3];
		methodComp[7] = check[4];
		methodComp[8] = check[5];
		methodComp[9] = textarea;
		methodComp[10] = paramButton;
		methodComp[11] = button[3];
		methodComp[12] = button[4];

		return panel[0];
	}




	/**
	 * Builds the Constructor tab; its name field is read-only and holds the class name, and unlike
	 * the other tabs no colour-recover listeners are attached.
	 */
	private JPanel makeConstructorPanel()
	{
		constructorComp = new JComponent[6];

		JPanel[] panel = new JPanel[3];

		for(int i=0; i<panel.length; i++)
		{
			panel[i] = new JPanel();
			panel[i].setLayout(null);
		}

		panel[0].add(panel[1]);
		panel[0].add(panel[2]);
		panel[0].setBounds(0,0,560,380);

		panel[1].setBounds(10,10,(panel[0].getWidth()/2) -20 , panel[0].getHeight()-30);
		panel[2].setBounds((panel[0].getWidth() / 2) + 20 ,10, (panel[0].getWidth() / 2) -20, panel[0].getHeight()-30);
		panel[1].setBorder(new EtchedBorder());
		panel[2].setBorder(new EtchedBorder());

		JLabel[] label = new JLabel[3];

		for(int i=0; i<label.length; i++)
		{
			label[i] = new JLabel();
		}
		label[0].setText("Visibility");
		label[1].setText("Name");
		label[2].setText("Comment");


		JTextField[] textfield = new JTextField[1];

		for(int i=0; i<textfield.length; i++)
		{
			textfield[i] = new JTextField();
		}

		JComboBox[] combobox = new JComboBox[1];

		for(int i=0; i<combobox.length; i++)
		{
			combobox[i] = new JComboBox();
		}

		constructorList = new JList();
		constructorList.addListSelectionListener(new ConstructorListListener());


		JButton[] button = new JButton[5];

		for(int i=0; i<button.length; i++)
		{
			button[i] = new JButton();
		}
		button[0].setText("add");
		button[1].setText("modify");
		button[2].setText("del");
		button[3].setText("set");
		button[4].setText("reset");

		JTextArea textarea = new JTextArea();

		JScrollPane[] scrollpane = new JScrollPane[2];

		scrollpane[0] = new JScrollPane(constructorList);
		scrollpane[1] = new JScrollPane(textarea);


		panel[1].add(scrollpane[0]);
		scrollpane[0].setBounds(10, 10, 240, 280);
		panel[1].add(button[0]);
		button[0].setBounds(10, 300, 60, 40);
		button[0].addActionListener(new ConstructorListAdder());

		panel[1].add(button[1]);
		button[1].setBounds(90, 300, 80, 40);
		button[1].addActionListener(new ConstructorListModifier());

		panel[1].add(button[2]);
		button[2].setBounds(190, 300, 60, 40);
		button[2].addActionListener(new ConstructorListDeler());


		panel[2].add(label[0]);
		label[0].setBounds(10, 10, 80, 20);
		panel[2].add(label[1]);
		label[1].setBounds(10, 40, 80, 20);
		panel[2].add(label[2]);
		label[2].setBounds(10, 100, 80, 20);


		panel[2].add(combobox[0]);
		combobox[0].setBounds(120, 10, 130, 20);
		combobox[0].addItem("");
		combobox[0].addItem("public");
		// All four visibilities are offered, as this tab is disabled for interfaces.
		combobox[0].addItem("private");
		combobox[0].addItem("protected");

		panel[2].add(textfield[0]);
		textfield[0].setBounds(120, 40, 130, 20);
		textfield[0].setEditable(false);

		JButton paramButton = new JButton();
		paramButton.setText("Edit Parameter");
		paramButton.addActionListener(new ParamBtn());
		panel[2].add(paramButton);
		paramButton.setBounds(10, 70, 240, 20);

		panel[2].add(scrollpane[1]);
		scrollpane[1].setBounds(10, 130, 240, 160);



		panel[2].add(button[3]);
		button[3].setBounds(10, 300, 80, 40);
		button[3].addActionListener(new ConstructorListSetter());

		panel[2].add(button[4]);
		button[4].setBounds(170, 300, 80, 40);
		button[4].addActionListener(new ConstructorListResetter());

		constructorComp[0] = combobox[0];
		constructorComp[1] = textfield[0];
		constructorComp[2] = textarea;
		constructorComp[3] = paramButton;
		constructorComp[4] = button[3];
		constructorComp[5] = button[4];

		return panel[0];
	}






	/**
	 * Any tab switch clears all three member tabs: selections, forms, error colours, modes and the
	 * shared parameter state, so an unfinished add or modify never carries over.
	 */
	public class TabChanged implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			fieldList.setSelectedIndex(-1);
			constructorList.setSelectedIndex(-1);
			methodList.setSelectedIndex(-1);

			for(int cnt=0; cnt<fieldComp.length; cnt++)
			{
				fieldComp[cnt].setEnabled(false);
			}

			for(int cnt=0; cnt<methodComp.length; cnt++)
			{
				methodComp[cnt].setEnabled(false);
			}

			for(int cnt=0; cnt<constructorComp.length; cnt++)
			{
				constructorComp[cnt].setEnabled(false);
			}

			fieldMode = -1;
			methodMode = -1;
			constructorMode = -1;

			lblMsg.setText("");

			if(strType.equals("class"))
			{
				generalComp[3].setBackground(Color.WHITE);
			}

			fieldComp[2].setBackground(Color.WHITE);
			fieldComp[1].setBackground(Color.WHITE);
			((JComboBox)(fieldComp[1])).setEditable(true);

			methodComp[2].setBackground(Color.WHITE);
			methodComp[1].setBackground(Color.WHITE);
			((JComboBox)(methodComp[1])).setEditable(true);

			fieldComp[2].setBackground(Color.WHITE);

			generalComp[5].setBackground(Color.WHITE);

			fieldComp[3].setBackground(Color.WHITE);

			// Clearing a selected row fires that list's listener, which sets its mode to -1 and,
			// for methods, overlapIndex to -1.
			fieldList.clearSelection();
			constructorList.clearSelection();
			methodList.clearSelection();

			((JComboBox)(fieldComp[0])).setSelectedItem("");
			((JComboBox)(fieldComp[1])).setSelectedItem("");

			((JTextField)(fieldComp[2])).setText("");
			((JTextField)(fieldComp[3])).setText("");

			((JCheckBox)(fieldComp[4])).setSelected(false);
			((JCheckBox)(fieldComp[5])).setSelected(false);
			((JCheckBox)(fieldComp[6])).setSelected(false);
			((JCheckBox)(fieldComp[7])).setSelected(false);

			((JRadioButton)(fieldComp[8])).setSelected(true);


			((JTextArea)(fieldComp[10])).setText("");

			// Both parked comments are dropped so the next field starts with none.
			frontComment = "";
			rightComment = "";

			for(int cnt=0; cnt<fieldComp.length; cnt++)
			{
				fieldComp[cnt].setEnabled(false);
			}


			((JComboBox)(methodComp[0])).setSelectedItem("");
			((JComboBox)(methodComp[1])).setSelectedItem("");

			((JTextField)(methodComp[2])).setText("");

			((JCheckBox)(methodComp[3])).setSelected(false);
			((JCheckBox)(methodComp[4])).setSelected(false);
			((JCheckBox)(methodComp[5])).setSelected(false);
			((JCheckBox)(methodComp[6])).setSelected(false);
			((JCheckBox)(methodComp[7])).setSelected(false);
			((JCheckBox)(methodComp[8])).setSelected(false);

			((JTextArea)(methodComp[9])).setText("");

			// currOperatorName and currParameters are shared by the method and constructor tabs,
			// hence reset here and again below.
			currOperatorName = "noname";
			currParameters = new Vector();

			for(int cnt=0; cnt<methodComp.length; cnt++)
			{
				methodComp[cnt].setEnabled(false);
			}


			((JComboBox)(constructorComp[0])).setSelectedItem("");
			((JTextField)(constructorComp[1])).setText(coi.getClassNameOrInterfaceName());
			((JTextArea)(constructorComp[2])).setText("");

			currOperatorName = "noname";
			currParameters = new Vector();

			for(int cnt=0; cnt<constructorComp.length; cnt++)
			{
				constructorComp[cnt].setEnabled(false);
			}
		}
	}

	/**
	 * Only warns when Native becomes ticked; nothing here changes the body.
	 */
	public class NativeCheck implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			JCheckBox c = (JCheckBox)event.getSource();

			if(c.isSelected())
			{
				JOptionPane.showMessageDialog(myself, "This choice will eliminate your method body",
					"Warning", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Locks comp2 while comp1 is ticked, for classes only. comp2 counts how many ticked boxes lock
	 * it and is enabled again only when that count falls back to 0.
	 */
	public class MutualExclusion implements ActionListener
	{
		JCheckBox comp1;
		JCheckBox comp2;

		public MutualExclusion(JCheckBox c1, JCheckBox c2)
		{
			comp1 = c1;
			comp2 = c2;
		}

		public void actionPerformed(ActionEvent event)
		{
			// Worked example in the method tab: Static and Final both ticked raise Abstract's
			// count to 2 and disable it. Unticking Static drops it to 1, still disabled; unticking
			// Final drops it to 0 and re-enables Abstract. In an interface neither branch does
			// anything.
			if(comp1.isSelected() && strType.equals("class"))
			{
				comp2.setSelected(false);
				comp2.setEnabled(false);
				comp2.increase();
			}
			else
			{
				if(strType.equals("class"))
				{
					comp2.decrease();
					if( comp2.getCounter() == 0 )
					{
						comp2.setEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * Removes all whitespace, not only the ends: StringTokenizer's default delimiters are space,
	 * tab, newline, carriage return and form feed, and the tokens are joined with nothing between
	 * them. " int [ ] " becomes "int[]"; blank input gives "".
	 */
	public String removeSpace(String other)
	{
		StringTokenizer nonSpaceToken = new StringTokenizer(other);
		String nonSpaceString = "";
		while(nonSpaceToken.hasMoreTokens())
		{
			nonSpaceString += nonSpaceToken.nextToken();
		}

		return nonSpaceString;
	}

	/**
	 * Starts an add: mode 0, Final and Volatile counters cleared first, then the whole form
	 * enabled and emptied.
	 */
	public class FieldListAdder implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			initFieldCheckBox();

			fieldMode = 0;

			for(int cnt=0; cnt<fieldComp.length; cnt++)
			{
				fieldComp[cnt].setEnabled(true);
			}

			((JComboBox)(fieldComp[0])).setSelectedItem("");
			((JComboBox)(fieldComp[1])).setSelectedItem("");

			((JTextField)(fieldComp[2])).setText("");

			// Whitens the name field on a mouse press after a duplicate or invalid name turned it
			// yellow; a new instance is attached each time add is pressed.
			class ColorChangeListener implements MouseListener
			{
				public void mousePressed(MouseEvent event)
				{
					fieldComp[2].setBackground(Color.WHITE);
				}

				public void mouseReleased(MouseEvent event) {}
				public void mouseClicked(MouseEvent event) {}
				public void mouseEntered(MouseEvent event) {}
				public void mouseExited(MouseEvent event) {}

			}

			ColorChangeListener colorChange = new ColorChangeListener();
			fieldComp[2].addMouseListener(colorChange);

			((JTextField)(fieldComp[3])).setText("");

			((JCheckBox)(fieldComp[4])).setSelected(false);
			((JCheckBox)(fieldComp[5])).setSelected(false);
			((JCheckBox)(fieldComp[6])).setSelected(false);
			((JCheckBox)(fieldComp[7])).setSelected(false);

			// Enabling the whole array above also enables the hidden Transient and Volatile boxes,
			// so interfaces switch them off again.
			if(strType.equals("interface"))
			{
				fieldComp[6].setEnabled(false);
				fieldComp[7].setEnabled(false);
			}

			((JRadioButton)(fieldComp[8])).setSelected(true);
			((JTextArea)(fieldComp[10])).setText("");

			// The Front radio is selected and the area empty, so both parked comments start empty
			// too.
			frontComment = "";
			rightComment = "";
		}
	}

	/**
	 * Starts modifying the selected field: mode 1, fieldIndex remembered, form filled from the
	 * stored CWField. With no selection it only sets fieldIndex to -1 and leaves the mode as it
	 * was.
	 */
	public class FieldListModifier implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			initFieldCheckBox();

			int index = fieldList.getSelectedIndex();

			if(index == -1)
			{
				fieldIndex = -1;
				return;
			}

			fieldMode = 1;
			fieldIndex = index;

			for(int cnt=0; cnt<fieldComp.length; cnt++)
			{
				fieldComp[cnt].setEnabled(true);
			}

			CWField field = (CWField)fieldListData.get(index);

			((JComboBox)(fieldComp[0])).setSelectedItem(field.getVisibility());
			((JComboBox)(fieldComp[1])).setSelectedItem(field.getType());

			((JTextField)(fieldComp[2])).setText(field.getName());
			((JTextField)(fieldComp[3])).setText(field.getInitialValue());

			// Each modifier string is empty when absent; any other value ticks its box.
			if(field.getStatic().equals(""))
			{
				((JCheckBox)(fieldComp[4])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[4])).setSelected(true);
			}

			if(field.getFinal().equals(""))
			{
				((JCheckBox)(fieldComp[5])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[5])).setSelected(true);
			}

			if(field.getTransient().equals(""))
			{
				((JCheckBox)(fieldComp[6])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[6])).setSelected(true);
			}

			if(field.getVolatile().equals(""))
			{
				((JCheckBox)(fieldComp[7])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[7])).setSelected(true);
			}

			((JRadioButton)(fieldComp[8])).setSelected(true);

			((JTextArea)(fieldComp[10])).setText(field.getFrontComments());


			// The area shows the front comment, so the right comment is parked in rightComment for
			// the radio swap.
			rightComment = field.getRightComments();

			if(strType.equals("interface"))
			{
				fieldComp[6].setEnabled(false);
				fieldComp[7].setEnabled(false);
			}

			// The boxes were set from code rather than clicked, so the Final/Volatile lock
			// MutualExclusion would apply is applied by hand, counter included, so unticking later
			// re-enables the other box.
			if(((JCheckBox)(fieldComp[5])).isSelected())
			{
				fieldComp[7].setEnabled(false);
				((JCheckBox)(fieldComp[7])).increase();
			}

			if(((JCheckBox)(fieldComp[7])).isSelected())
			{
				fieldComp[5].setEnabled(false);
				((JCheckBox)(fieldComp[5])).increase();
			}
		}
	}

	/**
	 * Deletes the selected field from both the rows and fieldListData and empties the form; the
	 * mode is left as it was. The outer fieldComp array is passed in and kept under the same name.
	 */
	public class FieldListDeler implements ActionListener
	{
		JComponent[] fieldComp;

		public FieldListDeler(JComponent[] fieldComp)
		{
			this.fieldComp = fieldComp;
		}

		public void actionPerformed(ActionEvent event)
		{
			ListModel model = fieldList.getModel();

			int index = fieldList.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			// Copies every row but the selected one: four rows with row 1 deleted give rows 0, 2,
			// 3. Nothing selected returns before this, so there is at least one row here.
			String[] input = new String[model.getSize()-1];

			int j = 0;

			for(int i=0; i<model.getSize(); i++)
			{
				if(i != index)
				{
					j++;
					input[j-1]=(String)model.getElementAt(i);
				}
			}

			// fieldListData loses the same index before the rows are set, so the rows are measured
			// against the vector the renderer reads.
			fieldListData.remove(index);

			fieldList.setSelectedIndex(-1);
			fieldList.setListData(input);

			((JComboBox)(fieldComp[0])).setSelectedItem("");
			((JComboBox)(fieldComp[1])).setSelectedItem("");

			((JTextField)(fieldComp[2])).setText("");
			((JTextField)(fieldComp[3])).setText("");

			((JCheckBox)(fieldComp[4])).setSelected(false);
			((JCheckBox)(fieldComp[5])).setSelected(false);
			((JCheckBox)(fieldComp[6])).setSelected(false);
			((JCheckBox)(fieldComp[7])).setSelected(false);

			((JTextArea)(fieldComp[10])).setText("");

			lblMsg.setText("deleting success");

		}
	}

	/**
	 * Validates the field form and stores the result. Checks run in this order and stop at the
	 * first failure, marking the offending input yellow: duplicate name, array brackets, base
	 * type, whole type, name word, initial value for interface or final fields. Nothing is stored
	 * on failure.
	 */
	public class FieldListSetter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if( fieldMode == -1 )
			{
				return;
			}

			// Whitespace is stripped from the type and written back into the combo so the user
			// sees the text that is checked and stored.
			String fieldType = (String) ((JComboBox)(fieldComp[1])).getSelectedItem();

			fieldType = removeSpace(fieldType);
			((JComboBox)(fieldComp[1])).setSelectedItem(fieldType);



			int numberOfField = fieldListData.size();

			String newName = ((JTextField)(fieldComp[2])).getText();

			newName = removeSpace(newName);
			((JTextField)(fieldComp[2])).setText(newName);

			// Duplicate name check over all stored fields; in modify mode the field's own row,
			// fieldIndex, is skipped, so keeping its name is allowed.
			for(int i=0; i<numberOfField; i++)
			{
				String strName = "";

				if( fieldMode ==1 )
				{
					if(i != fieldIndex)
					{
						CWField cwField = (CWField) fieldListData.get(i);

						strName = cwField.getName();

						if(strName.equals(newName))
						{
							lblMsg.setText(newName + Message.FIELD_ERROR_1 + ((JTextField)(generalComp[1])).getText());

							fieldComp[2].setBackground(Color.YELLOW);
							return ;
						}
					}
				}
				else
				{
					CWField cwField = (CWField) fieldListData.get(i);

					strName = cwField.getName();

					if(strName.equals(newName))
					{
						lblMsg.setText(newName + Message.FIELD_ERROR_1 + ((JTextField)(generalComp[1])).getText());

						fieldComp[2].setBackground(Color.YELLOW);

						return ;
					}

				}
			}


			CWField field = new CWField();

			field.setVisibility((String) ((JComboBox)(fieldComp[0])).getSelectedItem() );

			String fieldBaseType = "";
			String fieldArrayPart = "";
			// Splits at the first "[]": "int[][]" gives base "int" and array part "[][]", each
			// checked separately. A type without brackets is used whole.
			int indexOfBrackets = fieldType.indexOf("[]");
			int check = 0;
			if(indexOfBrackets != -1)
			{
				fieldBaseType = fieldType.substring(0, indexOfBrackets);
				fieldArrayPart = fieldType.substring(indexOfBrackets, fieldType.length());
				if( !ArrayChecker.isArrayValid(fieldArrayPart) )
				{
					// On a type error the combo is made non-editable and yellow;
					// FieldColorRecoverListener and TabChanged make it editable and white again.
					lblMsg.setText(Message.FIELD_ERROR_4);
					((JComboBox)(fieldComp[1])).setEditable(false);
					fieldComp[1].setBackground(Color.YELLOW);
					return ;
				}
				if( !FieldTypeChecker.isValid(fieldBaseType) )
				{
					lblMsg.setText(Message.FIELD_ERROR_5);
					((JComboBox)(fieldComp[1])).setEditable(false);
					fieldComp[1].setBackground(Color.YELLOW);
					return;
				}
			}
			else
			{
				fieldBaseType = fieldType;
			}

			// TypeChecker looks at the full text, brackets included; only its result 1 is treated
			// as an error here.
			check = TypeChecker.isValid(fieldType);
			if(check == 1)
			{
				lblMsg.setText(Message.FIELD_ERROR_4);
				((JComboBox)(fieldComp[1])).setEditable(false);
				fieldComp[1].setBackground(Color.YELLOW);
				return;
			}

			// FieldTypeChecker also runs on the combo's current text, brackets included, after the
			// base type alone was checked above.
			if(	!FieldTypeChecker.isValid( (String)(((JComboBox)(fieldComp[1]))).getSelectedItem() ))
			{
				lblMsg.setText(Message.FIELD_ERROR_5);
				((JComboBox)(fieldComp[1])).setEditable(false);
				fieldComp[1].setBackground(Color.YELLOW);
				return;
			}

			field.setType( ((String) (((JComboBox)(fieldComp[1])).getSelectedItem())).trim() );

			// WordChecker returns 1 or 2 for two kinds of bad name, each with its own message; any
			// other value passes.
			check = WordChecker.isValid(((JTextField)(fieldComp[2])).getText());

			if(check == 1)
			{
				lblMsg.setText(Message.FIELD_ERROR_2);
				fieldComp[2].setBackground(Color.YELLOW);
				return ;
			}
			else if(check == 2)
			{
				lblMsg.setText(Message.FIELD_ERROR_3);
				fieldComp[2].setBackground(Color.YELLOW);
				return;
			}

			// Interface fields must have an initial value; the text is tested after all whitespace
			// is removed, so blanks count as empty.
			if(strType.equals("interface"))
			{
				JTextField initValue = (JTextField)fieldComp[3];
				String s = initValue.getText();
				s = removeSpace(s);
				if(s == null || s.equals(""))
				{
					lblMsg.setText(Message.FIELD_ERROR_6);
					fieldComp[3].setBackground(Color.YELLOW);
					return;
				}
			}

			// A final field needs an initial value as well.
			if(	((JCheckBox)(fieldComp[5])).isSelected() &&
				((JTextField)(fieldComp[3])).getText().equals("") )
			{
				lblMsg.setText(Message.FIELD_ERROR_6);
				fieldComp[3].setBackground(Color.YELLOW);

				return;
			}

			// Name and initial value are trimmed; the name already had its whitespace removed
			// above.
			field.setName( ((JTextField)(fieldComp[2])).getText().trim() );

			field.setInitialValue( ((JTextField)(fieldComp[3])).getText().trim() );

			if( ((JCheckBox)(fieldComp[4])).isSelected() )
			{
				field.setStatic("static");
			}
			else field.setStatic("");

			if( ((JCheckBox)(fieldComp[5])).isSelected() )
			{
				field.setFinal("final");
			}
			else field.setFinal("");

			if( ((JCheckBox)(fieldComp[6])).isSelected() )
			{
				field.setTransient("transient");
			}
			else field.setTransient("");

			if( ((JCheckBox)(fieldComp[7])).isSelected() )
			{
				field.setVolatile("volatile");
			}
			else field.setVolatile("");

			// The selected radio's comment comes from the area, the other from its parked string.
			if( ((JRadioButton)(fieldComp[8])).isSelected() )
			{
				field.setFrontComments( ((JTextArea)(fieldComp[10])).getText() );
			}
			else field.setFrontComments(frontComment);

			if( ((JRadioButton)(fieldComp[9])).isSelected() )
			{
				field.setRightComments( ((JTextArea)(fieldComp[10])).getText() );
			}
			else field.setRightComments(rightComment);


			// Add appends; modify removes the old element and inserts the new one at the same
			// index, keeping list order.
			if(fieldMode == 0)
			{
				fieldListData.add(field);
			}
			else if(fieldMode == 1)
			{
				int index = fieldList.getSelectedIndex();

				fieldListData.remove(index);
				fieldListData.add(index, field);
			}

			// Rows are rebuilt from the whole Vector rather than patched, in the same format
			// initCode uses.
			Vector fieldNameList = new Vector();


			Iterator i = fieldListData.iterator();

			while(i.hasNext())
			{
				CWField afield = (CWField) i.next();

				String name = afield.getName();

				String visibility = afield.getVisibility();

				if(visibility.equals("private"))
				{
					 name = "-" + name;
				}
				else if(visibility.equals("protected"))
				{
					name = "#" + name;
				}

				else if(visibility.equals("public"))
				{
					name = "+" + name;
				}
				else if(visibility.equals(""))
				{
					name = "~" + name;
				}

				name += " : " + afield.getType();

				if(!afield.getInitialValue().equals(""))
				{
					name += " = " + afield.getInitialValue();
				}

				fieldNameList.add(name);
			}

			fieldList.setListData(fieldNameList);
			fieldList.setCellRenderer(new FieldCellRenderer(fieldListData));

			// Back to idle: mode -1, form disabled, success message.
			fieldMode = -1;

			fieldList.setSelectedIndex(-1);

			for(int cnt=0; cnt<fieldComp.length; cnt++)
			{
				fieldComp[cnt].setEnabled(false);
			}

			lblMsg.setText(Message.SET_BUTTON);
		}
	}

	/**
	 * Undoes unsaved edits in the current form: for add the form is emptied again, for modify it
	 * is reloaded from the stored field. Idle mode does nothing.
	 */
	public class FieldListResetter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			initFieldCheckBox();

			if( fieldMode == -1 )
			{
				return;
			}

			if(fieldMode == 0)
			{
				// the form as the add button leaves it, with the box that a tick disabled
				// enabled again
				new FieldListAdder().actionPerformed(event);

				lblMsg.setText(Message.RESET_BUTTON);
			}
			else if(fieldMode == 1)
			{
				// Reloads from the field at the selected row; with no selection nothing happens.
				int index = fieldList.getSelectedIndex();

				if(index == -1)
				{
					return;
				}

				for(int cnt=0; cnt<fieldComp.length; cnt++)
				{
					fieldComp[cnt].setEnabled(true);
				}

				CWField field = (CWField)fieldListData.get(index);
				((JComboBox)(fieldComp[0])).setSelectedItem(field.getVisibility());
				((JComboBox)(fieldComp[1])).setSelectedItem(field.getType());

				((JTextField)(fieldComp[2])).setText(field.getName());
				((JTextField)(fieldComp[3])).setText(field.getInitialValue());

				if(field.getStatic().equals(""))
				{
					((JCheckBox)(fieldComp[4])).setSelected(false);
				}
				else
				{
					((JCheckBox)(fieldComp[4])).setSelected(true);
				}

				if(field.getFinal().equals(""))
				{
					((JCheckBox)(fieldComp[5])).setSelected(false);
				}
				else
				{
					((JCheckBox)(fieldComp[5])).setSelected(true);
				}

				if(field.getTransient().equals(""))
				{
					((JCheckBox)(fieldComp[6])).setSelected(false);
				}
				else
				{
					((JCheckBox)(fieldComp[6])).setSelected(true);
				}

				if(field.getVolatile().equals(""))
				{
					((JCheckBox)(fieldComp[7])).setSelected(false);
				}
				else
				{
					((JCheckBox)(fieldComp[7])).setSelected(true);
				}

				((JRadioButton)(fieldComp[8])).setSelected(true);

				((JTextArea)(fieldComp[10])).setText(field.getFrontComments());


				// The front comment is back in the area, so the parked front copy is cleared and
				// the right comment is taken from the stored field.
				frontComment = "";
				rightComment = field.getRightComments();


				lblMsg.setText(Message.RESET_BUTTON);

				// The Final/Volatile lock is reapplied by hand after filling, as in
				// FieldListModifier.
				if(((JCheckBox)(fieldComp[5])).isSelected())
				{
					fieldComp[7].setEnabled(false);
					((JCheckBox)(fieldComp[7])).increase();
				}

				if(((JCheckBox)(fieldComp[7])).isSelected())
				{
					fieldComp[5].setEnabled(false);
					((JCheckBox)(fieldComp[5])).increase();
				}
			}
		}
	}

	/**
	 * Selecting a row only displays that field, with the form disabled, and drops any pending add
	 * or modify by setting mode -1 first, even when the selection became empty.
	 */
	public class FieldListListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			fieldMode = -1;

			int index = fieldList.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			for(int cnt=0; cnt<fieldComp.length; cnt++)
			{
				fieldComp[cnt].setEnabled(false);
			}

			CWField field = (CWField)fieldListData.get(index);

			((JComboBox)(fieldComp[0])).setSelectedItem(field.getVisibility());
			((JComboBox)(fieldComp[1])).setSelectedItem(field.getType());

			((JTextField)(fieldComp[2])).setText(field.getName());
			((JTextField)(fieldComp[3])).setText(field.getInitialValue());

			if(field.getStatic().equals(""))
			{
				((JCheckBox)(fieldComp[4])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[4])).setSelected(true);
			}

			if(field.getFinal().equals(""))
			{
				((JCheckBox)(fieldComp[5])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[5])).setSelected(true);
			}

			if(field.getTransient().equals(""))
			{
				((JCheckBox)(fieldComp[6])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[6])).setSelected(true);
			}

			if(field.getVolatile().equals(""))
			{
				((JCheckBox)(fieldComp[7])).setSelected(false);
			}
			else
			{
				((JCheckBox)(fieldComp[7])).setSelected(true);
			}

			((JRadioButton)(fieldComp[8])).setSelected(true);

			((JTextArea)(fieldComp[10])).setText(field.getFrontComments());
		}

	}

	/**
	 * Starts adding a method: mode 0, modifier counters cleared, form enabled and emptied, and
	 * parameter state reset so Edit Parameter opens on an empty list.
	 */
	public class MethodListAdder implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			initMethodCheckBox();

			methodMode = 0;

			for(int cnt=0; cnt<methodComp.length; cnt++)
			{
				methodComp[cnt].setEnabled(true);
			}

			((JComboBox)(methodComp[0])).setSelectedItem("");
			((JComboBox)(methodComp[1])).setSelectedItem("");


			((JTextField)(methodComp[2])).setText("");

			((JCheckBox)(methodComp[3])).setSelected(false);

			((JCheckBox)(methodComp[4])).setSelected(false);



			// A final class can't take abstract methods.
			if(coi.getFinal().equals("final"))
			{
				methodComp[4].setEnabled(false);
			}

			((JCheckBox)(methodComp[5])).setSelected(false);
			((JCheckBox)(methodComp[6])).setSelected(false);
			((JCheckBox)(methodComp[7])).setSelected(false);

			((JCheckBox)(methodComp[8])).setSelected(false);

			((JTextArea)(methodComp[9])).setText("");

			// A new method has no name yet, so "noname" is what the parameter editor receives.
			currOperatorName = "noname";
			currParameters = new Vector();

			// The form loop enabled the hidden modifier boxes too; interfaces switch them off
			// again, keeping only Abstract.
			if(strType.equals("interface"))
			{
				methodComp[3].setEnabled(false);
				methodComp[5].setEnabled(false);
				methodComp[6].setEnabled(false);
				methodComp[7].setEnabled(false);
				methodComp[8].setEnabled(false);
			}

		}
	}

	/**
	 * Starts modifying the selected method: mode 1, form enabled and filled, parameter state
	 * copied, then the modifier locks reapplied by hand as if the ticked boxes had been clicked.
	 */
	public class MethodListModifier implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			initMethodCheckBox();

			int index = methodList.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			methodMode = 1;

			for(int cnt=0; cnt<methodComp.length; cnt++)
			{
				methodComp[cnt].setEnabled(true);
			}

			CWMethod method = (CWMethod)methodListData.get(index);

			((JComboBox)(methodComp[0])).setSelectedItem(method.getVisibility());
			((JComboBox)(methodComp[1])).setSelectedItem(method.getReturnType());

			((JTextField)(methodComp[2])).setText(method.getOperatorName());

			if(method.getStatic().equals(""))
			{
				((JCheckBox)(methodComp[3])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[3])).setSelected(true);
			}

			if(method.getAbstract().equals(""))
			{
				((JCheckBox)(methodComp[4])).setSelected(false);

			}
			else
			{
				((JCheckBox)(methodComp[4])).setSelected(true);

			}

			if(method.getStrictfp().equals(""))
			{
				((JCheckBox)(methodComp[5])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[5])).setSelected(true);
			}

			if(method.getFinal().equals(""))
			{
				((JCheckBox)(methodComp[6])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[6])).setSelected(true);
			}

			if(method.getNative().equals(""))
			{
				((JCheckBox)(methodComp[7])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[7])).setSelected(true);
			}

			if(method.getSynchronized().equals(""))
			{
				((JCheckBox)(methodComp[8])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[8])).setSelected(true);
			}

			((JTextArea)(methodComp[9])).setText(method.getComments());

			currOperatorName = method.getOperatorName();

			if(method.getParameters() == null)
			{
				JOptionPane.showMessageDialog(null, "method.getParameters() == null");
			}

            // A shallow clone, so adding or removing parameters changes only this Vector until set
            // stores it.
            currParameters = (Vector)method.getParameters().clone();

			if(strType.equals("interface"))
			{
				methodComp[3].setEnabled(false);
				methodComp[5].setEnabled(false);
				methodComp[6].setEnabled(false);
				methodComp[7].setEnabled(false);
				methodComp[8].setEnabled(false);
			}

			// Each ticked box raises the counters of the boxes it locks, mirroring the
			// MutualExclusion wiring. Example: Static and Final ticked leave Abstract disabled
			// with a count of 2.
			if(((JCheckBox)(methodComp[4])).isSelected())
			{
				methodComp[3].setEnabled(false);
				methodComp[5].setEnabled(false);
				methodComp[6].setEnabled(false);
				methodComp[7].setEnabled(false);
				methodComp[8].setEnabled(false);

				((JCheckBox)(methodComp[3])).increase();
				((JCheckBox)(methodComp[5])).increase();
				((JCheckBox)(methodComp[6])).increase();
				((JCheckBox)(methodComp[7])).increase();
				((JCheckBox)(methodComp[8])).increase();
			}

			if(((JCheckBox)(methodComp[5])).isSelected())
			{
				methodComp[4].setEnabled(false);
				methodComp[7].setEnabled(false);

				((JCheckBox)(methodComp[4])).increase();
				((JCheckBox)(methodComp[7])).increase();

			}

			if(((JCheckBox)(methodComp[7])).isSelected())
			{
				methodComp[4].setEnabled(false);
				methodComp[5].setEnabled(false);

				((JCheckBox)(methodComp[4])).increase();
				((JCheckBox)(methodComp[5])).increase();

			}

			if(((JCheckBox)(methodComp[3])).isSelected())
			{

				methodComp[4].setEnabled(false);

				((JCheckBox)(methodComp[4])).increase();

			}

			if(((JCheckBox)(methodComp[6])).isSelected())
			{

				methodComp[4].setEnabled(false);

				((JCheckBox)(methodComp[4])).increase();

			}

			if(((JCheckBox)(methodComp[8])).isSelected())
			{

				methodComp[4].setEnabled(false);

				((JCheckBox)(methodComp[4])).increase();

			}

			// Abstract is forced off and disabled in a final class and in any class that is
			// neither abstract nor an interface, whatever the stored method says.
			if(coi.getFinal().equals("final"))
			{

				methodComp[4].setEnabled(false);
				((JCheckBox)(methodComp[4])).setSelected(false);

			}

			if(!(coi.getAbstract().equals("abstract")) && !(coi.getType().equals("interface")))
			{
				methodComp[4].setEnabled(false);
				((JCheckBox)(methodComp[4])).setSelected(false);
			}



		}
	}


	/**
	 * Deletes the selected method from the rows, methodListData and vecMethodOverlap at the same
	 * index, so keys stay aligned, and empties the form; nothing selected does nothing.
	 */
	public class MethodListDeler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			ListModel model = methodList.getModel();

			int index = methodList.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			String[] input = new String[model.getSize()-1];

			int j = 0;

			for(int i=0; i<model.getSize(); i++)
			{
				if(i != index)
				{
					j++;
					input[j-1]=(String)model.getElementAt(i);
				}
			}

			methodList.setSelectedIndex(-1);
			methodList.setListData(input);

			methodListData.remove(index);

			((JComboBox)(methodComp[0])).setSelectedItem("");
			((JComboBox)(methodComp[1])).setSelectedItem("");

			((JTextField)(methodComp[2])).setText("");

			((JCheckBox)(methodComp[3])).setSelected(false);
			((JCheckBox)(methodComp[4])).setSelected(false);
			((JCheckBox)(methodComp[5])).setSelected(false);
			((JCheckBox)(methodComp[6])).setSelected(false);
			((JCheckBox)(methodComp[7])).setSelected(false);
			((JCheckBox)(methodComp[8])).setSelected(false);
			lblMsg.setText(Message.DELETE_BUTTON);


			vecMethodOverlap.remove(index);


		}
	}

	/**
	 * Parameter list of the method or constructor being edited; add resets it, modify clones the
	 * stored one, and the setters store it in the new member.
	 */
	Vector currParameters = null;

	private Vector changedParameters = null;

	/**
	 * Name handed to the parameter editor; "noname" while adding a method.
	 */
	private String currOperatorName = null;

	/**
	 * Last parameter editor opened; windowGainedFocus passes focus to it.
	 */
	ParameterFrame parameterFrame = null;

	/**
	 * Shared by the method and constructor tabs; opens a new ParameterFrame on the current name
	 * and parameter Vector each time it is pressed.
	 */
	public class ParamBtn implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			parameterFrame = new ParameterFrame(
				currOperatorName, currParameters, myself);
		}
	}


	/**
	 * Validates the method form and stores a new CWMethod. Order: return type (array part, base
	 * type, no void arrays, whole type), duplicate signature, name word. A failure marks the input
	 * yellow and returns; the signature key is recorded only once every check has passed.
	 */
	public class MethodListSetter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if(methodMode == -1)
			{
				return;
			}


			String methodOverlap = "";



			CWMethod method = new CWMethod();

			method.setVisibility( (String) ((JComboBox)(methodComp[0])).getSelectedItem() );

			// Whitespace is removed from the return type and written back, as for field types.
			String returnType = (String) ((JComboBox)(methodComp[1])).getSelectedItem();
			returnType = returnType.trim();
			returnType = removeSpace(returnType);
			((JComboBox)(methodComp[1])).setSelectedItem(returnType);



			String returnBaseType = "";
			String returnArrayPart = "";

			int indexOfBrackets = returnType.indexOf("[]");
			int check = 0;

			if(indexOfBrackets != -1)
			{
				returnBaseType = returnType.substring(0, indexOfBrackets);
				returnArrayPart = returnType.substring(indexOfBrackets, returnType.length());
				if( !ArrayChecker.isArrayValid(returnArrayPart) )
				{
					lblMsg.setText(Message.METHOD_ERROR_1);
					((JComboBox)(methodComp[1])).setEditable(false);
					methodComp[1].setBackground(Color.YELLOW);
					return ;
				}
				if(	!ReturnTypeChecker.isValid(returnBaseType) )
				{
					lblMsg.setText(Message.METHOD_ERROR_2);
					((JComboBox)(methodComp[1])).setEditable(false);
					methodComp[1].setBackground(Color.YELLOW);
					return ;
				}
				// void may be returned but not as an array: "void[]" splits to base "void" and is
				// refused.
				if(returnBaseType.equals("void"))
				{
					lblMsg.setText(Message.METHOD_ERROR_3);
					((JComboBox)(methodComp[1])).setEditable(false);
					methodComp[1].setBackground(Color.YELLOW);
					return ;
				}
			}
			else
			{
				returnBaseType = returnType;
			}

			check = TypeChecker.isValid(returnType);
			if(check == 1)
			{
				lblMsg.setText(Message.METHOD_ERROR_1);
				((JComboBox)(methodComp[1])).setEditable(false);
				methodComp[1].setBackground(Color.YELLOW);
				return;
			}

			if(	!ReturnTypeChecker.isValid( (String)(((JComboBox)(methodComp[1]))).getSelectedItem() ))
			{
				lblMsg.setText(Message.METHOD_ERROR_2);
				((JComboBox)(methodComp[1])).setEditable(false);
				methodComp[1].setBackground(Color.YELLOW);
				return ;
			}


			method.setReturnType((String) ( ( (JComboBox) (methodComp[1])).getSelectedItem() ) );

			((JTextField)(methodComp[2])).setText(
				removeSpace(((JTextField)(methodComp[2])).getText()) );

			// The key is the name plus " type" per parameter, as in initCode: name sum with (int,
			// int) gives "sum int int". The types come from currParameters, the list the parameter
			// editor worked on.
			methodOverlap = ((JTextField)(methodComp[2])).getText().trim();

			Iterator paramIte = currParameters.iterator();

			while(paramIte.hasNext())
			{
				CWParameter p = (CWParameter)paramIte.next();
				paramOverlap += " " + p.getType();
			}

			methodOverlap += paramOverlap;

			// In add mode any existing equal key is a duplicate. In modify mode a match is allowed
			// only at overlapIndex, the method's own old key, so saving a method with its
			// signature unchanged is not refused.
			if( (methodMode == 0) && (vecMethodOverlap.indexOf(methodOverlap) >=0) )
			{
				methodComp[2].setBackground(Color.YELLOW);
				lblMsg.setText(((JTextField)(methodComp[2])).getText() +
					"(" + paramOverlap + ")" + Message.METHOD_ERROR_4 +
					coi.getClassNameOrInterfaceName());
				paramOverlap = "";
				methodOverlap = "";
				return ;
			}
			else if( (methodMode == 1) &&  (vecMethodOverlap.indexOf(methodOverlap) >=0)
				&& vecMethodOverlap.indexOf(methodOverlap) != overlapIndex )
			{
				methodComp[2].setBackground(Color.YELLOW);

				lblMsg.setText(((JTextField)(methodComp[2])).getText() +
					"(" + paramOverlap + ")" + Message.METHOD_ERROR_4 +
					coi.getClassNameOrInterfaceName());

				paramOverlap = "";

				methodOverlap = "";

				return ;
			}


			paramOverlap = "";

			check = WordChecker.isValid(((JTextField)(methodComp[2])).getText());

			if(check == 1)
			{
				lblMsg.setText(Message.METHOD_ERROR_5);
				methodComp[2].setBackground(Color.YELLOW);
				return ;
			}
			else if(check == 2)
			{
				lblMsg.setText(Message.METHOD_ERROR_6);
				methodComp[2].setBackground(Color.YELLOW);
				return ;
			}

			// A new key is appended in add mode and replaces the old one at overlapIndex in modify
			// mode, keeping vecMethodOverlap aligned with methodListData. This comes after the name
			// check, so a refused name leaves no key behind.
			if( (methodMode == 0) && !(vecMethodOverlap.indexOf(methodOverlap) >=0) )
			{
				vecMethodOverlap.add(methodOverlap);
			}
			if( (methodMode == 1) && !(vecMethodOverlap.indexOf(methodOverlap) >=0) )
			{
				vecMethodOverlap.set(overlapIndex, methodOverlap);
			}

			methodOverlap = "";

			// A concrete class can't have abstract methods, so Abstract is cleared before the
			// flags are read.
			if( !(coi.getAbstract().equals("abstract")) &&
					!(coi.getType().equals("interface")) )
			{
				methodComp[4].setEnabled(false);
				((JCheckBox)(methodComp[4])).setSelected(false);
			}



			method.setOperatorName( ((JTextField)(methodComp[2])).getText().trim() );

			if( ((JCheckBox)(methodComp[3])).isSelected() )
			{
				method.setStatic("static");
			}
			else method.setStatic("");

			if( ((JCheckBox)(methodComp[4])).isSelected() )
			{
				method.setAbstract("abstract");
			}
			else method.setAbstract("");

			if( ((JCheckBox)(methodComp[5])).isSelected() )
			{
				method.setStrictfp("strictfp");
			}
			else method.setStrictfp("");

			if( ((JCheckBox)(methodComp[6])).isSelected() )
			{
				method.setFinal("final");
			}
			else method.setFinal("");

			if( ((JCheckBox)(methodComp[7])).isSelected() )
			{
				method.setNative("native");
			}
			else method.setNative("");

			if( ((JCheckBox)(methodComp[8])).isSelected() )
			{
				method.setSynchronized("synchronized");
			}
			else method.setSynchronized("");

			method.setComments( ((JTextArea)(methodComp[9])).getText() );

			// The Vector itself is stored, so the next add or modify must give currParameters a
			// new Vector, which both do.
			method.setParameters(currParameters);

			// A new method starts with an empty "{\n}" body. A modified one keeps the body and the
			// throws list of the entry it replaces, since the form edits neither.
			if(methodMode == 0)
			{
				method.setBody("{\n}");
				methodListData.add(method);
			}
			else if(methodMode == 1)
			{
				// The replaced entry is found by the list's selection, still set at this point
				// because the rows are rebuilt only below.
				int index = methodList.getSelectedIndex();

				CWMethod m = (CWMethod)methodListData.get(index);

				method.setBody(m.getBody());
				method.getExceptions().addAll(m.getExceptions());
				methodListData.remove(index);
				methodListData.add(index, method);
			}

			// Rows are rebuilt from the whole Vector in the initCode format, and the renderer is
			// replaced to match.
			Vector methodNameList = new Vector();

            Iterator i = methodListData.iterator();

			while(i.hasNext())
			{
				CWMethod amethod = (CWMethod) i.next();

				String name = amethod.getOperatorName();

				String visibility = amethod.getVisibility();

				if(visibility.equals("private"))
				{
					 name = "-" + name;
				}
				else if(visibility.equals("protected"))
				{
					name = "#" + name;
				}
				else if(visibility.equals("public"))
				{
					name = "+" + name;
				}
				else if(visibility.equals(""))
				{
					name = "~" + name;
				}

				name += "(";

			 	Iterator ii = amethod.getParameters().iterator();
				while(ii.hasNext())
				{
					CWParameter p = (CWParameter)ii.next();
					name += p.getParameterName() + " : " + p.getType();
					if(ii.hasNext())
					{
						name += ", ";
					}
				}

				name += ")";
				name += " : " + amethod.getReturnType();

                methodNameList.add(name);
			}

			methodList.setListData(methodNameList);
			methodList.setCellRenderer(new MethodCellRenderer(methodListData));
			methodMode = -1;
			methodList.setSelectedIndex(-1);
			for(int cnt=0; cnt<methodComp.length; cnt++)
			{
				methodComp[cnt].setEnabled(false);
			}
			lblMsg.setText(Message.SET_BUTTON);
		}
	}


	/**
	 * Same as FieldListResetter for methods: add mode empties the form again; modify mode reloads
	 * the stored method, its parameters and the modifier locks.
	 */
	public class MethodListResetter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			initMethodCheckBox();

			if(methodMode == -1)
			{
				return;
			}

			if(methodMode == 0)
			{
				// the form as the add button leaves it, with the modifier boxes that a tick
				// disabled enabled again
				new MethodListAdder().actionPerformed(event);

				lblMsg.setText(Message.RESET_BUTTON);
			}
			else if(methodMode == 1)
			{
				int index = methodList.getSelectedIndex();

				if(index == -1)
				{
					return;
				}

				for(int cnt=0; cnt<methodComp.length; cnt++)
				{
					methodComp[cnt].setEnabled(true);
				}

				CWMethod method = (CWMethod)methodListData.get(index);

				((JComboBox)(methodComp[0])).setSelectedItem(method.getVisibility());
				((JComboBox)(methodComp[1])).setSelectedItem(method.getReturnType());

				((JTextField)(methodComp[2])).setText(method.getOperatorName());

				if(method.getStatic().equals(""))
				{
					((JCheckBox)(methodComp[3])).setSelected(false);
				}
				else
				{
					((JCheckBox)(methodComp[3])).setSelected(true);
				}

				if(method.getAbstract().equals(""))
				{
					((JCheckBox)(methodComp[4])).setSelected(false);

				}
				else
				{
					((JCheckBox)(methodComp[4])).setSelected(true);

				}

				if(method.getStrictfp().equals(""))
				{
					((JCheckBox)(methodComp[5])).setSelected(false);
				}
				else
				{
					((JCheckBox)(methodComp[5])).setSelected(true);
				}

				if(method.getFinal().equals(""))
				{
					((JCheckBox)(methodComp[6])).setSelected(false);
				}
				else
				{
					((JCheckBox)(methodComp[6])).setSelected(true);
				}

				if(method.getNative().equals(""))
				{
					((JCheckBox)(methodComp[7])).setSelected(false);
				}
				else
				{
					((JCheckBox)(methodComp[7])).setSelected(true);
				}

				if(method.getSynchronized().equals(""))
				{
					((JCheckBox)(methodComp[8])).setSelected(false);
				}
				else
				{
					((JCheckBox)(methodComp[8])).setSelected(true);
				}

				((JTextArea)(methodComp[9])).setText(method.getComments());

				// A fresh clone, dropping parameter edits that were never set.
				currOperatorName = method.getOperatorName();
				currParameters = (Vector)method.getParameters().clone();

				lblMsg.setText(Message.RESET_BUTTON);

				if(((JCheckBox)(methodComp[4])).isSelected())
				{
					methodComp[3].setEnabled(false);
					methodComp[5].setEnabled(false);
					methodComp[6].setEnabled(false);
					methodComp[7].setEnabled(false);
					methodComp[8].setEnabled(false);

					((JCheckBox)(methodComp[3])).increase();
					((JCheckBox)(methodComp[5])).increase();
					((JCheckBox)(methodComp[6])).increase();
					((JCheckBox)(methodComp[7])).increase();
					((JCheckBox)(methodComp[8])).increase();

				}

				if(((JCheckBox)(methodComp[5])).isSelected())
				{
					methodComp[4].setEnabled(false);
					methodComp[7].setEnabled(false);

					((JCheckBox)(methodComp[4])).increase();
					((JCheckBox)(methodComp[7])).increase();
				}

				if(((JCheckBox)(methodComp[7])).isSelected())
				{
					methodComp[4].setEnabled(false);
					methodComp[5].setEnabled(false);

					((JCheckBox)(methodComp[4])).increase();
					((JCheckBox)(methodComp[5])).increase();

				}

				if(((JCheckBox)(methodComp[3])).isSelected())
				{
					methodComp[4].setEnabled(false);

					((JCheckBox)(methodComp[4])).increase();

				}

				if(((JCheckBox)(methodComp[6])).isSelected())
				{

					methodComp[4].setEnabled(false);

					((JCheckBox)(methodComp[4])).increase();

				}

				if(((JCheckBox)(methodComp[8])).isSelected())
				{

					methodComp[4].setEnabled(false);

					((JCheckBox)(methodComp[4])).increase();

				}


			}
		}
	}

	/**
	 * Displays the selected method with the form disabled and drops any pending add or modify; it
	 * also records the row in overlapIndex, -1 when the selection is cleared.
	 */
	public class MethodListListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			methodMode = -1;

			int index = methodList.getSelectedIndex();

			overlapIndex = index;

			if(index == -1)
			{
				return;
			}

			for(int cnt=0; cnt<methodComp.length; cnt++)
			{
				methodComp[cnt].setEnabled(false);
			}

			CWMethod method = (CWMethod)methodListData.get(index);

			((JComboBox)(methodComp[0])).setSelectedItem(method.getVisibility());
			((JComboBox)(methodComp[1])).setSelectedItem(method.getReturnType());
			((JTextField)(methodComp[2])).setText(method.getOperatorName());


			if(method.getStatic().equals(""))
			{
				((JCheckBox)(methodComp[3])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[3])).setSelected(true);
			}

			if(method.getAbstract().equals(""))
			{
				((JCheckBox)(methodComp[4])).setSelected(false);
			}
			else
			{

				((JCheckBox)(methodComp[4])).setSelected(true);
			}

			if(method.getStrictfp().equals(""))
			{
				((JCheckBox)(methodComp[5])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[5])).setSelected(true);
			}

			if(method.getFinal().equals(""))
			{
				((JCheckBox)(methodComp[6])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[6])).setSelected(true);
			}

			if(method.getNative().equals(""))
			{
				((JCheckBox)(methodComp[7])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[7])).setSelected(true);
			}

			if(method.getSynchronized().equals(""))
			{
				((JCheckBox)(methodComp[8])).setSelected(false);
			}
			else
			{
				((JCheckBox)(methodComp[8])).setSelected(true);
			}

			((JTextArea)(methodComp[9])).setText(method.getComments());
		}
	}

	/**
	 * Starts adding a constructor: the name is fixed to the class name with its field kept
	 * disabled, and the parameter state is emptied.
	 */
	public class ConstructorListAdder implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			constructorMode = 0;

			for(int cnt=0; cnt<constructorComp.length; cnt++)
			{
				constructorComp[cnt].setEnabled(true);
			}

			constructorComp[1].setEnabled(false);

			((JComboBox)(constructorComp[0])).setSelectedItem("");
			((JTextField)(constructorComp[1])).setText(coi.getClassNameOrInterfaceName());
			((JTextArea)(constructorComp[2])).setText("");

			currOperatorName = "noname";
			currParameters = new Vector();
		}
	}

	/**
	 * Starts modifying the selected constructor and points overlapIndex at its row for the
	 * duplicate check; overlapIndex is updated before the empty-selection return, so it becomes -1
	 * then.
	 */
	public class ConstructorListModifier implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			int index = constructorList.getSelectedIndex();

			overlapIndex = index;

			if(index == -1)
			{
				return;
			}

			constructorMode = 1;

			for(int cnt=0; cnt<constructorComp.length; cnt++)
			{
				constructorComp[cnt].setEnabled(true);
			}

			constructorComp[1].setEnabled(false);

			CWConstructor constructor = (CWConstructor)constructorListData.get(index);

			((JComboBox)(constructorComp[0])).setSelectedItem(constructor.getVisibility());
			((JTextField)(constructorComp[1])).setText(constructor.getOperatorName());
			((JTextArea)(constructorComp[2])).setText(constructor.getComments());

			currOperatorName = constructor.getOperatorName();
			currParameters = (Vector)constructor.getParameters().clone();
		}
	}

	/**
	 * Deletes the selected constructor from the rows, constructorListData and
	 * vecConstructorOverlap at one index; the form is left as it is.
	 */
	public class ConstructorListDeler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			ListModel model = constructorList.getModel();

			int index = constructorList.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			String[] input = new String[model.getSize()-1];

			int j = 0;

			for(int i=0; i<model.getSize(); i++)
			{
				if(i != index)
				{
					j++;
					input[j-1]=(String)model.getElementAt(i);
				}
			}

			constructorList.setSelectedIndex(-1);
			constructorList.setListData(input);

			constructorListData.remove(index);

			lblMsg.setText(Message.DELETE_BUTTON);

			vecConstructorOverlap.remove(index);
		}
	}

	/**
	 * Builds the parameter-type key, refuses a duplicate, records the key, then stores a new
	 * CWConstructor and rebuilds the rows. Only the parameter list is checked; visibility and
	 * comment are taken as they are.
	 */
	public class ConstructorListSetter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if(constructorMode == -1)
			{
				return;
			}

			CWConstructor constructor = new CWConstructor();

			// The key is the types joined by single spaces: (int, String) gives "int String", none
			// gives "", so a second no-argument constructor is refused.
			Iterator constructorIte = currParameters.iterator();


			while(constructorIte.hasNext())
			{
				CWParameter p = (CWParameter)constructorIte.next();
				paramOverlap += p.getType();
				if(constructorIte.hasNext())
				{
					paramOverlap += " ";
				}
			}


			// As for methods, modify mode allows a match only at overlapIndex, the constructor's
			// own old key.
			if( (constructorMode == 0) && (vecConstructorOverlap.indexOf(paramOverlap) >=0) )
			{
				lblMsg.setText(coi.getClassNameOrInterfaceName() + "(" + paramOverlap + ")" + Message.CONSTRUCTOR_ERROR_1 + coi.getClassNameOrInterfaceName());
				paramOverlap = "";
				return ;
			}
			else if((constructorMode == 1) && vecConstructorOverlap.indexOf(paramOverlap) >=0
				&& vecConstructorOverlap.indexOf(paramOverlap) != overlapIndex)
			{
				lblMsg.setText(coi.getClassNameOrInterfaceName() + "(" + paramOverlap + ")" + Message.CONSTRUCTOR_ERROR_1 + coi.getClassNameOrInterfaceName());
				paramOverlap = "";
				return ;
			}
			if( (constructorMode == 0) && !(vecConstructorOverlap.indexOf(paramOverlap) >=0) )
			{
				vecConstructorOverlap.add(paramOverlap);
			}
			if( (constructorMode == 1) && !(vecConstructorOverlap.indexOf(paramOverlap) >=0))
			{
				vecConstructorOverlap.set(overlapIndex, paramOverlap);
			}
			paramOverlap = "";

			constructor.setVisibility((String) ((JComboBox)(constructorComp[0])).getSelectedItem());
			// The name comes from the read-only field, which add and modify fill with the class
			// name or the stored name.
			constructor.setOperatorName( ((JTextField)(constructorComp[1])).getText());
			constructor.setComments( ((JTextArea)(constructorComp[2])).getText() );
			constructor.setParameters(currParameters);

			// Same body handling as the method setter: a new constructor gets "{\n}", a modified
			// one takes over the body and exceptions of the entry it replaces.
			if(constructorMode == 0)
			{
				constructor.setBody("{\n}");
				constructorListData.add(constructor);
			}
			else if(constructorMode == 1)
			{
				int index = constructorList.getSelectedIndex();

				CWConstructor c = (CWConstructor)constructorListData.get(index);

				constructor.setBody(c.getBody());
				constructor.getExceptions().addAll(c.getExceptions());
				constructorListData.remove(index);
				constructorListData.add(index, constructor);
			}

			Vector constructorNameList = new Vector();
            Iterator i = constructorListData.iterator();
			while(i.hasNext())
			{
				CWConstructor aconstructor = (CWConstructor) i.next();
				String name = aconstructor.getOperatorName();

				String visibility = aconstructor.getVisibility();
				if(visibility.equals("private"))
				{
					 name = "-" + name;
				}
				else if(visibility.equals("protected"))
				{
					name = "#" + name;
				}

				else if(visibility.equals("public"))
				{
					name = "+" + name;
				}
				else if(visibility.equals(""))
				{
					name = "~" + name;
				}

				name += "(";

			 	Iterator ii = aconstructor.getParameters().iterator();

				while(ii.hasNext())
				{
					CWParameter p = (CWParameter)ii.next();
					name += p.getParameterName() + " : " + p.getType();

					if(ii.hasNext())
					{
						name += ", ";
					}
				}

				name += ")";
				constructorNameList.add(name);
			}

			constructorList.setListData(constructorNameList);
			constructorMode = -1;
			constructorList.setSelectedIndex(-1);
			for(int cnt=0; cnt<constructorComp.length; cnt++)
			{
				constructorComp[cnt].setEnabled(false);
			}
			lblMsg.setText(Message.SET_BUTTON);
		}
	}

	/**
	 * Add mode empties the form and parameters again; modify mode reloads the stored constructor.
	 * Idle mode does nothing.
	 */
	public class ConstructorListResetter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if(constructorMode == -1)
			{
				return;
			}

			if(constructorMode == 0)
			{
				((JComboBox)(constructorComp[0])).setSelectedItem("");
				((JTextField)(constructorComp[1])).setText(coi.getClassNameOrInterfaceName());
				((JTextArea)(constructorComp[2])).setText("");

				currOperatorName = "noname";
				currParameters = new Vector();

				lblMsg.setText(Message.RESET_BUTTON);
			}
			else if(constructorMode == 1)
			{
				int index = constructorList.getSelectedIndex();

				if(index == -1)
				{
					return;
				}

				for(int cnt=0; cnt<constructorComp.length; cnt++)
				{
					constructorComp[cnt].setEnabled(true);
				}

				constructorComp[1].setEnabled(false);

				CWConstructor constructor = (CWConstructor)constructorListData.get(index);

				((JComboBox)(constructorComp[0])).setSelectedItem(constructor.getVisibility());
				((JTextField)(constructorComp[1])).setText(constructor.getOperatorName());
				((JTextArea)(constructorComp[2])).setText(constructor.getComments());

				currOperatorName = constructor.getOperatorName();
				currParameters = (Vector)constructor.getParameters().clone();

				lblMsg.setText(Message.RESET_BUTTON);
			}
		}
	}

	/**
	 * Displays the selected constructor read-only and drops any pending add or modify; unlike the
	 * method listener it leaves overlapIndex alone.
	 */
	public class ConstructorListListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			constructorMode = -1;

			int index = constructorList.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			for(int cnt=0; cnt<constructorComp.length; cnt++)
			{
				constructorComp[cnt].setEnabled(false);
			}

			CWConstructor constructor = (CWConstructor)constructorListData.get(index);

			((JComboBox)(constructorComp[0])).setSelectedItem(constructor.getVisibility());
			((JTextField)(constructorComp[1])).setText(constructor.getOperatorName());
			((JTextArea)(constructorComp[2])).setText(constructor.getComments());
		}
	}


	public class ApplyBtn implements ActionListener
	{
		/**
		 * Apply validates the super class and package, copies every tab into coi, writes it out
		 * through classwizard.print and reloads the editor; the frame stays open. Checks run in
		 * order and return at the first failure, a write error included, and values already set
		 * on coi before that point stay set.
		 */
		public void actionPerformed(ActionEvent e)
		{
			// The name field is read-only, so this writes back the name initCode loaded from coi.
			coi.setClassNameOrInterfaceName(((JTextField)(generalComp[1])).getText());

			String className = ((JTextField)(generalComp[1])).getText();


            // An empty super class means none.
            String superClass = ((JTextField)(generalComp[3])).getText();
            // TypeChecker gives 1 or 2 for two kinds of bad super class name, each with its own
            // message.
            int check = superClass.equals("") ? 0 : TypeChecker.isValid(superClass);

			if(check == 1)
			{
				generalComp[3].setBackground(Color.YELLOW);
				lblMsg.setText(Message.SUPER_CLASS_ERROR_1);
				return;
			}
			else if(check == 2)
			{
				generalComp[3].setBackground(Color.YELLOW);
				lblMsg.setText(Message.SUPER_CLASS_ERROR_2);
				return;
			}

			// A class can't extend itself: equal name and super class text is refused.
			if(className.equals(((JTextField)(generalComp[3])).getText()))
			{
				generalComp[3].setBackground(Color.YELLOW);
				lblMsg.setText(Message.SUPER_CLASS_ERROR_3+className);
				return;
			}

			coi.setSuperClassName( ((JTextField)(generalComp[3])).getText().trim());

			String inputedPackage = ((JTextField)(generalComp[5])).getText();
			// The package has all whitespace removed and is checked with InterfaceChecker, the
			// same checker used for interface names.
			inputedPackage = removeSpace(inputedPackage);

			check = InterfaceChecker.isValid(inputedPackage);

			if(check == 1)
			{
				generalComp[5].setBackground(Color.YELLOW);
				lblMsg.setText(Message.PACKAGE_ERROR_1);
				return;
			}
			else if(check == 2)
			{
				generalComp[5].setBackground(Color.YELLOW);
				lblMsg.setText(Message.PACKAGE_ERROR_2);
				return;
			}

			coi.setPackage(inputedPackage);
			coi.setVisibility( (String) ((JComboBox)(generalComp[2])).getSelectedItem() );

			// The list rows are copied into a new Vector; for a class they become implemented
			// interfaces, for an interface its super interfaces.
			ListModel lm = ((JList)(generalComp[4])).getModel();
			Vector input = new Vector();
			int i;
			for(i=0; i<lm.getSize(); i++)
			{
				input.add(lm.getElementAt(i));
			}

			if(strType.equals("class"))
			{
				coi.setImplementedInterfaceNames(input);
			}
			else
			{
				coi.setSuperInterfaceNames(input);
			}

			input = new Vector();
			lm = ((JList)(generalComp[6])).getModel();
			for(i=0; i<lm.getSize(); i++)
			{
				input.add(lm.getElementAt(i));
			}
			coi.setImports(input);

			coi.setComments( ((JTextArea)(generalComp[7])).getText() );

			// The working Vectors go to coi with the rows the member tabs last set; an add or
			// modify not yet set is not included.
			coi.setFields(fieldListData);
			coi.setMethods(methodListData);
			coi.setConstructors(constructorListData);



			if( ((JCheckBox)(generalComp[8])).isSelected() )
			{
				coi.setFinal("final");
			}
			else
			{
				coi.setFinal("");
			}

			try
			{
				// On an IOException the message label gets the error text and the editor is not
				// reloaded.
				classwizard.print(coi);
			}
			catch(IOException ioe)
			{
				lblMsg.setText(Message.WRITE_ERROR + ioe.getMessage());
				return;
			}
			editor.loadFile();
			lblMsg.setText(Message.APPLY_BUTTON);
		}
	}



	/**
	 * Runs when the Front radio is chosen: the area still holds the right comment, which is
	 * parked, and the parked front comment comes back. Example: area "x", front parked "y";
	 * afterwards rightComment is "x" and the area shows "y".
	 */
	public class FrontComment implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if( ((JRadioButton)(fieldComp[8])).isSelected() )
			{
				rightComment = ((JTextArea)(fieldComp[10])).getText();
				((JTextArea)(fieldComp[10])).setText(frontComment);
			}
		}
	}

	/**
	 * Mirror of FrontComment for the Right radio.
	 */
	public class RightComment implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if( ((JRadioButton)(fieldComp[9])).isSelected() )
			{
				frontComment = ((JTextArea)(fieldComp[10])).getText();
				((JTextArea)(fieldComp[10])).setText(rightComment);
			}

		}
	}


	/**
	 * Removes the selected row from an interface or import list; it changes only the JList, and
	 * Apply or OK read the rows from there.
	 */
	public class GeneralDeler implements ActionListener
	{
		private JList list;

		public GeneralDeler(JList l)
		{
			list = l;
		}

		public void actionPerformed(ActionEvent e)
		{
			ListModel model = list.getModel();

			int index = list.getSelectedIndex();

			if(index == -1)
			{
				return;
			}

			String[] input = new String[model.getSize()-1];

			int j = 0;

			for(int i=0; i<model.getSize(); i++)
			{
				if(i != index)
				{
					j++;
					input[j-1]=(String)model.getElementAt(i);
				}
			}

			list.setListData(input);

			lblMsg.setText("deleting success");
		}
	}

	/**
	 * Asks for an import, strips its whitespace, and appends it if it is new and ImportChecker
	 * accepts it. Cancel or empty input does nothing.
	 */
	public class GeneralImportAdder implements ActionListener
	{
		private JList list;
		private String msg;

		public GeneralImportAdder(JList l, String s)
		{
			list = l;
			msg = s;
		}

		public void actionPerformed(ActionEvent e)
		{
			ListModel model = list.getModel();

			// One slot more than the current rows, for the new entry at the end.
			String[] input = new String[model.getSize()+1];

			String in = JOptionPane.showInputDialog(null, msg);

			if(in == null)
			{
				return;
			}

			in = removeSpace(in);

			if(in.equals(""))
			{
				return;
			}

			int i;
			for(i=0; i<model.getSize(); i++)
			{
				input[i] = (String)model.getElementAt(i);
			}

			boolean overlapped = false;

			// A duplicate is an exact match with an existing row after whitespace removal.
			for(int j=0; j<model.getSize(); j++)
			{
				if(input[j].equals(in))
				{
					overlapped = true;
				}
			}

			if(!overlapped)
			{
				// ImportChecker's results 1, 2 and 3 each have their own message; any other value
				// accepts the import.
				int check = ImportChecker.isValid(in);

				if(check == 1)
				{
					lblMsg.setText("invalid import-sentence ");
					return;
				}
				else if(check == 2)
				{
					lblMsg.setText("reserved word can't be a part of class(es)");
					return;
				}
				else if(check == 3)
				{
					lblMsg.setText("'.' is expected");
					return;
				}

				lblMsg.setText("Adding success");

				in = in.trim();
				// i equals the old row count after the copy loop, so the new entry lands in the
				// extra last slot.
				input[i] = in;
			}
			else
			{
				// For a duplicate the array is rebuilt without the extra slot so no null row is
				// shown, and the rows stay as they were.
				input = new String[model.getSize()];

				for(int j=0; j<model.getSize(); j++)
				{
					input[j] = (String)model.getElementAt(j);
				}

				lblMsg.setText(in + " is Already defined in " + ((JTextField)(generalComp[1])).getText());
			}

			list.setListData(input);
		}
	}

	/**
	 * Same flow as GeneralImportAdder for interface or super interface names, checked with
	 * InterfaceChecker and refusing the type's own name.
	 */
	public class GeneralInterfaceAdder implements ActionListener
	{
		private JList list;
		private String msg;

		public GeneralInterfaceAdder(JList l, String s)
		{
			list = l;
			msg = s;
		}

		public void actionPerformed(ActionEvent e)
		{
			ListModel model = list.getModel();

			String[] input = new String[model.getSize()+1];

			String in = JOptionPane.showInputDialog(null, msg);

			if(in == null)
			{
				return;
			}

			in = removeSpace(in);

			if(in.equals(""))
			{
				return;
			}

			int i;
			for(i=0; i<model.getSize(); i++)
			{
				input[i] = (String)model.getElementAt(i);
			}

			boolean overlapped = false;

			for(int j=0; j<model.getSize(); j++)
			{
				if(input[j].equals(in))
				{
					overlapped = true;
				}
			}

			if(!overlapped)
			{
				int check = InterfaceChecker.isValid(in);

				if(check == 1)
				{
					lblMsg.setText("Invalid interface name");
					return;
				}
				else if(check == 2)
				{
					lblMsg.setText("reserved word can't be a interface name");
					return;
				}

				String className = coi.getClassNameOrInterfaceName();

				// A type naming itself in its interface list would inherit from itself.
				if(className.equals(in))
				{
					lblMsg.setText("cyclic inheritance involving " + className);
					return;
				}

				lblMsg.setText("Adding success");

				in = in.trim();
				input[i] = in;
			}
			else
			{
				input = new String[model.getSize()];

				for(int j=0; j<model.getSize(); j++)
				{
					input[j] = (String)model.getElementAt(j);
				}

				lblMsg.setText(in + " is Already defined in " + ((JTextField)(generalComp[1])).getText());
			}

			list.setListData(input);
		}
	}


	/**
	 * On any mouse press in the method tab, clears the yellow on name and return type, makes the
	 * return type combo editable again after a type error, and clears the message.
	 */
	class MethodColorRecoverListener implements MouseListener
	{
		public void mousePressed(MouseEvent event)
		{
			methodComp[2].setBackground(Color.WHITE);
			methodComp[1].setBackground(Color.WHITE);
			((JComboBox)(methodComp[1])).setEditable(true);
			lblMsg.setText("");
		}

		public void mouseReleased(MouseEvent event) {}
		public void mouseClicked(MouseEvent event) {}
		public void mouseEntered(MouseEvent event) {}
		public void mouseExited(MouseEvent event) {}
	}

	/**
	 * Field-tab version: also whitens the initial value field.
	 */
	class FieldColorRecoverListener implements MouseListener
	{
		public void mousePressed(MouseEvent event)
		{
			fieldComp[2].setBackground(Color.WHITE);
			fieldComp[1].setBackground(Color.WHITE);
			((JComboBox)(fieldComp[1])).setEditable(true);
			fieldComp[3].setBackground(Color.WHITE);
			lblMsg.setText("");
		}

		public void mouseReleased(MouseEvent event) {}
		public void mouseClicked(MouseEvent event) {}
		public void mouseEntered(MouseEvent event) {}
		public void mouseExited(MouseEvent event) {}
	}

	/**
	 * General-tab version: whitens the super class field (classes only) and the package field, and
	 * clears the message.
	 */
	class GeneralColorRecoverListener implements MouseListener
	{
		public void mousePressed(MouseEvent event)
		{
			if(strType.equals("class"))
			{
				generalComp[3].setBackground(Color.WHITE);
			}
			generalComp[5].setBackground(Color.WHITE);
			lblMsg.setText("");
		}

		public void mouseReleased(MouseEvent event) {}
		public void mouseClicked(MouseEvent event) {}
		public void mouseEntered(MouseEvent event) {}
		public void mouseExited(MouseEvent event) {}
	}

	public class OkBtn implements ActionListener
	{
		/**
		 * Same validation, copy and write as ApplyBtn. Then the frame is refilled from coi, closed
		 * and released, and classwizard.exit() is called.
		 */
		public void actionPerformed(ActionEvent event)
		{
			String className = ((JTextField)(generalComp[1])).getText();

			// An empty super class means none.
			String superClass = ((JTextField)(generalComp[3])).getText();
			int check = superClass.equals("") ? 0 : TypeChecker.isValid(superClass);

			if(check == 1)
			{
				generalComp[3].setBackground(Color.YELLOW);
				lblMsg.setText(Message.SUPER_CLASS_ERROR_1);
				return;
			}
			else if(check == 2)
			{
				generalComp[3].setBackground(Color.YELLOW);
				lblMsg.setText(Message.SUPER_CLASS_ERROR_2);
				return;
			}

			if(className.equals(((JTextField)(generalComp[3])).getText()))
			{
				generalComp[3].setBackground(Color.YELLOW);
				lblMsg.setText(Message.SUPER_CLASS_ERROR_3+className);
				return;
			}

			// Unlike Apply, the name is written to coi only after the super class checks pass.
			coi.setClassNameOrInterfaceName(((JTextField)(generalComp[1])).getText());
			coi.setSuperClassName( ((JTextField)(generalComp[3])).getText().trim());

			String inputedPackage = ((JTextField)(generalComp[5])).getText();
			inputedPackage = removeSpace(inputedPackage);

			check = InterfaceChecker.isValid(inputedPackage);

			if(check == 1)
			{
				generalComp[5].setBackground(Color.YELLOW);
				lblMsg.setText(Message.PACKAGE_ERROR_1);
				return;
			}
			else if(check == 2)
			{
				generalComp[5].setBackground(Color.YELLOW);
				lblMsg.setText(Message.PACKAGE_ERROR_2);
				return;
			}

			coi.setPackage(inputedPackage);
			coi.setVisibility( (String) ((JComboBox)(generalComp[2])).getSelectedItem() );

			ListModel lm = ((JList)(generalComp[4])).getModel();
			Vector input = new Vector();
			int i;
			for(i=0; i<lm.getSize(); i++)
			{
				input.add(lm.getElementAt(i));
			}

			if(strType.equals("class"))
			{
				coi.setImplementedInterfaceNames(input);
			}
			else
			{
				coi.setSuperInterfaceNames(input);
			}

			input = new Vector();
			lm = ((JList)(generalComp[6])).getModel();
			for(i=0; i<lm.getSize(); i++)
			{
				input.add(lm.getElementAt(i));
			}
			coi.setImports(input);
			coi.setComments( ((JTextArea)(generalComp[7])).getText() );
			coi.setFields(fieldListData);
			coi.setMethods(methodListData);
			coi.setConstructors(constructorListData);
			if( ((JCheckBox)(generalComp[8])).isSelected() )
			{
				coi.setFinal("final");
			}
			else
			{
				coi.setFinal("");
			}
			try
			{
				classwizard.print(coi);
			}
			catch(IOException ioe)
			{
				lblMsg.setText(Message.WRITE_ERROR + ioe.getMessage());
				return;
			}
			exit = true;
			myself.initCode();
			myself.dispose();
			myself = null;
			classwizard.exit();
		}
	}

	public class CencelBtn implements ActionListener
	{
		/**
		 * Cancel closes the frame and calls classwizard.exit() without copying the form into coi.
		 */
		public void actionPerformed(ActionEvent event)
		{
			exit = true;
			myself.dispose();
			myself = null;
			classwizard.exit();
		}
	}

	public void windowOpened(WindowEvent event) {}

	/**
	 * Same steps as cancel; with DO_NOTHING_ON_CLOSE set in the constructor, this is what the
	 * window's close control does.
	 */
	public void windowClosing(WindowEvent event)
	{
		exit = true;
		myself.dispose();
		myself = null;
		classwizard.exit();
	}
	public void windowClosed(WindowEvent event) {}

	public void windowIconified(WindowEvent event) {}

	public void windowDeiconified(WindowEvent event) {}
	public void windowActivated(WindowEvent event) {}
	public void windowDeactivated(WindowEvent event) {}

	/**
	 * Whenever this frame gains focus after a parameter editor has been opened, transferFocus is
	 * called on that editor; before the first one the field is null and nothing happens.
	 */
	public void windowGainedFocus(WindowEvent e)
	{
		if(parameterFrame == null)
		{
			return;
		}

		parameterFrame.transferFocus();
	}

	public void windowLostFocus(WindowEvent e) {}



	/**
	 * Draws field rows, looking up each row's CWField by index in the Vector given at
	 * construction, which is fieldListData.
	 */
	public class FieldCellRenderer extends JLabel implements ListCellRenderer
	{
		Vector list;

		public FieldCellRenderer(Vector v)
		{
			setOpaque(true);

			list = v;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			// The same label is reused for every row, so text and colours are set on each call.
			setText(value.toString());
			// Selected rows use white text on a fixed blue, others black on white.
			setBackground(isSelected? new Color(49,106,197) : Color.white);
			setForeground(isSelected? Color.white : Color.black);

			CWField m = (CWField)(this.list.get(index));

			// static members are shown underlined
			if(m.getStatic().equals("static"))
			{
				// Static fields are underlined through HTML, with a tiny white non-breaking space
				// as a second line.
				String htmlText = "<html><font size=\"3\"><u>" + value.toString() + "</u></font><br><font color=\"#ffffff\" size=\"1\">&nbsp</font>" + "";
				setText(htmlText);
			}
			return this;
		}
	}

	/**
	 * Draws method rows, reading each CWMethod's flags from methodListData by row index.
	 */
	public class MethodCellRenderer extends JLabel implements ListCellRenderer
	{
		Vector list;

		public MethodCellRenderer(Vector v)
		{
			setOpaque(true);

			list = v;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			setText(value.toString());
			setBackground(isSelected? new Color(49,106,197) : Color.white);
			setForeground(isSelected? Color.white : Color.black);

			CWMethod m = (CWMethod)(this.list.get(index));

			// abstract methods are shown in italics
			if(m.getAbstract().equals("abstract"))
			{
				// The font is set both ways on each call, since the reused label would otherwise
				// keep an abstract row's italics on later rows.
				Font f = getFont();
				setFont(new Font(f.getName(), Font.ITALIC, f.getSize()));
			}
			else
			{
				Font f = getFont();
				setFont(new Font(f.getName(), Font.PLAIN, f.getSize()));
			}

			if(m.getStatic().equals("static"))
			{
				String htmlText = "<html><font size=\"3\"><u>" + value.toString() + "</u></font><br><font color=\"#ffffff\" size=\"1\">&nbsp</font>" + "";
				setText(htmlText);
			}
			return this;
		}
	}
}
