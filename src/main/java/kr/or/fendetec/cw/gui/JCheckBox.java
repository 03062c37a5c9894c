/*
 * Adds a block counter to the Swing check box: increase and decrease move it, nullCounter sets it
 * back to 0, and getCounter lets the caller decide when the box may be enabled.
 */
package kr.or.fendetec.cw.gui;

/**
 * A check box that counts how many other selected boxes block it. MainFrame's MutualExclusion
 * raises the counter when it disables the box and enables the box again only when the counter is
 * back to 0.
 */
public class JCheckBox extends javax.swing.JCheckBox
{
	private int counter = 0;

	public JCheckBox()
	{
		super();
	}

	public JCheckBox(String text)
	{
		super(text);
	}

	public void increase()
	{
		counter++;
	}

	/**
	 * The counter does not go below 0.
	 */
	public void decrease()
	{
		if(counter > 0)
		{
			counter--;
		}
	}

	public int getCounter()
	{
		return counter;
	}

	/**
	 * Sets the counter back to 0 whatever increases came before.
	 */
	public void nullCounter()
	{
		counter = 0;
	}
}
