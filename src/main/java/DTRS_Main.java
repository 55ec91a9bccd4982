/*
 * Builds a Swing tool that loads a comma-separated table of integers, groups its rows into
 * equivalence classes by equal attribute values, and sorts the classes into positive, negative and
 * boundary regions using thresholds alpha and beta derived from six loss values. Opening a file
 * fills the static data_v and col_v, shows them in a table, adds the loss sliders and calls
 * SelectAttributes to build the main panels. Loss edits flow through UpdateParams into alpha and
 * beta, then FindRegions and CalculateMeasures; the Recalculate button also rebuilds the classes.
 * Nearly all state is static and shared, so class counts, region lists and the class listing must
 * be reset before they are refilled.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * Serves as its own listener: itemStateChanged is registered on the attribute checkboxes and
 * stateChanged on the six loss sliders.
 */
public class DTRS_Main implements ItemListener, ChangeListener{
    /**
     * Value in the file's last column that counts as the target class; findProb compares against
     * it and every EClass.addVector call receives it, and findEquivalenceClasses first rereads it
     * from the dec field.
     */
    public static int decision = 1;
    /**
     * Rows of the loaded file, each a Vector of Integers; after OpenTheFile adds the Object column
     * through the table model, each row also ends with its row number as a String.
     */
    public static Vector data_v = new Vector();
    /**
     * Column names taken from the file's first line.
     */
    public static Vector col_v = new Vector();
    Vector EClasses;
    /**
     * Fixed pool of 1000 class slots; slots 0 to numOfClass-1 hold the current classes, and a
     * 1001st class would throw ArrayIndexOutOfBoundsException.
     */
    public static EClass myClass[] = new EClass[1000];
    public static Region Positive = new Region("Positive");
    public static Region Negative = new Region("Negative");
    public static Region Boundary = new Region("Boundary");
    /**
     * Count of filled myClass slots; FindRegions and DrawClasses walk exactly this many, so it
     * must be 0 before classes are rebuilt.
     */
    public static int numOfClass = 0;
    int sizeX = 1050;
    int sizeY = 600;
    public static int numOfObjects = 0;
    public static int numOfCols = 0;
    /**
     * The constructor starts alpha at 1 and beta at 0; afterwards only UpdateParams and
     * CalculateThresholds set them from the losses.
     */
    public static float PrA, /*probability of the decision class, set by findProb*/ alpha,/*positive threshold*/beta;/*negative threshhold*/
    public static float accuracy = 0, precision = 0;
    Vector temp_v = new Vector();
    JFrame frame, frame2, frame3, frame4;
    final static boolean shouldFill = true;
    final static boolean shouldWeightX = true;
    final static boolean RIGHT_TO_LEFT = false;
    /**
     * Slider range in tenths of a loss unit, so 0 to 100 covers losses 0.0 to 10.0.
     */
    final static int SLIDER_MIN = 0;
    final static int SLIDER_MAX = 100;
    JTable table;
    JMenuBar menuBar;
    JMenu menu, menu2;
    JMenuItem menuItem, menuItem2;
    public static JButton CalculateEC = new JButton("Calculate Equivalence Classes");
    public static JButton CalculateLF = new JButton("Recalculate Thresholds");
    public static JButton LearnButton = new JButton("Start GT Learning");
    FileDialog FD;
    private JPanel RegionPanel = new JPanel(new GridLayout2(0, 3, 4, 2));
    private JPanel LossPanel = new JPanel(new GridLayout(0,6));
    private JPanel ThreshPanel = new JPanel(new GridLayout2(0, 2, 40, 20));
    private JPanel ButtonPanel = new JPanel(new GridLayout2(0, 1, 4, 2));
    private JPanel InfoPanel = new JPanel(new GridLayout2(0, 1, 4, 2));
    GridBagConstraints c = new GridBagConstraints();
    JPanel SliderPane = new JPanel(new GridLayout2(3, 2, 4, 2));
    private static JList PosL = new JList(), NegL = new JList(), BndL = new JList();
    private static JLabel Pos = new JLabel("Positive"), Neg = new JLabel("Negative"), Bnd = new JLabel("Boundary"), Lalpha = new JLabel("α= "), Lbeta = new JLabel("β= ");
    private static JLabel LalphaV = new JLabel("0.0"), LbetaV = new JLabel("0.0"); //alpha and beta values
    /**
     * Loss values parsed from the matching T fields; the constructor defaults are pp 0, pn 4, bp
     * 1, bn 1, np 4, nn 0.
     */
    public static float pp, pn, bp, bn, np, nn;
     public static JLabel Lpp = new JLabel(), Lpn = new JLabel(), Lnp = new JLabel(), Lnn = new JLabel(), Lbp = new JLabel(), Lbn = new JLabel();
    public static JTextField Tpp = new JTextField(), Tpn = new JTextField(), Tnp = new JTextField(), Tnn = new JTextField(), Tbp = new JTextField(), Tbn = new JTextField();
    public static JLabel LAcc = new JLabel(), LPre = new JLabel();
    public static JTextField TAcc = new JTextField(), TPre = new JTextField();
    public JLabel decLabel = new JLabel();
    public JTextField dec = new JTextField();
    /**
     * Text listing of the classes; DrawClasses appends to it and CalculateThresholds clears it, so
     * without a clear the listings pile up.
     */
    public static JTextArea ECLabel = new JTextArea("");
    private JPanel DebugPanel = new JPanel(new FlowLayout());
    private JPanel checkPanel = new JPanel(new GridLayout(0,1));
    private JPanel panel;
    /**
     * One slider per loss; addSliders names them Lpp to Lbn so stateChanged can tell which field
     * to update.
     */
    JSlider ppSlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_MIN);
    JSlider npSlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_MIN);
    JSlider bpSlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_MIN);
    JSlider pnSlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_MIN);
    JSlider nnSlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_MIN);
    JSlider bnSlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_MIN);
    JPanel RectPane = new JPanel();
    /**
     * Repainted at the end of every FindRegions call.
     */
    public static RegionDraw Rect = new RegionDraw();
    GraphPanel Graph;
    public static GamePanel PayoffPanel;
    public static Game PayoffTable = new Game();
    
    /**
     * Builds only the main window; the table, sliders and panels appear once a file is opened.
     */
    public static void main(String argv[])
    {
        new FileUtil();
        new DTRS_Main();
    }
    
    /**
     * Creates the four frames and the File menu, sets the default losses and thresholds, and shows
     * the empty main window; OpenTheFile adds everything else.
     */
    public DTRS_Main()
    {
        frame = new JFrame("GTRS Analysis Tool");
        frame2 = new JFrame("Database");
        frame3 = new JFrame("Plots");
        frame4 = new JFrame("Game");
        CalculateEC.setSize(10,10);
        //Default
        bn = 0;
        bp = 0;
        nn = 0;
        pp = 0;
        np = 4;
        pn = 4;
        bp = 1;
        bn = 1;        
        frame.getContentPane().setLayout(new GridLayout(2,2,4,2));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame3.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame4.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        // Until losses are first applied, only classes with CPr of at least 1 are positive and
        // only those at most 0 are negative.
        alpha = 1;
        beta = 0;
        menuBar = new JMenuBar();
        menu = new JMenu("File");
        // Declared final so the menu listener can pass it to OpenTheFile; the same modal dialog is
        // reused for every load.
        final FileDialog myFD = new FileDialog(frame, "Please choose a file", java.awt.FileDialog.LOAD);
        menu.getAccessibleContext().setAccessibleDescription("The only menu in this program that has menu items");
        menuBar.add(menu);
        menuItem = new JMenuItem("Open Comma-Delimited File");
        menuItem.getAccessibleContext().setAccessibleDescription("This doesn't really do anything");
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               
                OpenTheFile(myFD);
            }
        });
        ECLabel.setText("");
        menu.add(menuItem);
        frame.setJMenuBar(menuBar);
        frame.setLocation(1,1);
        frame.setSize(sizeX, sizeY);
        frame.setVisible(true);
        frame2.setLocation(1,1);
        // Fills the loss fields from the defaults; UpdateParams and addSliders parse these fields
        // later, and Float.parseFloat throws NumberFormatException on empty text.
        UpdateThresh();
    }
    
    /**
     * Pushes alpha, beta and the six losses into their labels and fields; nothing is read back.
     */
    public static void UpdateThresh()
    {
        LalphaV.setText(""+alpha);
        LbetaV.setText(""+beta);
        Tpp.setText(""+pp);
        Tpn.setText(""+pn);
        Tbp.setText(""+bp);
        Tbn.setText(""+bn);
        Tnp.setText(""+np);
        Tnn.setText(""+nn);
    }
    
    /**
     * Reads the six loss fields, recomputes alpha and beta and shows them; it does not reassign
     * regions, which callers do afterwards with FindRegions. Non-numeric field text throws
     * NumberFormatException.
     */
    public static void UpdateParams()
    {
        pp = Float.parseFloat(Tpp.getText());
        pn = Float.parseFloat(Tpn.getText());
        bp = Float.parseFloat(Tbp.getText());
        bn = Float.parseFloat(Tbn.getText());
        np = Float.parseFloat(Tnp.getText());
        nn = Float.parseFloat(Tnn.getText());
        // With the defaults: alpha = (4-1)/((1-1)-(0-4)) = 3/4 = 0.75 and beta =
        // (1-0)/((4-0)-(1-1)) = 1/4 = 0.25. This is float division, so a zero denominator yields
        // Infinity or NaN rather than an exception.
        alpha = (pn-bn)/((bp-bn)-(pp-pn));
        beta = (bn-nn)/((np-nn)-(bp-bn));
        UpdateThresh();
    }
    
    /**
     * Parses the losses and derives the thresholds exactly as UpdateParams does, then empties
     * every existing class and resets numOfClass and the listing so findEquivalenceClasses can
     * rebuild starting from class 1.
     */
    public void CalculateThresholds()
    {
        pp = Float.parseFloat(Tpp.getText());
        pn = Float.parseFloat(Tpn.getText());
        bp = Float.parseFloat(Tbp.getText());
        bn = Float.parseFloat(Tbn.getText());
        np = Float.parseFloat(Tnp.getText());
        nn = Float.parseFloat(Tnn.getText());
        alpha = (pn-bn)/((bp-bn)-(pp-pn));
        beta = (bn-nn)/((np-nn)-(bp-bn));
        //clear old eclass output
        for(int i=0;i<numOfClass;i++){myClass[i].members.clear();}
        numOfClass = 0;
        ECLabel.setText("");
        UpdateThresh();
    }
    
    /**
     * Accuracy is positive objects over positive plus boundary objects, and precision is positive
     * objects over all objects. Example: 6 positive, 2 boundary and 10 objects give 6/8 = 0.75 and
     * 6/10 = 0.6.
     */
    public static void CalculateMeasures()
    {
        accuracy = (float)(Positive.members.size())/((float)(Positive.members.size()+Boundary.members.size()));
        // Rounds to two decimals: 0.6667 becomes 66.67, rounds to 67, then 67/100 = 0.67. If both
        // regions are empty the ratio is 0/0 = NaN, and Math.round(NaN) is 0, so 0.0 is shown.
        accuracy = (float)Math.round(accuracy*100)/100;
        precision = (float)Positive.members.size()/(float)numOfObjects;
        precision = (float)Math.round(precision*100)/100;
        TAcc.setText(""+accuracy);
        TPre.setText(""+precision);
    }
    
    /**
     * Pressing Enter in a loss field recomputes alpha and beta only; regions and measures change
     * when a slider moves or the Recalculate button is pressed. Non-integer text in the decision
     * field throws NumberFormatException.
     */
    public void addListeners()
    {
        dec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                decision = Integer.parseInt(dec.getText());
            }
        });
        
        Tpp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                UpdateParams();
            }
        });
        
        Tnp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                UpdateParams();
            }
        });
        
        Tbp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                UpdateParams();
            }
        });
        
        Tpn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                UpdateParams();
            }
        });
        
        Tnn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                UpdateParams();
            }
        });
        
        Tbn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                UpdateParams();
            }
        });
    }
    
    /**
     * Builds the main window's contents once a table exists: a checkbox per column, the three
     * region lists, the loss and decision fields with their listeners, the buttons, and the
     * drawing and game panels. OpenTheFile calls it last, because it reads table.
     */
    public void SelectAttributes()
    {      
        // The column count includes the Object column, so that column gets a checkbox as well.
        JCheckBox[] AttributeCheckBoxes = new JCheckBox[table.getColumnCount()];
        for(int i=0;i<table.getColumnCount();i++)
        {
            AttributeCheckBoxes[i] = new JCheckBox(table.getColumnName(i));
            System.out.println("Added a checkbox");
            AttributeCheckBoxes[i].addItemListener(this);
            checkPanel.add(AttributeCheckBoxes[i]);
        }
        
        RegionPanel.removeAll();
        RegionPanel.add(Pos);
        RegionPanel.add(Neg);
        RegionPanel.add(Bnd);
        JScrollPane listScroller1 = new JScrollPane(PosL);
        JScrollPane listScroller2 = new JScrollPane(NegL);
        JScrollPane listScroller3 = new JScrollPane(BndL);
        RegionPanel.add(listScroller1);
        RegionPanel.add(listScroller2);
        RegionPanel.add(listScroller3);
        
        Lpp.setText("λ pp");
        Lpp.setFont(new Font("Serif", Font.BOLD, 22));
        Lnp.setText("λ np");
        Lnp.setFont(new Font("Serif", Font.BOLD, 22));
        Lbp.setText("λ bp");
        Lbp.setFont(new Font("Serif", Font.BOLD, 22));
        
        Lpn.setText("λ pn");
        Lpn.setFont(new Font("Serif", Font.BOLD, 22));
        Lnn.setText("λ nn");
        Lnn.setFont(new Font("Serif", Font.BOLD, 22));
        Lbn.setText("λ bn");
        Lbn.setFont(new Font("Serif", Font.BOLD, 22));
        
        decLabel.setText("Decision");
        // Shows the current decision value; findEquivalenceClasses reads it back from this field.
        dec.setText(""+decision);
        
        Lalpha.setFont(new Font("Serif", Font.BOLD, 22));
        Lbeta.setFont(new Font("Serif", Font.BOLD, 22));
        ThreshPanel.add(Lalpha);
        ThreshPanel.add(LalphaV);
        ThreshPanel.add(Lbeta);
        ThreshPanel.add(LbetaV);
        
        Tpp.setPreferredSize(new Dimension(60, 35));
        Tbp.setPreferredSize(new Dimension(60, 35));
        Tnp.setPreferredSize(new Dimension(60, 35));
        Tpn.setPreferredSize(new Dimension(60, 35));
        Tbn.setPreferredSize(new Dimension(60, 35));
        Tnn.setPreferredSize(new Dimension(60, 35));
        
        // Wires the Enter-key handling for the decision field and the six loss fields.
        addListeners();
        
        // LossPanel is a six-column grid, so each line holds three label and field pairs: the
        // losses ending in p on one row and those ending in n on the next.
        LossPanel.add(Lpp);LossPanel.add(Tpp);LossPanel.add(Lnp);LossPanel.add(Tnp);LossPanel.add(Lbp);LossPanel.add(Tbp);
        LossPanel.add(Lpn);LossPanel.add(Tpn);LossPanel.add(Lnn);LossPanel.add(Tnn);LossPanel.add(Lbn);LossPanel.add(Tbn);
        // The decision, accuracy and precision pairs continue in the same six-column grid.
        LossPanel.add(decLabel);LossPanel.add(dec);
        LAcc.setText("Accuracy");
        TAcc.setText("");
        LossPanel.add(LAcc);
        LossPanel.add(TAcc);
        LPre.setText("Precision");
        TPre.setText("");
        LossPanel.add(LPre);
        LossPanel.add(TPre);
        ButtonPanel.add(CalculateLF);
        ButtonPanel.add(LearnButton);

        InfoPanel.add(ThreshPanel,BorderLayout.PAGE_START);
        InfoPanel.add(LossPanel,BorderLayout.CENTER);
        InfoPanel.add(ButtonPanel,BorderLayout.PAGE_END);
        
        CalculateEC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                findEquivalenceClasses(data_v);
            }
        });
        
        // The order matters: CalculateThresholds clears the old classes and zeroes numOfClass
        // before findEquivalenceClasses rebuilds them and assigns regions, and CalculateMeasures
        // needs those regions.
        CalculateLF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                CalculateThresholds();
                findEquivalenceClasses(data_v);
                CalculateMeasures();
            }
        });
        
        LearnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){              
               PayoffTable.ChangeLoss(3, 1);
               PayoffTable.ChangeLoss(3, 2);
               PayoffTable.ChangeLoss(6, 1);
               PayoffTable.ChangeLoss(6, 2);
               PayoffTable.ChangeLoss(9, 1);
               PayoffTable.ChangeLoss(9, 2);
            }
        });
        
        // The main window is a 2 by 2 grid; OpenTheFile already added SliderPane, so the cells
        // fill as sliders, info, drawing and game, then regions.
        frame.getContentPane().add(InfoPanel);
        
        ECLabel.setOpaque(true);
        JScrollPane areaScrollPane = new JScrollPane(ECLabel);
        // Stacks the region drawing above the game panel; the static PayoffPanel is replaced by a
        // new GamePanel here.
        panel = new JPanel(new GridLayout2(2,1,4,2));
        PayoffPanel = new GamePanel();
        PayoffPanel.setPreferredSize( new Dimension( 10, 100 ) );
        panel.add(Rect);
        panel.add(PayoffPanel);
        frame.getContentPane().add(panel);
        frame.getContentPane().add(RegionPanel);
        frame.show();
    }
    
    public void itemStateChanged(ItemEvent e)
    {
        
    }
    
    /**
     * Shows the modal dialog and, unless it was cancelled, loads the file into data_v and col_v,
     * displays it in the Database frame with a leading Object column of row numbers, then adds the
     * sliders and builds the main panels.
     */
    public void OpenTheFile(FileDialog myFD)
    {
        myFD.show();
        // get Filename
        String selectedItem = myFD.getFile();
        // check there is a file
        if (selectedItem != null) {
            File myFile = new File(""+myFD.getDirectory() + File.separator + myFD.getFile());
            // Fills the static col_v and data_v as a side effect.
            fileToVector(myFile);
            DefaultTableModel model = new DefaultTableModel();
            // Row numbers "0" to "n-1", one for each row of data_v, used as the Object column.
            Vector objectColumn = createObjectVector();
            table = new JTable( model );
            // DefaultTableModel takes data_v as its vector of rows, so the addColumn call below
            // appends each row number to the end of the matching row in data_v.
            model.setDataVector(data_v, col_v);
            // Read before addColumn, so the count covers only the file's own columns.
            numOfCols = col_v.size();
            model.addColumn("Object",objectColumn);
            int src = table.getColumnCount()-1;
            // Moves the Object column to the front of the view only; in the model, and so in
            // data_v, it stays last, and the view's last column becomes the file's final column,
            // which findProb reads.
            table.moveColumn(src,0);
            numOfObjects = table.getRowCount();
            JTableHeader header = table.getTableHeader();
            header.setBackground(Color.lightGray); 
            JScrollPane pane = new JScrollPane(table);
            // Drops the previous file's table before showing this one.
            frame2.getContentPane().removeAll();
            frame2.getContentPane().add(pane);
            frame2.pack();
            frame2.setVisible(true);
            frame2.show();
            SliderPane.setPreferredSize(new Dimension(100,100));
            SliderPane.removeAll();
            // Runs after numOfObjects is set, because setting a slider to a nonzero value fires
            // stateChanged, which reaches CalculateMeasures.
            addSliders();
            // Empties the main window, so a second file's panels replace the first's.
            frame.getContentPane().removeAll();
            frame.getContentPane().add(SliderPane);
            frame.setVisible(true);
            // SelectAttributes reads table, so it must come after the table is created.
            SelectAttributes();
        }
    }
    
    /**
     * Sets up six identical sliders, one per loss: slider value v means loss v/10, and each starts
     * at ten times its field's value, so pn 4.0 starts at 40. Each listener is attached before
     * setValue, so any start value other than 0 fires stateChanged once.
     */
    void addSliders()
    {
        //Set up the λ pp slider
        ppSlider.addChangeListener(this);
        ppSlider.setMajorTickSpacing(10);
        ppSlider.setMinorTickSpacing(5);
        ppSlider.setPaintTicks(true);
        ppSlider.setName("Lpp");
        ppSlider.setMaximumSize(new Dimension(300,50));
        // Labels at 0, 50 and 100 show the loss name, then 5 and 10, matching the divide-by-10
        // scale.
        Hashtable labelTable = new Hashtable();
        labelTable.put( new Integer( SLIDER_MIN ), new JLabel("λ pp") );
        labelTable.put( new Integer( 50 ), new JLabel("5") );
        labelTable.put( new Integer( SLIDER_MAX ), new JLabel("10") );
        ppSlider.setLabelTable( labelTable );
        ppSlider.setPaintLabels(true);
        // The (int) cast truncates, so a field of 3.45 starts the slider at 34; a loss above 10 is
        // clamped to 100, and the resulting event writes 10.0 back into the field.
        ppSlider.setValue((int)(Float.parseFloat(Tpp.getText())*10));
        SliderPane.add(ppSlider);
        SliderPane.add(Box.createRigidArea(new Dimension(0, 25)));
        //Set up the λ np slider
        npSlider.addChangeListener(this);
        npSlider.setMajorTickSpacing(10);
        npSlider.setMinorTickSpacing(5);
        npSlider.setPaintTicks(true);
        npSlider.setName("Lnp");
        npSlider.setMaximumSize(new Dimension(300,50));
        Hashtable labelTable2 = new Hashtable();
        labelTable2.put( new Integer( SLIDER_MIN ), new JLabel("λ np") );
        labelTable2.put( new Integer( 50 ), new JLabel("5") );
        labelTable2.put( new Integer( SLIDER_MAX ), new JLabel("10") );
        npSlider.setLabelTable( labelTable2 );
        npSlider.setPaintLabels(true);
        npSlider.setValue((int)(Float.parseFloat(Tnp.getText())*10));
        SliderPane.add(npSlider);
        SliderPane.add(Box.createRigidArea(new Dimension(0, 25)));
        //Set up the λ bp slider
        bpSlider.addChangeListener(this);
        bpSlider.setMajorTickSpacing(10);
        bpSlider.setMinorTickSpacing(5);
        bpSlider.setPaintTicks(true);
        bpSlider.setName("Lbp");
        bpSlider.setMaximumSize(new Dimension(300,50));
        Hashtable labelTable3 = new Hashtable();
        labelTable3.put( new Integer( SLIDER_MIN ), new JLabel("λ bp") );
        labelTable3.put( new Integer( 50 ), new JLabel("5") );
        labelTable3.put( new Integer( SLIDER_MAX ), new JLabel("10") );
        bpSlider.setLabelTable( labelTable3 );
        bpSlider.setPaintLabels(true);
        bpSlider.setValue((int)(Float.parseFloat(Tbp.getText())*10));
        SliderPane.add(bpSlider);
        SliderPane.add(Box.createRigidArea(new Dimension(0, 25)));
        //Set up the λ pn slider
        pnSlider.addChangeListener(this);
        pnSlider.setMajorTickSpacing(10);
        pnSlider.setMinorTickSpacing(5);
        pnSlider.setPaintTicks(true);
        pnSlider.setName("Lpn");
        pnSlider.setMaximumSize(new Dimension(300,50));
        Hashtable labelTable4 = new Hashtable();
        labelTable4.put( new Integer( SLIDER_MIN ), new JLabel("λ pn") );
        labelTable4.put( new Integer( 50 ), new JLabel("5") );
        labelTable4.put( new Integer( SLIDER_MAX ), new JLabel("10") );
        pnSlider.setLabelTable( labelTable4 );
        pnSlider.setPaintLabels(true);
        pnSlider.setValue((int)(Float.parseFloat(Tpn.getText())*10));
        SliderPane.add(pnSlider);
        SliderPane.add(Box.createRigidArea(new Dimension(0, 25)));
        //Set up the λ nn slider
        nnSlider.addChangeListener(this);
        nnSlider.setMajorTickSpacing(10);
        nnSlider.setMinorTickSpacing(5);
        nnSlider.setPaintTicks(true);
        nnSlider.setName("Lnn");
        nnSlider.setMaximumSize(new Dimension(300,50));
        Hashtable labelTable5 = new Hashtable();
        labelTable5.put( new Integer( SLIDER_MIN ), new JLabel("λ nn") );
        labelTable5.put( new Integer( 50 ), new JLabel("5") );
        labelTable5.put( new Integer( SLIDER_MAX ), new JLabel("10") );
        nnSlider.setLabelTable( labelTable5 );
        nnSlider.setPaintLabels(true);
        nnSlider.setValue((int)(Float.parseFloat(Tnn.getText())*10));
        SliderPane.add(nnSlider);
        SliderPane.add(Box.createRigidArea(new Dimension(0, 25)));
        //Set up the λ bn slider
        bnSlider.addChangeListener(this);
        bnSlider.setMajorTickSpacing(10);
        bnSlider.setMinorTickSpacing(5);
        bnSlider.setPaintTicks(true);
        bnSlider.setName("Lbn");
        bnSlider.setMaximumSize(new Dimension(300,50));
        Hashtable labelTable6 = new Hashtable();
        labelTable6.put( new Integer( SLIDER_MIN ), new JLabel("λ bn") );
        labelTable6.put( new Integer( 50 ), new JLabel("5") );
        labelTable6.put( new Integer( SLIDER_MAX ), new JLabel("10") );
        bnSlider.setLabelTable( labelTable6 );
        bnSlider.setPaintLabels(true);
        bnSlider.setValue((int)(Float.parseFloat(Tbn.getText())*10));
        SliderPane.add(bnSlider);
    }
    
    /**
     * Writes the moved slider's value divided by 10 into the matching loss field, so 35 becomes
     * 3.5, then recomputes thresholds, regions and measures from the existing classes without
     * rebuilding them. It fires on each step of a drag, so the regions update live.
     */
    public void stateChanged(ChangeEvent e)
    {
        JSlider source = (JSlider)e.getSource();
            int value = source.getValue();
            // The == test compares references; it matches because setName was given the same
            // string literals, and Java interns literals. A name built at run time would not
            // match.
            if(source.getName() == "Lpp")
                Tpp.setText(Float.toString((float)value/10));
            if(source.getName() == "Lnp")
                Tnp.setText(Float.toString((float)value/10));
            if(source.getName() == "Lbp")
                Tbp.setText(Float.toString((float)value/10));
            if(source.getName() == "Lpn")
                Tpn.setText(Float.toString((float)value/10));
            if(source.getName() == "Lnn")
                Tnn.setText(Float.toString((float)value/10));
            if(source.getName() == "Lbn")
                Tbn.setText(Float.toString((float)value/10));
        UpdateParams();
        FindRegions();
        CalculateMeasures();
    }
    
    /**
     * Runs the same chain as a slider move, for callers without an instance; each step reads the
     * previous step's result, so the order is fixed.
     */
    public static void Refresh()
    {
            UpdateParams();
            FindRegions();
            CalculateMeasures();
    }
    
    /**
     * The loop bound lastIndexOf(lastElement()) is always size()-1, because the last element
     * equals itself; an empty data_v makes lastElement throw NoSuchElementException.
     */
    public Vector createObjectVector()
    {
        Vector v = new Vector();
        for(int i=0;i<=(data_v.lastIndexOf(data_v.lastElement()));i++)
        {   String s = Integer.toString(i);
            v.addElement(s);
        }
        return v;
    }
    
    /**
     * Reads the file line by line into a new col_v and data_v, so no earlier file's columns or rows
     * remain: the first line's tokens become column names in col_v, and each later line becomes a
     * Vector of Integers appended to data_v. The reader is closed however reading ends; an
     * IOException prints a message and ends the program. The returned Vector is the fresh empty
     * one made after the last line.
     */
    private static Vector fileToVector(File file)
    {
        Vector v = new Vector();
        col_v = new Vector();
        data_v = new Vector();
        try (BufferedReader in = new BufferedReader(new FileReader(file)))
        {
            int i = 0;
            String str;
            int j = 0;
            while ((str = in.readLine()) != null)
            {
                // StringTokenizer skips empty fields, so ",," adds no entry and that row comes out
                // shorter; spaces are kept, and new Integer(" 5") throws NumberFormatException.
                StringTokenizer parser = new StringTokenizer(str,",");
                while (parser.hasMoreTokens())
                {
                    if(j == 0)
                    {
                        col_v.addElement(parser.nextToken());
                    }
                    else
                    {
                        String s = parser.nextToken();
                        // charAt(0) never fails, because StringTokenizer returns no empty tokens;
                        // a token starting with '?' is stored as 0, and any other non-integer
                        // token throws NumberFormatException.
                        if(s.charAt(0) == '?')
                            v.addElement(new Integer(0));
                        else
                            v.addElement(new Integer(s));
                    }
                    i++;
                }
                // Keeps the header line out of the data rows.
                if(j!= 0)
                {
                    data_v.addElement(v);
                }
                // A new Vector for each line, so the rows already in data_v do not share storage.
                v = new Vector();
                j++;
            }
        }
        catch (IOException event)
        {
            System.err.println("can't open file" + event);
            System.exit(0);
        }
        return v;
    }
    
    public void addColumns(String[] colName)
    {
         for(int i=0;i<colName.length;i++)
        {
            col_v.addElement(colName[i]);
        }
    }
    
    /**
     * Every inner array needs at least col_v.size() integer strings, because populateSingleVector
     * converts that many entries from each.
     */
    public void addRows(String rowData[][])
    {
        for(int i=0;i<rowData.length;i++)
        {
            data_v.addElement(populateSingleVector(rowData, i));
        }
    }
    
    /**
     * The appended row holds three String entries, whatever col_v contains.
     */
    public void addRow()
    {
        data_v.addElement(createBlankElement());
    }
    
    /**
     * The loop bound lastIndexOf(lastElement())+1 equals col_v.size(). A shorter input row throws
     * ArrayIndexOutOfBoundsException, non-numeric text throws NumberFormatException, and an empty
     * col_v throws NoSuchElementException.
     */
    public Vector populateSingleVector(String input[][], int row)
    {
        Vector t = new Vector();
        for(int i=0;i<(col_v.lastIndexOf(col_v.lastElement())+1);i++)
        {
            t.addElement(new Integer(Integer.parseInt(input[row][i])));
        }
        return t;
    }
    
    public Vector createBlankElement()
    {
        Vector t = new Vector();
            t.addElement(" test");
        t.addElement(" ");
        t.addElement(" ");
        return t;
    }
    
    /**
     * Groups rows as findEquivalenceClasses does, but leaves data intact and skips any row index
     * that alreadyAdded finds in an earlier group. It uses decision as last stored, without
     * rereading dec, and afterwards opens the Game frame with a new GamePanel. numOfClass must be
     * 0 on entry, as it is for findEquivalenceClasses.
     */
    public void findEquivalenceClasses2(Vector data)
    {
        int counter = 0;
        Vector EQ = new Vector();
        EClasses = new Vector();
        Vector current;
        Vector parent;
        for(int i=0;i<=(data.lastIndexOf(data.lastElement()));i++)
        {
            current = (Vector)data.get(i);
            // The key is every entry except the last two; once the table model has appended the
            // Object column, those two are the file's final column and the row number.
            List lstK = current.subList(0, current.lastIndexOf(current.lastElement())-1);
            // Row i already joined an earlier group with the same key, so it opens no class.
            if(!alreadyAdded(EClasses, i))
            {
            
                EQ.addElement(Integer.toString(i));numOfClass++;
                myClass[counter] = new EClass(numOfClass);
                myClass[counter].addVector(current,numOfObjects,decision);
                for(int j=i+1;j<=(data.lastIndexOf(data.lastElement()));j++)
                {
                    parent = (Vector)data.get(j);
                    List lstP = parent.subList(0, parent.lastIndexOf(parent.lastElement())-1);
                    if(lstK.equals(lstP) && (i!=j))
                    {
                        EQ.addElement(Integer.toString(j));myClass[counter].addVector(parent,numOfObjects,decision);
                    }
                }
                counter++;
            }
            // EQ stays empty for skipped rows, so only new groups join EClasses, which
            // alreadyAdded searches.
            if(EQ.size() != 0)
                EClasses.addElement(EQ);
            EQ = new Vector();
        }
        
        findProb();
        DrawClasses();
        FindRegions();
        Graph = new GraphPanel();
        frame3.getContentPane().add(Graph);
        frame3.setLocation(1, 1);
        frame3.setSize(450, 500);
        Graph.GetData();
        Graph.repaint();
        frame3.setVisible(true);
        frame3.show();
        PayoffPanel = new GamePanel();
        frame4.getContentPane().add(PayoffPanel);
        frame4.setLocation(1, 1);
        frame4.setSize(300, 300);
        frame4.setVisible(true);
        frame4.show();
    }
    
    /**
     * Partitions the rows into classes with equal keys: each remaining row opens a class, and
     * every later row with the same key joins it and is removed from the working copy, so each row
     * lands in exactly one class. Example: keys A, B, A, C give classes {row 0, row 2}, {row 1}
     * and {row 3}. It then computes PrA, lists the classes, assigns regions and shows a graph.
     */
    public void findEquivalenceClasses(Vector data)
    {
        int counter = 0;
        Vector EQ = new Vector();
        EClasses = new Vector();
        Vector current;
        Vector parent;
        // Vector.clone is a shallow copy, so removing rows from temp leaves data_v whole while the
        // row Vectors themselves are shared.
        Vector temp = (Vector) data.clone();
        // Throws NumberFormatException unless the field holds an integer; this value reaches every
        // addVector call below.
        decision=Integer.parseInt(dec.getText());
        // The bound is re-evaluated on each pass and always equals temp.size()-1, so it shrinks as
        // matches are removed.
        for(int i=0;i<=(temp.lastIndexOf(temp.lastElement()));i++)
        {
            current = (Vector)temp.get(i);
            // The key is every entry except the last two, which after the Object column is
            // appended are the file's final column and the row number.
            List lstK = current.subList(0, current.lastIndexOf(current.lastElement())-1);
                // numOfClass is incremented, not set, so it equals counter only if it was 0 on
                // entry, as CalculateThresholds leaves it; class numbers then run from 1.
                EQ.addElement(Integer.toString(i));numOfClass++; 
                myClass[counter] = new EClass(numOfClass);
                myClass[counter].addVector(current,numOfObjects,decision);
                for(int j=i+1;j<=(temp.lastIndexOf(temp.lastElement()));j++)
                {
                    parent = (Vector)temp.get(j);
                    List lstP = parent.subList(0, parent.lastIndexOf(parent.lastElement())-1);
                    if(lstK.equals(lstP) && (i!=j))
                    {
                        EQ.addElement(Integer.toString(j));myClass[counter].addVector(parent,numOfObjects,decision);
                        // Removing the matched row keeps it from opening a class of its own later.
                        temp.removeElementAt(j);
                        // the next row has shifted into index j
                        j--;
                    }
                }
                // counter is the next free myClass slot; more than 1000 classes overflow the
                // array.
                counter++;
            if(EQ.size() != 0)
                EClasses.addElement(EQ);
            EQ = new Vector();
        }
        
        // findProb needs table and decision, and DrawClasses and FindRegions need the filled
        // myClass slots, so these come after the loop.
        findProb();
        DrawClasses();
        FindRegions();
        // Each call adds a new GraphPanel to the Plots frame.
        Graph = new GraphPanel();
        frame3.getContentPane().add(Graph);
        frame3.setLocation(1, 1);
        frame3.setSize(800, 500);
        Graph.GetData();
        Graph.repaint();
        frame3.setVisible(true);
        frame3.show();
    }
    
    /**
     * Puts each class in one region by its CPr: at least alpha goes to Positive, otherwise at most
     * beta goes to Negative, otherwise Boundary. With alpha 0.75 and beta 0.25, CPr values of 0.8,
     * 0.25 and 0.5 go to positive, negative and boundary. Positive is tested first, so if beta is
     * at least alpha any overlapping value is positive; a NaN CPr fails both tests and lands in
     * Boundary.
     */
    public static void FindRegions()
    {
        // Every call rebuilds all three regions from nothing, so the member lists and sizes are
        // cleared first.
        Positive.members.clear();
        Negative.members.clear();
        Boundary.members.clear();
        Positive.size = 0;//clear old data
        Negative.size = 0;//clear old data
        Boundary.size = 0;//clear old data
        for(int i=0;i<numOfClass;i++)
        {
            if(myClass[i].CPr >= alpha)
                Positive.addClass(myClass[i]);
            else if(myClass[i].CPr <= beta)
                Negative.addClass(myClass[i]);
            else
                Boundary.addClass(myClass[i]);
        }
        // The lists show each region's members; the labels below show each region's size field,
        // marked cl, then its member count, marked obj, and Rect is repainted last so the drawing
        // reflects the new regions.
        PosL.setListData(Positive.members);
        NegL.setListData(Negative.members);
        BndL.setListData(Boundary.members);
        //Set number of clusters
        Pos.setText("Positive "+"("+Positive.size+" cl,\n "+Positive.members.size()+" obj):");
        Neg.setText("Negative"+" ("+Negative.size+" cl,\n "+Negative.members.size()+" obj):");
        Bnd.setText("Boundary"+" ("+Boundary.size+" cl,\n "+Boundary.members.size()+" obj):");
        Rect.repaint();
    }
    
    /**
     * PrA is the share of rows whose last view column equals decision; after moveColumn that
     * column is the file's final column. Example: 3 matching rows out of 10 give 0.3, and with no
     * rows the result is 0/0 = NaN. A non-integer cell throws NumberFormatException.
     */
    private void findProb()
    {
        int dc=0;
        int count=0;
        for(int i=0;i<numOfObjects;i++)
        {
            dc = Integer.parseInt(table.getValueAt(i,table.getColumnCount()-1).toString());
            if(dc==decision){count++;}
        }
        PrA = (float)count/numOfObjects;
    }
    
    /**
     * Appends a count line, then each class's index, its CPr labelled P(A|[x]), and its members
     * one per line; the text is cleared only by CalculateThresholds.
     */
    public void DrawClasses()
    {
        ECLabel.append("Number of EClasses: "+numOfClass+"\n");
                            for(int j=0;j<numOfClass;j++)
                            {
                                ECLabel.append("Equivalence Class "+myClass[j].index+", P(A|[x]) = "+myClass[j].CPr+"\n");
                                for(int i=0;i<myClass[j].size;i++)
                                {
                                    ECLabel.append(""+myClass[j].members.get(i)+"\n");
                                }
                            }
    }
    
  // checks whether object index i already appears in the flattened list of classes
  public boolean alreadyAdded(Vector eclass, int i) {
         // Flattens the text form of the groups by dropping brackets, appends a comma, then
         // searches for a space, the index and a comma. Example: [[0, 3], [1]] becomes "0, 3, 1,",
         // which contains " 3,"; index 13 would not match " 3," because a 1 sits before the 3. The
         // first entry has no leading space, but findEquivalenceClasses2 asks about index 0 only
         // while the list is empty, when the text is just "," and the result is false.
         String s = String.valueOf(eclass);String r ="";String temp1 = "";
        for(int j=0;j<s.length();j++){
           if(s.charAt(j)==('[')||s.charAt(j)==(']')){}
           else{
            r += s.charAt(j);
           }
        }
        r += ",";
        temp1 = " "+String.valueOf(i)+",";
        if(r.indexOf(temp1)!= -1){
        return true;}return false;
    }		
}
