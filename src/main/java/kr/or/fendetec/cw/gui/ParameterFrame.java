/*
 * Edits a method's parameter list in a window: the caller's Vector is copied into a working list
 * whose rows show as "name : type", and edits touch only that copy until ok writes it back into
 * the caller's Vector in place. The add and modify buttons put the editor into paramMode 0 or 1,
 * set validates the type and name and stores a new CWParameter, and reset reloads the fields. Ok,
 * cancel and the window close box each clear mainframe.parameterFrame and dispose the frame.
 * makeMainPanel must run before initCode, which needs the list and editor components built there.
 */
package kr.or.fendetec.cw.gui;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import kr.or.fendetec.cw.checker.ArrayChecker;
import kr.or.fendetec.cw.checker.FieldTypeChecker;
import kr.or.fendetec.cw.checker.TypeChecker;
import kr.or.fendetec.cw.checker.WordChecker;
import kr.or.fendetec.cw.member.CWParameter;

/**
 * Listens to its own window events so that closing from the title bar behaves like cancel.
 */
public class ParameterFrame extends JFrame implements WindowListener {
    // 컴포넌트 선언.
    private JList parameterList;

    /**
     * Working copy of the parameters, index-aligned with the rows of parameterList; add, modify
     * and delete change it, and ok copies it back into params.
     */
    private Vector paramListData;

    /**
     * The caller's Vector; only ok changes it, by replacing its contents in place, so cancel
     * leaves it as it was.
     */
    private Vector params;

    /**
     * Used by the inner listeners to dispose the frame, and set to null once that is done.
     */
    private ParameterFrame myself;

    /**
     * Owner window: its parameterFrame field is cleared on every way out of this frame, and its
     * removeSpace is applied to the typed name and type.
     */
    private MainFrame mainframe;

    private JLabel lblMsg;

    /**
     * Row being modified, saved by the modify button so the duplicate-name check in set can skip
     * it; the initial -3 matches no row.
     */
    private int paramIndex = -3;

    /**
     * 생성자. 메소드의 오퍼레이터를 받아 타이틀에 밝혀 어떤 메소드에 대한 매개변수인가를 보여준다.
     * 
     * @param operatorName
     */
    public ParameterFrame(String operatorName, Vector params,
            MainFrame mf) {
        super("Class Wizard : Parameter : " + operatorName + "()");
        this.params = params;
        // Bounds come before makeMainPanel because the panel sizes are computed from getWidth and
        // getHeight of this 600 x 500 frame.
        setBounds(200, 150, 600, 500);
        setResizable(false);
        setVisible(true);

        // 내 자신.
        myself = this;
        addWindowListener(this); // 윈도우 클로즈시 참조 초기화를 위해.
        mainframe = mf; // 창 취소시 메인 프레임 필드 널값으로.

        // 컨테이너 레이아웃 지정을 위해.
        makeMainPanel();

        // initCode fills parameterList and disables paramComp, both of which makeMainPanel
        // creates, so the order cannot be swapped.
        initCode();
    }

    /*
     * 프레임의 큰 컨테이너를 형성한다
     */
    // container
    public void makeMainPanel() {
        // 컨테이너 설정.
        Container cp = getContentPane();
        // With a null layout each child is placed only by its own setBounds, so every component
        // below needs explicit bounds to appear.
        cp.setLayout(null);

        // 메인 컨테이너를 형성한다.
        JPanel pnContent = new JPanel();
        pnContent.setLayout(null);
        // For the 600 x 500 frame this gives a 570 x 400 content area at (10, 10).
        pnContent.setBounds(10, 10, this.getWidth() - 30, this.getHeight() - 100);

        // 컨테이너에 탭을 추가한다.
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setBounds(0, 0, pnContent.getWidth(), pnContent.getHeight());
        tabbedPane.addTab("General", makeParameterPanel());
        pnContent.add(tabbedPane);

        // 버튼 영역 추가.
        JPanel pnBar = new JPanel();
        pnBar.setLayout(null);
        // The button bar starts at y = 420, just below the content area, and is 570 wide.
        pnBar.setBounds(10, 20 + this.getHeight() - 100, this.getWidth() - 30, 80);
        JButton okBtn = new JButton("ok");
        // Ok lands at x = 600 - 30 - 100 - 110 = 360 and cancel at 470, each 100 wide.
        okBtn.setBounds(this.getWidth() - 30 - 100 - 110, 0, 100, 40);
        okBtn.addActionListener(new OkBtn());
        JButton cancelBtn = new JButton("cencel");
        cancelBtn.setBounds(this.getWidth() - 30 - 100, 0, 100, 40);
        cancelBtn.addActionListener(new CencelBtn());
        lblMsg = new JLabel();
        // The label's x works out to 600 - 30 - 100 - 110 - 110 - 200 - 50 = 0, so it starts at
        // the left edge of the bar, 240 wide.
        lblMsg.setBounds(this.getWidth() - 30 - 100 - 110 - 110 - 200 - 50, 20, 240, 20);
        lblMsg.setHorizontalAlignment(SwingConstants.LEFT);
        lblMsg.setText("");
        pnBar.add(lblMsg);
        pnBar.add(okBtn);
        pnBar.add(cancelBtn);

        cp.add(pnContent);
        cp.add(pnBar);
    }

    // default color recovery
    class ParamColorRecoverListener implements MouseListener {

        /**
         * A press on any editor component, the list or a button undoes what a failed set left
         * behind: the yellow highlights on type and name, the type box locked as non-editable, and
         * the error message.
         */
        public void mousePressed(MouseEvent event) {
            paramComp[1].setBackground(Color.WHITE);
            paramComp[0].setBackground(Color.WHITE);
            ((JComboBox) paramComp[0]).setEditable(true);
            lblMsg.setText("");
        }

        /**
         * Only the press matters; the other MouseListener callbacks do nothing.
         */
        public void mouseReleased(MouseEvent event) {
        }

        public void mouseClicked(MouseEvent event) {
        }

        public void mouseEntered(MouseEvent event) {
        }

        public void mouseExited(MouseEvent event) {
        }

    }

    public JPanel makeParameterPanel() {
        // paramComp is filled here and read by initCode and every listener, so this method must
        // run before any of them.
        paramComp = new JComponent[5];

        // 컨테이너 등 생성.
        JPanel[] panel = new JPanel[3];
        for (int i = 0; i < panel.length; i++) {
            panel[i] = new JPanel();
            panel[i].setLayout(null);
        }
        // panel[0]에 나머지 2개의 패널이 들어간다.

        // mainPanel
        panel[0].add(panel[1]);
        panel[0].add(panel[2]);
        // panel[0] is 560 x 380; the list side panel[1] sits at (10, 10) and the detail side
        // panel[2] at x = 300, each 260 x 350 (560 / 2 - 20 by 380 - 30).
        panel[0].setBounds(0, 0, 560, 380);
        panel[1].setBounds(10, 10, panel[0].getWidth() / 2 - 20, panel[0].getHeight() - 30);
        panel[2].setBounds(panel[0].getWidth() / 2 + 20, 10, panel[0].getWidth() / 2 - 20, panel[0]
                .getHeight() - 30);
        // 테두리 지정.
        panel[1].setBorder(new EtchedBorder());
        panel[2].setBorder(new EtchedBorder());

        JLabel[] label = new JLabel[3];
        for (int i = 0; i < label.length; i++) {
            label[i] = new JLabel();
        }
        label[0].setText("Type");
        label[1].setText("Name");

        // One shared instance is attached to the components below so a press on any of them clears
        // the error state.
        ParamColorRecoverListener paramColorRecover = new ParamColorRecoverListener();

        JTextField[] textfield = new JTextField[1];
        for (int i = 0; i < textfield.length; i++) {
            textfield[i] = new JTextField();
            textfield[i].addMouseListener(paramColorRecover);
        }

        JComboBox[] combobox = new JComboBox[1];
        for (int i = 0; i < combobox.length; i++) {
            combobox[i] = new JComboBox();
        }

        parameterList = new JList();
        parameterList.addListSelectionListener(new ParameterListListener());
        parameterList.addMouseListener(paramColorRecover);

        JButton[] button = new JButton[5];
        for (int i = 0; i < button.length; i++) {
            button[i] = new JButton();
            button[i].addMouseListener(paramColorRecover);
        }
        button[0].setText("add");
        button[1].setText("modify");
        button[2].setText("del");
        button[3].setText("set");
        button[4].setText("reset");

        JScrollPane[] scrollpane = new JScrollPane[1];
        scrollpane[0] = new JScrollPane(parameterList);

        JCheckBox[] check = new JCheckBox[1];
        for (int i = 0; i < check.length; i++) {
            check[i] = new JCheckBox();
            check[i].addMouseListener(paramColorRecover);
        }
        check[0].setText("Final");

        // List
        panel[1].add(scrollpane[0]);
        scrollpane[0].setBounds(10, 10, 240, 280);

        // The list-side buttons start an add, start a modify of the selected row, or delete it.
        panel[1].add(button[0]);
        button[0].setBounds(10, 300, 60, 40);
        button[0].addActionListener(new ParameterListAdder());

        panel[1].add(button[1]);
        button[1].setBounds(90, 300, 80, 40);
        button[1].addActionListener(new ParameterListModifier());

        panel[1].add(button[2]);
        button[2].setBounds(190, 300, 60, 40);
        button[2].addActionListener(new ParameterListDeler());

        // Detail setting
        panel[2].add(label[0]);
        label[0].setBounds(10, 10, 80, 20);

        panel[2].add(label[1]);
        label[1].setBounds(10, 40, 80, 20);

        // 에디터 및 콤보박스 셋팅.
        panel[2].add(combobox[0]);
        // Editable so a type outside the primitive entries, such as a class name or an array like
        // int[], can be typed; set validates whatever is entered.
        combobox[0].setEditable(true);
        combobox[0].setBounds(120, 10, 130, 20);
        combobox[0].addItem("byte");
        combobox[0].addItem("char");
        combobox[0].addItem("short");
        combobox[0].addItem("int");
        combobox[0].addItem("long");
        combobox[0].addItem("float");
        combobox[0].addItem("double");
        combobox[0].addItem("boolean");
        combobox[0].addMouseListener(paramColorRecover);

        panel[2].add(textfield[0]);
        textfield[0].setBounds(120, 40, 130, 20);

        panel[2].add(check[0]);
        check[0].setBounds(10, 70, 130, 20);

        // Set and reset act on the detail fields and return at once unless add or modify has
        // chosen a mode.
        panel[2].add(button[3]);
        button[3].setBounds(10, 300, 80, 40);
        button[3].addActionListener(new ParameterListSetter());

        panel[2].add(button[4]);
        button[4].setBounds(170, 300, 80, 40);
        button[4].addActionListener(new ParameterListResetter());

        // 파라미터 컴포넌트들.
        paramComp[0] = combobox[0];
        paramComp[1] = textfield[0];
        paramComp[2] = check[0];
        paramComp[3] = button[3];
        paramComp[4] = button[4];

        // They start enabled; initCode disables them again, except when params is null, where it
        // returns early and they stay enabled.
        for (int cnt = 0; cnt < paramComp.length; cnt++)
            paramComp[cnt].setEnabled(true); // 이 결과 버튼과 컴포넌트들 전부 사용 가능이 된다.

        return panel[0];
    }

    private JComponent[] paramComp = null;

    /**
     * 전달받은 파라미터 목록을 복사해 리스트에 이름과 타입을 표시하고, 편집 컴포넌트들을 비활성화한다.
     */
    public void initCode() {
        // With no parameter Vector the list stays empty and the early return skips the disabling
        // loop below.
        if (params == null) {
            return;
        } else {
            // Vector.clone is a shallow copy, so both lists share the CWParameter objects; set
            // stores new objects instead of changing shared ones, and delete only removes from the
            // copy.
            paramListData = (Vector) params.clone();
            // left Panel setting
            Vector paramNameList = new Vector();
            Iterator i = paramListData.iterator();
            while (i.hasNext()) {
                CWParameter param = (CWParameter) i.next();
                String name = param.getParameterName();
                // A parameter count of type int shows as "count : int".
                name = name + " : " + param.getType();
                paramNameList.add(name);
            }
            parameterList.setListData(paramNameList);
        }

        for (int cnt = 0; cnt < paramComp.length; cnt++)
            paramComp[cnt].setEnabled(false);
    }

    /**
     * -1 means no edit in progress, and set and reset then do nothing.
     */
    int paramMode = -1; // 0 : adder / 1 : modifier

    public class ParameterListListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent event) {
            // Any selection change cancels a pending add or modify; the chosen row is shown with
            // editing disabled until add or modify is pressed again.
            paramMode = -1;

            // check index of the list
            int index = parameterList.getSelectedIndex();
            if (index == -1)
                return;

            for (int cnt = 0; cnt < paramComp.length; cnt++)
                paramComp[cnt].setEnabled(false);

            CWParameter param = (CWParameter) paramListData.get(index);
            // print the param type & name
            ((JComboBox) paramComp[0]).setSelectedItem(param.getType());
            ((JTextField) paramComp[1]).setText(param.getParameterName());
            // An empty final string clears the box and any other value checks it, while modify and
            // reset check it only for "final".
            if (param.getFinal().equals(""))
                ((JCheckBox) paramComp[2]).setSelected(false);
            else
                ((JCheckBox) paramComp[2]).setSelected(true);
        }
    }

    public class ParameterListAdder implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            // Add mode: set will append a new parameter at the end of the list.
            paramMode = 0;

            // set components enable
            for (int cnt = 0; cnt < paramComp.length; cnt++)
                paramComp[cnt].setEnabled(true);

            // delete current value in the components
            ((JComboBox) paramComp[0]).setSelectedItem("");
            ((JTextField) paramComp[1]).setText("");
            ((JCheckBox) paramComp[2]).setSelected(false);
        }
    }

    public class ParameterListModifier implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            // check index of the list
            int index = parameterList.getSelectedIndex();
            // Without a selected row the mode stays as it was.
            if (index == -1)
                return;

            paramMode = 1;

            // Saved so the duplicate check in set skips this row and keeping the same name passes.
            paramIndex = index;

            // set components enable
            for (int cnt = 0; cnt < paramComp.length; cnt++)
                paramComp[cnt].setEnabled(true);

            CWParameter param = (CWParameter) paramListData.get(index);
            // print the param type & name
            ((JComboBox) paramComp[0]).setSelectedItem(param.getType());
            ((JTextField) paramComp[1]).setText(param.getParameterName());
            if (param.getFinal().equals("final"))
                ((JCheckBox) paramComp[2]).setSelected(true);
            else
                ((JCheckBox) paramComp[2]).setSelected(false);
        }
    }

    // 파라미터 삭제.
    public class ParameterListDeler implements ActionListener {

        /**
         * Rebuilds the display rows from the list model minus the selected one, then removes the
         * same index from paramListData so rows and parameters stay aligned.
         */
        public void actionPerformed(ActionEvent event) {
            ListModel model = parameterList.getModel();
            int index = parameterList.getSelectedIndex();
            if (index == -1)
                return;

            String[] input = new String[model.getSize() - 1];
            int j = 0;
            // j counts kept rows and is bumped before the store, so with three rows and row 1
            // deleted, rows 0 and 2 land in input[0] and input[1].
            for (int i = 0; i < model.getSize(); i++) {
                if (i != index) {
                    j++;
                    input[j - 1] = (String) model.getElementAt(i);
                }
            }
            parameterList.setSelectedIndex(-1);
            parameterList.setListData(input);

            paramListData.remove(index);

            lblMsg.setText(Message.DELETE_BUTTON);
        }
    }

    public class ParameterListSetter implements ActionListener {

        /**
         * Checks run in order: duplicate name, bracket suffix, base type, TypeChecker, whole type,
         * then the name; the first failure shows a message, highlights the field and returns
         * without touching the list.
         */
        public void actionPerformed(ActionEvent event) {
            if (paramMode == -1)
                return;

            int numberOfParam = paramListData.size();
            ((JTextField) paramComp[1]).setText(mainframe.removeSpace(((JTextField) paramComp[1])
                    .getText()));
            for (int i = 0; i < numberOfParam; i++) {
                // In add mode every row is compared; in modify mode the row being edited is
                // skipped.
                if (paramMode != 1 || i != paramIndex) { // modify 모드일 때 자기 자신과의 비교는
                                                         // 제외한다.
                    CWParameter cwParameter = (CWParameter) paramListData.get(i);
                    String strName = cwParameter.getParameterName();
                    String newName = ((JTextField) paramComp[1]).getText();
                    if (strName.equals(newName)) {
                        lblMsg.setText(newName + " is already defined in "
                                + ((JTextField) paramComp[1]).getText());
                        // The highlight stays until a mouse press runs ParamColorRecoverListener.
                        paramComp[1].setBackground(Color.YELLOW);
                        return;
                    }
                }
            }

            CWParameter parameter = new CWParameter();
            // The type is processed by removeSpace and written back, so the later keyword check
            // and setType read the processed value.
            String paramType = mainframe.removeSpace((String) ((JComboBox) paramComp[0])
                    .getSelectedItem());
            ((JComboBox) paramComp[0]).setSelectedItem(paramType);

            // if have "[]", divide string into type and []
            String paramBaseType = "";
            String paramArrayPart = "";
            // The type splits at its first "[]": "int[][]" gives base "int" and suffix "[][]",
            // which ArrayChecker accepts, while "int[]]" gives suffix "[]]", refused because the
            // last ']' has no '['.
            int indexOfBrackets = paramType.indexOf("[]");
            if (indexOfBrackets != -1) {
                paramBaseType = paramType.substring(0, indexOfBrackets);
                paramArrayPart = paramType.substring(indexOfBrackets, paramType.length());
                if (!ArrayChecker.isArrayValid(paramArrayPart)) {
                    lblMsg.setText("Invalid param type");
                    ((JComboBox) paramComp[0]).setEditable(false);
                    paramComp[0].setBackground(Color.YELLOW);
                    return;
                }
                // The base type is checked by FieldTypeChecker apart from its bracket suffix, and
                // a failure reports the keyword message.
                if (!FieldTypeChecker.isValid(paramBaseType)) {
                    lblMsg.setText("Keyword can't be a param type");
                    ((JComboBox) paramComp[0]).setEditable(false);
                    paramComp[0].setBackground(Color.YELLOW);
                    return;
                }
            } else {
                paramBaseType = paramType;
            }

            // TypeChecker.isValid returns a code and only 1 is treated as an error; any other
            // value lets the type through.
            int check = TypeChecker.isValid(paramType);
            if (check == 1) {
                lblMsg.setText("Invalid parameter type");
                ((JComboBox) paramComp[0]).setEditable(false);
                paramComp[0].setBackground(Color.YELLOW);
                return;
            }
            // 키워드 체크.
            if (!FieldTypeChecker.isValid((String) ((JComboBox) paramComp[0]).getSelectedItem())) {
                lblMsg.setText("Keyword can't be a parameter type");
                ((JComboBox) paramComp[0]).setEditable(false);
                paramComp[0].setBackground(Color.YELLOW);
                return;
            }
            parameter
                    .setType((String) ((JComboBox) paramComp[0]).getSelectedItem());

            // WordChecker codes: 1 is a grammar error, 2 a keyword error shown in a paler yellow,
            // and any other value accepts the name.
            check = WordChecker.isValid(((JTextField) paramComp[1]).getText());
            final String GRAMMAR_ERROR = "Invalid parameter name";
            final String KEYWORD_ERROR = "Keyword can't be a parameter name";
            if (check == 1) {
                lblMsg.setText(GRAMMAR_ERROR);
                paramComp[1].setBackground(Color.YELLOW);
                return;
            }
            if (check == 2) {
                lblMsg.setText(KEYWORD_ERROR);
                paramComp[1].setBackground(new Color(0xffffd9));
                return;
            }
            lblMsg.setText(Message.SET_BUTTON);
            // The stored name is also trimmed.
            parameter.setParameterName(((JTextField) paramComp[1]).getText().trim());

            // The flag is kept as the string "final" or an empty string, which the selection,
            // modify and reset handlers test.
            if (((JCheckBox) paramComp[2]).isSelected()) {
                parameter.setFinal("final");
            } else {
                parameter.setFinal("");
            }

            // Add appends at the end; modify replaces in place at the selected row, which is the
            // one modify loaded, because any selection change resets paramMode to -1 and set would
            // have returned.
            if (paramMode == 0) {
                paramListData.add(parameter);
            } else if (paramMode == 1) {
                int index = parameterList.getSelectedIndex();
                paramListData.remove(index);
                paramListData.add(index, parameter);
            }

            // make string for list
            Vector paramNameList = new Vector();
            Iterator i = paramListData.iterator();
            while (i.hasNext()) {
                CWParameter param = (CWParameter) i.next();
                String name = param.getParameterName();
                name = name + " : " + param.getType();
                paramNameList.add(name);
            }
            parameterList.setListData(paramNameList);
            // Back to idle: selection cleared and the editor disabled until the next add or
            // modify.
            paramMode = -1;
            parameterList.setSelectedIndex(-1);

            for (int cnt = 0; cnt < paramComp.length; cnt++)
                paramComp[cnt].setEnabled(false);
        }
    }

    public class ParameterListResetter implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            if (paramMode == -1)
                return;

            // In add mode the fields are blanked as the add button does.
            if (paramMode == 0) // adder mode
            {
                ((JComboBox) paramComp[0]).setSelectedItem("");
                ((JTextField) paramComp[1]).setText("");
                ((JCheckBox) paramComp[2]).setSelected(false);
            } else if (paramMode == 1) // modifier mode
            {
                // In modify mode the row's stored values are reloaded from paramListData, dropping
                // unsaved edits.
                int index = parameterList.getSelectedIndex();
                if (index == -1)
                    return;

                // set components enable
                for (int cnt = 0; cnt < paramComp.length; cnt++)
                    paramComp[cnt].setEnabled(true);

                CWParameter param = (CWParameter) paramListData.get(index);
                // print the param type & name
                ((JComboBox) paramComp[0]).setSelectedItem(param.getType());
                ((JTextField) paramComp[1]).setText(param.getParameterName());
                if (param.getFinal().equals("final")) {
                    ((JCheckBox) paramComp[2]).setSelected(true);
                } else {
                    ((JCheckBox) paramComp[2]).setSelected(false);
                }
            }
        }
    }

    public class OkBtn implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            // The caller's Vector is emptied and refilled rather than replaced, so whoever holds
            // that reference sees the edited list.
            params.removeAllElements();
            params.addAll(paramListData);
            mainframe.parameterFrame = null;

            myself.dispose();
            myself = null;
        }
    }

    public class CencelBtn implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // Cancel discards paramListData; params keeps its old contents.
            mainframe.parameterFrame = null;

            myself.dispose();
            myself = null;
        }
    }

    public void windowOpened(WindowEvent e) {
    };

    /**
     * Closing from the title bar is handled exactly like cancel, so edits are dropped.
     */
    public void windowClosing(WindowEvent e) {
        mainframe.parameterFrame = null;

        myself.dispose();
        myself = null;
    }

    public void windowClosed(WindowEvent e) {
    };

    public void windowIconified(WindowEvent e) {
    };

    public void windowDeiconified(WindowEvent e) {
    };

    public void windowActivated(WindowEvent e) {
    };

    public void windowDeactivated(WindowEvent e) {
    };

}
